/*
 * Declares the typed view holder for the activity_country layout: a final field for each view that
 * carries an id, plus a bindable CountryViewModel slot. The static inflate and bind methods are
 * the entry points. Each one resolves R.layout.activity_country through ViewDataBinding's
 * inflateInternal or bind, and returns the concrete subclass. That subclass fills these fields and
 * pushes the view model's text into them. Callers create the binding first, then call setViewModel
 * so the text views are filled on the next rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.R;
import com.example.liveearthmap.viewModels.CountryViewModel;

/**
 * Leaves setViewModel abstract. The concrete subclass supplies it, together with the dirty-flag
 * logic that reads the model and writes the text views.
 */
public abstract class ActivityCountryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout admobNativeView;

  @NonNull
  public final FrameLayout bannerad;

  @NonNull
  public final ImageView areaIv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView callingIv;

  @NonNull
  public final ImageView capitalIv;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final ImageView flagIV;

  @NonNull
  public final ImageView langIv;

  @NonNull
  public final ImageView noAdView;

  @NonNull
  public final ImageView populationIv;

  @NonNull
  public final ImageView regionIv;

  @NonNull
  public final ImageView timeIv;

  /**
   * Holds whatever setViewModel last stored, possibly null. The subclass reads it at each rebind,
   * and getViewModel returns it as is.
   */
  @Bindable
  protected CountryViewModel mViewModel;

  @NonNull
  public final TextView areatv;

  @NonNull
  public final TextView callingtv;

  @NonNull
  public final TextView capitaltv;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView currencytv;

  @NonNull
  public final TextView langtv;

  @NonNull
  public final TextView populationtv;

  @NonNull
  public final TextView regiontv;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final TextView t8;

  @NonNull
  public final TextView t9;

  @NonNull
  public final TextView timetv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topBg;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout mainAdLayout;

  /**
   * Stores views that the subclass has already resolved from the inflated hierarchy, in parameter
   * order. _localFieldCount tells the base class how many observable objects may be registered;
   * the subclass passes 1, for the observed CountryObserverModel.
   */
  protected ActivityCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout admobNativeView, ImageView areaIv, TextView areatv, ImageView backImg,
      FrameLayout bannerad, ImageView callingIv, TextView callingtv, ImageView capitalIv,
      TextView capitaltv, TextView countryTv, ImageView currencyIv, TextView currencytv,
      ConstraintLayout detailLayout, ImageView flagIV, ImageView langIv, TextView langtv,
      ConstraintLayout mainAdLayout, ImageView noAdView, ImageView populationIv,
      TextView populationtv, ImageView regionIv, TextView regiontv, TextView t2, TextView t3,
      TextView t4, TextView t5, TextView t6, TextView t7, TextView t8, TextView t9, ImageView timeIv,
      TextView timetv, TextView titleTv, View topBg, View v1, View v2, View v3, View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admobNativeView = admobNativeView;
    this.areaIv = areaIv;
    this.areatv = areatv;
    this.backImg = backImg;
    this.bannerad = bannerad;
    this.callingIv = callingIv;
    this.callingtv = callingtv;
    this.capitalIv = capitalIv;
    this.capitaltv = capitaltv;
    this.countryTv = countryTv;
    this.currencyIv = currencyIv;
    this.currencytv = currencytv;
    this.detailLayout = detailLayout;
    this.flagIV = flagIV;
    this.langIv = langIv;
    this.langtv = langtv;
    this.mainAdLayout = mainAdLayout;
    this.noAdView = noAdView;
    this.populationIv = populationIv;
    this.populationtv = populationtv;
    this.regionIv = regionIv;
    this.regiontv = regiontv;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
    this.timeIv = timeIv;
    this.timetv = timetv;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.verticalLine = verticalLine;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. Passing null makes that
   * rebind write null into every bound text view, because no model can be read.
   */
  public abstract void setViewModel(@Nullable CountryViewModel viewModel);

  @Nullable
  public CountryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The new hierarchy is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the default-component overload above delegates here.
   */
  @NonNull
  @Deprecated
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant with an explicit component; it passes null and false for root and
   * attachToRoot.
   */
  @NonNull
  @Deprecated
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_country. The cast in the delegate relies
   * on the view coming from that layout.
   */
  @NonNull
  public static ActivityCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCountryBinding)bind(component, view, R.layout.activity_country);
  }
}
