/*
 * Marks an int field for an inclusive range check. Its validator copies min and max from the
 * annotation and accepts a value only when min <= value <= max. When it rejects a value, it stores
 * the reason for getMessage.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KfsConstraint(validatedBy = IntegerRange.Validator.class)
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IntegerRange {
    int max();

    /**
     * Because min defaults to 0, leaving it out makes every negative value fail.
     */
    int min() default 0;

    class Validator implements KfsConstraintValidator<IntegerRange, Integer> {
        public String message;

        public int max;

        public int min;

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final void initialize(Annotation annotation) {
            this.min = ((IntegerRange) annotation).min();
            this.max = ((IntegerRange) annotation).max();
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final boolean isValid(Object obj) {
            String str;
            // A field value that is not an Integer, such as a Long, fails this cast with
            // ClassCastException.
            Integer num = (Integer) obj;
            if (num == null) {
                str = "value is null";
            } else if (this.min > num.intValue()) {
                str = "value is too small";
            } else if (this.max >= num.intValue()) {
                return true;
            } else {
                str = "value is too large";
            }
            // The message is written only on failure, so after a pass getMessage still returns the
            // earlier text, or null if nothing has failed yet.
            this.message = str;
            return false;
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final String getMessage() {
            return this.message;
        }
    }
}
