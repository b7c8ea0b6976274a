/*
 * Binds the default item_box_content layout, which has no variables. It maps seven views by id
 * into slots and passes them to the superclass, and its binding pass only clears the dirty flag.
 */
package es.zenritec.editorialcontent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemBoxContentBindingImpl extends ItemBoxContentBinding  {

    /**
     * Here the sponsor background is slot 3 and the share view is slot 4. The w600dp variant swaps
     * them, so each constructor casts different indexes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_content, 1);
        sViewsWithIds.put(R.id.item_content_image, 2);
        sViewsWithIds.put(R.id.item_content_sponsor_background, 3);
        sViewsWithIds.put(R.id.item_content_share, 4);
        sViewsWithIds.put(R.id.item_content_sponsor_container, 5);
        sViewsWithIds.put(R.id.item_content_sponsor_title, 6);
        sViewsWithIds.put(R.id.item_content_sponsor_image, 7);
    }

    public ItemBoxContentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0 plus the ids at 1–7. null means there are no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemBoxContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (share) goes in as the ConstraintLayout and slot 3 (sponsor background) as the
        // ShapeableImageView. The sponsor image, slot 7, is passed before the title, slot 6.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ShapeableImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was just cleared, and setRootTag now stores this binding on the root
        // view.
        setRootTag(root);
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
        // Accepts any variable id as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case exists and nothing ever marks this binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding pass. hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
