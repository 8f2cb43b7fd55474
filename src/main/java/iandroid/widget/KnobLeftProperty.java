package iandroid.widget;

import android.util.IntProperty;

class KnobLeftProperty extends IntProperty<Switch> {

    KnobLeftProperty(String name) {
        super(name);
    }

    @Override
    public void setValue(Switch switchView, int value) {
        switchView.setKnobLeft(value);
    }

    @Override
    public Integer get(Switch switchView) {
        return switchView.knobLeft;
    }
}
