/*
 * Sorts ScoredEntry objects by ascending score; its compare body matches EntryDComparator's, so
 * both give the same order.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EntryDOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ScoredEntry) obj).score, ((ScoredEntry) obj2).score);
    }
}
