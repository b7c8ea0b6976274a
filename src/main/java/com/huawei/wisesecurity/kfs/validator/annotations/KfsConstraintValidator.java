/*
 * Sets the call order for a check: initialize with the annotation, call isValid on the value, then
 * read getMessage when isValid returns false.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import java.lang.annotation.Annotation;

public interface KfsConstraintValidator<T extends Annotation, V> {
    String getMessage();

    void initialize(Annotation annotation);

    boolean isValid(Object obj);
}
