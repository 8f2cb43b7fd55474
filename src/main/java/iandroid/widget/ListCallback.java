package iandroid.widget;

public interface ListCallback {
}
