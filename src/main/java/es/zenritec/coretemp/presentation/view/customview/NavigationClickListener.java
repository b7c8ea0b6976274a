/*
 * Tab click handler that works out whether the tapped position is the tab flagged in the
 * controller's pairs, reports that with the old selected index to the listener, then selects the
 * tapped tab.
 */
package es.zenritec.coretemp.presentation.view.customview;

import android.view.View;

import es.zenritec.coretemp.presentation.listener.MainListener;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class NavigationClickListener implements View.OnClickListener {
    public final MainListener listener;
    public final NavigationAnimatedController controller;
    public final int position;

    public NavigationClickListener(MainListener listener, NavigationAnimatedController controller, int position) {
        this.listener = listener;
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean alreadySelected = true;
        List list = controller.getTabPairs();
        Iterator it = list.iterator();
        int index = 0;
        // index of the first pair flagged true, or -1
        while(true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if ((Boolean)((Pair)it.next()).getSecond()) {
                break;
            }
            ++index;
        }
        // With flags false, true, false, position 1 leaves alreadySelected true and position 2
        // clears it; with no pair flagged, index is -1 and a non-negative position never matches.
        if (index != position) {
            alreadySelected = false;
        }
        // Read before setSelectedIndex, so the listener gets the previous index, not the tapped
        // one.
        int currentIndex = controller.getSelectedIndex();
        listener.updateCounters(position, currentIndex, alreadySelected);
        controller.selectTab(position);
        controller.setSelectedIndex(position);
    }
}
