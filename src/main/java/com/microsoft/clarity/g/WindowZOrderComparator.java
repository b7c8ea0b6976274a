/*
 * Sorts Android windows in ascending order by the z value of each window's decor-view root, so the
 * window with the lowest root comes first.
 */
package com.microsoft.clarity.g;

import android.view.Window;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class WindowZOrderComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((Window) o).getDecorView().getRootView().getZ(), ((Window) o1).getDecorView().getRootView().getZ());
    }
}
