/*
 * Marks a String field whose length must lie between min and max inclusive. The validator copies
 * both bounds and stores the reason for each rejection: null, too short or too long.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KfsConstraint(validatedBy = StringLengthRange.Validator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface StringLengthRange {
    int max();

    // Because min defaults to 0, an empty string passes whenever max is 0 or more.
    int min() default 0;

    class Validator implements KfsConstraintValidator<StringLengthRange, String> {
        public String message;
        public int max;

        public int min;

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final void initialize(Annotation annotation) {
            this.min = ((StringLengthRange) annotation).min();
            this.max = ((StringLengthRange) annotation).max();
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final boolean isValid(Object obj) {
            String str;
            // A non-String field value fails this cast with ClassCastException.
            String str2 = (String) obj;
            if (str2 == null) {
                str = "string is null";
            } else if (str2.length() < this.min) {
                str = "string length is too short";
            } else if (str2.length() <= this.max) {
                return true;
            } else {
                str = "string length is too long";
            }
            // Set only on failure, so after a passing string getMessage returns stale text or
            // null.
            this.message = str;
            return false;
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final String getMessage() {
            return this.message;
        }
    }
}
