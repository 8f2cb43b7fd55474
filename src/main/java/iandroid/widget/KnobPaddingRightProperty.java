package iandroid.widget;

class KnobPaddingRightProperty extends com.b.b.b_2<Switch> {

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
