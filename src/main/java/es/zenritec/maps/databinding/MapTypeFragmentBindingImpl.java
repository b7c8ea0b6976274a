/*
 * Binds the default map_type_fragment layout. The public constructor maps the view tree into an
 * eight-slot array and passes slots 1 to 7 to the parent as typed fields. It then clears the
 * root's binding tag and schedules a first pass. The layout has no variables or expressions, so
 * executeBindings only clears the dirty flags.
 */
package es.zenritec.maps.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class MapTypeFragmentBindingImpl extends MapTypeFragmentBinding  {

    /**
     * Slot numbers must match the casts in the private constructor. For example,
     * R.id.map_type_seek_bar goes to slot 3, which is cast to SeekBar, so changing one side
     * without the other gives a ClassCastException.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_type_time, 1);
        sViewsWithIds.put(R.id.map_type_image, 2);
        sViewsWithIds.put(R.id.map_type_seek_bar, 3);
        sViewsWithIds.put(R.id.map_type_play, 4);
        sViewsWithIds.put(R.id.map_type_loader, 5);
        sViewsWithIds.put(R.id.info_layout_container, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
    }

    public MapTypeFragmentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MapTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no expression reads individual bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
