/*
 * Writes an ImageInfoDisplayModel's title, subtitle and description into three text views of an
 * image-info layout with a ConstraintLayout root and ten view slots. The constructor passes the
 * resolved views to ActionImageInfoLayoutBinding and queues a full bind. setModel records the
 * model, marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2. executeBindings clears
 * the flags under the lock and, if either bit was set, reads the model once and updates all three
 * texts.
 */
package es.zenritec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.clima.weatherapp.R;

public class ActionImageInfoLayoutBindingW600dpImpl extends ActionImageInfoLayoutBinding {

    /**
     * IDs take slots 4 to 9; no middle_ref or space_view ID is mapped in this variant.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.info_image, 7);
        sViewsWithIds.put(R.id.top_button, 8);
        sViewsWithIds.put(R.id.bottom_button, 9);
    }
    public long mDirtyFlags = -1L;

    public ActionImageInfoLayoutBindingW600dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only 10 slots, indices 0 to 9, since this variant maps one ID fewer than the other two.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActionImageInfoLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two positions receive null because this layout has a slot for neither.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , null
            , null
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[8]
            );
        // The text views were found through their layout tags, so the tags are cleared afterwards.
        this.infoDescription.setTag(null);
        this.infoSubtitle.setTag(null);
        this.infoTitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x2, which writes the texts whether or not a model exists
        // yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment: once 0x2 is set, the model bit would not change what
                // executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while a model change or a full invalidation still waits for executeBindings.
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
            // The cast fails with ClassCastException if the value is not an ImageInfoDisplayModel.
            setModel((es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel) variable);
        }
        else {
            // Unknown ids are reported with false so the caller knows nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel Model) {
        this.mModel = Model;
        // Locked because executeBindings reads and clears the same field under this lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that property 16, the model, changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so there is never a change to handle.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen together; a change arriving after this point sets a new bit
            // and another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelBindingText = null;
        es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel model = mModel;
        java.lang.String modelLegalText = null;
        java.lang.String modelExtraText = null;

        // invalidateAll followed by setModel leaves 0x3; 0x3 & 0x3 = 0x3, yet a single pass writes
        // each text once.
        if ((dirtyFlags & 0x3L) != 0) {

                // No model leaves all three strings null, and null is what gets written.
                if (model != null) {
                    // read model.description
                    modelBindingText = model.getDescription();
                    // read model.subtitle
                    modelExtraText = model.getSubtitle();
                    // read model.title
                    modelLegalText = model.getTitle();
                }
        }
        // Repeats the mask test so all reads finish before any view is written.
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
