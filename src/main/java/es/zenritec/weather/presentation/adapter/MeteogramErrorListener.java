package es.zenritec.weather.presentation.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieListener;
import com.clima.weatherapp.R;

import es.zenritec.weather.databinding.MeteogramItemBinding;

// Shows the weather error drawable when the animation fails to load.
public final class MeteogramErrorListener implements LottieListener {
    public final MeteogramItemBinding binding;

    public MeteogramErrorListener(MeteogramItemBinding meteogramItemBinding) {
        this.binding = meteogramItemBinding;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        // The result is cast directly, so a non-Throwable argument throws ClassCastException.
        Throwable throwable = (Throwable) obj;
        int i = MeteogramInfoAdapter.MeteogramDayInfoViewHolder.stable;
        View animationView = this.binding.animationView;
        // The same error drawable is shown whatever the failure cause.
        animationView.setBackground(ContextCompat.getDrawable(animationView.getContext(), R.drawable.ic_weather_error));
    }
}
