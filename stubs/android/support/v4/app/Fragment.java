/*
 * Stand-in for the support library's Fragment as the ProGuard-renamed copy that the code was built
 * against names it. It hands the work on to the framework's android.app.Fragment: each framework
 * callback calls the lettered method, and the lettered method calls the framework's own, so
 * overrides that call super work either way.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment extends android.app.Fragment {

	/** The hosting activity, or null while detached. */
	public final p b() {
		return (p) getActivity();
	}

	/** True while the fragment is added to its activity. */
	public final boolean e() {
		return isAdded();
	}

	/** A string resource of the hosting activity. */
	public final String a(int resId) {
		return getString(resId);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		d(savedInstanceState);
	}

	public void d(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onResume() {
		j();
	}

	public void j() {
		super.onResume();
	}

	@Override
	public final void onPause() {
		k();
	}

	public void k() {
		super.onPause();
	}

	@Override
	public final void onDestroyView() {
		m();
	}

	public void m() {
		super.onDestroyView();
	}
}
