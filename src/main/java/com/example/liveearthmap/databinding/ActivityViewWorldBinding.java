/*
 * Base type of the data binding for the world view screen. It exposes a WebView, two
 * ConstraintLayout panels, a RecyclerView with an EditText, several TextViews and a flag
 * ImageView. The static inflate and bind factories hand the layout id to ViewDataBinding, which
 * builds the matching subclass. That subclass passes the views into the protected constructor, and
 * they are kept in final fields for the life of the binding. The layout declares no variables, so
 * callers only read fields, for example searchView text or webView, and never set values through
 * the binding.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liveearthmap.R;

/**
 * Holds the views of R.layout.activity_view_world: the world map page, the country info panel
 * and the searchable country list. The layout declares no variables.
 */
public abstract class ActivityViewWorldBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaName;

  @NonNull
  public final FrameLayout bannerad;

  @NonNull
  public final TextView capitalName;

  @NonNull
  public final ConstraintLayout countriesListLayout;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView population;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final ConstraintLayout sideInfoLayout;

  @NonNull
  public final WebView webView;

  /**
   * The twelve view parameters are in alphabetical field order, and the subclass must cast and
   * pass its mapped views in exactly this order, or a field gets the wrong view and a
   * ClassCastException is raised there. _localFieldCount is the number of observed fields, which
   * is 0 when nothing is observed.
   */
  protected ActivityViewWorldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaName, FrameLayout bannerad, TextView capitalName,
      ConstraintLayout countriesListLayout, RecyclerView countriesRecyclerView,
      TextView countryName, TextView currencyName, ImageView flagImage, TextView population,
      EditText searchView, ConstraintLayout sideInfoLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.bannerad = bannerad;
    this.capitalName = capitalName;
    this.countriesListLayout = countriesListLayout;
    this.countriesRecyclerView = countriesRecyclerView;
    this.countryName = countryName;
    this.currencyName = currencyName;
    this.flagImage = flagImage;
    this.population = population;
    this.searchView = searchView;
    this.sideInfoLayout = sideInfoLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityViewWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_view_world and binds it in one step. attachToRoot decides whether the new
    // tree is added to root or only takes its layout params.
    return ViewDataBinding.<ActivityViewWorldBinding>inflateInternal(inflater, R.layout.activity_view_world, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewWorldBinding inflate(@NonNull LayoutInflater inflater) {
    // For the common Activity case: no parent, so the caller attaches the root itself, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false means any layout_ attributes on the root are not applied until
    // the view is attached.
    return ViewDataBinding.<ActivityViewWorldBinding>inflateInternal(inflater, R.layout.activity_view_world, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_view_world layout. The result is cast to this type.
   */
  @NonNull
  public static ActivityViewWorldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewWorldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built for the given view. The cast succeeds
    // because that class extends this one.
    return (ActivityViewWorldBinding)bind(component, view, R.layout.activity_view_world);
  }
}
