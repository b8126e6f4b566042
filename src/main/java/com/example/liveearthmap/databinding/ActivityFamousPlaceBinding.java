/*
 * Declares the typed view holder for the activity_famous_place layout: final fields for
 * twenty-four views, with no bindable variables. The static inflate and bind methods resolve
 * R.layout.activity_famous_place through ViewDataBinding and return the concrete subclass. That
 * subclass fills these fields from the inflated hierarchy.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.R;

/**
 * Has no bindable variable, so the subclass's rebind pass writes nothing into these views.
 */
public abstract class ActivityFamousPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrow5;

  @NonNull
  public final ImageView arrow6;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View canadaView;

  @NonNull
  public final View chinaView;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView i3;

  @NonNull
  public final ImageView i4;

  @NonNull
  public final ImageView i5;

  @NonNull
  public final ImageView i6;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View pakistanView;

  @NonNull
  public final View thailandView;

  @NonNull
  public final View ukView;

  @NonNull
  public final View usaView;

  /**
   * Stores views that the subclass has already resolved, in parameter order. The subclass passes 0
   * for _localFieldCount because nothing is observed.
   */
  protected ActivityFamousPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow1, ImageView arrow2, ImageView arrow3, ImageView arrow4, ImageView arrow5,
      ImageView arrow6, ImageView backBtn, View canadaView, View chinaView, ImageView i1,
      ImageView i2, ImageView i3, ImageView i4, ImageView i5, ImageView i6, View line1, View line2,
      View line3, View line4, View line5, View pakistanView, View thailandView, View ukView,
      View usaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.arrow5 = arrow5;
    this.arrow6 = arrow6;
    this.backBtn = backBtn;
    this.canadaView = canadaView;
    this.chinaView = chinaView;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.i5 = i5;
    this.i6 = i6;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.pakistanView = pakistanView;
    this.thailandView = thailandView;
    this.ukView = ukView;
    this.usaView = usaView;
  }

  /**
   * Uses the default binding component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFamousPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking variant; the default overload above delegates here.
   */
  @NonNull
  @Deprecated
  public static ActivityFamousPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamousPlaceBinding>inflateInternal(inflater, R.layout.activity_famous_place, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ActivityFamousPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant of the parentless inflate; it passes null and false for root and
   * attachToRoot.
   */
  @NonNull
  @Deprecated
  public static ActivityFamousPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamousPlaceBinding>inflateInternal(inflater, R.layout.activity_famous_place, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_famous_place; the cast in the delegate
   * relies on that layout.
   */
  @NonNull
  public static ActivityFamousPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamousPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFamousPlaceBinding)bind(component, view, R.layout.activity_famous_place);
  }
}
