/*
 * Typed handles for the views of the language layout. The static inflate and bind methods are the
 * only way to get an instance: they pass R.layout.activity_language to ViewDataBinding and return
 * the binding it builds for that id. That binding's subclass then hands the found views to the
 * protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liveearthmap.R;

/**
 * Holds the views of R.layout.activity_language: the language list, the continue button and
 * the native ad frame. The layout declares no variables.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, as are the other two view fields; none can be reassigned.
   */
  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectLanguage;

  /**
   * The three views follow in alphabetical order of field name, so any subclass must pass them in
   * exactly that order. _localFieldCount is how many observable fields the binding watches.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeFrame, RecyclerView recyclerView, TextView selectLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeFrame = nativeFrame;
    this.recyclerView = recyclerView;
    this.selectLanguage = selectLanguage;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_language through inflateInternal and returns the resulting
    // binding, typed as this class.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_language layout. The result is cast to this type.
   */
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
