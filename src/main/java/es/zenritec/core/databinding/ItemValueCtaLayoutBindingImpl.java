package es.zenritec.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_value_cta_layout, which DataBinderMapperImpl names: the default layout holds the same views
 * under the same ids and tags as layout-w600dp/item_value_cta_layout, so it binds them as that variant's Impl does.
 */
public class ItemValueCtaLayoutBindingImpl extends ItemValueCtaLayoutBindingW600dpImpl {

    public ItemValueCtaLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
