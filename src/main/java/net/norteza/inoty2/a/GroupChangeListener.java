/*
 * Callback fired by AppGroup.setCount only when the group's count actually changes.
 */
package net.norteza.inoty2.a;

public interface GroupChangeListener {

	void onGroupChanged(AppGroup group);
}
