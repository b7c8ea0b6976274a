/*
 * Declares an empty public class with an empty static nested class.
 */
package com.huawei.location.util;

public class LocationUtilMarker {
    public static class MarkerHolder {
    }
}
