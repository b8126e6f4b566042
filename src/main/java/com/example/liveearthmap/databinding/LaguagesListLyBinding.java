/*
 * Makes the image, label, radio button and outer container of one selectable list item available
 * as typed fields. A binding is obtained either by inflating the item layout through an inflate
 * overload or by binding to an already inflated view. Short overloads supply the default binding
 * component, then call overloads that pass the layout id and component to ViewDataBinding.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.R;

public abstract class LaguagesListLyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView languageImg;

    @NonNull
    public final TextView languageTxt;

    @NonNull
    public final RadioButton radioBtn;

    @NonNull
    public final ConstraintLayout topLy;

    /**
     * The four final fields are filled once in parameter order and point to the same views for the
     * binding's whole life.
     */
    protected LaguagesListLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView languageImg, TextView languageTxt, RadioButton radioBtn,
            ConstraintLayout topLy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageImg = languageImg;
        this.languageTxt = languageTxt;
        this.radioBtn = radioBtn;
        this.topLy = topLy;
    }

    @NonNull
    public static LaguagesListLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When a parent is given with false, the item takes layout params from it but is not
        // added, as a list needs for its rows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LaguagesListLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and mapping views to fields happen in inflateInternal; only the layout id and
        // component are chosen here.
        return ViewDataBinding.<LaguagesListLyBinding>inflateInternal(inflater, R.layout.laguages_list_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LaguagesListLyBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LaguagesListLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent the item's root gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.<LaguagesListLyBinding>inflateInternal(inflater, R.layout.laguages_list_ly, null, false, component);
    }

    public static LaguagesListLyBinding bind(@NonNull View view) {
        // view must already hold this layout; the default component is filled in before
        // delegating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LaguagesListLyBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, which matches only when view came from this
        // layout.
        return (LaguagesListLyBinding)bind(component, view, R.layout.laguages_list_ly);
    }
}
