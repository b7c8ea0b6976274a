/*
 * Sorts Android views by ascending getZ value, so a sorted list runs from the lowest to the
 * highest z.
 */
package com.microsoft.clarity.g;

import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ViewZOrderComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((View) o).getZ(), ((View) o1).getZ());
    }
}
