/*
 * Binds a tab layout that holds an icon and a title. Both views get binding slots by resource id,
 * and the private constructor passes them to the parent. No variable is read, so executeBindings
 * only clears the flag that invalidateAll sets.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class TabComponentBindingImpl extends TabComponentBinding  {

    /**
     * Slot 0 is the root, so the icon and title take slots 1 and 2, and the bindings array has 3
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_icon, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
    }

    public TabComponentBindingImpl(
		View root,
		DataBindingComponent bindingComponent
	) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                3,
                null,
                sViewsWithIds
        )
        );
    }
    private TabComponentBindingImpl(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
        super(
			bindingComponent,
			root,
			(ImageView) bindings[1],
			(TextView) bindings[2]
		);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after its inflation tag is cleared, so the binding can
        // be looked up from the view.
        setRootTag(root);

        // Replaces the initial -1 flags with the single bit 0x1 and schedules the first rebind.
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
        // Returns true for every id. The value is ignored because there is no variable field to
        // store it in.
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
