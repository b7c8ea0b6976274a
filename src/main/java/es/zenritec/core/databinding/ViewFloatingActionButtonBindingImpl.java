/*
 * Binds a floating action button view whose parts are passed in by the caller instead of being
 * looked up in a view tree. No variable is read, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

public class ViewFloatingActionButtonBindingImpl extends ViewFloatingActionButtonBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_layout, 1);
        sViewsWithIds.put(R.id.start_icon, 2);
        sViewsWithIds.put(com.appsflyer.R.id.content, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.end_icon, 5);
    }

    public ViewFloatingActionButtonBindingImpl(
		Object bindingComponent,
		View root,
		ConstraintLayout buttonLayout,
		MaterialCardView cardView,
		FrameLayout content,
		View divider,
		ImageView endIcon,
		ImageView startIcon
	) {
        // Every view comes from the caller. This constructor clears no tag, sets no root tag and
        // schedules no first rebind.
        super(bindingComponent, root, buttonLayout, cardView, content, divider, endIcon, startIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and schedules a rebind. hasPendingBindings then reports
                // true until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll is called.
     */
    public long mDirtyFlags;
}
