/*
 * Keeps the country screen's nine text views in step with the CountryObserverModel held by a
 * CountryViewModel. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the model again
 * from the view model, registers it as observed field 0, and calls TextViewBindingAdapter.setText
 * only for the views whose mask matches. The constructor maps the inflated hierarchy into a
 * 39-slot array and hands the views to the superclass. It then clears the binding tags on the
 * bound views and invalidates everything, so the first pass fills all the texts.
 */
package com.example.liveearthmap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.liveearthmap.R;

public class ActivityCountryBindingImpl extends ActivityCountryBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id'd view that has no expression to its slot in the bindings array, slots 10
        // to 38. Slot 0 (the root) and slots 1 to 9 (the bound text views) are found through their
        // binding tags instead. That is why the constructor clears the tags of exactly those ten
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerad, 10);
        sViewsWithIds.put(R.id.topBg, 11);
        sViewsWithIds.put(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.backImg, 12);
        sViewsWithIds.put(R.id.titleTv, 13);
        sViewsWithIds.put(R.id.detailLayout, 14);
        sViewsWithIds.put(R.id.flagIV, 15);
        sViewsWithIds.put(R.id.verticalLine, 16);
        sViewsWithIds.put(R.id.langIv, 17);
        sViewsWithIds.put(R.id.t2, 18);
        sViewsWithIds.put(R.id.areaIv, 19);
        sViewsWithIds.put(R.id.t3, 20);
        sViewsWithIds.put(R.id.v1, 21);
        sViewsWithIds.put(R.id.currencyIv, 22);
        sViewsWithIds.put(R.id.t4, 23);
        sViewsWithIds.put(R.id.capitalIv, 24);
        sViewsWithIds.put(R.id.t5, 25);
        sViewsWithIds.put(R.id.v2, 26);
        sViewsWithIds.put(R.id.timeIv, 27);
        sViewsWithIds.put(R.id.t6, 28);
        sViewsWithIds.put(R.id.populationIv, 29);
        sViewsWithIds.put(R.id.t7, 30);
        sViewsWithIds.put(R.id.v3, 31);
        sViewsWithIds.put(R.id.callingIv, 32);
        sViewsWithIds.put(R.id.t8, 33);
        sViewsWithIds.put(R.id.regionIv, 34);
        sViewsWithIds.put(R.id.t9, 35);
        sViewsWithIds.put(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.mainAdLayout, 36);
        sViewsWithIds.put(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.noAdView, 37);
        sViewsWithIds.put(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.admobNativeView, 38);
    }
    /**
     * The root ConstraintLayout from slot 0. It carries no expression and is kept so its binding
     * tag can be cleared.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 39-element array, indices 0 to 38, which the private
     * constructor then hands out to the fields.
     */
    public ActivityCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot, and the order must match ActivityCountryBinding's constructor
     * parameters. Swapping two entries would give a field the wrong view, or throw
     * ClassCastException at construction. The local field count of 1 reserves field id 0 for the
     * observed CountryObserverModel.
     */
    private ActivityCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags on the nine bound text views now that they have been mapped to
        // fields.
        this.areatv.setTag(null);
        this.callingtv.setTag(null);
        this.capitaltv.setTag(null);
        this.countryTv.setTag(null);
        this.currencytv.setTag(null);
        this.langtv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.populationtv.setTag(null);
        this.regiontv.setTag(null);
        this.timetv.setTag(null);
        // Records this binding as the tag of the root view.
        setRootTag(root);
        // Forces a full first pass, so every text view gets its value before any property change
        // is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 11 rather than OR-ing it in, which also replaces the all-ones start
                // value. Every mask in executeBindings includes 0x800, so all nine texts are
                // rebound.
                mDirtyFlags = 0x800L;
        }
        // Only schedules executeBindings; no view is touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or change callback and the next executeBindings, which resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 12, the viewModel, is accepted. Any other id returns false and changes
     * nothing. A non-CountryViewModel object for id 12 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: viewModel
        if (12 == variableId) {
            setViewModel((com.example.liveearthmap.viewModels.CountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.liveearthmap.viewModels.CountryViewModel ViewModel) {
        // Stores the model before setting flag 1 (0x2). Every field mask includes that bit, so the
        // next pass reads the observer model again and rewrites all nine texts, even when only the
        // reference changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 12 changed, then schedules the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, as the CountryObserverModel in executeBindings.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryObserverModel((com.example.liveearthmap.model.CountryObserverModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id into its dirty bit. Returning true signals that a rebind is
     * needed; false means the property is not used here. Example: fieldId 3 (capital) sets 0x40.
     * In executeBindings, 0x40 matches only the 0x843 mask, so only capitaltv is rewritten, while
     * 0xa03 & 0x40 is 0 and leaves callingtv alone.
     */
    private boolean onChangeViewModelCountryObserverModel(com.example.liveearthmap.model.CountryObserverModel ViewModelCountryObserverModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // countryName
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // language
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // area
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // currency
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // capital
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // timeZone
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // population
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // callingCode
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // region
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask is flag 0, flag 1 and flag 11 plus one property bit. For example, 0x843 = 0x800 +
     * 0x40 + 0x2 + 0x1 covers invalidateAll, capital, a new viewModel and a whole-model change. A
     * string stays null when its mask misses, but its setText call is guarded by the same mask, so
     * views that were not touched keep their text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use. A change that arrives
        // during this pass sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountryObserverModelCallingCode = null;
        java.lang.String viewModelCountryObserverModelCurrency = null;
        java.lang.String viewModelCountryObserverModelLanguage = null;
        java.lang.String viewModelCountryObserverModelCapital = null;
        java.lang.String viewModelCountryObserverModelCountryName = null;
        java.lang.String viewModelCountryObserverModelPopulation = null;
        java.lang.String viewModelCountryObserverModelRegion = null;
        java.lang.String viewModelCountryObserverModelTimeZone = null;
        java.lang.String viewModelCountryObserverModelArea = null;
        // Reads the field once into a local, so the whole pass works from one view model.
        com.example.liveearthmap.viewModels.CountryViewModel viewModel = mViewModel;
        com.example.liveearthmap.model.CountryObserverModel viewModelCountryObserverModel = null;

        // 0xfff covers flags 0 to 11; when none is set, the model is not read and no view is
        // written.
        if ((dirtyFlags & 0xfffL) != 0) {


            if (viewModel != null) {
                // read viewModel.countryObserverModel
                viewModelCountryObserverModel = viewModel.getCountryObserverModel();
            }
            // Moves the observation of local field 0 to the model just read, so later property
            // changes on it reach onFieldChange.
            updateRegistration(0, viewModelCountryObserverModel);


            if ((dirtyFlags & 0x843L) != 0) {
                // With a null view model or observer model, the string stays null, and the
                // matching setText below writes null.
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.capital
                    viewModelCountryObserverModelCapital = viewModelCountryObserverModel.getCapital();
                }
            }
            if ((dirtyFlags & 0xa03L) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.callingCode
                    viewModelCountryObserverModelCallingCode = viewModelCountryObserverModel.getCallingCode();
                }
            }
            if ((dirtyFlags & 0x807L) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.countryName
                    viewModelCountryObserverModelCountryName = viewModelCountryObserverModel.getCountryName();
                }
            }
            if ((dirtyFlags & 0x80bL) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.language
                    viewModelCountryObserverModelLanguage = viewModelCountryObserverModel.getLanguage();
                }
            }
            if ((dirtyFlags & 0x883L) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.timeZone
                    viewModelCountryObserverModelTimeZone = viewModelCountryObserverModel.getTimeZone();
                }
            }
            if ((dirtyFlags & 0xc03L) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.region
                    viewModelCountryObserverModelRegion = viewModelCountryObserverModel.getRegion();
                }
            }
            if ((dirtyFlags & 0x823L) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.currency
                    viewModelCountryObserverModelCurrency = viewModelCountryObserverModel.getCurrency();
                }
            }
            if ((dirtyFlags & 0x813L) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.area
                    viewModelCountryObserverModelArea = viewModelCountryObserverModel.getArea();
                }
            }
            if ((dirtyFlags & 0x903L) != 0) {
                if (viewModelCountryObserverModel != null) {
                    // read viewModel.countryObserverModel.population
                    viewModelCountryObserverModelPopulation = viewModelCountryObserverModel.getPopulation();
                }
            }
        }
        // Writes use the same masks as the reads, so each view receives exactly the value read for
        // it in this pass.
        if ((dirtyFlags & 0x813L) != 0) {

            TextViewBindingAdapter.setText(this.areatv, viewModelCountryObserverModelArea);
        }
        if ((dirtyFlags & 0xa03L) != 0) {

            TextViewBindingAdapter.setText(this.callingtv, viewModelCountryObserverModelCallingCode);
        }
        if ((dirtyFlags & 0x843L) != 0) {

            TextViewBindingAdapter.setText(this.capitaltv, viewModelCountryObserverModelCapital);
        }
        if ((dirtyFlags & 0x807L) != 0) {

            TextViewBindingAdapter.setText(this.countryTv, viewModelCountryObserverModelCountryName);
        }
        if ((dirtyFlags & 0x823L) != 0) {

            TextViewBindingAdapter.setText(this.currencytv, viewModelCountryObserverModelCurrency);
        }
        if ((dirtyFlags & 0x80bL) != 0) {

            TextViewBindingAdapter.setText(this.langtv, viewModelCountryObserverModelLanguage);
        }
        if ((dirtyFlags & 0x903L) != 0) {

            TextViewBindingAdapter.setText(this.populationtv, viewModelCountryObserverModelPopulation);
        }
        if ((dirtyFlags & 0xc03L) != 0) {

            TextViewBindingAdapter.setText(this.regiontv, viewModelCountryObserverModelRegion);
        }
        if ((dirtyFlags & 0x883L) != 0) {

            TextViewBindingAdapter.setText(this.timetv, viewModelCountryObserverModelTimeZone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countryObserverModel._all
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.countryObserverModel.countryName
        flag 3 (0x8L): viewModel.countryObserverModel.language
        flag 4 (0x10L): viewModel.countryObserverModel.area
        flag 5 (0x20L): viewModel.countryObserverModel.currency
        flag 6 (0x40L): viewModel.countryObserverModel.capital
        flag 7 (0x80L): viewModel.countryObserverModel.timeZone
        flag 8 (0x100L): viewModel.countryObserverModel.population
        flag 9 (0x200L): viewModel.countryObserverModel.callingCode
        flag 10 (0x400L): viewModel.countryObserverModel.region
        flag 11 (0x800L): null
    flag mapping end*/
}
