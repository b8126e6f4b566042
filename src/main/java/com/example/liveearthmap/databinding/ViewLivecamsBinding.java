/*
 * Offers typed fields for a card layout showing a name label and an image, and methods to create
 * or recover them. The inflate overloads build the card's views, while bind wraps a card view that
 * already exists. Every short overload fills in the default binding component and forwards to a
 * component-taking overload that calls ViewDataBinding with the layout id.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.R;

public abstract class ViewLivecamsBinding extends ViewDataBinding {

    @NonNull
    public final TextView camName;

    @NonNull
    public final ImageView imgCam;

    @NonNull
    public final CardView mainLayout;

    /**
     * The three views are stored once here and stay fixed; _localFieldCount is handed to the
     * superclass unchanged.
     */
    protected ViewLivecamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView camName, ImageView imgCam, CardView mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camName = camName;
        this.imgCam = imgCam;
        this.mainLayout = mainLayout;
    }

    @NonNull
    public static ViewLivecamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and false, the card takes layout params from the parent but its caller
        // decides when to add it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLivecamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id names what to inflate; inflateInternal maps its views and returns the
        // typed binding.
        return ViewDataBinding.<ViewLivecamsBinding>inflateInternal(inflater, R.layout.view_livecams, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLivecamsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLivecamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false leave the card unattached, with no layout params taken from any
        // parent.
        return ViewDataBinding.<ViewLivecamsBinding>inflateInternal(inflater, R.layout.view_livecams, null, false, component);
    }

    public static ViewLivecamsBinding bind(@NonNull View view) {
        // For a card already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLivecamsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from this same layout.
        return (ViewLivecamsBinding)bind(component, view, R.layout.view_livecams);
    }
}
