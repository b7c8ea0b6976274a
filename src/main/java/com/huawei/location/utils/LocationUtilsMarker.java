/*
 * Declares an empty public class with an empty static nested class.
 */
package com.huawei.location.utils;

public class LocationUtilsMarker {
    public static class MarkerHolder {
    }
}
