/*
 * Shows the signed-in user's account details, rank and level progress, and lets the user rename
 * the account or share the trade link. populateProfile fills the views from SessionManager's user
 * on each onCreateView and again after a "synchronize" response; it does nothing when no one is
 * signed in. A rename click validates the field and sends it through ApiClient with a
 * NicknameUpdateCallback that drives the field and button. A share click builds a text intent for
 * the system chooser. The view is inflated once and reused.
 */
package com.welnotix.ezskins2016.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.User;
import com.welnotix.ezskins2016.game.LevelTable;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    EditText nicknameInput;
    TextView updateNameButton;

    private ImageView rankImage;
    private ImageView avatarImage;
    private TextView emailView;
    private TextView createdView;
    private TextView casesOpenedView;
    private TextView tradeLinkView;
    private TextView levelExpView;
    private TextView inventorySizeView;
    private TextView rankView;

    /**
     * Pattern gives year-month-day with 24-hour time, using the device's default locale and time
     * zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    // Ranks beyond the last drawable fall back to the highest rank image
    private int getRankDrawable(int index) {
        // Eighteen entries: index 0 maps to rank_1 and index 17 to rank_18, and any index of 18 or
        // more also gives rank_18. The array is built again on each call.
        int[] drawables = { R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3,
                R.drawable.rank_4, R.drawable.rank_5, R.drawable.rank_6, R.drawable.rank_7,
                R.drawable.rank_8, R.drawable.rank_9, R.drawable.rank_10, R.drawable.rank_11,
                R.drawable.rank_12, R.drawable.rank_13, R.drawable.rank_14, R.drawable.rank_15,
                R.drawable.rank_16, R.drawable.rank_17, R.drawable.rank_18 };

        return index >= drawables.length ? R.drawable.rank_18 : drawables[index];
    }

    /**
     * Only an empty field is rejected; whitespace-only text passes and is trimmed before sending.
     */
    private void validateNickname() throws Exception {
        if (nicknameInput.getText().length() < 1) {
            throw new Exception(getResources().getString(R.string.validate_input_empty));
        }
    }

    /**
     * NicknameUpdateCallback passes false while a rename is in flight and true after it fails;
     * half alpha marks the button as disabled.
     */
    void setNicknameEditable(boolean editable) {
        if (editable) {
            nicknameInput.setEnabled(true);
            updateNameButton.setEnabled(true);
            updateNameButton.setAlpha(1.0f);
        } else {
            nicknameInput.setEnabled(false);
            updateNameButton.setEnabled(false);
            updateNameButton.setAlpha(0.5f);
        }
    }

    private void populateProfile() {
        if (SessionManager.getInstance().isSignedIn()) {

            User user = SessionManager.getInstance().getUser();

            // The same rank index selects the rank image and the entry in the ranks string array,
            // so that array needs an entry for every index indexForXp returns.
            int rank = LevelTable.indexForXp(user.getExp());
            // The level text pairs the user's current exp with the value LevelTable gives for this
            // rank.
            long xpToNextLevel = LevelTable.xpForNextLevel(rank);

            // The nickname field and button are looked up on each signed-in populate, and the
            // field is reset to the stored name each time.
            nicknameInput = (EditText)rootView.findViewById(R.id.accountNickname);
            nicknameInput.setText(user.getName());
            updateNameButton = (TextView) rootView.findViewById(R.id.accountUpdateName);

            emailView.setText(user.getLogin());
            // createdAt is read as milliseconds since the epoch, which is what Date expects.
            createdView.setText(dateFormat.format(new Date(user.getCreatedAt())));
            casesOpenedView.setText(String.valueOf(user.getCasesOpened()));
            tradeLinkView.setText(user.getTradeLink());
            levelExpView.setText(getResources().getString(R.string.account_level_exp, user.getExp(), xpToNextLevel));
            inventorySizeView.setText(getString(R.string.account_inv_size_count, String.valueOf(InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).size())));
            rankImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), getRankDrawable(rank)));
            String[] rankNames = getResources().getStringArray(R.array.ranks);
            rankView.setText(rankNames[rank]);

            // The literal text "null" selects the bundled default icon; any other value is loaded
            // through ImageHelper.
            if (user.getAvatarUrl().equals("null")) {
                avatarImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_avatar));
            } else {
                ImageHelper.getInstance().displayAssetImage(user.getAvatarUrl(), avatarImage);
            }
        }
    }

    @Override
    public void onStatusData(String action, ApiResponse data) {
        super.onStatusData(action, data);

        // Only a sync response redraws the profile, since it can change the user and inventory
        // data shown.
        if (action.equals("synchronize")) {
            populateProfile();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.accountUpdateName) {
            try {
                validateNickname();
                SoundPlayer.getInstance().playSound(R.raw.button_click);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nicknameInput.getWindowToken(), 0);
                // A fresh callback per request ties that request's status to the nickname field
                // and button.
                ApiClient.getInstance().updateNickname(new NicknameUpdateCallback(this), nicknameInput.getText().toString().trim());
            } catch (Exception e) {
                FileLogger.error(TAG, "Error: " + e.getMessage());
                EzSkins.getInstance().showToast(e.getMessage());
            }
        } else if (v.getId() == R.id.accountShareTradelink) {
            SoundPlayer.getInstance().playSound(R.raw.button_click);
            // The click sound plays either way, but sharing happens only while signed in.
            if (SessionManager.getInstance().isSignedIn()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, SessionManager.getInstance().getUser().getTradeLink()));
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(intent, "Share"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);

            rankImage = (ImageView) rootView.findViewById(R.id.rankImg);
            avatarImage = (ImageView) rootView.findViewById(R.id.avatarImg);
            emailView = (TextView)rootView.findViewById(R.id.accountEmail);
            createdView = (TextView)rootView.findViewById(R.id.accountCreated);
            casesOpenedView = (TextView)rootView.findViewById(R.id.accountCasesOpened);
            tradeLinkView = (TextView)rootView.findViewById(R.id.accountTradeLink);
            levelExpView = (TextView)rootView.findViewById(R.id.accountLevelAndExp);
            inventorySizeView = (TextView)rootView.findViewById(R.id.accountInventorySize);
            rankView = (TextView)rootView.findViewById(R.id.accountRank);

            // The two buttons are wired by id; the fragment's onClick tells them apart by id as
            // well.
            rootView.findViewById(R.id.accountUpdateName).setOnClickListener(this);
            rootView.findViewById(R.id.accountShareTradelink).setOnClickListener(this);
        }

        // Runs on every call, including when a reused view is returned, so the profile shows
        // current data whenever the view is recreated.
        populateProfile();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        activity.setToolbarTitle(R.string.title_my_account);
    }
}
