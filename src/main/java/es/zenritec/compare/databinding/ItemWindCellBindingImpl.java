/*
 * Shows a wind direction text, a speed text, a rotated angle image and an animated icon's content
 * description, taken from four separately settable values. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings takes a snapshot of the bits, clears them,
 * and updates only the views whose bit or the rebind-all bit 0x10 is set.
 */
package es.zenritec.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel;

public class ItemWindCellBindingImpl extends ItemWindCellBinding {

    /**
     * There are no included layouts; only the bottom divider is looked up by id, into slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider, 5);
    }

    public ItemWindCellBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The six slots are the root, four tagged views and the divider; the casts in the private
        // constructor must match these indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemWindCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.ivWindAngleWindCell.setTag(null);
        this.lvWindIconWindCell.setTag(null);
        this.tvWindDirectionWindCell.setTag(null);
        this.tvWindSpeedWindCell.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask tested in executeBindings, so the next pass refreshes
                // all four views.
                mDirtyFlags = 0x10L;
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

    // variable ids: 39 = direction, 36 = angle, 38 = speed, 37 = icon
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false. The angle is cast to Integer and the icon to
        // IconDisplayModel, so a value of another type fails in the cast.
        boolean variableSet = true;
        if (39 == variableId) {
            setWindDirection((String) variable);
        }
        else if (36 == variableId) {
            setWindAngle((Integer) variable);
        }
        else if (38 == variableId) {
            setWindSpeed((String) variable);
        }
        else if (37 == variableId) {
            setWindIcon((IconDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setWindIcon(IconDisplayModel WindIcon) {
        this.mWindIcon = WindIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setWindAngle(Integer WindAngle) {
        // A null angle is stored as it is and passed on to setRotationAngle at the next bind.
        this.mWindAngle = WindAngle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setWindSpeed(String WindSpeed) {
        this.mWindSpeed = WindSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setWindDirection(String WindDirection) {
        this.mWindDirection = WindDirection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing bound here is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter called during binding sets
            // its bit again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String windDirection = mWindDirection;
        Integer windAngle = mWindAngle;
        String windSpeed = mWindSpeed;
        IconDisplayModel windIcon = mWindIcon;
        String windIconContentDescription = null;

        // The alt text is read only when the icon bit 0x8 or 0x10 is set; a null icon clears the
        // content description to null.
        if ((dirtyFlags & 0x18L) != 0 && windIcon != null) {
            windIconContentDescription = windIcon.getAltText();
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is the angle bit 0x2 plus 0x10.
            BindingExtensionKt.setRotationAngle(this.ivWindAngleWindCell, windAngle);
        }
        // View.setContentDescription exists from API level 4 onward, hence the SDK check.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.lvWindIconWindCell.setContentDescription(windIconContentDescription);
        }
        // 0x11 covers direction and 0x14 covers speed, each together with 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.tvWindDirectionWindCell, windDirection);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvWindSpeedWindCell, windSpeed);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags:
        0x1L: windDirection
        0x2L: windAngle
        0x4L: windSpeed
        0x8L: windIcon
        0x10L: rebind everything
    */
}
