package es.zenritec.maps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Binding of layout/view_legend_number, which DataBinderMapperImpl names: it binds no expression and declares no variable,
 * and holds the views that the code reads (the form that the data-binding compiler generates for such a layout).
 */
public class ViewLegendNumberBindingImpl extends ViewLegendNumberBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ViewLegendNumberBindingImpl(Object bindingComponent, View root, com.google.android.material.textview.MaterialTextView legendNumberText) {
        super(bindingComponent, root, legendNumberText);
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
