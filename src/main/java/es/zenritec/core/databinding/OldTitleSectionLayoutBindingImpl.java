/*
 * Binds a section header made of an icon and title, subtitle and description texts inside a
 * constraint-layout root. mapBindings fills a six-slot array by id. The private constructor hands
 * four of those views to the base class and clears the root tag. It then invalidates, and
 * executeBindings only clears the dirty flag, since no variables or fields are observed.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class OldTitleSectionLayoutBindingImpl extends OldTitleSectionLayoutBinding  {

    /**
     * The five ids fill slots 1 to 5; the array needs six entries because slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_section_header, 1);
        sViewsWithIds.put(R.id.section_icon, 2);
        sViewsWithIds.put(R.id.section_title, 3);
        sViewsWithIds.put(R.id.section_subtitle, 4);
        sViewsWithIds.put(R.id.section_description, 5);
    }

    public OldTitleSectionLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OldTitleSectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: description 5,
        // icon 2, subtitle 4, title 3.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The header container is cast into a local only; it is not passed to the base class.
        ConstraintLayout oldSectionHeader = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 1 and requests a rebind, so the binding reports
        // pending work once built.
        invalidateAll();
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
        // No value is stored; the method returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
