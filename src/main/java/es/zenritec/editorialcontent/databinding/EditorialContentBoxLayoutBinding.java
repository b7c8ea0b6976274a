/*
 * The inflate overloads pass R.layout.editorial_content_box_layout to
 * ViewDataBinding.inflateInternal, which inflates the layout and asks the binder mapper for the
 * binding of the new root. bind does the same for a view that is already inflated. The views are
 * final and arrive once, through the constructor of the concrete binding. The two padding
 * variables live in protected fields: the getters read those fields, while the setters are
 * abstract and belong to the concrete binding.
 */
package es.zenritec.editorialcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/editorial_content_box_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class EditorialContentBoxLayoutBinding extends ViewDataBinding {
    /**
     * The views are handed in once by the concrete binding's constructor and are final afterwards,
     * so they are never reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView parentMargin;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView editorialContentBoxDescription;

    @NonNull
    public final android.widget.TextView editorialContentBoxModuleTitle;

    @NonNull
    public final android.widget.TextView editorialContentBoxTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editorialContentBoxTitleContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editorialContentItemContainer;

    /**
     * This is the binding of an included layout rather than a View; the included layout's own
     * views are reached through it.
     */
    @NonNull
    public final es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stateContainer;

    @NonNull
    public final es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayout;

    /**
     * The value is boxed, so null stands for "not set". getPaddingStart returns null until the
     * concrete binding stores a value here.
     */
    @Bindable
    protected Integer mPaddingStart;

    @Bindable
    protected Integer mPaddingEnd;

    protected EditorialContentBoxLayoutBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView parentMargin, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView editorialContentBoxDescription, android.widget.TextView editorialContentBoxModuleTitle, android.widget.TextView editorialContentBoxTitle, androidx.constraintlayout.widget.ConstraintLayout editorialContentBoxTitleContainer, androidx.constraintlayout.widget.ConstraintLayout editorialContentItemContainer, es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout, androidx.constraintlayout.widget.ConstraintLayout stateContainer, es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayout) {
        // The 0 tells ViewDataBinding that this binding observes no observable fields, so no field
        // listeners are kept.
        super(_bindingComponent, _root, 0);
        this.parentMargin = parentMargin;
        this.rootLayout = rootLayout;
        this.editorialContentBoxDescription = editorialContentBoxDescription;
        this.editorialContentBoxModuleTitle = editorialContentBoxModuleTitle;
        this.editorialContentBoxTitle = editorialContentBoxTitle;
        this.editorialContentBoxTitleContainer = editorialContentBoxTitleContainer;
        this.editorialContentItemContainer = editorialContentItemContainer;
        this.errorLayout = errorLayout;
        this.stateContainer = stateContainer;
        this.loadingLayout = loadingLayout;
    }

    /**
     * The setter is abstract, so the concrete binding decides how the value reaches the views; the
     * getter below only reads mPaddingStart.
     */
    public abstract void setPaddingStart(@Nullable Integer paddingStart);

    @Nullable
    public Integer getPaddingStart() {
        return mPaddingStart;
    }

    public abstract void setPaddingEnd(@Nullable Integer paddingEnd);

    @Nullable
    public Integer getPaddingEnd() {
        return mPaddingEnd;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Returns an array numBindings long, with the root in slot 0 and each view listed in
        // viewsWithIds in the slot mapped to its id.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which registers the included layouts' bindings. */
    @Override
    public void setContainedBinding(ViewDataBinding binding) {
        super.setContainedBinding(binding);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @NonNull
    public static EditorialContentBoxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditorialContentBoxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params. When attachToRoot is true, root also becomes the parent
        // of the inflated view.
        return ViewDataBinding.<EditorialContentBoxLayoutBinding>inflateInternal(inflater, R.layout.editorial_content_box_layout, root, attachToRoot, component);
    }

    @NonNull
    public static EditorialContentBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditorialContentBoxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from one and is not attached.
        return ViewDataBinding.<EditorialContentBoxLayoutBinding>inflateInternal(inflater, R.layout.editorial_content_box_layout, null, false, component);
    }

    public static EditorialContentBoxLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component applies here as it
        // does in inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditorialContentBoxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binder mapper to answer R.layout.editorial_content_box_layout with
        // a binding of this class.
        return (EditorialContentBoxLayoutBinding) bind(component, view, R.layout.editorial_content_box_layout);
    }
}
