/*
 * Sorts strings by ascending length only, so two strings of equal length compare as equal whatever
 * their content.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StringLengthComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((String) obj).length(), ((String) obj2).length());
    }
}
