// Stands in for the support library's RecyclerView.Adapter (ProGuard-renamed to bv).
package android.support.v7.widget;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class bv {
    private final ArrayList<bx> observers = new ArrayList<>();

    /** Creates a holder for the view type. */
    public abstract cu a(ViewGroup parent, int viewType);

    /** Binds the holder to the adapter position. */
    public abstract void a(cu holder, int position);

    /** Item count. */
    public abstract int a();

    /** View type of the position. */
    public int a(int position) {
        return 0;
    }

    /** Stable id of the position; -1 when there is none. */
    public long b(int position) {
        return -1;
    }

    public final cu b(ViewGroup parent, int viewType) {
        cu holder = a(parent, viewType);
        holder.viewType = viewType;
        RecyclerView.attachHolder(holder);
        return holder;
    }

    public final void b(cu holder, int position) {
        holder.position = position;
        a(holder, position);
    }

    public void a(bx observer) {
        observers.add(observer);
    }

    public void b(bx observer) {
        observers.remove(observer);
    }

    /** Items inserted. */
    public final void a(int start, int count) {
        for (bx observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(start, count);
        }
    }

    /** Items removed. */
    public final void b(int start, int count) {
        for (bx observer : new ArrayList<>(observers)) {
            observer.onItemRangeRemoved(start, count);
        }
    }

    /** Item changed. */
    public final void a_(int position) {
        for (bx observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
