/*
 * Submit button of SignContractDialog. After the click sound, it sends the ids of the selected
 * slot items to ApiClient.tradeUpContract, but only once a signature stroke has been drawn;
 * otherwise it shows an error toast.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.ItemRequest;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

class SubmitClickListener implements View.OnClickListener {

    final SignContractDialog owner;

    SubmitClickListener(SignContractDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Play sound
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        // With no slot adapter, the tap only plays the sound.
        if (owner.slotAdapter != null) {
            if (owner.hasStrokes) {
                // Create item request holder
                ItemRequest itemRequest = new ItemRequest();
                List<Long> ids = new ArrayList<>();
                // Ids keep the order of getSelectedItems; an empty selection still sends a request
                // with an empty list.
                for (Item item : owner.slotAdapter.getSelectedItems()) {
                    ids.add(item.getId());
                }
                itemRequest.setItemIds(ids);
                // The selected items are passed as well, along with a SubmitCallback that receives
                // the status calls for this request.
                ApiClient.getInstance().tradeUpContract(new SubmitCallback(this), itemRequest, owner.slotAdapter.getSelectedItems());
            } else {
                EzSkins.getInstance().showToast(owner.activity.getString(R.string.trade_contract_sign_error));
            }
        }
    }
}
