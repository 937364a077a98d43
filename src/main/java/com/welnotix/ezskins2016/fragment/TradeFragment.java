/*
 * Runs a three-page trade screen in a ViewPager. Page 0 finds another user by trade link and can
 * open an offer to them, page 1 lists offers sent by the current user, and page 2 lists offers
 * received. TradePagerAdapter inflates each page and writes its views directly into this
 * fragment's package-visible fields, so those fields stay null until that page is instantiated.
 * Requests go out through ApiClient. Their outcomes return by request name to onStatus,
 * onStatusData and onStatusError, which toggle buttons, refresh both offer adapters and update the
 * empty-state texts. Changing page swaps the toolbar title, moves the pager padding and fades the
 * page backgrounds.
 */
package com.welnotix.ezskins2016.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.adapter.OffersFromMeAdapter;
import com.welnotix.ezskins2016.adapter.OffersToMeAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.User;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.game.LevelTable;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.DisplayUtil;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

public class TradeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Pager padding in pixels, set to 32dp in onCreateView. It leaves room for neighbouring pages
     * to show at the edges, and onPageSelected moves it from side to side.
     */
    private int pagePadding = 0;
    ViewPager viewPager;

    // page 0: search
    RelativeLayout searchPageLayout;
    /**
     * Page 0 views are assigned by TradePagerAdapter when that page is instantiated, not in
     * onCreateView.
     */
    LinearLayout userLayout;
    EditText searchInput;
    TextView searchButton, historyButton, makeOfferNoResults;
    ImageView rankImage, avatarImage;
    TextView accountNickname, accountRank, makeOfferButton;
    /**
     * User from the last lookup or restored from TradeCache. Null means no result, which
     * updateSelectedUser shows as the info text.
     */
    User selectedUser;

    // page 1: outgoing
    RelativeLayout outgoingPageLayout;
    /**
     * Created in onCreateView but attached to their RecyclerViews by TradePagerAdapter when pages
     * 1 and 2 are instantiated.
     */
    AutoFitGridLayoutManager outgoingLayoutManager;
    OffersFromMeAdapter outgoingAdapter;
    TextView outgoingNoResults;

    // page 2: incoming
    RelativeLayout incomingPageLayout;
    AutoFitGridLayoutManager incomingLayoutManager;
    OffersToMeAdapter incomingAdapter;
    TextView incomingNoResults;

    /* -------------------------------------------------------------------------------------------
     *
     *  VALIDATION
     *
     */
    private void validateSearchInput() throws Exception {
        // Only an empty field fails. The message comes from resources, and onClick logs it and
        // shows it as a toast.
        if (searchInput.getText().length() < 1) {
            throw new Exception(getResources().getString(R.string.validate_input_empty));
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     *  METHODS
     *
     */
    void updateSelectedUser(boolean afterSearch) {
        // Shows either the user card or the info text, never both. With a user,
        // LevelTable.indexForXp gives the level, which picks both the rank icon and the rank
        // title. Without a user, afterSearch chooses between the "nothing found" text and the
        // initial prompt.
        if (selectedUser != null) {
            makeOfferNoResults.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);

            if (selectedUser != null) {
                int level = LevelTable.indexForXp(selectedUser.getExp());
                accountNickname.setText(selectedUser.getName());
                rankImage.setImageDrawable(ContextCompat.getDrawable(getActivity(),getRankDrawable(level)));

                // An avatar URL equal to the literal text "null" gets the default icon instead of
                // a loaded image.
                if (!selectedUser.getAvatarUrl().equals("null")) {
                    ImageHelper.getInstance().displayAssetImage(selectedUser.getAvatarUrl(), avatarImage);
                } else {
                    avatarImage.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.icon_avatar));
                }

                String[] rankTitles = getResources().getStringArray(R.array.ranks);
                // The level indexes the ranks array directly, so it must be below that array's
                // length; it is not clamped as it is in getRankDrawable.
                String rank = rankTitles[level];
                accountRank.setText(rank);

                // An offer to oneself is blocked by disabling and dimming the button when the
                // found id equals the session user's id.
                if (selectedUser.getId().equals(SessionManager.getInstance().getUser().getId())) {
                    makeOfferButton.setEnabled(false);
                    makeOfferButton.setAlpha(0.5f);
                } else {
                    makeOfferButton.setEnabled(true);
                    makeOfferButton.setAlpha(1f);
                }
            }
        } else {
            makeOfferNoResults.setText(afterSearch ? Html.fromHtml(getString(R.string.trade_offer_make_info_no_items_after)) : Html.fromHtml(getString(R.string.trade_offer_make_info_no_items)));
            makeOfferNoResults.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the "_after" wording, meant for when offers have already been fetched. The null check
     * skips the update while page 1 has not been instantiated.
     */
    private void updateOutgoingEmptyState() {
        if (outgoingNoResults != null) {
            if (outgoingAdapter.getItemCount() < 1) {
                outgoingNoResults.setText(Html.fromHtml(getString(R.string.trade_offer_out_info_no_items_after)));
                outgoingNoResults.setVisibility(View.VISIBLE);
            } else {
                outgoingNoResults.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a level to one of 18 rank icons, and any level of 18 or more gets the last one. For
     * example, level 0 gives rank_1, level 17 gives rank_18, and level 25 also gives rank_18.
     */
    private int getRankDrawable(int level) {
        int[] rankDrawables = {R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3, R.drawable.rank_4, R.drawable.rank_5,
                R.drawable.rank_6, R.drawable.rank_7, R.drawable.rank_8, R.drawable.rank_9, R.drawable.rank_10,
                R.drawable.rank_11, R.drawable.rank_12, R.drawable.rank_13, R.drawable.rank_14, R.drawable.rank_15,
                R.drawable.rank_16, R.drawable.rank_17, R.drawable.rank_18};
        return level >= rankDrawables.length ? R.drawable.rank_18 : rankDrawables[level];
    }

    /**
     * Incoming counterpart of updateOutgoingEmptyState, also skipped while page 2 does not exist.
     */
    private void updateIncomingEmptyState() {
        if (incomingNoResults != null) {
            if (incomingAdapter.getItemCount() < 1) {
                incomingNoResults.setText(Html.fromHtml(getString(R.string.trade_offer_inc_info_no_items_after)));
                incomingNoResults.setVisibility(View.VISIBLE);
            } else {
                incomingNoResults.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the initial wording and re-enables the text so it can be tapped to fetch offers. Unlike
     * updateOutgoingEmptyState, it expects page 1 to have been instantiated already.
     */
    private void showOutgoingEmpty() {
        if (outgoingAdapter.getItemCount() < 1) {
            outgoingNoResults.setText(Html.fromHtml(getString(R.string.trade_offer_out_info_no_items)));
            outgoingNoResults.setVisibility(View.VISIBLE);
            outgoingNoResults.setEnabled(true);
        } else {
            outgoingNoResults.setVisibility(View.GONE);
        }
    }

    /**
     * Incoming counterpart of showOutgoingEmpty, with the same expectation for page 2.
     */
    private void showIncomingEmpty() {
        if (incomingAdapter.getItemCount() < 1) {
            incomingNoResults.setText(Html.fromHtml(getString(R.string.trade_offer_inc_info_no_items)));
            incomingNoResults.setVisibility(View.VISIBLE);
            incomingNoResults.setEnabled(true);
        } else {
            incomingNoResults.setVisibility(View.GONE);
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     *  STATUS
     *
     */
    @Override
    public void onStatus(String originatedFrom) {
        // Runs as a request starts. A user lookup disables and dims the search button, and an
        // offer fetch disables both empty texts, so a disabled view ignores taps until the outcome
        // arrives.
        super.onStatus(originatedFrom);
        if (originatedFrom.equals("trade-find-user-by-tradeLink")) {
            searchButton.setEnabled(false);
            searchButton.setAlpha(0.5f);
        } else if (originatedFrom.equals("get-trade-offers")) {
            outgoingNoResults.setEnabled(false);
            incomingNoResults.setEnabled(false);
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     *  ON FINISH
     *
     */
    @Override
    public void onStatusData(String originatedFrom, ApiResponse response) {
        super.onStatusData(originatedFrom, response);
        switch (originatedFrom) {
            // Stores the returned user, shows the card or the "nothing found" text, and re-enables
            // the search button that onStatus disabled.
            case "trade-find-user-by-tradeLink":
                selectedUser = response.getUser();
                updateSelectedUser(true);
                searchButton.setEnabled(true);
                searchButton.setAlpha(1.0f);
                break;
            case "get-trade-offers":
                // reload adapters
                incomingAdapter.refreshItems();
                outgoingAdapter.refreshItems();
                // Offers have now been fetched, so the "_after" texts are used.
                updateOutgoingEmptyState();
                updateIncomingEmptyState();
                break;
            // Any offer action reloads both lists and both empty-state texts.
            case "trade-add-offer":
            case "trade-offer-accept":
            case "trade-offer-refuse":
            case "trade-offer-delete":
                // refresh offers
                incomingAdapter.refreshItems();
                outgoingAdapter.refreshItems();
                updateOutgoingEmptyState();
                updateIncomingEmptyState();
                break;
            // Clears the selected user and puts every page back to its initial text, re-enabling
            // the empty texts for tapping.
            case "synchronize":
                // reset
                selectedUser = null;
                updateSelectedUser(false);

                // reload adapters
                incomingAdapter.refreshItems();
                outgoingAdapter.refreshItems();
                showOutgoingEmpty();
                showIncomingEmpty();
                break;
        }
    }

    @Override
    public void onStatusError(String originatedFrom, ApiResponse response) {
        super.onStatusError(originatedFrom, response);

        switch (originatedFrom) {
            // A failed lookup is shown like an empty result: the user is cleared, the "nothing
            // found" text appears, and the button is re-enabled.
            case "trade-find-user-by-tradeLink":
                // reset
                selectedUser = null;
                updateSelectedUser(true);
                searchButton.setEnabled(true);
                searchButton.setAlpha(1.0f);
                break;
            // Only re-enables the empty texts, so the user can tap one of them to try again.
            case "get-trade-offers":
                outgoingNoResults.setEnabled(true);
                incomingNoResults.setEnabled(true);
                break;
            // A failed offer action still reloads both lists and empty texts, just as a success
            // does.
            case "trade-add-offer":
            case "trade-offer-accept":
            case "trade-offer-refuse":
            case "trade-offer-delete":
                // refresh offers
                incomingAdapter.refreshItems();
                outgoingAdapter.refreshItems();
                updateOutgoingEmptyState();
                updateIncomingEmptyState();
                break;
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     *  LISTENERS
     *
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageSelected(int position) {
        // The padding goes on the side that has a neighbour: right only on page 0, half on each
        // side on page 1, left only on page 2. With 32dp of padding, page 1 gets 16dp on each
        // side. The selected page's background fades over 400 ms from the lighter colour to the
        // default, and its neighbours fade to the lighter colour.
        final int background_default_color = ContextCompat.getColor(getActivity(),R.color.background_marketplace);
        final int background_lighter = ContextCompat.getColor(getActivity(),R.color.background_marketplace_lighter);
        if (position == 0) {
            ((MainActivity) getActivity()).setToolbarTitle(R.string.title_trade_offers_1);
            viewPager.setPadding(0, 0, pagePadding, 0);
            ObjectAnimator.ofObject(searchPageLayout, "backgroundColor", new ArgbEvaluator(), background_lighter, background_default_color).setDuration(400).start();
            ObjectAnimator.ofObject(outgoingPageLayout, "backgroundColor", new ArgbEvaluator(), background_default_color, background_lighter).setDuration(400).start();
        } else if (position == 1) {
            ((MainActivity) getActivity()).setToolbarTitle(R.string.title_trade_offers_2);
            viewPager.setPadding(pagePadding / 2, 0, pagePadding / 2, 0);
            ObjectAnimator.ofObject(searchPageLayout, "backgroundColor", new ArgbEvaluator(), background_default_color, background_lighter).setDuration(400).start();
            ObjectAnimator.ofObject(outgoingPageLayout, "backgroundColor", new ArgbEvaluator(), background_lighter, background_default_color).setDuration(400).start();
            ObjectAnimator.ofObject(incomingPageLayout, "backgroundColor", new ArgbEvaluator(), background_default_color, background_lighter).setDuration(400).start();
        } else {
            ((MainActivity) getActivity()).setToolbarTitle(R.string.title_trade_offers_3);
            viewPager.setPadding(pagePadding, 0, 0, 0);
            ObjectAnimator.ofObject(outgoingPageLayout, "backgroundColor", new ArgbEvaluator(), background_default_color, background_lighter).setDuration(400).start();
            ObjectAnimator.ofObject(incomingPageLayout, "backgroundColor", new ArgbEvaluator(), background_lighter, background_default_color).setDuration(400).start();
        }
    }

    /**
     * Fills the search box with the trimmed link. It does nothing before page 0 exists or when the
     * string is empty.
     */
    public void setSearchText(String url) {
        if (searchInput != null && url.length() > 0) searchInput.setText(url.trim());
    }

    @Override
    public void onClick(View v) {
        if (v == searchButton) {
            try {
                // On failure the exception message is logged and shown. The click sound and the
                // request happen only after validation passes.
                validateSearchInput();
                SoundPlayer.getInstance().playSound(R.raw.button_click);
                // hide keyboard before searching
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

                // The text is trimmed of leading and trailing spaces before it is sent, as
                // setSearchText also does.
                ApiClient.getInstance().findUserByTradeLink(getActivity(), searchInput.getText().toString().trim());
            } catch (Exception e) {
                FileLogger.error(TAG, "Error: " +e.getMessage());
                EzSkins.getInstance().showToast(e.getMessage());
            }
        } else if (v == historyButton) {
            SoundPlayer.getInstance().playSound(R.raw.button_click);
            ControllerHolder.getInstance().showTradeLinks(this);
        } else if (v == outgoingNoResults || v == incomingNoResults) {
            // Either empty-state text works as a retry button that fetches all offers again.
            SoundPlayer.getInstance().playSound(R.raw.button_click);
            ApiClient.getInstance().fetchTradeOffers();
        } else if (v == makeOfferButton) {
            SoundPlayer.getInstance().playSound(R.raw.button_click);
            // Only an id above zero opens the offer screen, and the user's id and name are passed
            // in the bundle.
            if (selectedUser.getId() > 0) {
                Bundle bundle = new Bundle();
                bundle.putLong("user_id", selectedUser.getId());
                bundle.putString("user_name", selectedUser.getName());
                ((MainActivity) getActivity()).startActivityForSection(300, bundle);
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
        // The view, the pager and the offer adapters are built only on the first call. The pager's
        // pages are inflated later by TradePagerAdapter, which attaches the adapters and managers
        // created below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_trade, container, false);

            pagePadding = (int) DisplayUtil.dpToPx(32, getActivity());

            // configure viewpager
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
            viewPager.setAdapter(new TradePagerAdapter(this, getActivity()));
            viewPager.addOnPageChangeListener(this);
            // Lets page content draw into the padding, so the neighbouring pages show at the
            // edges.
            viewPager.setClipToPadding(false);
            viewPager.setPadding(0, 0, pagePadding, 0);

            // set up adapters and their layout managers
            incomingAdapter = new OffersToMeAdapter((BaseActivity) getActivity());
            outgoingAdapter = new OffersFromMeAdapter((BaseActivity) getActivity());
            outgoingLayoutManager = new AutoFitGridLayoutManager(getActivity(), 1);
            // The offer grids use a column width of 360, compared with 160 in the store.
            outgoingLayoutManager.setColumnWidth(360, getActivity());

            incomingLayoutManager = new AutoFitGridLayoutManager(getActivity(), 1);
            incomingLayoutManager.setColumnWidth(360, getActivity());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(R.string.title_trade_offers_1);

        // update views
        incomingAdapter.refreshItems();
        // Both lists reload on every resume. The empty-state updates skip any page that has not
        // been instantiated yet.
        outgoingAdapter.refreshItems();
        updateOutgoingEmptyState();
        updateIncomingEmptyState();
    }

}
