package iandroid.widget;

public interface ItemCallback {
}
