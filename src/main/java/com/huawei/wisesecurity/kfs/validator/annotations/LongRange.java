/*
 * Marks a long field for an inclusive range check. Its validator copies min and max and accepts a
 * value only when min <= value <= max. When it rejects a value, it records why: the value is null,
 * too small or too large.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KfsConstraint(validatedBy = LongRange.Validator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface LongRange {
    long max();

    // Because min defaults to 0, leaving it out rejects negative values.
    long min() default 0;

    class Validator implements KfsConstraintValidator<LongRange, Long> {
        public String message;
        public long max;

        public long min;

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final void initialize(Annotation annotation) {
            this.min = ((LongRange) annotation).min();
            this.max = ((LongRange) annotation).max();
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final boolean isValid(Object obj) {
            String str;
            // A field holding an Integer or another non-Long type fails this cast with
            // ClassCastException.
            Long l = (Long) obj;
            if (l == null) {
                str = "value is null";
            } else if (l.longValue() < this.min) {
                str = "value is too small";
            } else if (l.longValue() <= this.max) {
                return true;
            } else {
                str = "value is too large";
            }
            // Set only on failure, so after a passing value the previous message, or null,
            // remains.
            this.message = str;
            return false;
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final String getMessage() {
            return this.message;
        }
    }
}
