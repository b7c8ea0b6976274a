/*
 * Sorts RankedItem objects by descending rank, because compare passes the second item's rank first
 * and so reverses the natural order.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReverseRankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((RankedItem) obj2).rank, ((RankedItem) obj).rank);
    }
}
