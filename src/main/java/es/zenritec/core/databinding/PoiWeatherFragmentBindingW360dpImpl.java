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

public class PoiWeatherFragmentBindingW360dpImpl extends PoiWeatherFragmentBinding  {

    /**
     * Inside the view at slot 1, the layout tagged error_layout_holder is bound into slot 4 using
     * the error layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 18 must match the array length given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"error_layout_holder"},
            new int[] {4},
            new int[] {com.clima.weatherapp.R.layout.error_layout_holder});
        // The root, the no-data container and the included binding occupy slots 0, 1 and 4, so
        // they have no id entry here.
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

    public PoiWeatherFragmentBindingW360dpImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PoiWeatherFragmentBindingW360dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in its parameter order; for example, slot 12 (the ad view)
        // comes first and slot 8 (the map frame) comes last.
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
        // Marks the error-layout binding as contained in this one, so its rebinds run through this
        // binding's cycle.
        setContainedBinding(this.errorLayout);
        // Clears the tags that mapping relied on, for the no-data container and the root.
        this.noDataContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, invalidates the child, and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This binding's flags are reset under the lock, and then the child's pending bindings
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.errorLayout);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 rather than ORing discards a pending bit 0, which is harmless
                // because a full pass covers it.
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
        // Pending work in the included layout counts as pending for the whole binding.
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
        // The child gets the same lifecycle owner, so its observers start and stop with the
        // parent's.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the error layout, is handled; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorLayoutHolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutHolderBinding binding, int fieldId) {
        // fieldId 0 means the whole child changed. Bit 0 is ORed in, so flags 0 become 0x1 and
        // flags 0x2 become 0x3, and true signals that a rebind is needed.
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
