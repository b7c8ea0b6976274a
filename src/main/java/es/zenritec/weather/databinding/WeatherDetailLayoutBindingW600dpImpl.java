/*
 * Binds the wide-screen version of the weather detail card layout, with the same eight ids in the
 * same slots and no data variables. mapBindings collects nine slots, five of which go to the
 * parent. The card and both guidelines are looked up into locals only, and the single dirty bit
 * marks a pending rebind.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

import es.zenritec.coretemp.presentation.tab.view.TabLayout;

public class WeatherDetailLayoutBindingW600dpImpl extends WeatherDetailLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers match the other version exactly, so both layouts feed the parent the
        // same views from the same positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_today_container, 1);
        sViewsWithIds.put(R.id.weather_detail_container, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.heights_tab_layout, 5);
        sViewsWithIds.put(R.id.weather_detail_icon, 6);
        sViewsWithIds.put(R.id.weather_detail_title, 7);
        sViewsWithIds.put(R.id.weather_detail_rv, 8);
    }

    public WeatherDetailLayoutBindingW600dpImpl(View root, DataBindingComponent bindingComponent) {
        // The 9 counts the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private WeatherDetailLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (LottieAnimationView) bindings[6]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            );
        // These views are read into locals and not kept in fields, so they are reachable only
        // through the root.
        MaterialCardView boxTodayContainer = (MaterialCardView) bindings[1];
        Guideline endGuideline = (Guideline) bindings[4];
        Guideline startGuideline = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, set for a full rebind.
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
        // Returns true for any variable id, because no variable is declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset alone completes the pass, because nothing is bound to data.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so hasPendingBindings is true before the first execution.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
