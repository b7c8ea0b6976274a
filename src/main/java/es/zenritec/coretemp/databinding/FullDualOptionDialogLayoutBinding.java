/*
 * Inflates and binds a dialog layout with three content areas: a default block with image, title,
 * subtitle and close icon, a Lottie animation block with its own close icon, and a tab-and-pager
 * block, plus two buttons. inflate builds the view tree, then resolves each expected child by id
 * in a fixed sequence and hands every reference to the constructor. Lookup stops at the first
 * absent id, which is reported through a NullPointerException, so a caller gets either a complete
 * binding or an exception.
 */
package es.zenritec.coretemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;
import com.google.android.material.tabs.TabLayout;

import es.zenritec.core.presentation.view.customview.DefaultButton;

public final class FullDualOptionDialogLayoutBinding implements ViewBinding {
    public final DefaultButton actionButton;
    public final ConstraintLayout defaultContainer;
    public final ImageView defaultDialogClose;
    public final ImageView defaultDialogImage;
    public final TextView defaultDialogSubtitle;
    public final TextView defaultDialogTitle;
    public final ConstraintLayout defaultTextContainer;
    public final LottieAnimationView lottieAnim;
    public final ImageView lottieClose;
    public final ConstraintLayout lottieContainer;
    /**
     * Looked up without a cast, so a view of any type carrying the middle_ref id satisfies it.
     */
    public final View middleRef;
    public final DefaultButton secondaryButton;
    /**
     * tabLayout and viewPager are bound independently; nothing in this class connects tabs to
     * pages.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ConstraintLayout viewPagerContainer;
    /**
     * The inflated root, cast to ConstraintLayout only after every child has been found.
     */
    public final ConstraintLayout rootView;

    public FullDualOptionDialogLayoutBinding(ConstraintLayout rootView, DefaultButton actionButton, ConstraintLayout defaultContainer, ImageView defaultDialogClose, ImageView defaultDialogImage, TextView defaultDialogSubtitle, TextView defaultDialogTitle, ConstraintLayout defaultTextContainer, LottieAnimationView lottieAnim, ImageView lottieClose, ConstraintLayout lottieContainer, View middleRef, DefaultButton secondaryButton, TabLayout tabLayout, ViewPager2 viewPager, ConstraintLayout viewPagerContainer) {
        this.rootView = rootView;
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
        this.viewPagerContainer = viewPagerContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a dialog or
     * window itself, and no parent layout parameters are applied at this stage.
     */
    public static FullDualOptionDialogLayoutBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.full_dual_option_dialog_layout, null, false);
        // i always holds the id of the lookup in progress, set before each findChildViewById, so
        // the single throw at the end can name exactly the view that was missing.
        int i = R.id.action_button;
        // Each nested check guards the next lookup: if tab_layout is absent, i already equals
        // R.id.tab_layout, every later lookup is skipped, and control falls through to the throw.
        DefaultButton actionButton = (DefaultButton) ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton != null) {
            i = R.id.default_container;
            // The casts assume the layout's view types; a view under this id of another type
            // throws ClassCastException rather than the NullPointerException below.
            ConstraintLayout defaultContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.default_container);
            if (defaultContainer != null) {
                i = R.id.default_dialog_close;
                ImageView defaultDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.default_dialog_close);
                if (defaultDialogClose != null) {
                    i = R.id.default_dialog_image;
                    ImageView defaultDialogImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.default_dialog_image);
                    if (defaultDialogImage != null) {
                        i = R.id.default_dialog_subtitle;
                        TextView defaultDialogSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.default_dialog_subtitle);
                        if (defaultDialogSubtitle != null) {
                            i = R.id.default_dialog_title;
                            TextView defaultDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.default_dialog_title);
                            if (defaultDialogTitle != null) {
                                i = R.id.default_text_container;
                                ConstraintLayout defaultTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.default_text_container);
                                if (defaultTextContainer != null) {
                                    i = R.id.lottie_anim;
                                    LottieAnimationView lottieAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_anim);
                                    if (lottieAnim != null) {
                                        i = R.id.lottie_close;
                                        ImageView lottieClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lottie_close);
                                        if (lottieClose != null) {
                                            i = R.id.lottie_container;
                                            ConstraintLayout lottieContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lottie_container);
                                            if (lottieContainer != null) {
                                                i = R.id.middle_ref;
                                                View middleRef = ViewBindings.findChildViewById(rootView, R.id.middle_ref);
                                                if (middleRef != null) {
                                                    i = R.id.secondary_button;
                                                    DefaultButton secondaryButton = (DefaultButton) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                                                    if (secondaryButton != null) {
                                                        i = R.id.tab_layout;
                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                                                        if (tabLayout != null) {
                                                            i = R.id.view_pager;
                                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                                            if (viewPager != null) {
                                                                i = R.id.viewpager_container;
                                                                ConstraintLayout viewPagerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewpager_container);
                                                                if (viewPagerContainer != null) {
                                                                    // Reached only when all fifteen children are
                                                                    // non-null; the root cast happens here, so a root
                                                                    // that is not a ConstraintLayout fails only after
                                                                    // the children are confirmed.
                                                                    return new FullDualOptionDialogLayoutBinding((ConstraintLayout) rootView, actionButton, defaultContainer, defaultDialogClose, defaultDialogImage, defaultDialogSubtitle, defaultDialogTitle, defaultTextContainer, lottieAnim, lottieClose, lottieContainer, middleRef, secondaryButton, tabLayout, viewPager, viewPagerContainer);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when some lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
