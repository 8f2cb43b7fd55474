package iandroid.util;

import java.util.Arrays;

/**
 * A growable list of ints.
 */
public class IntArrayList {
    private int[] values = new int[16];
    private int size;

    public int size() {
        return size;
    }

    public int get(int index) {
        check(index, size - 1);
        return values[index];
    }

    public void set(int index, int value) {
        check(index, size - 1);
        values[index] = value;
    }

    /** Inserts all of items at index, moving the later values up. */
    public void insert(int index, int[] items) {
        check(index, size);
        if (size + items.length > values.length) {
            values = Arrays.copyOf(values, Math.max(2 * values.length, size + items.length));
        }
        System.arraycopy(values, index, values, index + items.length, size - index);
        System.arraycopy(items, 0, values, index, items.length);
        size += items.length;
    }

    /** Removes the values in [from, to). */
    public void removeRange(int from, int to) {
        check(from, to);
        check(to, size);
        System.arraycopy(values, to, values, from, size - to);
        size -= to - from;
    }

    public void clear() {
        size = 0;
    }

    private static void check(int index, int max) {
        if (index < 0 || index > max) {
            throw new IndexOutOfBoundsException("index " + index + ", max " + max);
        }
    }
}
