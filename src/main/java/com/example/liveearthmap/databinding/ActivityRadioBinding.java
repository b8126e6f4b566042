/*
 * Base type of the data binding for the radio screen layout. Its static inflate and bind factories
 * go through ViewDataBinding, which builds ActivityRadioBindingImpl. That subclass fills the seven
 * view fields through the protected constructor. Callers read the views straight from the fields;
 * nothing is set or observed, because the layout has no variables.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liveearthmap.R;

/**
 * Holds the views of R.layout.activity_radio: top bar, the Popular and Region tabs, the
 * station list and the banner frame. The layout declares no variables.
 */
public abstract class ActivityRadioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView camImg;

  @NonNull
  public final ImageView noAdView;

  @NonNull
  public final TextView popularTv;

  @NonNull
  public final RecyclerView radioRv;

  @NonNull
  public final TextView regionTv;

  /**
   * Parameters come in alphabetical field order, while the slot numbers follow the id map in
   * ActivityRadioBindingImpl. That class passes bindings[1] for backImg, bindings[7] for banner,
   * and so on, so a change to this order must match its casts. _localFieldCount arrives as 0.
   */
  protected ActivityRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, FrameLayout banner, ImageView camImg, ImageView noAdView,
      TextView popularTv, RecyclerView radioRv, TextView regionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.banner = banner;
    this.camImg = camImg;
    this.noAdView = noAdView;
    this.popularTv = popularTv;
    this.radioRv = radioRv;
    this.regionTv = regionTv;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_radio and binds it. With attachToRoot true the view is added to root; with
    // false, root only supplies layout params.
    return ViewDataBinding.<ActivityRadioBinding>inflateInternal(inflater, R.layout.activity_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller
    // attaches it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityRadioBinding>inflateInternal(inflater, R.layout.activity_radio, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_radio layout. The result is cast to this type.
   */
  @NonNull
  public static ActivityRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class gets built for the view; the cast holds because
    // ActivityRadioBindingImpl extends this class.
    return (ActivityRadioBinding)bind(component, view, R.layout.activity_radio);
  }
}
