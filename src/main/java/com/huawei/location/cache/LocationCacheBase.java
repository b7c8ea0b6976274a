/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.location.cache;

public class LocationCacheBase {
}
