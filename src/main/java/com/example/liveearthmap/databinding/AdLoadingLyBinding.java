/*
 * Gives typed access to a text view and a Lottie animation view from one loading layout, and
 * offers factory methods that either inflate that layout or attach to a view already inflated from
 * it. The short overloads fill in the default binding component and delegate to the overloads that
 * take it explicitly, which call the ViewDataBinding helpers with the layout id.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.liveearthmap.R;

public abstract class AdLoadingLyBinding extends ViewDataBinding {

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    /**
     * Both views are stored once here and never reassigned; _localFieldCount passes to the
     * superclass unchanged.
     */
    protected AdLoadingLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView loadingText, LottieAnimationView lottieAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = loadingText;
        this.lottieAnimation = lottieAnimation;
    }

    @NonNull
    public static AdLoadingLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case attachToRoot has no effect and the new view is left
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdLoadingLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding, cast to this type through the type
        // argument.
        return ViewDataBinding.<AdLoadingLyBinding>inflateInternal(inflater, R.layout.ad_loading_ly, root, attachToRoot, component);
    }

    @NonNull
    public static AdLoadingLyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdLoadingLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean no parent supplies layout params and the view is not attached
        // anywhere.
        return ViewDataBinding.<AdLoadingLyBinding>inflateInternal(inflater, R.layout.ad_loading_ly, null, false, component);
    }

    public static AdLoadingLyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdLoadingLyBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a tree inflated from this layout, since the result is cast to
        // this type.
        return (AdLoadingLyBinding)bind(component, view, R.layout.ad_loading_ly);
    }
}
