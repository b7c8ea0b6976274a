/*
 * Declares an empty class with no fields or behavior.
 */
package com.huawei.location.lite.common.util.tss;

public class CertifiedCredential {
}
