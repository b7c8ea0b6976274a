/*
 * Sorts ScoredEntry objects by ascending score, so the lowest-scored entry comes first in a sorted
 * list.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EntryDComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ScoredEntry) obj).score, ((ScoredEntry) obj2).score);
    }
}
