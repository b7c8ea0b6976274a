/*
 * Binds three Boolean variables of a wide-screen value card layout to its views: sponsored shows
 * or hides the sponsor dividers, background and frame; featured shows or hides the featured space
 * and sets the card's compat padding; rounded picks the card's corner radius. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views whose inputs changed. The constructor ends with
 * invalidateAll so that the first pass applies all three values.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

public class ItemValueCtaLayoutBindingW600dpImpl extends ItemValueCtaLayoutBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 7 are not
     * listed, so those views are found through the binding tags that the constructor later clears
     * with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_separator, 8);
        sViewsWithIds.put(R.id.sponsor_container, 9);
        sViewsWithIds.put(R.id.sponsor_image_test, 10);
        sViewsWithIds.put(R.id.sponsor_overlay, 11);
        sViewsWithIds.put(R.id.sponsor_overlay_extended, 12);
        sViewsWithIds.put(R.id.sponsor_vertical_ref, 13);
        sViewsWithIds.put(R.id.sponsor_text, 14);
        sViewsWithIds.put(R.id.sponsor_logo, 15);
        sViewsWithIds.put(R.id.cta_container, 16);
        sViewsWithIds.put(R.id.item_value_cta_value, 17);
        sViewsWithIds.put(R.id.item_value_cta_title, 18);
        sViewsWithIds.put(R.id.item_value_cta_description, 19);
        sViewsWithIds.put(R.id.item_value_cta_arrow, 20);
    }

    public final MaterialCardView cardView;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x8 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * 21 is the slot count, one more than the highest index, 20, in sViewsWithIds.
     */
    public ItemValueCtaLayoutBindingW600dpImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ItemValueCtaLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Each argument picks a slot by index, so the indices must match both the superclass
        // constructor's parameter order and the slot numbers in sViewsWithIds. A wrong index
        // either throws ClassCastException at the cast or wires the wrong view.
        super(bindingComponent, root,
                ((android.view.View) bindings[16]),
                ((android.view.View) bindings[7]),
                ((android.view.View) bindings[6]),
                ((android.view.View) bindings[8]),
                ((android.widget.TextView) bindings[19]),
                ((android.widget.TextView) bindings[18]),
                ((android.widget.TextView) bindings[17]),
                ((androidx.constraintlayout.widget.ConstraintLayout) bindings[9]),
                ((android.view.View) bindings[5]),
                ((android.widget.ImageView) bindings[10]),
                ((android.widget.ImageView) bindings[15]),
                ((android.widget.ImageView) bindings[11]),
                ((android.view.View) bindings[12]),
                ((android.view.View) bindings[4]),
                ((android.widget.TextView) bindings[14]),
                ((android.view.View) bindings[13]),
                ((android.widget.Space) bindings[1]));
        // Clears the tags that mapBindings used to locate these views.
        this.sponsorTopDivider.setTag(null);
        this.sponsorBottomDivider.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The card view is kept in this class's own field because executeBindings changes its
        // radius and padding.
        this.cardView = ((MaterialCardView) bindings[2]);
        this.cardView.setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        this.sponsorBackground.setTag(null);
        this.sponsorFrame.setTag(null);
        this.featuredSpace.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setSponsored((Boolean) variable);
        } else if (18 == variableId) {
            setFeatured((Boolean) variable);
        } else if (26 == variableId) {
            setRounded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSponsored(Boolean Sponsored) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mSponsored = Sponsored;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules executeBindings instead of updating views now, so several setter calls in a
        // row are handled in one pass.
        super.requestRebind();
    }

    @Override
    public final void setFeatured(Boolean Featured) {
        this.mFeatured = Featured;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setRounded(Boolean Rounded) {
        this.mRounded = Rounded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The pending bits are read and cleared in one locked step, so a setter that runs during
        // this pass leaves fresh bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean sponsored = this.mSponsored;
        java.lang.Boolean featured = this.mFeatured;
        java.lang.Boolean rounded = this.mRounded;
        boolean sponsoredGetValue = false;
        int sponsoredViewVISIBLEViewGONE = 0;
        boolean featuredGetValue = false;
        int featuredViewVISIBLEViewGONE = 0;
        boolean roundedGetValue = false;
        // Each mask pairs one variable's bit with the invalidate-all bit 0x8. For example, after
        // setFeatured alone the flags are 0x2: 0x2 & 0x9 and 0x2 & 0xc are zero, so only the
        // featured blocks run. After invalidateAll the flags are 0x8, which passes all three
        // masks.
        float cardViewRadius = 0.0F;

        // dirty bits: 0x1 sponsored, 0x2 featured, 0x4 rounded, 0x8 invalidate all
        if ((dirtyFlags & 0x9L) != 0) {


            // A null sponsored value leaves the flag false, so the sponsor views become GONE.
            if (sponsored != null) {
                sponsoredGetValue = sponsored.booleanValue();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (sponsoredGetValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            sponsoredViewVISIBLEViewGONE = ((sponsoredGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {


            // A null featured value counts as false, which hides the featured space and turns
            // compat padding off.
            if (featured != null) {
                featuredGetValue = featured.booleanValue();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (featuredGetValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            featuredViewVISIBLEViewGONE = ((featuredGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // A null rounded value counts as false and selects the zero_dp radius.
            if (rounded != null) {
                roundedGetValue = rounded.booleanValue();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (roundedGetValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // getDimension returns a pixel value for the current display density, which is the
            // unit setRadius takes.
            cardViewRadius = ((roundedGetValue) ? (cardView.getResources().getDimension(R.dimen.default_corner_radius)) : (cardView.getResources().getDimension(R.dimen.zero_dp)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All four sponsor views share one visibility value, so they appear and disappear
            // together.
            this.sponsorTopDivider.setVisibility(sponsoredViewVISIBLEViewGONE);
            this.sponsorBottomDivider.setVisibility(sponsoredViewVISIBLEViewGONE);
            this.sponsorBackground.setVisibility(sponsoredViewVISIBLEViewGONE);
            this.sponsorFrame.setVisibility(sponsoredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when the rounded bit or the invalidate-all bit is set; otherwise the card
            // keeps the radius set by an earlier pass.
            this.cardView.setRadius(cardViewRadius);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both featured effects share the 0xa mask. Compat padding takes the raw boolean,
            // while the space takes the VISIBLE or GONE value.
            this.cardView.setUseCompatPadding(featuredGetValue);
            this.featuredSpace.setVisibility(featuredViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single-variable bits are replaced. This is enough
            // because 0x8 passes every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field change callbacks never trigger a rebind.
        return false;
    }

}
