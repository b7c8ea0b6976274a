/*
 * Holds the featured sport item's views through the base fields. It keeps a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, all under the object's
 * lock.
 */
package es.zenritec.seasports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Binding of layout/featured_sport_item, which DataBinderMapperImpl names: it binds no expression and declares no variable,
 * and holds the views that the code reads (the form that the data-binding compiler generates for such a layout).
 */
public class FeaturedSportItemBindingImpl extends FeaturedSportItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The animation takes slot 1 and the title takes slot 2; the card has no entry here.
        sViewsWithIds.put(R.id.featured_sport_animation, 1);
        sViewsWithIds.put(R.id.featured_sport_title, 2);
    }

    public FeaturedSportItemBindingImpl(Object bindingComponent, View root, com.google.android.material.card.MaterialCardView featuredSportCard, com.airbnb.lottie.LottieAnimationView featuredSportAnimation, android.widget.TextView featuredSportTitle) {
        // Takes the card before the animation, but hands the animation over first to match the
        // base constructor's parameter order.
        super(bindingComponent, root, featuredSportAnimation, featuredSportCard, featuredSportTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This constructor never calls invalidateAll, so the flag stays all ones and
     * hasPendingBindings returns true until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
