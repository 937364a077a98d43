/*
 * Shows one container taken from the launching intent, lets the user open it or buy keys for it
 * through ApiClient, and spins a cyclic wheel before revealing the result. onCreate wires the
 * views and the wheel adapter, then refreshViews decides between the open button and the buy-key
 * panel from the container type and the keys InventoryManager reports. Server results come back
 * through onStatus, onStatusData and onStatusError, each keyed by a status string. A successful
 * open appends the won item to the adapter and scrolls the wheel, and onScrollingFinished shows
 * details for the item the wheel stops on. The shared spinning flag blocks back navigation while
 * the wheel is in motion.
 */
package com.welnotix.ezskins2016;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welnotix.ezskins2016.adapter.CaseSimulatorAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.base.items.ItemRegistry;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.util.BundleMapper;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.util.MathUtil;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.wheel.OnWheelChangedListener;
import com.welnotix.ezskins2016.wheel.OnWheelScrollListener;
import com.welnotix.ezskins2016.wheel.WheelView;

public class CaseSimulatorActivity extends BaseActivity implements View.OnClickListener,
        OnWheelScrollListener, OnWheelChangedListener {

    // Layouts
    private LinearLayout startLayout;
    private LinearLayout openingLayout;
    private LinearLayout buyKeyLayout;
    private RelativeLayout keyLayout;

    // Text Views
    private TextView caseNameView;
    private TextView keyNameView;
    private TextView openButton;
    private TextView buyKeyButton;
    private TextView quantityView;

    // Image Views
    private ImageView caseImageView;
    private ImageView keyImageView;

    // Wheel
    private WheelView wheel;
    /**
     * Created only when the container item is found in onCreate; refreshViews and
     * onScrollingFinished read it.
     */
    private CaseSimulatorAdapter wheelAdapter;

    // Items
    private Item caseItem;
    private Item keyItem;

    // Others
    private int quantity = 1;
    /**
     * True from the moment a spin is requested or starts until onScrollingFinished; onBackPressed
     * checks it.
     */
    private boolean spinning = false;

    /**
     * An adapter with no entries means the container's contents are not available to the app, so
     * both names show the update-app error, both images are cleared and the buy and open controls
     * are hidden. Otherwise the key item is looked up from the container's key type and names and
     * images are filled. For a type 200 container with no key held, the open button is swapped for
     * the buy-key panel, and changeQuantity(0) re-renders the quantity and price labels without
     * changing the count.
     */
    private void refreshViews() {
        if ((wheelAdapter != null) && (wheelAdapter.getCount() < 1)) {
            buyKeyLayout.setVisibility(View.GONE);
            openButton.setVisibility(View.GONE);

            keyNameView.setText(getString(R.string.error_update_app));
            caseNameView.setText(getString(R.string.error_update_app));
            int id = android.R.color.transparent;
            keyImageView.setImageResource(id);
            caseImageView.setImageResource(id);
        } else {
            // Kept in a field because changeQuantity prices keys from it; if the lookup fails it
            // stays null and changeQuantity returns early.
            keyItem = ItemRegistry.getInstance().findItemById(caseItem.getKeyType());

            if (keyItem != null) {
                keyNameView.setText(keyItem.getName());
                ImageHelper.getInstance().displayItemImage(keyItem, keyImageView);
            }

            if (caseItem != null) {
                caseNameView.setText(caseItem.getName());
                ImageHelper.getInstance().displayItemImage(caseItem, caseImageView);
            }

            if (InventoryManager.getInstance().countKeys(caseItem.getKeyType()) < 1) {
                if (caseItem.getItemType() == 200L) {
                    buyKeyLayout.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                    changeQuantity(0);
                }
            }

            // Only type 200 containers need a key
            if (caseItem.getItemType() != 200L) {
                keyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds amount to quantity, clamps the result to 1..20, then redraws both labels. For example,
     * 20 plus 1 stays 20, 1 minus 1 stays 1, and 3 plus 0 stays 3. The button price is the key's
     * price times quantity, passed to MathUtil.round with 2.
     */
    private void changeQuantity(int amount) {
        // Both items are needed for the labels; returning here leaves quantity unchanged.
        if (keyItem == null || caseItem == null) {
            return;
        }

        quantity += amount;

        if (quantity > 20) {
            quantity = 20;
        }

        if (quantity < 1) {
            quantity = 1;
        }

        quantityView.setText(getString(R.string.case_simulator_buy_key_quantity, quantity));
        buyKeyButton.setText(getString(R.string.case_simulator_buy_key, MathUtil.round((keyItem.getPrice() * quantity), 2)));
    }

    /**
     * When the stored boolean preference is true, no banner is created. Otherwise a smart banner
     * is added to the given layout before it loads, and CaseSimulatorAdListener receives the
     * activity and the layout.
     */
    private void loadAd(RelativeLayout layout) {
        if (EzSkins.getInstance().getPrefs().getBoolean("jv7zj57Eeq", false)) {
            return;
        }

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        layout.addView(adView);

        adView.setAdListener(new CaseSimulatorAdListener(this, layout));
        adView.loadAd(adRequestBuilder.build());
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        spinning = true;
        // The open sound plays once per spin, when scrolling begins.
        SoundPlayer.getInstance().playSound(R.raw.case_open);
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Fires for every position change, so a long spin plays many ticks.
        SoundPlayer.getInstance().playSound(R.raw.case_tick);
    }

    @Override
    public void onStatus(String status) {
        super.onStatus(status);

        // Any of the three open requests disables the open button while the request is pending.
        switch (status) {
            case "open-case":
            case "open-case-souvenir":
            case "open-case-sticker":
                openButton.setEnabled(false);
                break;
        }
    }

    @Override
    public void onStatusData(String status, ApiResponse response) {
        super.onStatusData(status, response);

        switch (status) {
            case "open-case":
            case "open-case-sticker":
            case "open-case-souvenir":
                // Only a reply that carries an item starts a spin; that item is appended to the
                // wheel's adapter, the start layout is hidden (INVISIBLE keeps its space) and the
                // opening layout is shown.
                if (response.getData().getItem() != null) {
                    FileLogger.debug(TAG, "Target Item: " + response.getData().getItem().getName() + " | " + response.getData().getItem().getSkinName());
                    wheelAdapter.addItem(response.getData().getItem());
                    openingLayout.setVisibility(View.VISIBLE);
                    startLayout.setVisibility(View.INVISIBLE);
                    wheel.scroll(34, 11000);
                    // Set here as well as in onScrollingStarted, so back is blocked from the
                    // moment the scroll is requested.
                    spinning = true;

                } else {
                    FileLogger.debug(TAG, "Target item not found!");
                }
                break;
            // After a key purchase, the buy button is restored and the panels are recomputed from
            // the new key count. A type 200 container that still has no key keeps the buy panel;
            // every other case shows the open button.
            case "buy-key-system":
                buyKeyButton.setAlpha(1f);
                buyKeyButton.setEnabled(true);

                if (InventoryManager.getInstance().countKeys(caseItem.getKeyType()) < 1
                        && caseItem.getItemType() == 200L) {
                    buyKeyLayout.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                } else {
                    buyKeyLayout.setVisibility(View.GONE);
                    openButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        spinning = false;
        SoundPlayer.getInstance().playSound(R.raw.case_display);
        // The item under the wheel's final position is handed to showItemDetails.
        ControllerHolder.getInstance().showItemDetails(this, wheelAdapter.getItem(wheel.getCurrentItem()), true);
    }

    @Override
    public void onStatusError(String status, ApiResponse response) {
        super.onStatusError(status, response);

        // Each failure restores the button its request dimmed and disabled. Status code 3006 on
        // open-case and 2003 on buy-key-system also switch the screen to the buy-key panel.
        switch (status) {
            case "open-case":
                openButton.setAlpha(1f);
                openButton.setEnabled(true);
                if (response.getStatusCode() == 3006) {
                    buyKeyLayout.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                }
                break;
            case "open-case-souvenir":
                openButton.setAlpha(1f);
                openButton.setEnabled(true);
                break;
            case "open-case-sticker":
                openButton.setAlpha(1f);
                openButton.setEnabled(true);
                break;
            case "buy-key-system":
                buyKeyButton.setAlpha(1f);
                buyKeyButton.setEnabled(true);
                if (response.getStatusCode() == 2003) {
                    buyKeyLayout.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while spinning, so the screen stays until the wheel stops and
        // the item is revealed.
        if (!spinning) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        switch (view.getId()) {
            case R.id.quantityRemove:
                changeQuantity(-1);
                break;
            case R.id.quantityAdd:
                changeQuantity(1);
                break;
            case R.id.buyKey:
                if (caseItem != null) {
                    // Sends the current clamped quantity (1..20). The button stays dimmed and
                    // disabled until a buy-key-system result or error restores it.
                    ApiClient.getInstance().buyKeys(caseItem.getKeyType(), quantity);
                    buyKeyButton.setAlpha(0.5f);
                    buyKeyButton.setEnabled(false);
                }
                break;
            case R.id.openContainer:
                if (caseItem != null) {
                    // The button is dimmed and disabled before the request is sent; the open-case
                    // error handlers restore it.
                    openButton.setAlpha(0.5f);
                    openButton.setEnabled(false);
                    // The container type selects the request: 200 openCase, 201 openSouvenirCase,
                    // 202 openStickerCase.
                    if (caseItem.getItemType() == 200L) {
                        ApiClient.getInstance().openCase(caseItem.getId());
                    } else if (caseItem.getItemType() == 201L) {
                        ApiClient.getInstance().openSouvenirCase(caseItem.getId());
                    } else if (caseItem.getItemType() == 202L) {
                        ApiClient.getInstance().openStickerCase(caseItem.getId());
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_case_simulator);

        startLayout = (LinearLayout) findViewById(R.id.start_layout);
        openingLayout = (LinearLayout) findViewById(R.id.opening_layout);

        caseNameView = (TextView) findViewById(R.id.case_name);
        keyNameView = (TextView) findViewById(R.id.key_name);

        caseImageView = (ImageView) findViewById(R.id.case_image);
        keyImageView = (ImageView) findViewById(R.id.key_image);

        wheel = (WheelView) findViewById(R.id.wheel);

        openButton = (TextView) findViewById(R.id.openContainer);
        openButton.setOnClickListener(this);

        findViewById(R.id.quantityAdd).setOnClickListener(this);
        findViewById(R.id.quantityRemove).setOnClickListener(this);
        quantityView = (TextView) findViewById(R.id.quantityTitle);
        quantityView.setOnClickListener(this);

        buyKeyLayout = (LinearLayout) findViewById(R.id.buyKeyLayout);
        keyLayout = (RelativeLayout) findViewById(R.id.keyLayout);

        buyKeyButton = (TextView) findViewById(R.id.buyKey);
        buyKeyButton.setOnClickListener(this);

        // The container is rebuilt from the bundle stored under "cs_activity_bundle" in the intent
        // extras.
        caseItem = BundleMapper.fromBundle(getIntent().getExtras().getBundle("cs_activity_bundle"));

        // Without a container item, no adapter is attached, no wheel listeners are registered and
        // refreshViews is skipped; only an error is logged.
        if (caseItem != null) {
            wheelAdapter = new CaseSimulatorAdapter(this, caseItem.getCaseType());
            wheel.setViewAdapter(wheelAdapter);
            wheel.addScrollingListener(this);
            wheel.addChangingListener(this);
            // A cyclic wheel wraps around its items, so a long scroll keeps cycling through the
            // contents.
            wheel.setCyclic(true);
            wheel.setEnabled(false);

            refreshViews();
        } else {
            FileLogger.error(TAG, "Case Item == NULL!");
        }

        // The ad loads whether or not the container item was found.
        loadAd((RelativeLayout) findViewById(R.id.adLayout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileLogger.debug(TAG, "onDestroy: CaseSimulatorActivity");

        // References are dropped here, and ControllerHolder is told to release all of its
        // controllers.
        wheel = null;
        wheelAdapter = null;
        caseItem = null;
        keyItem = null;
        ControllerHolder.getInstance().releaseAll();
    }
}
