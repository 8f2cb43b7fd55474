package net.norteza.inoty2.a;

/**
 * A row of the notification list, with its notification count.
 */
public abstract class ListNode {
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
