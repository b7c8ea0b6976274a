/*
 * Binds the widget configuration screen, which nests three included layouts (loading holder,
 * location settings, appearance settings) in containers next to the toolbar, tab layout,
 * no-location message and widget preview. The constructor maps seventeen slots, registers each
 * included binding as contained and marks itself dirty. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the three included bindings. onFieldChange
 * turns their change notices into bits 0x1, 0x2 and 0x4 of mDirtyFlags, and 0x8 marks a full
 * invalidation.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.clima.weatherapp.R;

public class WidgetConfigFragmentBindingImpl extends WidgetConfigFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots; each setIncludes call places an included layout's binding in the given
        // slot under the container slot named first: loading at 4 under 1, location at 5 under 2,
        // appearance at 6 under 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"loading_layout_holder"},
            new int[] {4},
            new int[] {R.layout.loading_layout_holder});
        sIncludes.setIncludes(2, 
            new String[] {"widget_location_config"},
            new int[] {5},
            new int[] {R.layout.widget_location_config});
        sIncludes.setIncludes(3, 
            new String[] {"widget_appearance_config"},
            new int[] {6},
            new int[] {R.layout.widget_appearance_config});
        // Id-mapped views take slots 7 to 16, after the root at 0, the three containers at 1 to 3
        // and the includes at 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widget_toolbar, 7);
        sViewsWithIds.put(R.id.nested_scrollview, 8);
        sViewsWithIds.put(R.id.widget_config_tab_layout, 9);
        sViewsWithIds.put(R.id.widget_no_location_container, 10);
        sViewsWithIds.put(R.id.info_image, 11);
        sViewsWithIds.put(R.id.info_title, 12);
        sViewsWithIds.put(R.id.info_subtitle, 13);
        sViewsWithIds.put(R.id.widget_preview_container, 14);
        sViewsWithIds.put(R.id.linear_layout_widget_preview_container, 15);
        sViewsWithIds.put(R.id.bottom_info_layout, 16);
    }

    public WidgetConfigFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WidgetConfigFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (es.zenritec.weatherapp.databinding.WidgetAppearanceConfigBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (es.zenritec.core.databinding.LoadingLayoutHolderBinding) bindings[4]
            , (es.zenritec.weatherapp.databinding.WidgetLocationConfigBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[7]
            );
        // Registers each included binding with this one as its container, before the first
        // invalidateAll reaches them.
        setContainedBinding(this.appearanceLayout);
        this.appearanceContainer.setTag(null);
        this.layoutContent.setTag(null);
        setContainedBinding(this.loadingLayout);
        setContainedBinding(this.locationLayout);
        this.locationContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is this binding's own invalidation bit; the child bits stay clear because
                // each child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        locationLayout.invalidateAll();
        appearanceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; otherwise any child with pending work makes the screen
        // pending, e.g. flags 0 with locationLayout dirty returns true.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (locationLayout.hasPendingBindings()) {
            return true;
        }
        if (appearanceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so all four bindings share one lifecycle owner.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        locationLayout.setLifecycleOwner(lifecycleOwner);
        appearanceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child: 0 is loading, 1 is location and 2 is appearance; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout(fieldId);
            case 1 :
                return onChangeLocationLayout(fieldId);
            // Handled inline the same way as the two helper methods: only fieldId 0 ORs in 0x4 and
            // returns true, and other field ids leave the flags unchanged.
            case 2 :
                // any change of the appearance layout marks flag 2 dirty
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Only fieldId 0 ORs in 0x1 and returns true, e.g. flags 0x4 become 0x5; other field ids
     * change nothing and return false.
     */
    public final boolean onChangeLoadingLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2, e.g. flags 0 become 0x2 and hasPendingBindings then returns true.
     */
    public final boolean onChangeLocationLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the children run. A change reported while they
        // execute therefore sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingLayout);
        executeBindingsOn(locationLayout);
        executeBindingsOn(appearanceLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): locationLayout
        flag 2 (0x4L): appearanceLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
