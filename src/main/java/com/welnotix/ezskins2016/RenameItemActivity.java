/*
 * Renames an inventory item with a name tag, or removes its custom name, and lets the user buy
 * name tags when none are owned. onCreate reads the item from the intent bundle, shows its name,
 * subtitle, rarity colours and image, and switches to a buy panel when the inventory has no name
 * tags. Clicks go through onClick to ApiClient requests; each request dims and disables its button
 * until onStatusData or onStatusError enables it again. A successful rename or removal closes the
 * screen, and a banner ad can be added at the bottom.
 */
package com.welnotix.ezskins2016;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welnotix.ezskins2016.adapter.SortedItemAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.loot.special.NameTag;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.BundleMapper;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.util.MathUtil;

public class RenameItemActivity extends BaseActivity implements View.OnClickListener {
    private TextView caseNameView;
    private TextView caseSkinView;
    private TextView keyNameView;
    private TextView quantityTitle;
    private TextView openContainerButton;
    private TextView removeNameButton;
    private TextView buyKeyButton;
    /**
     * Item being renamed, read from the intent bundle. When it is null the screen stays unfilled
     * and most click handlers skip their work.
     */
    private Item caseItem;
    /**
     * Name tag item from NameTag; its name, image and price fill the buy panel.
     */
    private Item keyItem;
    private ImageView caseImage;
    private ImageView keyImage;
    private EditText itemNameInput;
    private LinearLayout buyKeyLayout;
    private LinearLayout caseDescLayout;
    /**
     * Number of name tags to buy, kept within 1 to 20 by changeKeyQuantity.
     */
    private int keyQuantity = 1;

    private void loadItems() {
        keyItem = new NameTag().getContainerItem();

        if (keyItem != null) {
            keyNameView.setText(keyItem.getName());
            ImageHelper.getInstance().displayItemImage(keyItem, keyImage);
        }
        if (caseItem != null) {
            ImageHelper.getInstance().setRarityGradientSimple(RenameItemActivity.this, caseDescLayout, caseItem.getRarity());
            final String name = SortedItemAdapter.getDisplayName(RenameItemActivity.this, caseItem);
            final String skin = SortedItemAdapter.getSubtitle(RenameItemActivity.this, caseItem);

            caseNameView.setText(name);
            caseSkinView.setText(skin);

            // Prefills the input with the display name after removing every double-quote
            // character.
            itemNameInput.setText(name.replaceAll("\"", ""));
            ImageHelper.getInstance().displayItemImage(caseItem, caseImage);
        }

        if (InventoryManager.getInstance().countNameTags() < 1) {
            buyKeyLayout.setVisibility(View.VISIBLE);
            openContainerButton.setVisibility(View.GONE);
            itemNameInput.setVisibility(View.GONE);

            // A change of zero only draws the current quantity and price on the buy panel.
            changeKeyQuantity(0);
        }
    }

    /**
     * Adds the change and clamps the result, then shows the quantity and total price. Example: 20
     * + 1 gives 21, clamped to 20; 1 - 1 gives 0, raised to 1. The price is the key price times
     * the quantity, rounded to two places. Nothing happens unless both items are loaded.
     */
    private void changeKeyQuantity(final int addSubtract) {
        if (keyItem != null && caseItem != null) {
            keyQuantity = keyQuantity + addSubtract;

            if (keyQuantity > 20) {
                keyQuantity = 20;
            }

            if (keyQuantity < 1) {
                keyQuantity = 1;
            }

            quantityTitle.setText(getString(R.string.case_simulator_buy_key_quantity, keyQuantity));

            final double keyPrice = MathUtil.round(keyItem.getPrice() * keyQuantity, 2);
            buyKeyButton.setText(getString(R.string.rename_item_buy_key, keyPrice));
        }
    }

    private void loadAd(final RelativeLayout adLayout) {
        // The banner is added only when this stored flag is false (default false).
        if (!EzSkins.getInstance().getPrefs().getBoolean("jv7zj57Eeq", false)) {
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            final AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The banner goes into the layout before the request is made; RenameItemAdListener
            // receives the same layout.
            adLayout.addView(adView);

            adView.setAdListener(new RenameItemAdListener(this, adLayout));
            adView.loadAd(requestBuilder.build());
        }
    }

    /**
     * Rejects empty text, the literal text "null" and text equal to the item's current custom
     * name, all with the same empty-input message. The checks use the text as typed, untrimmed.
     */
    private void validateNameInput() throws Exception {
        if (itemNameInput.getText().length() < 1) {
            throw new Exception(getResources().getString(R.string.validate_input_empty));
        }

        if (itemNameInput.getText().toString().equals("null")) {
            throw new Exception(getResources().getString(R.string.validate_input_empty));
        }

        if (itemNameInput.getText().toString().equals(caseItem.getCustomName())) {
            throw new Exception(getResources().getString(R.string.validate_input_empty));
        }
    }

    @Override
    public void onStatusData(final String action, final ApiResponse data) {
        super.onStatusData(action, data);
        switch (action) {
            case "buy-name-tag-system":
                buyKeyButton.setAlpha(1.0f);
                buyKeyButton.setEnabled(true);
                // After a purchase the buy panel stays only when no key of the item's key type is
                // owned and its type is 200. Otherwise the rename controls return.
                if (InventoryManager.getInstance().countKeys(caseItem.getKeyType()) < 1 && caseItem.getItemType() == 200) {
                    buyKeyLayout.setVisibility(View.VISIBLE);
                    openContainerButton.setVisibility(View.GONE);
                    itemNameInput.setVisibility(View.GONE);
                } else {
                    buyKeyLayout.setVisibility(View.GONE);
                    openContainerButton.setVisibility(View.VISIBLE);
                    itemNameInput.setVisibility(View.VISIBLE);
                }
                break;
            case "change-item-name":
            case "remove-item-name":
                // A successful rename or name removal closes this screen.
                finish();
                break;
        }
    }

    @Override
    public void onStatusError(final String action, final ApiResponse data) {
        super.onStatusError(action, data);
        switch (action) {
            case "change-item-name":
                openContainerButton.setAlpha(1.0f);
                openContainerButton.setEnabled(true);

                // Status 3011 on a rename swaps the rename controls for the buy panel.
                if (data.getStatusCode().intValue() == 3011) {
                    buyKeyLayout.setVisibility(View.VISIBLE);
                    openContainerButton.setVisibility(View.GONE);
                    itemNameInput.setVisibility(View.GONE);
                }
                break;
            case "remove-item-name":
                removeNameButton.setAlpha(1.0f);
                removeNameButton.setEnabled(true);

                break;
            case "buy-name-tag-system":
                buyKeyButton.setAlpha(1.0f);
                buyKeyButton.setEnabled(true);

                // Status 2003 on a purchase shows the buy panel and hides the rename button; the
                // name input keeps its visibility.
                if (data.getStatusCode().intValue() == 2003) {
                    buyKeyLayout.setVisibility(View.VISIBLE);
                    openContainerButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        // Every handled click plays the click sound first, before the button is identified.
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        switch (v.getId()) {
            case R.id.buyKey:
                if (caseItem != null) {
                    // The current clamped quantity is sent; the button stays dimmed and disabled
                    // until the buy status returns.
                    ApiClient.getInstance().buyNameTags(keyQuantity);
                    buyKeyButton.setAlpha(0.5f);
                    buyKeyButton.setEnabled(false);
                }
                break;
            case R.id.openContainer:
                if (caseItem != null) {
                    try {
                        // A failed validation is logged and shown. The button is still enabled
                        // because disabling comes after this check.
                        validateNameInput();
                        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(itemNameInput.getWindowToken(), 0);
                        openContainerButton.setAlpha(0.5f);
                        openContainerButton.setEnabled(false);

                        // The server gets the trimmed text, while validation checked the text as
                        // typed.
                        ApiClient.getInstance().renameItem(caseItem, itemNameInput.getText().toString().trim());
                    } catch (Exception e) {
                        FileLogger.error(TAG, "Error: " + e.getMessage());
                        EzSkins.getInstance().showToast(e.getMessage());
                    }
                }
                break;
            case R.id.removeName: {
                removeNameButton.setAlpha(0.5f);
                removeNameButton.setEnabled(false);
                ApiClient.getInstance().removeItemName(caseItem);
                break;
            }
            case R.id.quantityAdd:
                changeKeyQuantity(+1);
                break;
            case R.id.quantityRemove:
                changeKeyQuantity(-1);
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rename_item);

        caseNameView = (TextView) findViewById(R.id.case_name);
        caseSkinView = (TextView) findViewById(R.id.case_skin);
        keyNameView = (TextView) findViewById(R.id.key_name);
        caseImage = (ImageView) findViewById(R.id.case_image);
        keyImage = (ImageView) findViewById(R.id.key_image);

        openContainerButton = (TextView) findViewById(R.id.openContainer);
        openContainerButton.setOnClickListener(this);
        removeNameButton = (TextView) findViewById(R.id.removeName);
        removeNameButton.setOnClickListener(this);

        itemNameInput = (EditText) findViewById(R.id.itemNameInput);

        final TextView quantityPlusButton = (TextView) findViewById(R.id.quantityAdd);
        quantityPlusButton.setOnClickListener(this);


        final TextView quantityMinusButton = (TextView) findViewById(R.id.quantityRemove);
        quantityMinusButton.setOnClickListener(this);

        quantityTitle = (TextView) findViewById(R.id.quantityTitle);
        quantityTitle.setOnClickListener(this);

        buyKeyLayout = (LinearLayout) findViewById(R.id.buyKeyLayout);
        caseDescLayout = (LinearLayout) findViewById(R.id.case_desc);

        buyKeyButton = (TextView) findViewById(R.id.buyKey);
        buyKeyButton.setOnClickListener(this);

        // The item is read under the same key that MainActivity's startActivityForSection uses for
        // section 400.
        caseItem = BundleMapper.fromBundle(getIntent().getExtras().getBundle("rename_activity_bundle"));

        if (caseItem != null) {
            loadItems();
        } else {
            FileLogger.error(TAG, "Weapon Item == NULL!");
        }

        // The "null" string counts as no custom name, matching validateNameInput. With no item
        // the remove button stays hidden.
        if (caseItem != null && caseItem.getCustomName() != null && !caseItem.getCustomName().equals("null")) {
            removeNameButton.setVisibility(View.VISIBLE);
        } else {
            removeNameButton.setVisibility(View.GONE);
        }

        final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
        loadAd(adLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileLogger.debug(TAG, "onDestroy: RenameItemActivity");

        // Drops the item references before releasing every controller held by ControllerHolder.
        caseItem = null;
        keyItem = null;

        ControllerHolder.getInstance().releaseAll();
    }
}
