/*
 * Gives typed access to the fifteen views of layout/full_dual_option_dialog_layout: four
 * ConstraintLayout containers, three ImageViews, two TextViews, a Lottie animation view, two
 * DefaultButtons, a plain View, a Material TabLayout and a ViewPager2. The binding is created by
 * inflating the layout or by binding an already inflated root. Every path ends in ViewDataBinding
 * with R.layout.full_dual_option_dialog_layout, and the overloads without a component use the
 * default from DataBindingUtil.
 */
package es.zenritec.core.databinding;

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
 * Base of the bindings of layout/full_dual_option_dialog_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FullDualOptionDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton actionButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout defaultContainer;

    @NonNull
    public final android.widget.ImageView defaultDialogClose;

    @NonNull
    public final android.widget.ImageView defaultDialogImage;

    @NonNull
    public final android.widget.TextView defaultDialogSubtitle;

    @NonNull
    public final android.widget.TextView defaultDialogTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout defaultTextContainer;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnim;

    @NonNull
    public final android.widget.ImageView lottieClose;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lottieContainer;

    /**
     * Typed only as View, so the binding offers nothing beyond the base View API on it.
     */
    @NonNull
    public final View middleRef;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton secondaryButton;

    /**
     * This is the Material TabLayout, unlike the es.zenritec.coretemp TabLayout bound by
     * filter_tab_layout. Code written for one type does not accept the other.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewpagerContainer;

    /**
     * The fifteen views arrive in the alphabetical order of their field names, and the base
     * receives zero observed fields. Several parameters share a type (the four ConstraintLayouts,
     * the three ImageViews, the two TextViews, the two DefaultButtons). Swapping two of them in a
     * subclass call therefore compiles but stores the wrong view in the field.
     */
    protected FullDualOptionDialogLayoutBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton actionButton, androidx.constraintlayout.widget.ConstraintLayout defaultContainer, android.widget.ImageView defaultDialogClose, android.widget.ImageView defaultDialogImage, android.widget.TextView defaultDialogSubtitle, android.widget.TextView defaultDialogTitle, androidx.constraintlayout.widget.ConstraintLayout defaultTextContainer, com.airbnb.lottie.LottieAnimationView lottieAnim, android.widget.ImageView lottieClose, androidx.constraintlayout.widget.ConstraintLayout lottieContainer, View middleRef, es.zenritec.core.presentation.view.customview.DefaultButton secondaryButton, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager, androidx.constraintlayout.widget.ConstraintLayout viewpagerContainer) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.defaultContainer = defaultContainer;
        this.defaultDialogClose = defaultDialogClose;
        this.defaultDialogImage = defaultDialogImage;
        this.defaultDialogSubtitle = defaultDialogSubtitle;
        this.defaultDialogTitle = defaultDialogTitle;
        this.defaultTextContainer = defaultTextContainer;
        this.lottieAnim = lottieAnim;
        this.lottieClose = lottieClose;
        this.lottieContainer = lottieContainer;
        this.middleRef = middleRef;
        this.secondaryButton = secondaryButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewpagerContainer = viewpagerContainer;
    }

    @NonNull
    public static FullDualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument form with the default component, which is null if
        // none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FullDualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FullDualOptionDialogLayoutBinding>inflateInternal(inflater, R.layout.full_dual_option_dialog_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FullDualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FullDualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the dialog's root comes back detached.
        return ViewDataBinding.<FullDualOptionDialogLayoutBinding>inflateInternal(inflater, R.layout.full_dual_option_dialog_layout, null, false, component);
    }

    public static FullDualOptionDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FullDualOptionDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup by layout id expects a view inflated from this layout. The binding it returns
        // is cast to this base type.
        return (FullDualOptionDialogLayoutBinding) bind(component, view, R.layout.full_dual_option_dialog_layout);
    }
}
