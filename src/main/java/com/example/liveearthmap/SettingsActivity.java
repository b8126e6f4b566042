package com.example.liveearthmap;

import com.example.liveearthmap.fragment.SettingsFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558447);
        View view = findViewById(2131362471);
        // findViewById returns null when the inflated layout has no view with this id, so the
        // click listener is attached only if the view exists.
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(2131362302, new SettingsFragment());
        transaction.commit();
    }
}
