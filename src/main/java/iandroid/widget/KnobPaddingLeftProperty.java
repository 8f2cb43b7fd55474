package iandroid.widget;

import android.util.IntProperty;

class KnobPaddingLeftProperty extends IntProperty<Switch> {

    KnobPaddingLeftProperty(String name) {
        super(name);
    }

    @Override
    public void setValue(Switch switchView, int value) {
        switchView.setKnobPaddingLeft(value);
    }

    @Override
    public Integer get(Switch switchView) {
        return switchView.knobPaddingLeft;
    }
}
