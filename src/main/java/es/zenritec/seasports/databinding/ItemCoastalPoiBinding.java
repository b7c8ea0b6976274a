/*
 * Exposes the views of the coastal forecast row layout: ten are handed in by the concrete binding,
 * and the constructor finds seven column cards itself. The passed views are a content group, a day
 * group, titles for the day, the hour and four columns, and icons for two columns. The cards are
 * looked up by id in the root view. The static inflate and bind methods forward to the
 * data-binding library, using the default component when none is given.
 */
package es.zenritec.seasports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/item_coastal_poi (written after the form that the data-binding compiler generates):
 * the views that the code reads from it and the inflate/bind entry points.
 */
public abstract class ItemCoastalPoiBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemCoastalContent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemDay;

    @NonNull
    public final android.widget.TextView itemDayTitle;

    @NonNull
    public final android.widget.TextView itemFifthTitle;

    @NonNull
    public final android.widget.TextView itemFirstTitle;

    @NonNull
    public final android.widget.TextView itemFourthTitle;

    @NonNull
    public final android.widget.TextView itemHourTitle;

    @NonNull
    public final android.widget.TextView itemSecondTitle;

    @NonNull
    public final android.widget.ImageView itemSixthIcon;

    @NonNull
    public final android.widget.ImageView itemThirdIcon;

    /** The column cards of the row (the data-binding Impl does not pass them: looked up in the root). */
    public final com.google.android.material.card.MaterialCardView itemHour;
    public final com.google.android.material.card.MaterialCardView itemFirst;
    public final com.google.android.material.card.MaterialCardView itemSecond;
    public final com.google.android.material.card.MaterialCardView itemThird;
    public final com.google.android.material.card.MaterialCardView itemFourth;
    public final com.google.android.material.card.MaterialCardView itemFifth;
    public final com.google.android.material.card.MaterialCardView itemSixth;

    /**
     * The ten passed views arrive in alphabetical order of field name, and the subclass must
     * follow that order when it casts slots.
     */
    protected ItemCoastalPoiBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout itemCoastalContent, androidx.constraintlayout.widget.ConstraintLayout itemDay, android.widget.TextView itemDayTitle, android.widget.TextView itemFifthTitle, android.widget.TextView itemFirstTitle, android.widget.TextView itemFourthTitle, android.widget.TextView itemHourTitle, android.widget.TextView itemSecondTitle, android.widget.ImageView itemSixthIcon, android.widget.ImageView itemThirdIcon) {
        // No local observable fields are tracked, so the cards and texts change only when callers
        // set them directly.
        super(_bindingComponent, _root, 0);
        this.itemCoastalContent = itemCoastalContent;
        this.itemDay = itemDay;
        this.itemDayTitle = itemDayTitle;
        this.itemFifthTitle = itemFifthTitle;
        this.itemFirstTitle = itemFirstTitle;
        this.itemFourthTitle = itemFourthTitle;
        this.itemHourTitle = itemHourTitle;
        this.itemSecondTitle = itemSecondTitle;
        this.itemSixthIcon = itemSixthIcon;
        this.itemThirdIcon = itemThirdIcon;
        // findViewById searches the whole tree under _root, so each card is found however deeply
        // it is nested. A missing id leaves the field null, and because the fields are final, no
        // later lookup can fill it.
        this.itemHour = _root.findViewById(R.id.item_hour);
        this.itemFirst = _root.findViewById(R.id.item_first);
        this.itemSecond = _root.findViewById(R.id.item_second);
        this.itemThird = _root.findViewById(R.id.item_third);
        this.itemFourth = _root.findViewById(R.id.item_fourth);
        this.itemFifth = _root.findViewById(R.id.item_fifth);
        this.itemSixth = _root.findViewById(R.id.item_sixth);
    }

    @NonNull
    public static ItemCoastalPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCoastalPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_coastal_poi. With a parent and attachToRoot false, the row gets the
        // parent's layout parameters without being added to it.
        return ViewDataBinding.<ItemCoastalPoiBinding>inflateInternal(inflater, R.layout.item_coastal_poi, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCoastalPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCoastalPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the row is returned detached.
        return ViewDataBinding.<ItemCoastalPoiBinding>inflateInternal(inflater, R.layout.item_coastal_poi, null, false, component);
    }

    public static ItemCoastalPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoastalPoiBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_coastal_poi before it casts the library's binding.
        return (ItemCoastalPoiBinding) bind(component, view, R.layout.item_coastal_poi);
    }
}
