package iandroid.widget;

public interface SwitchCheckedChangeListener {

    void onCheckedChanged(Switch switchView, boolean checked);
}
