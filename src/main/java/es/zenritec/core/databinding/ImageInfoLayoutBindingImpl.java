/*
 * Binds an image-info layout to an ImageInfoDisplayModel by copying its title and subtitle into
 * two text views. setDisplayModel, also reached through setVariable with id 16, stores the model,
 * sets bit 0x1 and schedules a rebind; invalidateAll sets 0x2. executeBindings takes and clears
 * the flags under the lock, then writes both strings whenever either bit is set. The image and
 * button views are only handed to the base class and never written here.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel;

public class ImageInfoLayoutBindingImpl extends ImageInfoLayoutBinding  {

    /**
     * Only the image and the button need id lookups. Their slots must agree with the casts below:
     * 3 is an ImageView and 4 a DefaultButton.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_image, 3);
        sViewsWithIds.put(R.id.top_button, 4);
    }

    public ImageInfoLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 5 slots: root at 0, the two text views at 1 and 2 with no id entries, info_image at 3,
        // top_button at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ImageInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[4]
            , bindingComponent
            );
        // Both text views are written by executeBindings, so their binding tags are cleared once
        // mapping has located them.
        this.infoSubtitle.setTag(null);
        this.infoTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass writes both texts from whatever model is set, or null values if none is.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 sets the model; other ids return false and leave the binding
        // unchanged.
        if (16 == variableId) {
            setDisplayModel((ImageInfoDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDisplayModel(ImageInfoDisplayModel displayModel) {
        this.displayModel = displayModel;
        synchronized(this) {
            // 0x1 records a model change; OR-ing preserves a pending full-rebind bit, so 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property 16 is reported changed before the rebind that reads the new model is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock ensures a model set during the pass raises a new bit and a
            // new pass.
            mDirtyFlags = 0;
        }
        ImageInfoDisplayModel displayModel = this.displayModel;
        String secondValue = null;
        String firstValue = null;

        // Either bit recomputes both strings. For example, flags 0x1 & 0x3 gives 0x1, so title and
        // subtitle are both read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // Without a model both strings stay null and are still passed to the text views
                // below.
                if (displayModel != null) {
                    // read subtitle
                    secondValue = displayModel.getSubtitle();
                    // read title
                    firstValue = displayModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Subtitle and title are always written together, even if only one of them changed in
            // the model.
            TextViewBindingAdapter.setText(this.infoSubtitle, secondValue);
            TextViewBindingAdapter.setText(this.infoTitle, firstValue);
        }
    }

    // 0x1L: display model changed, 0x2L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
