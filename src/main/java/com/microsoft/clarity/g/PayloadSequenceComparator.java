/*
 * Sorts PayloadMetadata objects by page number and then by sequence, handing the page comparison
 * to a PayloadPageNumComparator passed in through the constructor.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PayloadSequenceComparator implements Comparator {
    public final PayloadPageNumComparator pageNumComparator;

    public PayloadSequenceComparator(PayloadPageNumComparator payloadPageNumComparator) {
        this.pageNumComparator = payloadPageNumComparator;
    }

    // Orders by page number first, then by sequence
    @Override
    public final int compare(Object o, Object o1) {
        int compare = this.pageNumComparator.compare(o, o1);
        // A nonzero page result decides the order on its own. Two payloads on the same page with
        // sequences 5 and 2 give a positive result, so sequence 2 sorts first.
        return compare != 0 ? compare : ComparisonsKt.compareValues(((PayloadMetadata) o).getSequence(), ((PayloadMetadata) o1).getSequence());
    }
}
