/*
 * Fills the sea sports binding by mapping the inflated tree into five slots and casting four of
 * them into the base fields, with slot 0 as the root layout. After that it only tracks a dirty
 * flag. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reads it.
 */
package es.zenritec.seasports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Binding of layout/sea_sports_fragment, which DataBinderMapperImpl names: it binds no expression and declares no variable,
 * and holds the views that the code reads (the form that the data-binding compiler generates for such a layout).
 */
public class SeaSportsFragmentBindingImpl extends SeaSportsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is slot 1 and the Compose view is slot 2, yet the base constructor takes the
        // ad views first.
        sViewsWithIds.put(R.id.sea_sports_toolbar, 1);
        sViewsWithIds.put(R.id.sea_sports_view, 2);
        sViewsWithIds.put(R.id.ad_shadow, 3);
        sViewsWithIds.put(R.id.ad_view, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeaSportsFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five is one past the highest slot, 4, so every mapped index exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SeaSportsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] and bindings[4] lead because the base parameters list adShadow and adView
        // before the toolbar.
        super(bindingComponent, root
                , (android.view.View) bindings[3]
                , (es.zenritec.core.presentation.ads.AdManagerAdViewLayout) bindings[4]
                , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[1]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag; setRootTag below then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones when the object is created; the constructor's invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
