/*
 * Declares a callback interface that has no methods.
 */
package com.huawei.wisesecurity.kfs.grs;

public interface KfsGrsCallback {
}
