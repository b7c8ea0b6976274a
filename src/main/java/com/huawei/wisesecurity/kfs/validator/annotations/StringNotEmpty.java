/*
 * Marks a String field that must be neither null nor empty. The validator takes the failure
 * message from the annotation, which defaults to "string is empty", and returns it for every
 * failure.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KfsConstraint(validatedBy = StringNotEmpty.Validator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface StringNotEmpty {
    String message() default "string is empty";

    class Validator implements KfsConstraintValidator<StringNotEmpty, String> {
        public String message;

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final void initialize(Annotation annotation) {
            this.message = ((StringNotEmpty) annotation).message();
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final boolean isValid(Object obj) {
            // TextUtils.isEmpty is true for null or length zero, so " " or any whitespace-only
            // string passes.
            return !TextUtils.isEmpty((String) obj);
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final String getMessage() {
            return this.message;
        }
    }
}
