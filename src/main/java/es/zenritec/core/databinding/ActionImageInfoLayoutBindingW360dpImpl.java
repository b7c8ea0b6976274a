/*
 * Copies the title, subtitle and description of an ImageInfoDisplayModel into three text views of
 * an image-info layout with a ConstraintLayout root. Views are resolved into slots and passed to
 * ActionImageInfoLayoutBinding. A model set through setModel or setVariable marks dirty bit 0x1
 * and requests a rebind; invalidateAll marks bit 0x2. executeBindings swaps the flags to zero
 * under the lock and, when either bit was set, writes all three texts, or null for each if no
 * model is set.
 */
package es.zenritec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.clima.weatherapp.R;

public class ActionImageInfoLayoutBindingW360dpImpl extends ActionImageInfoLayoutBinding {

    /**
     * Slots 4 to 10 go to views found by ID, middle_ref among them at 6; slot 0 is the root and 1
     * to 3 are the three text views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.middle_ref, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.info_image, 8);
        sViewsWithIds.put(R.id.top_button, 9);
        sViewsWithIds.put(R.id.bottom_button, 10);
    }
    public long mDirtyFlags = -1L;

    public ActionImageInfoLayoutBindingW360dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Allocates 11 slots, indices 0 to 10, for mapBindings to fill.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActionImageInfoLayoutBindingW360dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, middle_ref, is handed over as a plain View; the null covers the one position
        // this layout offers no view for.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , null
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[9]
            );
        // These views were located through their layout tags, which are reset to null now that the
        // lookup is finished.
        this.infoDescription.setTag(null);
        this.infoSubtitle.setTag(null);
        this.infoTitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass then runs with bit 0x2 and writes the texts even if no model was ever
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending model bit; 0x2 still matches the 0x3 mask, so no update
                // is skipped.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the model variable
        if (16 == variableId) {
            // A value that is not an ImageInfoDisplayModel makes this cast throw
            // ClassCastException.
            setModel((es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel) variable);
        }
        else {
            // Any id other than 16 is refused with false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for property id 16 to this binding's observers before the rebind is
        // queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so every callback returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared together so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBindingText = null;
        es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel model = mModel;
        java.lang.String modelLegalText = null;
        java.lang.String modelExtraText = null;

        // A lone setModel leaves 0x1; 0x1 & 0x3 = 0x1, so the three getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.description
                    modelBindingText = model.getDescription();
                    // read model.subtitle
                    modelExtraText = model.getSubtitle();
                    // read model.title
                    modelLegalText = model.getTitle();
                }
        }
        // Same test again; the texts are written only after all three values have been read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.infoDescription, modelBindingText);
            TextViewBindingAdapter.setText(this.infoSubtitle, modelExtraText);
            TextViewBindingAdapter.setText(this.infoTitle, modelLegalText);
        }
    }
        /* flag mapping
            flag 0 (0x1L): model
            flag 1 (0x2L): null
        flag mapping end*/
}
