/*
 * Binds the main activity layout, which holds one included loading_container binding and ten views
 * with ids, but no variables or expressions. The static tables tell the base class where the
 * include and each view sit in the binding array. All binding work here keeps the included
 * loadingContainer in step. Invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to it, and a change it reports sets bit 0x1 in mDirtyFlags. Every read and write of
 * mDirtyFlags in these methods happens while holding this object's monitor.
 */
package es.zenritec.weatherapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.clima.weatherapp.R;

import es.zenritec.core.databinding.LoadingContainerBinding;
import es.zenritec.coretemp.presentation.adapter.holder.BaseFeedback;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.BottomInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.NavigationAnimatedController;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Describes the include: setIncludes(0, ...) places it under the view at slot 0, names it
     * loading_container, puts its binding at slot 1 and gives its layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its binding-array slot, e.g. R.id.main_pager to slot 4; no id shares a
     * slot with the include.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root, 1 the included loading_container, and 2 to 11 the
        // views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"loading_container"},
            new int[] {1},
            new int[] {R.layout.loading_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedback_component, 2);
        sViewsWithIds.put(R.id.main_coordinator, 3);
        sViewsWithIds.put(R.id.main_pager, 4);
        sViewsWithIds.put(R.id.btm_nav_main_container, 5);
        sViewsWithIds.put(R.id.btm_nav_main, 6);
        sViewsWithIds.put(R.id.info_layout_container, 7);
        sViewsWithIds.put(R.id.info_layout_toolbar_space, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.bottom_info_layout, 10);
        sViewsWithIds.put(R.id.compose_view, 11);
    }

    public ActivityMainBindingImpl(Object bindingComponent, View root, BottomInfoLayout bottomInfoLayout,
            NavigationAnimatedController btmNavMain, BaseFeedback feedbackComponent, ActionImageInfoLayout infoLayout,
            ConstraintLayout infoLayoutContainer, Space infoLayoutToolbarSpace, LoadingContainerBinding loadingContainer,
            ConstraintLayout mainCoordinator, ViewPager2 mainPager, ComposeView composeView) {
        super(bindingComponent, root, bottomInfoLayout, btmNavMain, feedbackComponent, infoLayout, infoLayoutContainer,
                infoLayoutToolbarSpace, loadingContainer, mainCoordinator, mainPager, composeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so a pending 0x1 from the include is replaced
                // by the full-refresh bit 0x2, which still makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately; otherwise its
        // views would not refresh along with this one.
        loadingContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check comes after this binding's own flags, so work that is pending only in the
        // include still counts.
        if (loadingContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are held here: every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the include observes with it too; without this the include
        // would not get this owner.
        loadingContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included loadingContainer, the only source watched here; any other
        // id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingContainer((es.zenritec.core.databinding.LoadingContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingContainer(LoadingContainerBinding binding, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, inside this pass, after this binding's flags
        // have been cleared.
        executeBindingsOn(loadingContainer);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): loadingContainer
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
