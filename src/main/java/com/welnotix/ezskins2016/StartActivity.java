package com.welnotix.ezskins2016;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welnotix.ezskins2016.base.BaseActivity;

/**
 * Entry screen. When this stored flag (default true) is set, waits for the accept button;
 * otherwise goes straight to MainActivity.
 */
public class StartActivity extends BaseActivity {
    final void openMainActivity() {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        // Finishing here keeps back from MainActivity from returning to this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        final CheckBox checkBox = (CheckBox) findViewById(R.id.dontAskCheckbox);

        final TextView acceptButton = (TextView) findViewById(R.id.acceptButton);
        if (EzSkins.getInstance().getPrefs().getBoolean("CGDF6Xlkz8", true)) {
            acceptButton.setOnClickListener(new StartRulesClickListener(this, checkBox));
        } else {
            openMainActivity();
        }
    }
}
