/*
 * Fills the three text views of an image-info layout whose root is a ScrollView from an
 * ImageInfoDisplayModel. The constructor resolves the layout's views into slots and hands them to
 * ActionImageInfoLayoutBinding. setModel stores the model, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under
 * the object lock and, if either was set, rewrites title, subtitle and description together.
 */
package es.zenritec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.clima.weatherapp.R;

public class ActionImageInfoLayoutBindingImpl extends ActionImageInfoLayoutBinding {

    /**
     * Maps the view IDs that carry no expression to slots 4 to 10 of the bindings array; slot 0
     * holds the root ScrollView and slots 1 to 3 the text views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.info_image, 7);
        sViewsWithIds.put(R.id.space_view, 8);
        sViewsWithIds.put(R.id.top_button, 9);
        sViewsWithIds.put(R.id.bottom_button, 10);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActionImageInfoLayoutBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 is the slot count, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActionImageInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fills a position of the base constructor for which no slot here supplies a
        // view.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , null
            , (android.widget.Space) bindings[8]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[9]
            );
        // mapBindings found these views by their layout tags; the tags are cleared once that
        // lookup is done.
        this.infoDescription.setTag(null);
        this.infoSubtitle.setTag(null);
        this.infoTitle.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since bit 0x2 alone already makes executeBindings
                // rewrite every text.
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
            setModel((es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel Model) {
        // Written outside the lock; executeBindings reads it only after clearing the flags, so a
        // model set mid-pass re-marks bit 0x1 and gets another pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent change's bit for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The names don't match the content: modelBindingText gets the description, modelExtraText
        // the subtitle and modelLegalText the title.
        java.lang.String modelBindingText = null;
        es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel model = mModel;
        java.lang.String modelLegalText = null;
        java.lang.String modelExtraText = null;

        // Mask 0x3 covers both bits; right after construction dirtyFlags is 0x2, and 0x2 & 0x3 =
        // 0x2, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model all three strings stay null and null is written to each text view.
                if (model != null) {
                    // read model.description
                    modelBindingText = model.getDescription();
                    // read model.subtitle
                    modelExtraText = model.getSubtitle();
                    // read model.title
                    modelLegalText = model.getTitle();
                }
        }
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
