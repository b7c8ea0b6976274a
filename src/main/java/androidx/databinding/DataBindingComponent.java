package androidx.databinding;

/**
 * The component through which bindings reach instance binding adapters. The data-binding compiler generates this
 * interface with one getter per class that declares a non-static {@code @BindingAdapter}; the app's adapters are all
 * static, so it declares none. databinding-runtime refers to it and does not ship it.
 */
public interface DataBindingComponent {
}
