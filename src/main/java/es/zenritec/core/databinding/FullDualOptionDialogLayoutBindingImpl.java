/*
 * Binds a dialog on a ConstraintLayout root holding three content containers (a default image
 * area, an animation area with its own close icon, and a ViewPager2 with a TabLayout), a text
 * container with title and subtitle, two DefaultButton actions and a middle reference view.
 * mapBindings fills sixteen slots through sViewsWithIds. The private constructor passes fifteen of
 * them to the superclass in its parameter order, while the root in slot 0 only has its tag
 * cleared. There are no variables, so the dirty state is a single bit that invalidateAll sets and
 * executeBindings clears.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;
import com.google.android.material.tabs.TabLayout;

import es.zenritec.core.presentation.view.customview.DefaultButton;

/**
 * An implementation of FullDualOptionDialogLayoutBinding
 */
public class FullDualOptionDialogLayoutBindingImpl extends FullDualOptionDialogLayoutBinding  {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen ids take slots 1 to 15, from the middle reference in slot 1 to the secondary
        // button in slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle_ref, 1);
        sViewsWithIds.put(R.id.default_container, 2);
        sViewsWithIds.put(R.id.default_dialog_close, 3);
        sViewsWithIds.put(R.id.default_dialog_image, 4);
        sViewsWithIds.put(R.id.lottie_container, 5);
        sViewsWithIds.put(R.id.lottie_close, 6);
        sViewsWithIds.put(R.id.lottie_anim, 7);
        sViewsWithIds.put(R.id.viewpager_container, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.default_text_container, 11);
        sViewsWithIds.put(R.id.default_dialog_title, 12);
        sViewsWithIds.put(R.id.default_dialog_subtitle, 13);
        sViewsWithIds.put(R.id.action_button, 14);
        sViewsWithIds.put(R.id.secondary_button, 15);
    }

    public FullDualOptionDialogLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 16 is the root slot plus the fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FullDualOptionDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass, not the slots: the action button in slot 14 comes
        // first and the pager container in slot 8 comes last, so any change to those parameters
        // needs the casts reordered to match.
        super(bindingComponent, root
            , (DefaultButton) bindings[14]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (LottieAnimationView) bindings[7]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[1]
            , (DefaultButton) bindings[15]
            , (TabLayout) bindings[10]
            , (ViewPager2) bindings[9]
            , (ConstraintLayout) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the first rebind.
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
    public final boolean setVariable(int variableId, Object variable) {
            return true;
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
     * All ones until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
