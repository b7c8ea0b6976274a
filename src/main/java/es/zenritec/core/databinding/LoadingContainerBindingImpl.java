/*
 * Binds a loading screen made of a ConstraintLayout container, a Space and a Lottie animation
 * view. All three are looked up by id and passed to the superclass. Nothing is bound to data, so
 * the binding pass just clears the flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class LoadingContainerBindingImpl extends LoadingContainerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Three ids fill slots 1 to 3 of a four-slot array. The animation view in slot 3 is the
        // superclass's first argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_container, 1);
        sViewsWithIds.put(R.id.loading_toolbar_space, 2);
        sViewsWithIds.put(R.id.loading_anim, 3);
    }

    public long mDirtyFlags = -1L;

    public LoadingContainerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoadingContainerBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root,
                ((com.airbnb.lottie.LottieAnimationView) bindings[3]),
                ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]),
                ((android.widget.Space) bindings[2]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass. With no variables, that pass does nothing but reset
        // the flag.
        invalidateAll();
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
        // Clears the flag under the lock so hasPendingBindings returns false after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
