/*
 * Binds a search entry showing a text and an icon inside a container, built from views the caller
 * passes in. The parameters go to the base in the same order, with the binding component last. No
 * dirty bit is set at construction, so hasPendingBindings stays false until invalidateAll sets the
 * flag to 1, and executeBindings resets it to 0.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class SearchViewComponentBindingImpl extends SearchViewComponentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The text is slot 1 and the icon is slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_text, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
    }

    public SearchViewComponentBindingImpl(View root, ImageView searchIcon, TextView searchText, ConstraintLayout container, Object bindingComponent) {
        super(root, searchIcon, searchText, container, bindingComponent);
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
                // Setting the flag before requestRebind makes hasPendingBindings true while the
                // scheduled pass is outstanding.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, so a concurrent reset is never
            // half seen.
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

    // dirty flag
    public long mDirtyFlags;
}
