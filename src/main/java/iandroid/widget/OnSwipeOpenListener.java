package iandroid.widget;

public interface OnSwipeOpenListener {

    void onOpen(SwipeLeftLayout layout);

}
