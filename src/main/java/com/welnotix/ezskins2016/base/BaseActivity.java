/*
 * Base for activities that join the shared listener registry only while in front. onResume
 * registers the activity as status and change listener and hands it to DialogHelper, and onPause
 * unregisters it and dismisses dialogs. Status callbacks are logged, and errors also open an error
 * dialog.
 */
package com.welnotix.ezskins2016.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ChangeListener;
import com.welnotix.ezskins2016.system.DialogHelper;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

public abstract class BaseActivity extends AppCompatActivity implements
		StatusListener, ChangeListener {
	/**
	 * Static, so every activity shares one value; onResume sets it again so that logs use the name
	 * of the activity now in front.
	 */
	public static String TAG;
	private StatusListener statusListener;
	private ChangeListener changeListener;

	@Override
	public void onStatus(String status) {
		FileLogger.info(TAG, "onStart: " + status);
	}

	@Override
	public void onStatusData(String status, ApiResponse response) {
		FileLogger.info(TAG, "onSuccess: " + status);
	}

	@Override
	public void onStatusError(String status, ApiResponse data) {
		FileLogger.error(TAG, "onFailed: " + status + " | StatusCode: " +
				data.getStatusCode());
		// Requires data and its status code to be non-null, since intValue() is called on the
		// code.
		DialogHelper.getInstance().showErrorDialog(data.getErrorMessage(), data.getStatusCode().intValue());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = this.getClass().getSimpleName();
		// The same references go to add in onResume and to remove in onPause, so onPause
		// unregisters exactly what onResume registered.
		statusListener = this;
		changeListener = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		ListenerRegistry.getInstance().removeStatusListener(
				statusListener);
		ListenerRegistry.getInstance().removeChangeListener(
				changeListener);
		DialogHelper.getInstance().dismissDialogs();
	}

	@Override
	public void onResume() {
		TAG = this.getClass().getSimpleName();
		ListenerRegistry.getInstance().addStatusListener(
				statusListener);
		ListenerRegistry.getInstance().addChangeListener(
				changeListener);
		DialogHelper.getInstance().setActivity(this);
		super.onResume();
	}
}
