package org.norvevik.g.common.data;

/** Conversions of {@link Freezable} items: each freezes the item into its immutable copy. */
public final class FreezableUtils {
    private FreezableUtils() {}

    public static Object B0(Freezable<?> item) {
        return item == null ? null : item.freeze();
    }

    public static Object C0(Freezable<?> item) {
        return item == null ? null : item.freeze();
    }
}
