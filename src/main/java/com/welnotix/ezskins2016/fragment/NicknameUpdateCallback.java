/*
 * Handles the status of one nickname update request for ProfileFragment: it locks the field and
 * button when the request starts and unlocks both on error. On success it shows the name now held
 * by SessionManager and re-enables only the field, while the button keeps its disabled look and
 * reads saved. Any action name is accepted.
 */
package com.welnotix.ezskins2016.fragment;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;

class NicknameUpdateCallback implements StatusListener {

    final ProfileFragment fragment;

    NicknameUpdateCallback(ProfileFragment fragment) {this.fragment = fragment;}

    @Override
    public void onStatus(String action) {
        fragment.setNicknameEditable(false);
    }

    @Override
    public void onStatusData(String action, ApiResponse data) {
        fragment.nicknameInput.setText(SessionManager.getInstance().getUser().getName());
        fragment.nicknameInput.setEnabled(true);
        fragment.updateNameButton.setText(fragment.getString(R.string.account_button_saved));
    }

    @Override
    public void onStatusError(String action, ApiResponse data) {
        fragment.setNicknameEditable(true);
    }
}
