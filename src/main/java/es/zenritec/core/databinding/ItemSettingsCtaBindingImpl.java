/*
 * Binds a nullable SettingsConfigElement to a settings row by writing the config's title resource
 * into counterView. setConfig stores the config, sets bit 0x1 and requests a rebind; invalidateAll
 * sets 0x2. executeBindings consumes both under the lock with mask 0x3. The views come already
 * built through the public constructor, which only forwards to the superclass.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.model.SettingsConfigElement;

public class ItemSettingsCtaBindingImpl extends ItemSettingsCtaBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_cta_icon, 2);
        sViewsWithIds.put(R.id.settings_notifications_container, 3);
        sViewsWithIds.put(R.id.settings_notifications_icon, 4);
        sViewsWithIds.put(R.id.settings_notifications_counter, 5);
        sViewsWithIds.put(R.id.settings_cta_arrow, 6);
        sViewsWithIds.put(R.id.item_divider, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit, covered by mask 0x3 in executeBindings.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setConfig((SettingsConfigElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConfig(@Nullable SettingsConfigElement Config) {
        this.config = Config;
        synchronized(this) {
            // Bit 0x1 marks the config as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a setConfig during the bind schedules another
        // bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsConfigElement config = this.config;
        int configTextRes = 0;

        // Example: a config whose getTitleRes returns a string id sets that text; a null config
        // leaves 0 and clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null config leaves configTextRes at 0, and a 0 clears the counter text.
                if (config != null) {
                    configTextRes = config.getTitleRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) looks up the id as a resource and would fail for 0, so 0 clears the
            // text instead.
            if (configTextRes != 0) {
                this.counterView.setText(configTextRes);
            } else {
                this.counterView.setText((CharSequence) null);
            }
        }
    }

    /**
     * Takes the views directly and forwards them. It does not call setRootTag or invalidateAll, so
     * with mDirtyFlags at 0 no bind is pending until setConfig or invalidateAll runs.
     */
    public ItemSettingsCtaBindingImpl(Object bindingComponent, View root, ConstraintLayout containerLayout, View itemDivider, ImageView iconView,
            TextView counterView, ConstraintLayout notificationsContainer, TextView arrowView) {
        super(bindingComponent, root, containerLayout, itemDivider, iconView, counterView, notificationsContainer, arrowView);
    }
    // dirty flag
    public long mDirtyFlags;

}
