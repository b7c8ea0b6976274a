/*
 * Binds three DayOrHourDisplayModel values into one row built from included temperature cells,
 * no-data cells, a title and a divider. Each setter stores its model, sets that model's dirty bit
 * and requests a rebind. executeBindings later takes a snapshot of the bits and clears them. For
 * each model whose bit, or the rebind-all bit 0x40, is set, it works out the cell's texts,
 * presence and no-temperature flag and pushes them into the included cell binding. The day model
 * fills the first cell and the title, the hour model the second cell and the next day model the
 * third. Invalidation, the pending check and the lifecycle owner are all forwarded to the five
 * included bindings so parent and children stay in step.
 */
package es.zenritec.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.clima.weatherapp.R;

import es.zenritec.compare.presentation.model.DayOrHourDisplayModel;
import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel;

public class ItemTemperatureWeatherPoiBindingImpl extends ItemTemperatureWeatherPoiBinding {

    /**
     * Tells mapBindings which included layouts sit under which parent slot, and which slot of the
     * bindings array receives each included binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array: slot 0 is the root, 1 to 5 are the title and
        // containers, 6 is the divider found by id, and 7 to 11 are the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // For example, root slot 0 includes one item_temperature_cell whose binding lands in slot
        // 7, and the next four calls do the same for parents 2 to 5 with slots 8 to 11.
        sIncludes.setIncludes(0, 
            new String[] {"item_temperature_cell"},
            new int[] {7},
            new int[] {R.layout.item_temperature_cell});
        sIncludes.setIncludes(2, 
            new String[] {"item_temperature_cell"},
            new int[] {8},
            new int[] {R.layout.item_temperature_cell});
        sIncludes.setIncludes(3, 
            new String[] {"item_no_data_cell"},
            new int[] {9},
            new int[] {R.layout.item_no_data_cell});
        sIncludes.setIncludes(4, 
            new String[] {"item_temperature_cell"},
            new int[] {10},
            new int[] {R.layout.item_temperature_cell});
        sIncludes.setIncludes(5, 
            new String[] {"item_no_data_cell"},
            new int[] {11},
            new int[] {R.layout.item_no_data_cell});
        // Views that carry no binding tag are looked up by id instead; the top divider goes to
        // slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 6);
    }
    /**
     * The two no-data cells are not passed to the superclass, so they are kept in fields here and
     * included in every forwarding method below.
     */
    public final ItemNoDataCellBinding noDataCellFirst;
    public final ItemNoDataCellBinding noDataCellThird;

    public ItemTemperatureWeatherPoiBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Maps the inflated view tree into the 12-slot array first, so the private constructor can
        // read every view and included binding by slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTemperatureWeatherPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot set up in the static block: slots 7, 8 and 10 hold
        // temperature cell bindings and slots 2 to 5 the containers. A mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root
            , (ItemTemperatureCellBinding) bindings[7]
            , (ItemTemperatureCellBinding) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ItemTemperatureCellBinding) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[6]
            );
        // Registers the included binding as a child of this one, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.cellTemperatureFirstDayWeatherPoi);
        setContainedBinding(this.cellTemperatureSecondDayWeatherPoi);
        // Clears the layout tag that mapBindings used to find the view; the view is already stored
        // in its field.
        this.containerFirstDayWeatherPoi.setTag(null);
        this.containerSecondDayWeatherPoi.setTag(null);
        setContainedBinding(this.cellTemperatureThirdDayWeatherPoi);
        this.containerThirdDayWeatherPoi.setTag(null);
        this.containerFourthDayWeatherPoi.setTag(null);
        this.tvTitleWeatherPoi.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.noDataCellFirst = (ItemNoDataCellBinding) bindings[9];
        setContainedBinding(this.noDataCellFirst);
        this.noDataCellThird = (ItemNoDataCellBinding) bindings[11];
        setContainedBinding(this.noDataCellThird);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone matches every mask executeBindings
                // tests (0x48, 0x50, 0x60).
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so the whole included tree is rebound and not only the
        // values this binding pushes into them.
        cellTemperatureFirstDayWeatherPoi.invalidateAll();
        cellTemperatureSecondDayWeatherPoi.invalidateAll();
        noDataCellFirst.invalidateAll();
        cellTemperatureThirdDayWeatherPoi.invalidateAll();
        noDataCellThird.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock the setters use to write the bits. The children
            // are polled after that lock is released, and the first pending one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cellTemperatureFirstDayWeatherPoi.hasPendingBindings()) {
            return true;
        }
        if (cellTemperatureSecondDayWeatherPoi.hasPendingBindings()) {
            return true;
        }
        if (noDataCellFirst.hasPendingBindings()) {
            return true;
        }
        if (cellTemperatureThirdDayWeatherPoi.hasPendingBindings()) {
            return true;
        }
        if (noDataCellThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passing the owner on gives the included bindings the same lifecycle as this row.
        super.setLifecycleOwner(owner);
        cellTemperatureFirstDayWeatherPoi.setLifecycleOwner(owner);
        cellTemperatureSecondDayWeatherPoi.setLifecycleOwner(owner);
        noDataCellFirst.setLifecycleOwner(owner);
        cellTemperatureThirdDayWeatherPoi.setLifecycleOwner(owner);
        noDataCellThird.setLifecycleOwner(owner);
    }

    // variable ids: 27 = hour model, 31 = next day model, 10 = day model
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. A value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setHourModel((DayOrHourDisplayModel) variable);
        }
        else if (31 == variableId) {
            setNextDayModel((DayOrHourDisplayModel) variable);
        }
        else if (10 == variableId) {
            setDayModel((DayOrHourDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHourModel(DayOrHourDisplayModel HourModel) {
        // The model is written before the bit is set, so the bind that follows reads it. Null is
        // allowed and makes executeBindings pass false to setVisibleOrGone for the second cell.
        this.mHourModel = HourModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setNextDayModel(DayOrHourDisplayModel NextDayModel) {
        // A null next day model makes executeBindings set the third cell root to View.GONE.
        this.mNextDayModel = NextDayModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setDayModel(DayOrHourDisplayModel DayModel) {
        // A null day model passes false to setVisibleOrGone for the first cell and sets a null
        // title.
        this.mDayModel = DayModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks anything dirty and returns true; any other field id is ignored.
        // Bits 0x1, 0x2 and 0x4 lie outside the masks executeBindings tests, so on their own they
        // change none of this binding's views.
        switch (localFieldId) {
            case 0 :
                return onChangeCellTemperatureFirstDayWeatherPoi(fieldId);
            case 1 :
                return onChangeCellTemperatureSecondDayWeatherPoi(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeCellTemperatureFirstDayWeatherPoi(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCellTemperatureSecondDayWeatherPoi(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that runs during binding
            // sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so one pass works on a single consistent set of
        // models.
        DayOrHourDisplayModel hourModel = mHourModel;
        DayOrHourDisplayModel nextDayModel = mNextDayModel;
        DayOrHourDisplayModel dayModel = mDayModel;

        // hour model, shown in the second cell
        long hourModelDirty = dirtyFlags & 0x48L;
        boolean hourModelPresent;
        TemperatureDisplayModel hourModelTemperature;
        String hourModelSecondaryTemperature;
        String hourModelUnit;
        boolean hourModelSecondaryTemperatureNull;
        boolean hourModelTemperatureNull;
        IconDisplayModel hourModelIcon;
        String hourModelTemperatureText;
        // 0x48 is the hour bit 0x8 plus the rebind-all bit 0x40, so a full invalidate also
        // recomputes this model.
        if (hourModelDirty != 0L) {
            // A null model yields a null temperature, icon and texts; only the presence flag then
            // governs the cell.
            hourModelPresent = hourModel != null;
            if (hourModel != null) {
                hourModelTemperature = hourModel.getTemperature();
                hourModelIcon = hourModel.getIcon();
            } else {
                hourModelIcon = null;
                hourModelTemperature = null;
            }
            String hourModelTemperatureValue;
            if (hourModelTemperature != null) {
                hourModelSecondaryTemperature = hourModelTemperature.getMin();
                hourModelUnit = hourModelTemperature.getUnits();
                // getMin becomes the secondary temperature and getActual the main one, each joined
                // with getUnits by withUnit. For example, actual "21" with units "°" gives "21°".
                hourModelTemperatureValue = hourModelTemperature.getActual();
            } else {
                hourModelTemperatureValue = null;
                hourModelSecondaryTemperature = null;
                hourModelUnit = null;
            }
            hourModelSecondaryTemperatureNull = hourModelSecondaryTemperature == null;
            hourModelTemperatureNull = hourModelTemperatureValue == null;
            hourModelTemperatureText = withUnit(hourModelTemperatureValue, hourModelUnit);
            if (hourModelDirty != 0L) {
                // Branch bits tell the later lines which secondary text to build: 0x1000 when min
                // is missing, so getFeelsLike is used, and 0x800 when min is present.
                if (hourModelSecondaryTemperatureNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            // These defaults are never pushed to views, because the view updates check the same
            // mask.
            hourModelSecondaryTemperatureNull = false;
            hourModelPresent = false;
            hourModelTemperatureNull = false;
            hourModelIcon = null;
            hourModelTemperatureText = null;
            hourModelSecondaryTemperature = null;
            hourModelUnit = null;
            hourModelTemperature = null;
        }

        // next day model, shown in the third cell
        long nextDayModelDirty = dirtyFlags & 0x50L;
        TemperatureDisplayModel nextDayModelTemperature;
        String nextDayModelUnit;
        String nextDayModelSecondaryTemperature;
        boolean nextDayModelSecondaryTemperatureNull;
        String nextDayModelTemperatureText;
        int nextDayModelVisibility;
        boolean nextDayModelTemperatureNull;
        // 0x50 combines the next day bit 0x10 with 0x40.
        if (nextDayModelDirty != 0L) {
            boolean nextDayModelPresent = nextDayModel != null;
            if (nextDayModelDirty != 0L) {
                dirtyFlags |= nextDayModelPresent ? 0x4000L : 0x2000L;
            }
            if (nextDayModel != null) {
                nextDayModelTemperature = nextDayModel.getTemperature();
            } else {
                nextDayModelTemperature = null;
            }
            // Unlike the other two cells, this cell's visibility is set directly on its root as
            // VISIBLE or GONE.
            if (nextDayModelPresent) {
                nextDayModelVisibility = View.VISIBLE;
            } else {
                nextDayModelVisibility = View.GONE;
            }
            String nextDayModelTemperatureValue;
            if (nextDayModelTemperature != null) {
                nextDayModelTemperatureValue = nextDayModelTemperature.getActual();
                nextDayModelUnit = nextDayModelTemperature.getUnits();
                nextDayModelSecondaryTemperature = nextDayModelTemperature.getMin();
            } else {
                nextDayModelSecondaryTemperature = null;
                nextDayModelTemperatureValue = null;
                nextDayModelUnit = null;
            }
            nextDayModelTemperatureNull = nextDayModelTemperatureValue == null;
            nextDayModelTemperatureText = withUnit(nextDayModelTemperatureValue, nextDayModelUnit);
            nextDayModelSecondaryTemperatureNull = nextDayModelSecondaryTemperature == null;
            if ((dirtyFlags & 0x50L) != 0L) {
                // 0x400 selects the feels-like fallback for the third cell, and 0x200 selects the
                // min text.
                if (nextDayModelSecondaryTemperatureNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            // These defaults are never applied, because the view updates check the same 0x50 mask.
            nextDayModelVisibility = 0;
            nextDayModelTemperatureNull = false;
            nextDayModelSecondaryTemperatureNull = false;
            nextDayModelTemperature = null;
            nextDayModelSecondaryTemperature = null;
            nextDayModelTemperatureText = null;
            nextDayModelUnit = null;
        }

        // day model, shown in the first cell and the title
        long dayModelDirty = dirtyFlags & 0x60L;
        boolean dayModelSecondaryTemperatureNull = false;
        boolean dayModelPresent;
        boolean dayModelTemperatureNull;
        TemperatureDisplayModel dayModelTemperature;
        String dayModelUnit;
        String dayModelTemperatureText;
        IconDisplayModel dayModelIcon;
        String dayModelSecondaryTemperature;
        String dayModelTitle;
        // 0x60 is the day bit 0x20 plus 0x40.
        if (dayModelDirty != 0L) {
            dayModelPresent = dayModel != null;
            if (dayModel != null) {
                // The date string becomes the row title, so the title depends only on the day
                // model.
                dayModelTitle = dayModel.getDate();
                dayModelTemperature = dayModel.getTemperature();
                dayModelIcon = dayModel.getIcon();
            } else {
                dayModelIcon = null;
                dayModelTemperature = null;
                dayModelTitle = null;
            }
            String dayModelTemperatureValue;
            if (dayModelTemperature != null) {
                dayModelTemperatureValue = dayModelTemperature.getActual();
                dayModelUnit = dayModelTemperature.getUnits();
                dayModelSecondaryTemperature = dayModelTemperature.getMin();
            } else {
                dayModelTemperatureValue = null;
                dayModelUnit = null;
                dayModelSecondaryTemperature = null;
            }
            dayModelTemperatureNull = dayModelTemperatureValue == null;
            dayModelTemperatureText = withUnit(dayModelTemperatureValue, dayModelUnit);
            // Later, 0x100 picks the feels-like fallback and 0x80 picks the min text.
            if (dayModelSecondaryTemperature == null) {
                dayModelSecondaryTemperatureNull = true;
            }
            if (dayModelDirty != 0L) {
                if (dayModelSecondaryTemperatureNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            dayModelSecondaryTemperatureNull = false;
            dayModelPresent = false;
            dayModelTemperatureNull = false;
            dayModelSecondaryTemperature = null;
            dayModelTitle = null;
            dayModelIcon = null;
            dayModelTemperature = null;
            dayModelTemperatureText = null;
            dayModelUnit = null;
        }

        // the second text falls back to the alternative temperature when the secondary one is missing
        String nextDayModelSecondaryText = (dirtyFlags & 0x400L) != 0L ? withUnit(nextDayModelTemperature != null ? nextDayModelTemperature.getFeelsLike() : null, nextDayModelUnit) : null;
        String hourModelSecondaryText = (dirtyFlags & 0x800L) != 0L ? withUnit(hourModelSecondaryTemperature, hourModelUnit) : null;
        String nextDayModelSecondaryTemperatureText = (dirtyFlags & 0x200L) != 0L ? withUnit(nextDayModelSecondaryTemperature, nextDayModelUnit) : null;
        String hourModelAlternativeText = (dirtyFlags & 0x1000L) != 0L ? withUnit(hourModelTemperature != null ? hourModelTemperature.getFeelsLike() : null, hourModelUnit) : null;
        String dayModelSecondaryText = (dirtyFlags & 0x80L) != 0L ? withUnit(dayModelSecondaryTemperature, dayModelUnit) : null;
        String dayModelAlternativeText = (dirtyFlags & 0x100L) != 0L ? withUnit(dayModelTemperature != null ? dayModelTemperature.getFeelsLike() : null, dayModelUnit) : null;
        // The day cell keeps the min text, or swaps in the feels-like text when min is null. For
        // example, min null with feels-like "19" and units "°" gives "19°".
        long dayModelBindDirty = dirtyFlags & 0x60L;
        if (dayModelBindDirty != 0L) {
            if (dayModelSecondaryTemperatureNull) {
                dayModelSecondaryText = dayModelAlternativeText;
            }
        } else {
            dayModelSecondaryText = null;
        }
        long nextDayModelBindDirty = dirtyFlags & 0x50L;
        if (nextDayModelBindDirty != 0L) {
            // The next day text starts as the feels-like candidate and is replaced by the min text
            // when min exists.
            if (!nextDayModelSecondaryTemperatureNull) {
                nextDayModelSecondaryText = nextDayModelSecondaryTemperatureText;
            }
        } else {
            nextDayModelSecondaryText = null;
        }
        long hourModelBindDirty = dirtyFlags & 0x48L;
        // The hour cell chooses between its two candidates in one expression using the same rule.
        String hourModelSecondaryDisplayText = hourModelBindDirty != 0L ? hourModelSecondaryTemperatureNull ? hourModelAlternativeText : hourModelSecondaryText : null;

        // Views are touched only for models whose mask matched, so setting one model leaves the
        // other cells as they were.
        if (dayModelBindDirty != 0L) {
            // Each child cell receives values through its own setters; the executeBindingsOn calls
            // at the end apply them in this same pass.
            BindingExtensionKt.setVisibleOrGone(this.cellTemperatureFirstDayWeatherPoi.getRoot(), dayModelPresent);
            this.cellTemperatureFirstDayWeatherPoi.setNoTemperature(dayModelTemperatureNull);
            this.cellTemperatureFirstDayWeatherPoi.setIcon(dayModelIcon);
            this.cellTemperatureFirstDayWeatherPoi.setSecondaryTemperature(dayModelSecondaryText);
            this.cellTemperatureFirstDayWeatherPoi.setTemperature(dayModelTemperatureText);
            TextViewBindingAdapter.setText(this.tvTitleWeatherPoi, dayModelTitle);
        }
        if (hourModelBindDirty != 0L) {
            BindingExtensionKt.setVisibleOrGone(this.cellTemperatureSecondDayWeatherPoi.getRoot(), hourModelPresent);
            this.cellTemperatureSecondDayWeatherPoi.setNoTemperature(hourModelTemperatureNull);
            this.cellTemperatureSecondDayWeatherPoi.setIcon(hourModelIcon);
            this.cellTemperatureSecondDayWeatherPoi.setSecondaryTemperature(hourModelSecondaryDisplayText);
            this.cellTemperatureSecondDayWeatherPoi.setTemperature(hourModelTemperatureText);
        }
        if (nextDayModelBindDirty != 0L) {
            this.cellTemperatureThirdDayWeatherPoi.getRoot().setVisibility(nextDayModelVisibility);
            this.cellTemperatureThirdDayWeatherPoi.setNoTemperature(nextDayModelTemperatureNull);
            this.cellTemperatureThirdDayWeatherPoi.setSecondaryTemperature(nextDayModelSecondaryText);
            this.cellTemperatureThirdDayWeatherPoi.setTemperature(nextDayModelTemperatureText);
        }
        // The children run after the parent has pushed new values, so their views show this pass.
        // The no-data cells receive no values here but still run their own pending bindings.
        ViewDataBinding.executeBindingsOn(cellTemperatureFirstDayWeatherPoi);
        ViewDataBinding.executeBindingsOn(cellTemperatureSecondDayWeatherPoi);
        ViewDataBinding.executeBindingsOn(noDataCellFirst);
        ViewDataBinding.executeBindingsOn(cellTemperatureThirdDayWeatherPoi);
        ViewDataBinding.executeBindingsOn(noDataCellThird);
    }
    /** A temperature text and its unit as one display text; null without a temperature. */
    private static String withUnit(String value, String unit) {
        // For example, withUnit("7", "°") returns "7°" and withUnit(null, "°") returns null.
        return value == null ? null : value + unit;
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the bits to 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags:
        0x1L, 0x2L, 0x4L: included cell bindings (local fields 0 to 2)
        0x8L: hourModel
        0x10L: nextDayModel
        0x20L: dayModel
        0x40L: rebind everything
        0x80L to 0x4000L: branches chosen while binding
    */
}
