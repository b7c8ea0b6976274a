/*
 * Marks a field that must hold a non-null value. The validator takes the failure message from the
 * annotation, which defaults to "object is null", and keeps it fixed.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KfsConstraint(validatedBy = ObjectNotNull.Validator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectNotNull {
    String message() default "object is null";

    class Validator implements KfsConstraintValidator<ObjectNotNull, Object> {
        public String message;

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final void initialize(Annotation annotation) {
            // The message is set once here and returned unchanged for every failure.
            this.message = ((ObjectNotNull) annotation).message();
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final boolean isValid(Object obj) {
            // Only null fails the check, so empty strings, zero and empty collections all pass.
            return obj != null;
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final String getMessage() {
            return this.message;
        }
    }
}
