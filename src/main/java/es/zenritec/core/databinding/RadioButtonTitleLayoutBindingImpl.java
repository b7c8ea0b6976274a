/*
 * Binds a radio-button row: the root layout goes to the base class as the container, alongside an
 * icon, an image and a title. mapBindings fills five slots. Slots 0 and 1 are not in the id map;
 * slot 1 is an inner layout whose tag is cleared along with the title's. No variables or observed
 * fields exist, so a rebind only resets the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class RadioButtonTitleLayoutBindingImpl extends RadioButtonTitleLayoutBinding  {

    /**
     * Ids start at slot 2 because slots 0 and 1 are filled without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button_icon, 2);
        sViewsWithIds.put(R.id.radio_button_title, 3);
        sViewsWithIds.put(R.id.radio_button_image, 4);
    }

    public RadioButtonTitleLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RadioButtonTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes to the base as the container; the other arguments are icon 2,
        // image 4 and title 3, in parameter order.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Both tags are cleared once mapping has used them, before setRootTag records this binding
        // on the root.
        this.radioButtonTitle.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 after the all-ones initializer, so the row has a pending binding
        // until its first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
