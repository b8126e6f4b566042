/*
 * Typed handles for the views of the live cam list layout. An instance comes only from the static
 * inflate or bind methods, which give R.layout.activity_live_cam_list to ViewDataBinding and
 * return the binding it creates for that id. That binding's subclass finds the views and passes
 * them to the protected constructor, which keeps each in a final field. Overloads lacking a
 * component argument take DataBindingUtil's default one.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liveearthmap.R;

/**
 * Holds the views of R.layout.activity_live_cam_list. The layout declares no variables.
 */
public abstract class ActivityLiveCamListBinding extends ViewDataBinding {
  /**
   * Each of the five view fields is final and set once by the constructor from the view found by
   * id.
   */
  @NonNull
  public final ConstraintLayout mainAdLayout;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final ImageView noAdView;

  @NonNull
  public final ImageView radioImg;

  @NonNull
  public final RecyclerView rvLiveCams;

  /**
   * Views arrive in alphabetical order of field name, mainAdLayout first and rvLiveCams last. A
   * subclass must pass them in that order, or the views end up in the wrong fields.
   */
  protected ActivityLiveCamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainAdLayout, ImageView menuImg, ImageView noAdView, ImageView radioImg,
      RecyclerView rvLiveCams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainAdLayout = mainAdLayout;
    this.menuImg = menuImg;
    this.noAdView = noAdView;
    this.radioImg = radioImg;
    this.rvLiveCams = rvLiveCams;
  }

  @NonNull
  public static ActivityLiveCamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<ActivityLiveCamListBinding>inflateInternal(inflater, R.layout.activity_live_cam_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveCamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<ActivityLiveCamListBinding>inflateInternal(inflater, R.layout.activity_live_cam_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_live_cam_list layout. The result is cast to this type.
   */
  @NonNull
  public static ActivityLiveCamListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCamListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveCamListBinding)bind(component, view, R.layout.activity_live_cam_list);
  }
}
