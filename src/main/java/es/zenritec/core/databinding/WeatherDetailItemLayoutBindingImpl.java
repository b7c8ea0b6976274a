/*
 * Binds a weather detail row made of a title, an icon and a description, all found by resource id.
 * No variable is read, so a rebind only clears the flag that invalidateAll sets.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class WeatherDetailItemLayoutBindingImpl extends WeatherDetailItemLayoutBinding  {

    /**
     * Slot 0 is the root, and the title, icon and description take slots 1, 2 and 3, giving an
     * array of 4 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_detail_title, 1);
        sViewsWithIds.put(R.id.weather_detail_icon, 2);
        sViewsWithIds.put(R.id.weather_detail_description, 3);
    }

    public WeatherDetailItemLayoutBindingImpl(
		View root,
		DataBindingComponent bindingComponent
	) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                4,
                null,
                sViewsWithIds
        )
        );
    }
    private WeatherDetailItemLayoutBindingImpl(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
        // The root comes first and the binding component last. The views are passed as icon,
        // description and title, which means slots 2, 3 and 1.
        super(
			root
			,(ImageView) bindings[2]
			,(TextView) bindings[3]
			,(TextView) bindings[1]
			,bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once the root's inflation tag has been cleared.
        setRootTag(root);

        // The field initializer has already set -1. This call narrows the flags to 0x1 and
        // schedules the first rebind.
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
        // Returns true for any id without storing the value, as the layout declares no variables.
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

    // Pending rebind flags; -1 marks everything dirty until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
