package iandroid.widget;

class KnobLeftProperty extends com.b.b.b_2<Switch> {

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
