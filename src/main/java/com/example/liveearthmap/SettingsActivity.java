package com.example.liveearthmap;

import ui.BaseActivity;
import ui.SearchViewModel;

import settings.SettingsFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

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
            view.setOnClickListener(new SearchViewModel(this, 3));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.d(new SettingsFragment(), 2131362302);
        transaction.f(false);
    }
}
