/*
 * Enum with a single constant, DEFAULT_ALG, and no fields or behaviour of its own.
 */
package com.huawei.location.crowdsourcing.common.util;

public enum Algorithm {
    DEFAULT_ALG
}
