/*
 * Status listener for the trade-up request sent by SubmitClickListener. onStatus disables both
 * dialog buttons and dims submit, and onStatusError turns them back on. onStatusData plays the
 * open sound, releases the dialog and empties the selected contract slots. It then opens the
 * crafted item's details when the response contains one.
 */
package com.welnotix.ezskins2016.dialog;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

class SubmitCallback implements StatusListener {

    final SubmitClickListener parent;

    SubmitCallback(SubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStatus(String message) {
        parent.owner.dialog.findViewById(R.id.signContractSubmit).setAlpha(0.5f);
        parent.owner.dialog.findViewById(R.id.signContractSubmit).setEnabled(false);
        parent.owner.dialog.findViewById(R.id.signContractCancel).setEnabled(false);
    }

    @Override
    public void onStatusData(String message, ApiResponse response) {
        SoundPlayer.getInstance().playSound(R.raw.case_open);
        // After release the owner's dialog is null, so nothing later in this method touches the
        // dialog.
        parent.owner.release();

        // Empty the contract slots
        parent.owner.slotAdapter.getSelectedItems().clear();
        // Clearing the list returned by getSelectedItems empties the slots, and refresh makes the
        // adapter show the change.
        parent.owner.slotAdapter.refresh();

        // Show crafted item if found
        if (response.getData().getItem() != null) {
            ControllerHolder.getInstance().showItemDetails(parent.owner.activity, response.getData().getItem(), true);
        } else {
            FileLogger.debug(SignContractDialog.TAG, "Crafted item not found!");
        }
    }

    @Override
    public void onStatusError(String message, ApiResponse response) {
        parent.owner.dialog.findViewById(R.id.signContractSubmit).setAlpha(1.0f);
        parent.owner.dialog.findViewById(R.id.signContractSubmit).setEnabled(true);
        parent.owner.dialog.findViewById(R.id.signContractCancel).setEnabled(true);
    }
}
