/*
 * Lets the user type a code and redeem it for a bonus through ApiClient, and shows the request's
 * progress on the redeem button. A click validates the field, hides the keyboard and sends the
 * trimmed, lower-cased code. The status callbacks react only to "redeem-code": they dim and
 * disable the button while the request runs. On success they clear the field, re-enable the button
 * and show a dialog with the bonus; on error they only re-enable it. The view is inflated once and
 * reused on later onCreateView calls, so the widget fields keep pointing at the same views.
 */
package com.welnotix.ezskins2016.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.DialogHelper;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;

public class EarnFragment extends BaseFragment implements View.OnClickListener {

    private EditText codeInput;
    private TextView redeemButton;

    /**
     * Rejects only a field with no characters at all, and onClick turns the thrown message into a
     * toast, so no request goes out. Whitespace-only input passes this check and is trimmed before
     * sending.
     */
    private void validateInput() throws Exception {
        if (codeInput.getText().length() < 1) {
            throw new Exception(getResources().getString(R.string.validate_input_empty));
        }
    }

    @Override
    public void onStatus(String action) {
        super.onStatus(action);

        // Half alpha marks the button as disabled while the redeem request is in flight; other
        // action names leave the button alone.
        if (action.equals("redeem-code")) {
            redeemButton.setEnabled(false);
            redeemButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onStatusData(String action, ApiResponse data) {
        super.onStatusData(action, data);

        if (action.equals("redeem-code")) {
            codeInput.setText("");
            redeemButton.setEnabled(true);
            redeemButton.setAlpha(1.0f);

            String title = getString(R.string.earn_success_title);
            // The bonus from the response data is inserted into the localized success message.
            String message = getString(R.string.earn_success_message, data.getData().getBonus());
            DialogHelper.getInstance().showInfoDialog(title, message);
        }
    }

    @Override
    public void onStatusError(String action, ApiResponse data) {
        super.onStatusError(action, data);

        if (action.equals("redeem-code")) {
            // The typed code is kept here, unlike on success, so it can be edited and sent again.
            redeemButton.setEnabled(true);
            redeemButton.setAlpha(1.0f);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.earnRedeemButton) {
            try {
                validateInput();
                SoundPlayer.getInstance().playSound(R.raw.button_click);
                // Hides the soft keyboard that the input field opened before the request starts.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                String code = codeInput.getText().toString().trim();
                // Lower-casing means codes that differ only in letter case are sent the same way:
                // " AbC12 " is trimmed and goes out as "abc12".
                ApiClient.getInstance().redeemCode(code.toLowerCase());
            } catch (Exception e) {
                FileLogger.error(TAG, "Error: " + e.getMessage());
                EzSkins.getInstance().showToast(e.getMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and listener wiring happen only the first time; later calls return the same
        // view with its typed text.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_earn_money, container, false);

            codeInput = (EditText) rootView.findViewById(R.id.earnRedeemInput);
            redeemButton = (TextView) rootView.findViewById(R.id.earnRedeemButton);
            redeemButton.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the hosting activity is MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        activity.setToolbarTitle(R.string.title_earn);
    }
}
