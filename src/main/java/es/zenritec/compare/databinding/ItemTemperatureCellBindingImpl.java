/*
 * Turns four variables into the cell's views. Each setter stores its value, ORs in one dirty bit,
 * notifies listeners for its variable id and requests a rebind. executeBindings then takes and
 * clears the bits under the lock. It updates only the views whose bit is set, or all of them when
 * the rebind-all bit 0x10 is set. Construction maps four views, clears their tags and invalidates
 * everything, so the first pass writes every view even if no variable was set.
 */
package es.zenritec.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.core.presentation.extensions.ViewHelpersKt;
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel;

/**
 * Binding of layout/item_temperature_cell, which DataBinderMapperImpl names and item_temperature_weather_poi includes: one
 * compare cell with the weather icon, the temperature and the secondary temperature that ItemTemperatureWeatherPoiBindingImpl
 * sets; noTemperature hides both texts (the form that the data-binding compiler generates).
 */
public class ItemTemperatureCellBindingImpl extends ItemTemperatureCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTemperatureCellBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots are mapped: 0 the root, 1 the icon, 2 the temperature text and 3 the
        // secondary text, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTemperatureCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivIconTemperatureCell.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSecondaryTemperatureTemperatureCell.setTag(null);
        this.tvTemperatureTemperatureCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the rebind-all bit is set. It falls inside every mask tested in
            // executeBindings, so each view is rewritten on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // variable ids: 28 = icon, 29 = noTemperature, 30 = secondaryTemperature, 33 = temperature
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id outside the four listed returns false and changes nothing. A value of the wrong
        // type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setIcon((IconDisplayModel) variable);
        } else if (29 == variableId) {
            setNoTemperature((Boolean) variable);
        } else if (30 == variableId) {
            setSecondaryTemperature((String) variable);
        } else if (33 == variableId) {
            setTemperature((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoTemperature(@Nullable Boolean NoTemperature) {
        this.mNoTemperature = NoTemperature;
        synchronized (this) {
            // Bits accumulate with OR, so several setter calls before one pass still update every
            // changed view in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable IconDisplayModel Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSecondaryTemperature(@Nullable String SecondaryTemperature) {
        this.mSecondaryTemperature = SecondaryTemperature;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setTemperature(@Nullable String Temperature) {
        this.mTemperature = Temperature;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setter running after this point sets
            // its bit again and requests another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean noTemperature = mNoTemperature;
        IconDisplayModel icon = mIcon;
        String secondaryTemperature = mSecondaryTemperature;
        String temperature = mTemperature;

        // Example: after setTemperature alone the flags are 0x8, so only the 0x18 test passes and
        // just the temperature text is rewritten. After invalidateAll the flags are 0x10, and all
        // four tests pass.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null flag counts as false, so the texts show until the row says there is no value.
            boolean showTemperature = !ViewDataBinding.safeUnbox(noTemperature);
            BindingExtensionKt.setVisibleOrGone(this.tvTemperatureTemperatureCell, showTemperature);
            BindingExtensionKt.setVisibleOrGone(this.tvSecondaryTemperatureTemperatureCell, showTemperature);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null icon passes null for both the url and the content description, so the
            // description of an earlier icon is cleared.
            ViewHelpersKt.loadImage(this.ivIconTemperatureCell, icon != null ? icon.getUrl() : null, null);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivIconTemperatureCell.setContentDescription(icon != null ? icon.getAltText() : null);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The texts are updated whether or not noTemperature has hidden them, so they already
            // hold current strings when they are shown again.
            TextViewBindingAdapter.setText(this.tvSecondaryTemperatureTemperatureCell, secondaryTemperature);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvTemperatureTemperatureCell, temperature);
        }
    }

    /**
     * The all-ones start is replaced by 0x10 through invalidateAll in the constructor, before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags:
        0x1L: noTemperature
        0x2L: icon
        0x4L: secondaryTemperature
        0x8L: temperature
        0x10L: rebind everything
    */
}
