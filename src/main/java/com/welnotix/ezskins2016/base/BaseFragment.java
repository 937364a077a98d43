/*
 * Base fragment that registers itself for status, change and item callbacks between onResume and
 * onPause, and on each resume resets the hosting MainActivity's drawer and filter spinner. The
 * default callbacks only log or do nothing, leaving subclasses to override them. It also offers
 * keyboard hiding and detaches a kept rootView when the view is destroyed.
 */
package com.welnotix.ezskins2016.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ChangeListener;
import com.welnotix.ezskins2016.system.ItemListener;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

public class BaseFragment extends Fragment implements StatusListener,
		ItemListener, ChangeListener {
	/**
	 * Static and separate from BaseActivity.TAG; it is set only in onCreate, so it holds the class
	 * name of the most recently created fragment.
	 */
	protected static String TAG;
	private StatusListener statusListener;
	private ChangeListener changeListener;
	private ItemListener itemListener;
	protected View rootView;

	/**
	 * Needs the fragment attached to an activity, because getActivity() is dereferenced.
	 */
	protected void hideKeyboard(EditText searchBox) {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
	}

	@Override
	public void onStatus(String status) {
	}

	@Override
	public void onStatusData(String status, ApiResponse response) {
		FileLogger.info(TAG, "onSuccess: " + status);
	}

	@Override
	public void onStatusError(String status, ApiResponse response) {
		FileLogger.error(TAG, "onFailed: " + status + " | StatusCode: " +
				response.getStatusCode());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statusListener = this;
		changeListener = this;
		itemListener = this;
		TAG = this.getClass().getSimpleName();
	}

	@Override
	public void onItemChanged(int position, Item item) {

	}

	@Override
	public void onDestroyView() {
		// A View that still has a parent can't be added to another ViewGroup, so detaching
		// rootView here lets the same view be attached again when the view is rebuilt.
		if (rootView != null) {
			ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
			if (parentViewGroup != null) {
				parentViewGroup.removeView(rootView);
			}
		}
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		ListenerRegistry.getInstance().removeStatusListener(
				statusListener);
		ListenerRegistry.getInstance().removeChangeListener(
				changeListener);
		ListenerRegistry.getInstance().removeItemListener(
				itemListener);
	}

	@Override
	public void onResume() {
		ListenerRegistry.getInstance().addStatusListener(
				statusListener);
		ListenerRegistry.getInstance().addChangeListener(
				changeListener);
		ListenerRegistry.getInstance().addItemListener(
				itemListener);
		// After this call the host is cast to MainActivity, so the fragment must be hosted by one;
		// the spinner is hidden on every resume, so a subclass that shows it must do so after
		// calling super.onResume().
		super.onResume();

		((MainActivity) getActivity()).setDrawerLocked(false);
		((MainActivity) getActivity()).getDrawerToggle().setDrawerIndicatorEnabled(
				true);
		((MainActivity) getActivity()).getFilterSpinner().setVisibility(View.GONE);
	}
}
