/*
 * Bundles the views of one case wheel cell so that CaseSimulatorAdapter.getView finds them once
 * and reuses them through the view's tag.
 */
package com.welnotix.ezskins2016.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CaseSimulatorHolder {
    LinearLayout root;
    ImageView weaponImage;
    LinearLayout weaponDesc;
    TextView nameText;
    TextView skinText;
}
