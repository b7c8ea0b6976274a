/*
 * Meta-annotation for constraint annotation types. It names the validator class that KfsValidator
 * creates with newInstance, which needs an accessible no-argument constructor.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface KfsConstraint {
    Class<? extends KfsConstraintValidator> validatedBy();
}
