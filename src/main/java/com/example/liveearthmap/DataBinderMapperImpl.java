/*
 * Resolves Android data binding requests for this module's twelve binding layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local constant from 1 to 12, and
 * getDataBinder switches on that constant. Before building the matching generated binding class,
 * it checks that the root view's tag is the expected string. getLayoutId runs the other way, from
 * a tag string back to an R.layout id, and convertBrIdToString turns BR ids into property names.
 * All tables are filled by static initializers when their classes load, so the methods need no
 * setup call or call order.
 */
package com.example.liveearthmap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.databinding.ActivityCountryBindingImpl;
import com.example.liveearthmap.databinding.ActivityFamousPlaceBindingImpl;
import com.example.liveearthmap.databinding.ActivityFamousPlaceDetailBindingImpl;
import com.example.liveearthmap.databinding.ActivityLanguageBindingImpl;
import com.example.liveearthmap.databinding.ActivityLiveCamListBindingImpl;
import com.example.liveearthmap.databinding.ActivityRadioBindingImpl;
import com.example.liveearthmap.databinding.ActivityViewWorldBindingImpl;
import com.example.liveearthmap.databinding.AdLoadingLyBindingImpl;
import com.example.liveearthmap.databinding.CountryListRecyclerViewBindingImpl;
import com.example.liveearthmap.databinding.ExitDialog2BindingImpl;
import com.example.liveearthmap.databinding.LaguagesListLyBindingImpl;
import com.example.liveearthmap.databinding.ViewLivecamsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts", and the > 0 tests below depend on that.
   */
  private static final int LAYOUT_ACTIVITYCOUNTRY = 1;

  private static final int LAYOUT_ACTIVITYFAMOUSPLACE = 2;

  private static final int LAYOUT_ACTIVITYFAMOUSPLACEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 4;

  private static final int LAYOUT_ACTIVITYLIVECAMLIST = 5;

  private static final int LAYOUT_ACTIVITYRADIO = 6;

  private static final int LAYOUT_ACTIVITYVIEWWORLD = 7;

  private static final int LAYOUT_ADLOADINGLY = 8;

  private static final int LAYOUT_COUNTRYLISTRECYCLERVIEW = 9;

  private static final int LAYOUT_EXITDIALOG2 = 10;

  private static final int LAYOUT_LAGUAGESLISTLY = 11;

  private static final int LAYOUT_VIEWLIVECAMS = 12;

  /**
   * The capacity of 12 matches the twelve entries put in the static block below; the keys are
   * R.layout ids and the values are the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country, LAYOUT_ACTIVITYCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_famous_place, LAYOUT_ACTIVITYFAMOUSPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_famous_place_detail, LAYOUT_ACTIVITYFAMOUSPLACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_cam_list, LAYOUT_ACTIVITYLIVECAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio, LAYOUT_ACTIVITYRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_world, LAYOUT_ACTIVITYVIEWWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_loading_ly, LAYOUT_ADLOADINGLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_list_recycler_view, LAYOUT_COUNTRYLISTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_dialog_2, LAYOUT_EXITDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.laguages_list_ly, LAYOUT_LAGUAGESLISTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_livecams, LAYOUT_VIEWLIVECAMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id missing from the table gives 0, which skips the tag check and the switch and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; a view with no tag fails at once, before any layout case
      // is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUNTRY: {
          // The tag must equal this exact string, which is also a key in InnerLayoutIdLookup, so
          // renaming a layout means changing both places; a tag that doesn't match throws instead
          // of returning null.
          if ("layout/activity_country_0".equals(tag)) {
            return new ActivityCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMOUSPLACE: {
          if ("layout/activity_famous_place_0".equals(tag)) {
            return new ActivityFamousPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_famous_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMOUSPLACEDETAIL: {
          if ("layout/activity_famous_place_detail_0".equals(tag)) {
            return new ActivityFamousPlaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_famous_place_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVECAMLIST: {
          if ("layout/activity_live_cam_list_0".equals(tag)) {
            return new ActivityLiveCamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_cam_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADIO: {
          if ("layout/activity_radio_0".equals(tag)) {
            return new ActivityRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWWORLD: {
          if ("layout/activity_view_world_0".equals(tag)) {
            return new ActivityViewWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_world is invalid. Received: " + tag);
        }
        case  LAYOUT_ADLOADINGLY: {
          if ("layout/ad_loading_ly_0".equals(tag)) {
            return new AdLoadingLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_loading_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYLISTRECYCLERVIEW: {
          if ("layout/country_list_recycler_view_0".equals(tag)) {
            return new CountryListRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_list_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITDIALOG2: {
          if ("layout/exit_dialog_2_0".equals(tag)) {
            return new ExitDialog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exit_dialog_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAGUAGESLISTLY: {
          if ("layout/laguages_list_ly_0".equals(tag)) {
            return new LaguagesListLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for laguages_list_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVECAMS: {
          if ("layout/view_livecams_0".equals(tag)) {
            return new ViewLivecamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_livecams is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, because every known case either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag. No case builds a binding,
    // so the result is null whenever nothing is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers can't tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag; that null is turned into 0 here before
    // unboxing, so an unknown tag never causes a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 12, and that null is passed on to the
    // caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list always holds exactly one mapper, the data binding library's baseAdapters one, and a
    // new instance is made on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids and names mirror the BR constants one for one; if BR changes and this table doesn't,
   * convertBrIdToString gives the wrong name or null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "area");
      sKeys.put(2, "callingCode");
      sKeys.put(3, "capital");
      sKeys.put(4, "countryName");
      sKeys.put(5, "currency");
      sKeys.put(6, "flag");
      sKeys.put(7, "language");
      sKeys.put(8, "population");
      sKeys.put(9, "radioName");
      sKeys.put(10, "region");
      sKeys.put(11, "timeZone");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * This is the reverse of the tag checks in getDataBinder: the keys are the same tag strings, and
   * the values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps forward.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_country_0", com.example.liveearthmap.R.layout.activity_country);
      sKeys.put("layout/activity_famous_place_0", com.example.liveearthmap.R.layout.activity_famous_place);
      sKeys.put("layout/activity_famous_place_detail_0", com.example.liveearthmap.R.layout.activity_famous_place_detail);
      sKeys.put("layout/activity_language_0", com.example.liveearthmap.R.layout.activity_language);
      sKeys.put("layout/activity_live_cam_list_0", com.example.liveearthmap.R.layout.activity_live_cam_list);
      sKeys.put("layout/activity_radio_0", com.example.liveearthmap.R.layout.activity_radio);
      sKeys.put("layout/activity_view_world_0", com.example.liveearthmap.R.layout.activity_view_world);
      sKeys.put("layout/ad_loading_ly_0", com.example.liveearthmap.R.layout.ad_loading_ly);
      sKeys.put("layout/country_list_recycler_view_0", com.example.liveearthmap.R.layout.country_list_recycler_view);
      sKeys.put("layout/exit_dialog_2_0", com.example.liveearthmap.R.layout.exit_dialog_2);
      sKeys.put("layout/laguages_list_ly_0", com.example.liveearthmap.R.layout.laguages_list_ly);
      sKeys.put("layout/view_livecams_0", com.example.liveearthmap.R.layout.view_livecams);
    }
  }
}
