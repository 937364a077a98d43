/*
 * Shows two on/off switches, for sound and for notifications, each drawn as a pair of text views
 * in which one is enabled and highlighted. A tap on a switch's container flips its pair through
 * toggleSetting, which writes the new state to the app-wide preferences under that switch's key.
 * Each time the view is created, both pairs are redrawn from the stored values, and a missing
 * value counts as on.
 */
package com.welnotix.ezskins2016.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.SoundPlayer;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Negates the "on" view's enabled flag, then saves that same flag, which setToggleState has
     * just updated. For example, if the "on" view was enabled, the pair switches to off and false
     * is saved. Reading the flag after the update keeps the saved value equal to what is shown.
     */
    private void toggleSetting(TextView textViewOn, TextView textViewOff, String key) {
        setToggleState(textViewOn, textViewOff, !textViewOn.isEnabled());
        saveSetting(key, textViewOn.isEnabled());
    }

    /**
     * The view matching `on` gets enabled, button_on and white text, and the other gets disabled,
     * button_off and dark grey text. The enabled flag of the "on" view is the state that
     * toggleSetting reads back.
     */
    private void setToggleState(TextView textViewOn, TextView textViewOff, boolean on) {
        if (on) {
            textViewOn.setEnabled(true);
            textViewOff.setEnabled(false);
            ImageHelper.getInstance().applyBackground(textViewOn, ContextCompat.getDrawable(getActivity(),R.drawable.button_on));
            ImageHelper.getInstance().applyBackground(textViewOff, ContextCompat.getDrawable(getActivity(),R.drawable.button_off));
            textViewOn.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_white));
            textViewOff.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_grey_dark));
        } else {
            textViewOn.setEnabled(false);
            textViewOff.setEnabled(true);
            ImageHelper.getInstance().applyBackground(textViewOn, ContextCompat.getDrawable(getActivity(),R.drawable.button_off));
            ImageHelper.getInstance().applyBackground(textViewOff, ContextCompat.getDrawable(getActivity(),R.drawable.button_on));
            textViewOn.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_grey_dark));
            textViewOff.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_white));
        }
    }

    private void saveSetting(String key, boolean value) {
        EzSkins.getInstance().getPrefs().putBoolean(key, value);
    }

    /* -------------------------------------------------------------------------------------------
     *
     *  LISTENERS
     *
     */
    @Override
    public void onClick(View view) {
        // The click sound plays before the view id is matched.
        SoundPlayer.getInstance().playSound(R.raw.button_click);

        switch (view.getId()) {
            case R.id.settingsSoundOnOff: {
                TextView textViewOn = (TextView) rootView.findViewById(R.id.settingsSoundOn);
                TextView textViewOff = (TextView) rootView.findViewById(R.id.settingsSoundOff);
                // This key must match the one read for the sound pair in onCreateView, or the
                // saved state will not be shown the next time the view is created.
                toggleSetting(textViewOn, textViewOff, "jAT1OvMFcN");
                break;
            }
            case R.id.settingsNotificationsOnOff: {
                TextView textViewOn = (TextView) rootView.findViewById(R.id.settingsNotificationsOn);
                TextView textViewOff = (TextView) rootView.findViewById(R.id.settingsNotificationsOff);
                toggleSetting(textViewOn, textViewOff, "OEe8yEz5Q4");
                break;
            }
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     *  METHODS
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the inherited rootView and reused, so listeners are
        // attached only on the first call. The toggle redraw and the version label below run on
        // every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_settings, container, false);
            rootView.findViewById(R.id.settingsSoundOnOff).setOnClickListener(this);
            rootView.findViewById(R.id.settingsNotificationsOnOff).setOnClickListener(this);
        }

        // set current state of toggle
        TextView textViewOn = (TextView) rootView.findViewById(R.id.settingsSoundOn);
        TextView textViewOff = (TextView) rootView.findViewById(R.id.settingsSoundOff);
        setToggleState(textViewOn, textViewOff, EzSkins.getInstance().getPrefs().getBoolean("jAT1OvMFcN", true));

        textViewOn = (TextView) rootView.findViewById(R.id.settingsNotificationsOn);
        textViewOff = (TextView) rootView.findViewById(R.id.settingsNotificationsOff);
        setToggleState(textViewOn, textViewOff, EzSkins.getInstance().getPrefs().getBoolean("OEe8yEz5Q4", true));

        // set version
        ((TextView) rootView.findViewById(R.id.settingsVersion)).setText("v1.0." + String.valueOf(8));
        return rootView;
    }

    @Override
    public void onResume() {
        // The cast requires the host activity to be a MainActivity, whose shared toolbar title
        // this screen sets on each resume.
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(R.string.title_settings);
    }

}
