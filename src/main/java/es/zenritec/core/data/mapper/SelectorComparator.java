/*
 * Adapts different comparison sources to java.util.Comparator, chosen by kind. Kinds 0 and 1 call
 * a Function2 delegate and unbox its Number result. Any other kind treats the delegate as an array
 * of Function1 selectors and compares with them in order.
 */
package es.zenritec.core.data.mapper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public SelectorComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return ((Number)((Function2)this.delegate).invoke(a, b)).intValue();
            case 1:
                return ((Number)((Function2)this.delegate).invoke(a, b)).intValue();
            default:
                // Compares by each selector in turn; the first non-equal result wins.
                Function1[] selectors = (Function1[])this.delegate;
                // An empty selector array leaves result at 0, so every pair compares as equal.
                int result = 0;
                int index = 0;

                for(int length = selectors.length; index < length; ++index) {
                    Function1 function = selectors[index];
                    // compareValues orders null before any non-null value, so selectors may return
                    // null.
                    result = ComparisonsKt.compareValues((Comparable)function.invoke(a), (Comparable)function.invoke(b));
                    if (result != 0) {
                        break;
                    }
                }

                return result;
        }
    }
}
