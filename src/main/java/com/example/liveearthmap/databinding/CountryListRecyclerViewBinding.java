/*
 * Exposes the name label and flag image of one list-row layout as typed fields and provides ways
 * to obtain them. Callers either inflate the row with one of the inflate overloads or wrap an
 * existing row view with bind. Every short overload supplies the default binding component and
 * forwards to a component-taking overload that hands the layout id to ViewDataBinding.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.R;

public abstract class CountryListRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView countryName;

    @NonNull
    public final ImageView flag;

    /**
     * Fields are final and set only here, so a binding always refers to the same two views for its
     * whole life.
     */
    protected CountryListRecyclerViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView countryName, ImageView flag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryName = countryName;
        this.flag = flag;
    }

    @NonNull
    public static CountryListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the parent view group and false when creating a row for a list, so layout params
        // come from the parent while the list does the attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and field mapping happen inside inflateInternal; this method only names the
        // layout and component.
        return ViewDataBinding.<CountryListRecyclerViewBinding>inflateInternal(inflater, R.layout.country_list_recycler_view, root, attachToRoot, component);
    }

    @NonNull
    public static CountryListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the row's root layout params are not resolved against any container.
        return ViewDataBinding.<CountryListRecyclerViewBinding>inflateInternal(inflater, R.layout.country_list_recycler_view, null, false, component);
    }

    public static CountryListRecyclerViewBinding bind(@NonNull View view) {
        // Uses the default component; the view is expected to be a row already inflated from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountryListRecyclerViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view was inflated from this same layout.
        return (CountryListRecyclerViewBinding)bind(component, view, R.layout.country_list_recycler_view);
    }
}
