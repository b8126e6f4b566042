/*
 * Holds the views of one screen layout. A static table maps twelve view ids to slots 1 to 12 of a
 * 13-slot array, the constructor fills that array from the inflated tree and passes each slot to
 * the superclass, and slot 0 becomes the root layout. One dirty-flag word tracks pending work:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view. With no bound variables or observed fields, setVariable and
 * onFieldChange do nothing with their input.
 */
package com.example.liveearthmap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.liveearthmap.R;

public class ActivityViewWorldBindingImpl extends ActivityViewWorldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings resolves only the ids listed below.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the
        // root, so the highest slot, 12, fixes the array size of 13 used in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerad, 1);
        sViewsWithIds.put(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.webView, 2);
        sViewsWithIds.put(R.id.sideInfoLayout, 3);
        sViewsWithIds.put(R.id.flagImage, 4);
        sViewsWithIds.put(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.countryName, 5);
        sViewsWithIds.put(R.id.capitalName, 6);
        sViewsWithIds.put(R.id.population, 7);
        sViewsWithIds.put(R.id.areaName, 8);
        sViewsWithIds.put(R.id.currencyName, 9);
        sViewsWithIds.put(R.id.countriesListLayout, 10);
        sViewsWithIds.put(R.id.searchView, 11);
        sViewsWithIds.put(R.id.countriesRecyclerView, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityViewWorldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is one root slot plus the twelve id slots; a smaller size would leave no room for
        // slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityViewWorldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 declares no observed fields; each cast must match the view type in its slot,
        // for example slot 8 (the areaName id) is read as a TextView and passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapBindings has finished reading the tree.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write in step with hasPendingBindings and executeBindings, which
        // read and write the flag under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id even though nothing is stored, as this layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
