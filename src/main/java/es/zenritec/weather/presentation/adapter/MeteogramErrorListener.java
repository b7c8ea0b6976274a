package es.zenritec.weather.presentation.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieListener;
import com.clima.weatherapp.R;

import es.zenritec.weather.databinding.MeteogramItemBinding;

// Shows the weather error drawable when the animation fails to load.
public final class MeteogramErrorListener implements LottieListener<Throwable> {
    public final MeteogramItemBinding binding;

    public MeteogramErrorListener(MeteogramItemBinding meteogramItemBinding) {
        this.binding = meteogramItemBinding;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Throwable error) {
        // The failure cause is not used.
        View animationView = this.binding.meteogramTemperatureIcon;
        // The same error drawable is shown whatever the failure cause.
        animationView.setBackground(ContextCompat.getDrawable(animationView.getContext(), R.drawable.ic_weather_error));
    }
}
