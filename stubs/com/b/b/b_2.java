// Stands in for the ProGuard-renamed animation library's named int property; hands on to android.util.IntProperty.
package com.b.b;

import android.util.IntProperty;

public abstract class b_2<T> extends IntProperty<T> {

    public b_2(String name) {
        super(name);
    }
}
