package org.norvevik.g.utils;

/**
 * Conversions between a wrapper of the org.norvevik.g layer and the services object that it stands for. Only one
 * services side is built into this app, so the wrapper and the object it stands for are the same object, and each
 * conversion hands its argument on.
 */
public final class Utils {
    private Utils() {}

    public static Object b(Object item) {
        return item;
    }

    public static Object d(Object item) {
        return item;
    }

    public static Object f(Object item) {
        return item;
    }

    public static Object g(Object item) {
        return item;
    }
}
