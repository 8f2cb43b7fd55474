/*
 * Queries the package manager for activities with MAIN and LAUNCHER, fills a plain list with their
 * labels, and keeps their component names in the same order. A tap uses its row position to pick
 * the component and returns it to the calling activity.
 */
package net.norteza.inoty2.preferences;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launchable apps, a row each. Picking one ends the activity with RESULT_OK and the app's
 * launcher component in the result.
 */
public class TintAppListFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Parallel to the adapter's labels: index i here is row i.
	 */
	private final List<ComponentName> components = new ArrayList<ComponentName>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PackageManager packageManager = getActivity().getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		List<CharSequence> labels = new ArrayList<CharSequence>();
		// onCreateView can run again when the view is recreated. Without this clear, new
		// components would be appended after the old ones and row positions would point at stale
		// entries.
		components.clear();
		for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
			labels.add(info.loadLabel(packageManager));
			components.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		}
		ListView listView = new ListView(getActivity());
		listView.setAdapter(new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_list_item_1, labels));
		listView.setOnItemClickListener(this);
		return listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Activity activity = getActivity();
		// The result intent carries only the component, with no action or extras.
		activity.setResult(Activity.RESULT_OK, new Intent().setComponent(components.get(position)));
		activity.finish();
	}
}
