/*
 * Binds the splash request info layout. A static table gives nine views their binding slots by
 * resource id. The public constructor walks the inflated tree with that table, and the private
 * constructor passes the top button to the parent binding. No view reads a variable, so a rebind
 * only clears the flags. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel;
import es.zenritec.core.presentation.view.customview.DefaultButton;

public class SplashRequestInfoLayoutBindingImpl extends SplashRequestInfoLayoutBinding  {

    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is the root, so these
     * views fill slots 1 to 9, which is why the array size passed below is 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.location_icon, 3);
        sViewsWithIds.put(R.id.location_title, 4);
        sViewsWithIds.put(R.id.location_desc, 5);
        sViewsWithIds.put(R.id.notification_icon, 6);
        sViewsWithIds.put(R.id.notification_title, 7);
        sViewsWithIds.put(R.id.notification_desc, 8);
        sViewsWithIds.put(R.id.top_button, 9);
    }

    public SplashRequestInfoLayoutBindingImpl(
		View root,
		DataBindingComponent bindingComponent
	) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                10,
                null,
                sViewsWithIds
        )
        );
    }
    private SplashRequestInfoLayoutBindingImpl(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
        super(
			bindingComponent,
			root,
			(DefaultButton) bindings[9]
		);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later. The root's
        // own inflation tag is cleared first.
        setRootTag(root);

        // The field initializer has already run right after super(), so the flags hold -1 here.
        // This call replaces them with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings returning true until executeBindings
                // sets the flags back to 0.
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
        // Only id 16 is accepted. Any other id returns false so the caller knows this layout did
        // not take the variable. A value of the wrong type fails the cast with ClassCastException.
        if (16 == variableId) {
            // The model is only type-checked; the layout binds nothing from it.
            ImageInfoDisplayModel splashInfoLayoutModel = (ImageInfoDisplayModel) variable;
        }
        else {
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
            mDirtyFlags = 0;
        }
    }

    // Pending rebind flags; -1 marks everything dirty until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
