/*
 * Binds a call-to-action item whose views are passed in directly instead of being found through
 * mapBindings. setVariable accepts id 7 and checks that the value is a CtaDisplayModel, but
 * nothing binds it to a view. The flag word starts at zero here, and the constructor does not
 * request a pass. hasPendingBindings therefore stays false until invalidateAll sets 0x2, and
 * executeBindings only clears that flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.model.customview.CtaDisplayModel;

public class ItemCtaLayoutBindingImpl extends ItemCtaLayoutBinding  {

    /**
     * The id-to-slot table is built when the class loads; the constructor shown does not read it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cta_icon_container, 2);
        sViewsWithIds.put(R.id.cta_icon_background, 3);
        sViewsWithIds.put(R.id.cta_icon, 4);
        sViewsWithIds.put(R.id.cta_text, 5);
        sViewsWithIds.put(R.id.item_simple_cta_arrow, 6);
    }

    public ItemCtaLayoutBindingImpl(Object bindingComponent, View root, ConstraintLayout iconContainer, ImageView iconBackground,
            ImageView iconView, TextView textView, ConstraintLayout contentLayout) {
        // The views are forwarded unchanged, so the caller decides which instance fills each role.
        super(bindingComponent, root, iconContainer, iconBackground, iconView, textView, contentLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set; the 0x1 bit is never used by this class.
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
        // A value of another type fails the cast and throws ClassCastException; null passes the
        // check.
        if (7 == variableId) {
            // The display model is not bound to any view; only its type is checked.
            CtaDisplayModel displayModel = (CtaDisplayModel) variable;
        }
        else {
            // Ids other than 7 return false so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    // 0x2L: full rebind requested
    public long mDirtyFlags;
}
