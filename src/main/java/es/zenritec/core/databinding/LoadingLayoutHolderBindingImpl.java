/*
 * Binding for a holder layout with a Lottie animation view and a ConstraintLayout, both supplied
 * by the caller. The recycler holder binding in this package includes it as a child, and
 * invalidates, checks and executes it.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;

public class LoadingLayoutHolderBindingImpl extends LoadingLayoutHolderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_anim, 1);
    }

    /**
     * Starts at 0 because the constructor does not call invalidateAll; only a later invalidateAll,
     * such as the parent's, sets bit 0x1.
     */
    public long mDirtyFlags;

    public LoadingLayoutHolderBindingImpl(Object bindingComponent, View root, LottieAnimationView loadingAnim,
                                          ConstraintLayout layout) {
        super(bindingComponent, root, loadingAnim, layout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
