/*
 * Holds the views of an incentive dialog layout, with no data variables, so a binding pass only
 * clears its flag. The constructor maps eight slots, gives the base class the close image, the
 * animation view, the two text views and a reference view, clears the root's tag and requests a
 * first pass. invalidateAll, hasPendingBindings and executeBindings share one flag word guarded by
 * the instance lock.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;

public class IncentiveLayoutBindingImpl extends IncentiveLayoutBinding  {

    /**
     * Each slot number must match a cast in the private constructor; for example, slot 4 must hold
     * a LottieAnimationView and slot 1 a plain View.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle_ref, 1);
        sViewsWithIds.put(R.id.default_container, 2);
        sViewsWithIds.put(R.id.default_dialog_close, 3);
        sViewsWithIds.put(R.id.default_dialog_image, 4);
        sViewsWithIds.put(R.id.default_text_container, 5);
        sViewsWithIds.put(R.id.default_dialog_title, 6);
        sViewsWithIds.put(R.id.default_dialog_subtitle, 7);
    }

    public IncentiveLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private IncentiveLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views with ids default_dialog_close, default_dialog_image,
        // default_dialog_subtitle, default_dialog_title and middle_ref, in that order. Swapping
        // two slots would assign views to the wrong fields or fail a cast.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first pass, which only resets the flag.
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
        // With no variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // 0x1L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
