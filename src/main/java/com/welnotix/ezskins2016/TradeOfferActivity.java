/*
 * Lets the signed-in user compose a trade offer with one other user across three pager pages: the
 * partner's inventory, the offer, and the user's own inventory. onCreate reads the partner from
 * the intent and builds adapters, which TradeOfferPagerAdapter binds to each page while writing
 * the page views back into this activity. The add and remove methods move items between inventory
 * and offer lists and keep the make-offer button enabled only while the offer holds an item.
 * Submitting goes through ApiClient, and "trade-add-offer" callbacks disable the button, close on
 * success, or re-enable it on error.
 */
package com.welnotix.ezskins2016;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.adapter.GivenSlotAdapter;
import com.welnotix.ezskins2016.adapter.TradeOfferItemsAdapter;
import com.welnotix.ezskins2016.adapter.WantedSlotAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.DisplayUtil;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

import java.util.ArrayList;

/**
 * Builds a trade offer with another user across three pager pages. Items move between each
 * inventory list and its offer list: the partner's items go to the wanted list, the user's own
 * to the given list.
 */
public class TradeOfferActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * The partner's id from the intent, which stays 0 if reading the bundle fails.
     */
    private long userId = 0;
    /**
     * Pager padding in pixels, converted from 48dp once in onCreate and reused by onPageSelected.
     */
    private int padding = 0;
    String userName;

    /**
     * The page roots, button and message box are assigned by TradeOfferPagerAdapter when each page
     * is instantiated, so they are null until then.
     */
    RelativeLayout partnerInventoryLayout;
    RelativeLayout offerLayout;
    RelativeLayout ownInventoryLayout;

    TradeOfferItemsAdapter ownInventoryAdapter;
    WantedSlotAdapter wantedAdapter;
    GivenSlotAdapter givenAdapter;

    TradeOfferItemsAdapter partnerInventoryAdapter;

    AutoFitGridLayoutManager wantedLayoutManager;
    AutoFitGridLayoutManager givenLayoutManager;

    TextView makeOfferButton;

    EditText messageInput;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_trade);
        try {
            // A missing extras bundle or inner bundle surfaces as a NullPointerException from
            // these chained calls, which is caught below.
            userId = getIntent().getExtras().getBundle("new_offer_activity_bundle").getLong("user_id");
            userName = getIntent().getExtras().getBundle("new_offer_activity_bundle").getString("user_name");
        } catch (NullPointerException e) {
            FileLogger.error(TAG, "User id == null!");
            // finish() does not return from onCreate, so the setup below still runs with userId 0
            // and userName null.
            finish();
        }

        // For example, on a screen where 1dp is 2px, padding is 96px.
        padding = (int) DisplayUtil.dpToPx(48.0F, this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TradeOfferPagerAdapter(this, this));
        viewPager.addOnPageChangeListener(this);
        viewPager.setClipToPadding(false);
        // With clipToPadding off, right-only padding on the first page lets the next page show in
        // the padded strip.
        viewPager.setPadding(0, 0, padding, 0);

        // The pager's pages read these managers and the adapters below when they are instantiated,
        // so they must be set before that happens.
        wantedLayoutManager = new AutoFitGridLayoutManager(this, 1);
        wantedLayoutManager.setColumnWidth(120, this);
        givenLayoutManager = new AutoFitGridLayoutManager(this, 1);
        givenLayoutManager.setColumnWidth(120, this);

        // Only the partner inventory adapter receives userId, while the user's own inventory
        // adapter below is built without one.
        partnerInventoryAdapter = new TradeOfferItemsAdapter(this, userId);
        wantedAdapter = new WantedSlotAdapter(this);
        givenAdapter = new GivenSlotAdapter(this);

        ownInventoryAdapter = new TradeOfferItemsAdapter(this);
    }

    @Override
    public void onStatus(String status) {
        // Each status handler calls the base first and then reacts only to "trade-add-offer". Here
        // it disables and dims the button so it cannot be pressed again before a data or error
        // status arrives.
        super.onStatus(status);
        switch (status) {
            case "trade-add-offer":
                makeOfferButton.setEnabled(false);
                makeOfferButton.setAlpha(0.5f);
                break;
            default:
                break;

        }
    }

    @Override
    public void onStatusData(String status, ApiResponse data) {
        super.onStatusData(status, data);
        switch (status) {
            case "trade-add-offer":
                // A successful offer closes the screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatusError(String status, ApiResponse data) {
        super.onStatusError(status, data);
        switch (status) {
            case "trade-add-offer":
                // An error restores the button so the user can submit again.
                makeOfferButton.setEnabled(true);
                makeOfferButton.setAlpha(1.0f);
                break;
            default:
                break;

        }
    }

    private void makeOffer() {
        // At least one item must be in either list, and an empty offer only logs an error and
        // sends nothing.
        if ((wantedAdapter != null && wantedAdapter.getSelectedItemCount() > 0) ||
                (givenAdapter != null && givenAdapter.getSelectedItemCount() > 0)) {
            TradeOffer offer = new TradeOffer();
            // The signed-in user's id goes to setUserGive and the partner's id to setUserWant.
            offer.setUserGive(SessionManager.getInstance().getUser().getId());
            offer.setUserWant(userId);

            //given items
            ArrayList<Long> givenIds = new ArrayList<>();
            for (Item item : givenAdapter.getSelectedItems()) {
                givenIds.add(item.getId());
            }
            offer.setIdsGive(givenIds);

            //wanted items
            ArrayList<Long> wantedIds = new ArrayList<>();
            for (Item item : wantedAdapter.getSelectedItems()) {
                wantedIds.add(item.getId());
            }
            offer.setIdsWants(wantedIds);

            // A blank or whitespace-only message becomes the empty string, and otherwise the
            // trimmed text is sent, so "  hi " becomes "hi".
            offer.setMessage(messageInput.getText().toString().trim().length() > 0 ? messageInput.getText().toString().trim() : "");

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is closed before the request goes out.
            imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);

            ApiClient.getInstance().addOffer(offer);
        } else {
            FileLogger.error(TAG, "No items in offer!");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With padding at 96px, page 0 pads 96 on the right, page 1 pads 48 on each side, and page
        // 2 pads 96 on the left, so neighbouring pages show from the padded sides.
        if (position == 0) {
            viewPager.setPadding(0, 0, padding, 0);
        } else if (position == 1) {
            viewPager.setPadding(padding / 2, 0, padding / 2, 0);
        } else {
            viewPager.setPadding(padding, 0, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void addToWanted(Item item) {
        // The wanted list is capped at 10 items, and adding an 11th is ignored without any
        // feedback.
        if (wantedAdapter.getSelectedItems().size() < 10) {
            // The item is moved rather than copied: it is prepended to the offer list and removed
            // by id from the partner inventory, and then both lists are refreshed.
            wantedAdapter.prependItem(item);
            partnerInventoryAdapter.removeItemById(item.getId());
            partnerInventoryAdapter.refresh();
            wantedAdapter.refresh();
            makeOfferButton.setEnabled(true);
            makeOfferButton.setAlpha(1.0f);
        }
    }

    public void removeFromWanted(Item item) {
        if (wantedAdapter.getSelectedItems().size() > 0) {
            partnerInventoryAdapter.prependItem(item);
            wantedAdapter.removeItemById(item.getId());
            partnerInventoryAdapter.refresh();
            wantedAdapter.refresh();
            // The button is disabled only when both offer lists are empty.
            if (wantedAdapter.getSelectedItems().size() < 1 && givenAdapter.getSelectedItems().size() < 1) {
                makeOfferButton.setEnabled(false);
                makeOfferButton.setAlpha(0.5f);
            }
        }
    }

    /**
     * Same 10-item cap and move as addToWanted, for the other pair of lists.
     */
    public void addToGiven(Item item) {
        if (givenAdapter.getSelectedItems().size() < 10) {
            givenAdapter.prependItem(item);
            ownInventoryAdapter.removeItemById(item.getId());
            givenAdapter.refresh();
            ownInventoryAdapter.refresh();
            makeOfferButton.setEnabled(true);
            makeOfferButton.setAlpha(1.0f);
        }
    }

    public void removeFromGiven(Item item) {
        if (givenAdapter.getSelectedItemCount() > 0) {
            ownInventoryAdapter.prependItem(item);
            givenAdapter.removeItemById(item.getId());
            ownInventoryAdapter.refresh();
            givenAdapter.refresh();
        }
        // This empty-offer check runs even when nothing was removed above.
        if (givenAdapter.getSelectedItems().size() < 1 && wantedAdapter.getSelectedItems().size() < 1) {
            makeOfferButton.setEnabled(false);
            makeOfferButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click plays the sound, including clicks on ids that the switch ignores.
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        switch (v.getId()) {
            case R.id.makeOfferButton:
                makeOffer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileLogger.debug(TAG, "onDestroy: TradeOfferActivity");
        // Drops the references to the adapters and layout managers, then calls releaseAll on the
        // shared ControllerHolder.
        partnerInventoryAdapter = null;
        wantedAdapter = null;
        givenAdapter = null;
        ownInventoryAdapter = null;
        wantedLayoutManager = null;
        givenLayoutManager = null;
        ControllerHolder.getInstance().releaseAll();
    }
}
