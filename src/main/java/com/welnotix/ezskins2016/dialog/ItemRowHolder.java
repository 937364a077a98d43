/*
 * Caches a row's name TextView so that CaseItemsAdapter can refill recycled rows without looking
 * the view up again.
 */
package com.welnotix.ezskins2016.dialog;

import android.widget.TextView;

class ItemRowHolder {
    final CaseItemsAdapter adapter;
    TextView nameText;

    ItemRowHolder(CaseItemsAdapter adapter){
        this.adapter = adapter;
    }
}
