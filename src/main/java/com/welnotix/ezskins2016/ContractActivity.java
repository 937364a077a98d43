/*
 * Runs a trade-up contract screen where items move between an item list (ContractAdapter) and the
 * contract slots (ContractSlotAdapter), shown on two pages of a ViewPager. addItem and removeItem
 * keep both adapters in step and toggle the send button, which is visible only while exactly ten
 * items are selected. Pressing the button passes the slot adapter to
 * ControllerHolder.showSignContract. Switching pages moves the pager's padding and cross-fades the
 * two side panels' backgrounds. itemList, tradeUp, sendButton, leftPanel and rightPanel are never
 * assigned in this class, so the methods that use them depend on those fields being set before
 * they run.
 */
package com.welnotix.ezskins2016;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.adapter.ContractAdapter;
import com.welnotix.ezskins2016.adapter.ContractSlotAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.BundleMapper;
import com.welnotix.ezskins2016.util.DisplayUtil;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

public class ContractActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ContractAdapter itemList;
    ContractSlotAdapter tradeUp;

    TextView sendButton;

    private ViewPager pager;

    RelativeLayout leftPanel;
    RelativeLayout rightPanel;

    AutoFitGridLayoutManager leftSlots;
    AutoFitGridLayoutManager rightSlots;

    Item contractItem;

    /**
     * Pixel width of 48 dp, computed in onCreate; used as side padding so the neighbouring page
     * shows.
     */
    private int pageOffset = 0;

    /**
     * Works only with exactly ten selected items; any other count does nothing.
     */
    private void submitContract() {
        if (tradeUp != null) {
            if (tradeUp.getSelectedCount() == 10) {
                ControllerHolder.getInstance().showSignContract(this, tradeUp);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int fromColor = ContextCompat.getColor(this, R.color.cs_background_inventory);
        int toColor = ContextCompat.getColor(this, R.color.background_marketplace_lighter);

        // On page 0 the padding goes on the right so the second page shows beside it. The left
        // panel fades to the inventory colour and the right panel to the lighter marketplace
        // colour, each over 400 ms. Page 1 mirrors both the padding and the colours.
        if (position == 0) {
            pager.setPadding(0, 0, pageOffset, 0);
            ObjectAnimator.ofObject(leftPanel, "backgroundColor", new ArgbEvaluator(), toColor, fromColor).setDuration(400).start();
            ObjectAnimator.ofObject(rightPanel, "backgroundColor", new ArgbEvaluator(), fromColor, toColor).setDuration(400).start();
        } else {
            pager.setPadding(pageOffset, 0, 0, 0);
            ObjectAnimator.ofObject(leftPanel, "backgroundColor", new ArgbEvaluator(), fromColor, toColor).setDuration(400).start();
            ObjectAnimator.ofObject(rightPanel, "backgroundColor", new ArgbEvaluator(), toColor, fromColor).setDuration(400).start();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Does nothing once ten items are selected. Otherwise the item goes to the front of the slots
     * and is removed from the list by id, then both adapters refresh. Reaching ten shows the send
     * button and moves to page 1, and the first selection calls itemList.replaceWith with that
     * item.
     */
    public void addItem(Item item) {
        if (tradeUp.getSelectedCount() < 10) {
            tradeUp.addFirst(item);
            itemList.removeById(item.getId());

            tradeUp.refresh();
            itemList.refresh();

            if (tradeUp.getSelectedCount() == 10) {
                sendButton.setVisibility(View.VISIBLE);
                pager.setCurrentItem(1);
            }

            if (tradeUp.getSelectedCount() == 1) {
                itemList.replaceWith(item);
            }
        }
    }

    /**
     * Moves an item back to the front of the list and removes it from the slots by id. The send
     * button hides whenever fewer than ten remain.
     */
    public void removeItem(Item item) {
        if (tradeUp.getSelectedCount() > 0) {
            itemList.addFirst(item);
            tradeUp.removeById(item.getId());

            tradeUp.refresh();
            itemList.refresh();

            if (tradeUp.getSelectedCount() < 10) {
                sendButton.setVisibility(View.GONE);
            }
        }

        // Checked even when nothing was removed, so an empty slot set always resets the item list.
        if (tradeUp.getSelectedCount() < 1) {
            itemList.resetItems();
        }
    }

    @Override
    public void onStatusData(String status, ApiResponse response) {
        super.onStatusData(status, response);

        switch (status) {
            case "trade-up-contract":
                // A successful contract hides the send button.
                sendButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatusError(String status, ApiResponse response) {
        super.onStatusError(status, response);

        switch (status) {
            case "trade-up-contract":
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        switch (view.getId()) {
            case R.id.sendContract:
                submitContract();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);

        // The item is rebuilt from the bundle stored under "contract_activity_bundle" in the
        // intent extras.
        contractItem = BundleMapper.fromBundle(getIntent().getExtras().getBundle("contract_activity_bundle"));

        pageOffset = (int) DisplayUtil.dpToPx(48f, this);

        pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new ContractPagerAdapter(this, this));
        pager.addOnPageChangeListener(this);
        // Clip-to-padding off lets the padded strip draw the neighbouring page.
        pager.setClipToPadding(false);
        pager.setPadding(0, 0, pageOffset, 0);

        // Both slot grid managers start with a span count of 1 and have 140 passed as their column
        // width; they are not attached to any view here.
        leftSlots = new AutoFitGridLayoutManager(this, 1);
        leftSlots.setColumnWidth(140, this);

        rightSlots = new AutoFitGridLayoutManager(this, 1);
        rightSlots.setColumnWidth(140, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileLogger.debug(TAG, "onDestroy: ContractActivity");

        // References are dropped here, and ControllerHolder is told to release all of its
        // controllers.
        itemList = null;
        tradeUp = null;
        leftSlots = null;
        rightSlots = null;
        contractItem = null;
        ControllerHolder.getInstance().releaseAll();
    }

}
