/*
 * Binds the comments item layout by finding its views once and passing two of its text views to
 * the superclass. It holds no variables, so a binding pass only clears the dirty flag.
 */
package es.zenritec.pollen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class PollenDetailsCommentsItemBindingImpl extends PollenDetailsCommentsItemBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids start at 1 and six slots are needed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pollen_comments_container, 1);
        sViewsWithIds.put(R.id.pollen_comments_header, 2);
        sViewsWithIds.put(R.id.pollen_comments_comments, 3);
        sViewsWithIds.put(R.id.pollen_comments_more_container, 4);
        sViewsWithIds.put(R.id.pollen_comments_more, 5);
    }

    public PollenDetailsCommentsItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PollenDetailsCommentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the five mapped views, only slots 3 and 5 (pollen_comments_comments and
        // pollen_comments_more) reach the superclass.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this call overwrites the all-ones
        // start value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // With no expressions to evaluate, a pass only resets the flags; hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
