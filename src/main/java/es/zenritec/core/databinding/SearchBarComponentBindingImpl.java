/*
 * Binds a search bar made of a text field and an icon inside a container, using views that the
 * caller has already found rather than mapBindings. The constructor passes them straight to the
 * base class and sets no dirty state. mDirtyFlags therefore starts at 0 and hasPendingBindings is
 * false until invalidateAll sets it to 1; executeBindings only clears it.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class SearchBarComponentBindingImpl extends SearchBarComponentBinding  {

    /**
     * The edit text is slot 1 and the icon is slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit_text, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
    }

    public SearchBarComponentBindingImpl(Object bindingComponent, View root, ConstraintLayout container, EditText searchEditText, ImageView searchIcon) {
        super(bindingComponent, root, container, searchEditText, searchIcon);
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
        // requestRebind schedules executeBindings for a later pass instead of running it
        // immediately.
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
        // Any variable id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
