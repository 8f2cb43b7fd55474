package iandroid.widget;

class KnobPaddingLeftProperty extends com.b.b.b_2<Switch> {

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
