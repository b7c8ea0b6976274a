/*
 * Forwards touch down and touch up on a view to the map view model's onTouchDown and onTouchUp.
 * Other actions, such as moves, are ignored.
 */
package es.zenritec.maps.presentation.feature.type;

import android.view.MotionEvent;
import android.view.View;

public final class MapFragmentTouchListener implements View.OnTouchListener {
    public final MapFragment fragment;

    public MapFragmentTouchListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ((MapViewModel) fragment.getViewModel()).onTouchDown();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ((MapViewModel) fragment.getViewModel()).onTouchUp();
        }
        // Returning false leaves the event unconsumed, so the view still handles it as usual.
        return false;
    }
}
