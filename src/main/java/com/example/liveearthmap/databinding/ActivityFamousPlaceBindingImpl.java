/*
 * Resolves the famous-place layout's twenty-four id'd views into the abstract holder's fields and
 * does no data binding beyond that. The constructor asks mapBindings for a 25-slot array, where
 * slot 0 is the root and slots 1 to 24 are filled through sViewsWithIds. It passes the views in
 * parameter order to the superclass, clears the root's binding tag and calls invalidateAll. With
 * no variables or observed fields, the single dirty flag is set once and cleared by the first
 * executeBindings pass.
 */
package com.example.liveearthmap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R;

public class ActivityFamousPlaceBindingImpl extends ActivityFamousPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null.
        sIncludes = null;
        // Each slot number here must match the index read for that field in the private
        // constructor. Otherwise a field gets the wrong view, or the cast throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(com.example.liveearthmap.R.id.i1, 2);
        sViewsWithIds.put(com.example.liveearthmap.R.id.arrow1, 3);
        sViewsWithIds.put(com.example.liveearthmap.R.id.line1, 4);
        sViewsWithIds.put(com.example.liveearthmap.R.id.i2, 5);
        sViewsWithIds.put(com.example.liveearthmap.R.id.arrow2, 6);
        sViewsWithIds.put(com.example.liveearthmap.R.id.line2, 7);
        sViewsWithIds.put(com.example.liveearthmap.R.id.i3, 8);
        sViewsWithIds.put(com.example.liveearthmap.R.id.arrow3, 9);
        sViewsWithIds.put(com.example.liveearthmap.R.id.line3, 10);
        sViewsWithIds.put(com.example.liveearthmap.R.id.i4, 11);
        sViewsWithIds.put(com.example.liveearthmap.R.id.arrow4, 12);
        sViewsWithIds.put(com.example.liveearthmap.R.id.line4, 13);
        sViewsWithIds.put(com.example.liveearthmap.R.id.i5, 14);
        sViewsWithIds.put(com.example.liveearthmap.R.id.arrow5, 15);
        sViewsWithIds.put(com.example.liveearthmap.R.id.line5, 16);
        sViewsWithIds.put(com.example.liveearthmap.R.id.i6, 17);
        sViewsWithIds.put(com.example.liveearthmap.R.id.arrow6, 18);
        sViewsWithIds.put(com.example.liveearthmap.R.id.usaView, 19);
        sViewsWithIds.put(com.example.liveearthmap.R.id.ukView, 20);
        sViewsWithIds.put(com.example.liveearthmap.R.id.canadaView, 21);
        sViewsWithIds.put(com.example.liveearthmap.R.id.thailandView, 22);
        sViewsWithIds.put(com.example.liveearthmap.R.id.chinaView, 23);
        sViewsWithIds.put(com.example.liveearthmap.R.id.pakistanView, 24);
    }
    /**
     * The root ConstraintLayout at slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFamousPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFamousPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding never registers an observable, so
        // onFieldChange has nothing to receive.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding as the root view's tag. invalidateAll then schedules the single
        // empty pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it makes hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; the method returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, because no fields are registered; every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. There are no expressions, so no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
