/*
 * Sorts SessionMetadata objects by their timestamp.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.SessionMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SessionTimestampComparator implements Comparator {
    // Newest session first
    @Override
    public final int compare(Object o, Object o1) {
        // Comparing o1's timestamp against o's reverses the ascending order. For timestamps 200
        // and 100 the result is negative, so 200 comes first.
        return ComparisonsKt.compareValues(((SessionMetadata) o1).getTimestamp(), ((SessionMetadata) o).getTimestamp());
    }
}
