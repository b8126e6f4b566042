/*
 * Hosts the settings screen by inflating its layout, linking the close button to a back-click
 * listener and placing a new SettingsFragment into the settings container through one committed
 * fragment transaction.
 */
package com.example.liveearthmap;

import com.example.liveearthmap.fragment.SettingsFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

public final class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        View view = findViewById(R.id.btn_close);
        // The close button is optional here, so a layout without btn_close just gets no listener.
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.settings_container, new SettingsFragment());
        transaction.commit();
    }
}
