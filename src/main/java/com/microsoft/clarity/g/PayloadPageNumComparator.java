/*
 * Sorts PayloadMetadata objects by ascending page number; PayloadSequenceComparator uses it as the
 * first key before it compares sequence numbers.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PayloadPageNumComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((PayloadMetadata) o).getPageNum(), ((PayloadMetadata) o1).getPageNum());
    }
}
