package iandroid.widget;

import android.util.IntProperty;

class KnobPaddingRightProperty extends IntProperty<Switch> {

    KnobPaddingRightProperty(String name) {
        super(name);
    }

    @Override
    public void setValue(Switch switchView, int value) {
        switchView.setKnobPaddingRight(value);
    }

    @Override
    public Integer get(Switch switchView) {
        return switchView.knobPaddingRight;
    }
}
