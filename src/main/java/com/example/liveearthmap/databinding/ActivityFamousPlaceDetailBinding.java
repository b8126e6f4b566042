/*
 * Typed handles for the views of the place detail layout. Callers get an instance only through the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding and return what it
 * builds for that id. The protected constructor then stores each found view in a final field. The
 * overloads without a component argument fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.liveearthmap.R;

/**
 * Holds the views of R.layout.activity_famous_place_detail: back button, flag, country name
 * and the landmark list. The layout declares no variables.
 */
public abstract class ActivityFamousPlaceDetailBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this one is set once by the constructor and never reassigned.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final RecyclerView placeRv;

  /**
   * The views after _localFieldCount come in alphabetical order of field name, so a subclass must
   * pass them in that order. _localFieldCount tells ViewDataBinding how many observable fields the
   * binding tracks.
   */
  protected ActivityFamousPlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView countryTv, ImageView i1, RecyclerView placeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.countryTv = countryTv;
    this.i1 = i1;
    this.placeRv = placeRv;
  }

  /**
   * root lends layout params to the new root view and, when attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static ActivityFamousPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamousPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamousPlaceDetailBinding>inflateInternal(inflater, R.layout.activity_famous_place_detail, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityFamousPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamousPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamousPlaceDetailBinding>inflateInternal(inflater, R.layout.activity_famous_place_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_famous_place_detail layout. The result is cast to this type.
   */
  @NonNull
  public static ActivityFamousPlaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamousPlaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFamousPlaceDetailBinding)bind(component, view, R.layout.activity_famous_place_detail);
  }
}
