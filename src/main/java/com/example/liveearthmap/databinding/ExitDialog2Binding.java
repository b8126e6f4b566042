/*
 * Wraps a dialog layout holding a text view, a container layout and two frame slots, giving each
 * as a typed field. Instances come from the inflate overloads, which create the layout's views, or
 * from bind, which attaches to views already inflated from it. The short overloads add the default
 * binding component and delegate to overloads that pass the layout id to ViewDataBinding.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.R;

public abstract class ExitDialog2Binding extends ViewDataBinding {

    @NonNull
    public final TextView exitTxt;

    @NonNull
    public final ConstraintLayout heartAdLy;

    @NonNull
    public final FrameLayout heartNativeFrame;

    @NonNull
    public final FrameLayout heartNativeFrame2;

    /**
     * The four views are assigned once in parameter order and stay fixed; _localFieldCount passes
     * to the superclass unchanged.
     */
    protected ExitDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView exitTxt, ConstraintLayout heartAdLy, FrameLayout heartNativeFrame,
            FrameLayout heartNativeFrame2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitTxt = exitTxt;
        this.heartAdLy = heartAdLy;
        this.heartNativeFrame = heartNativeFrame;
        this.heartNativeFrame2 = heartNativeFrame2;
    }

    @NonNull
    public static ExitDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot matters only when a parent is given, since only then can
        // the view be added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExitDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the layout is inflated and its views mapped
        // inside inflateInternal.
        return ViewDataBinding.<ExitDialog2Binding>inflateInternal(inflater, R.layout.exit_dialog_2, root, attachToRoot, component);
    }

    @NonNull
    public static ExitDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the two-argument form, which inflates without a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExitDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with false means the dialog view gets no layout params from a parent and stays
        // detached until the caller adds it.
        return ViewDataBinding.<ExitDialog2Binding>inflateInternal(inflater, R.layout.exit_dialog_2, null, false, component);
    }

    public static ExitDialog2Binding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExitDialog2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type assumes view belongs to this layout.
        return (ExitDialog2Binding)bind(component, view, R.layout.exit_dialog_2);
    }
}
