/*
 * Passes compute through unchanged to ComposeNodeHelpers.ComposeNodeHelper.compute and returns its
 * int result.
 */
package com.microsoft.clarity.j;

public abstract class MathUtils {
    public static int compute(float f, int i, int i2) {
        return ComposeNodeHelpers.ComposeNodeHelper.compute(f, i, i2);
    }
}
