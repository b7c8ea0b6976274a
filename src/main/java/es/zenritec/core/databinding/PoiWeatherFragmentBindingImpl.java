package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;
import com.google.android.material.textview.MaterialTextView;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;

public class PoiWeatherFragmentBindingImpl extends PoiWeatherFragmentBinding  {

    /**
     * Describes the include: inside the view at slot 1, the layout tagged error_layout_holder is
     * bound into slot 4 from the error layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 equals the array length passed to mapBindings, so the include table and bindings
        // array line up.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"error_layout_holder"},
            new int[] {4},
            new int[] {com.clima.weatherapp.R.layout.error_layout_holder});
        // Slots 0, 1 and 4 are missing here because they hold the root, the no-data container and
        // the included binding, which are not found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.poi_weather_toolbar, 5);
        sViewsWithIds.put(R.id.tab_options, 6);
        sViewsWithIds.put(R.id.poi_list, 7);
        sViewsWithIds.put(R.id.track_map_webview, 8);
        sViewsWithIds.put(R.id.poi_list_selected, 9);
        sViewsWithIds.put(R.id.loading_map_container, 10);
        sViewsWithIds.put(R.id.poi_weather_info_layout, 11);
        sViewsWithIds.put(R.id.ad_view, 12);
        sViewsWithIds.put(R.id.copyright, 13);
        sViewsWithIds.put(R.id.loading_container, 14);
        sViewsWithIds.put(R.id.loading_anim, 15);
        sViewsWithIds.put(R.id.info_layout_container, 16);
        sViewsWithIds.put(R.id.info_layout, 17);
    }

    public PoiWeatherFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PoiWeatherFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdManagerAdViewLayout) bindings[12]
            , (View) bindings[3]
            , (MaterialTextView) bindings[13]
            , (ErrorLayoutHolderBinding) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ActionImageInfoLayout) bindings[17]
            , (View) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[9]
            , (ImageInfoLayout) bindings[11]
            , (BaseToolbar) bindings[5]
            , (RecyclerView) bindings[6]
            , (View) bindings[2]
            , (FrameLayout) bindings[8]
            );
        LottieAnimationView loadingAnim = (LottieAnimationView) bindings[15];
        // Registers the included binding as contained by this one, so the child's rebind requests
        // run through the parent.
        setContainedBinding(this.errorLayout);
        // Clears the tags that mapping used on the no-data container and on the root.
        this.noDataContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The initializer left every bit set; invalidateAll narrows the flags to 0x2 and also
        // invalidates the child.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, and then the child's pending bindings are executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.errorLayout);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the child is invalidated before requestRebind so
                // both report pending work when the pass runs.
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clean, pending work in the error layout makes the
        // whole binding pending.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child observe lifecycle-aware data under the same owner as
        // the parent.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included error layout; every other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorLayoutHolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutHolderBinding binding, int fieldId) {
        // fieldId 0 stands for all of the child's fields. ORing in 0x1 keeps any bit already set,
        // so 0x2 after invalidateAll becomes 0x3, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag: bit 0 = included error layout changed, bit 1 = full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
