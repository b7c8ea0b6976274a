/*
 * Binds a dialog layout with a FrameLayout root, two ImageViews, three TextViews and two
 * DefaultButton views, and holds no variables or observed fields. The public constructor has
 * mapBindings walk the root into a ten-slot array, using sViewsWithIds to put each id-bearing view
 * in its slot. The private constructor then casts those slots into the superclass fields. Dirty
 * state lives only in mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it without writing to any view.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.view.customview.DefaultButton;

/**
 * An implementation of DualOptionDialogLayoutBinding
 */
public class DualOptionDialogLayoutBindingImpl extends DualOptionDialogLayoutBinding  {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the nine
     * ids use slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_dialog_close, 1);
        sViewsWithIds.put(R.id.default_dialog_icon, 2);
        sViewsWithIds.put(R.id.default_dialog_title, 3);
        sViewsWithIds.put(R.id.default_button_container, 4);
        sViewsWithIds.put(R.id.top_button, 5);
        sViewsWithIds.put(R.id.bottom_button, 6);
        sViewsWithIds.put(R.id.default_dialog_description_container, 7);
        sViewsWithIds.put(R.id.default_dialog_subtitle, 8);
        sViewsWithIds.put(R.id.default_dialog_description, 9);
    }
    public final FrameLayout mboundView0;

    public DualOptionDialogLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 10 is the root slot plus the nine ids in sViewsWithIds; the null argument means
        // this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DualOptionDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in slot order: the bottom button
        // in slot 6 comes first and the top button in slot 5 comes last, so the casts must change
        // together with that constructor.
        super(bindingComponent, root
            , (DefaultButton) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (DefaultButton) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root view's own tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit and requests a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value collapses to the single bit
                // 0x1.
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
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view value is set here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
