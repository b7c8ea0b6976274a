/*
 * Exposes a fixed list of two status strings that cannot be modified.
 */
package com.huawei.wisesecurity.kfs.grs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KfsGrs {
    /**
     * The list is wrapped as unmodifiable, so any add, remove or set on it throws
     * UnsupportedOperationException.
     */
    public static final List STATUS_LIST = Collections.unmodifiableList(Arrays.asList("normal", "UNKNOWN"));
}
