/*
 * Abstract data binding for the item_wind_cell layout. It holds the five views the layout exposes
 * and four bindable wind variables: icon, angle, speed and direction. Callers get an instance from
 * inflate, which builds the view tree from R.layout.item_wind_cell, or from bind, which wraps a
 * view already inflated from that layout. Both routes end in ViewDataBinding, which supplies the
 * concrete subclass. Values go in through the abstract setters and come back through getters that
 * read the protected m-prefixed fields.
 */
package es.zenritec.compare.databinding;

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
 * Base of the bindings of layout/item_wind_cell (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemWindCellBinding extends ViewDataBinding {
    /**
     * The view fields are final and are set once, by the constructor the concrete subclass calls.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final android.widget.ImageView ivWindAngleWindCell;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lvWindIconWindCell;

    @NonNull
    public final android.widget.TextView tvWindDirectionWindCell;

    @NonNull
    public final android.widget.TextView tvWindSpeedWindCell;

    @Bindable
    protected es.zenritec.coretemp.presentation.model.customview.IconDisplayModel mWindIcon;

    /**
     * A boxed Integer, so an unset angle is null rather than 0.
     */
    @Bindable
    protected Integer mWindAngle;

    @Bindable
    protected String mWindSpeed;

    @Bindable
    protected String mWindDirection;

    protected ItemWindCellBinding(Object _bindingComponent, View _root, View bottomDivider, android.widget.ImageView ivWindAngleWindCell, com.airbnb.lottie.LottieAnimationView lvWindIconWindCell, android.widget.TextView tvWindDirectionWindCell, android.widget.TextView tvWindSpeedWindCell) {
        // The 0 tells ViewDataBinding that there are no observable local fields to listen to.
        super(_bindingComponent, _root, 0);
        this.bottomDivider = bottomDivider;
        this.ivWindAngleWindCell = ivWindAngleWindCell;
        this.lvWindIconWindCell = lvWindIconWindCell;
        this.tvWindDirectionWindCell = tvWindDirectionWindCell;
        this.tvWindSpeedWindCell = tvWindSpeedWindCell;
    }

    /**
     * Abstract, so the concrete binding decides how a new icon reaches mWindIcon and the views;
     * getWindIcon only returns the field.
     */
    public abstract void setWindIcon(@Nullable es.zenritec.coretemp.presentation.model.customview.IconDisplayModel windIcon);

    @Nullable
    public es.zenritec.coretemp.presentation.model.customview.IconDisplayModel getWindIcon() {
        return mWindIcon;
    }

    public abstract void setWindAngle(@Nullable Integer windAngle);

    @Nullable
    public Integer getWindAngle() {
        return mWindAngle;
    }

    public abstract void setWindSpeed(@Nullable String windSpeed);

    @Nullable
    public String getWindSpeed() {
        return mWindSpeed;
    }

    public abstract void setWindDirection(@Nullable String windDirection);

    @Nullable
    public String getWindDirection() {
        return mWindDirection;
    }

    @NonNull
    public static ItemWindCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, which is null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWindCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWindCellBinding>inflateInternal(inflater, R.layout.item_wind_cell, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWindCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWindCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view stands alone and the caller
        // must attach it.
        return ViewDataBinding.<ItemWindCellBinding>inflateInternal(inflater, R.layout.item_wind_cell, null, false, component);
    }

    public static ItemWindCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWindCellBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout id, then narrows the result to
        // this type.
        return (ItemWindCellBinding) bind(component, view, R.layout.item_wind_cell);
    }
}
