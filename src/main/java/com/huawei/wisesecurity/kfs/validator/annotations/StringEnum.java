/*
 * Marks a String field whose value must equal one of the listed strings. The validator copies the
 * list and the custom message from the annotation. A list with no entries fails every value with
 * its own message.
 */
package com.huawei.wisesecurity.kfs.validator.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;

@KfsConstraint(validatedBy = StringEnum.Validator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface StringEnum {
    String message() default "string not in list";

    // With the default empty array, every value is rejected with "enum list is empty" and the
    // annotation's message is replaced.
    String[] value() default {};

    class Validator implements KfsConstraintValidator<StringEnum, String> {
        public String message;

        public String[] values;

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final void initialize(Annotation annotation) {
            this.message = ((StringEnum) annotation).message();
            this.values = ((StringEnum) annotation).value();
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final boolean isValid(Object obj) {
            String str = (String) obj;
            if (this.values.length != 0) {
                // The match uses equals, so case counts. With {"on","off"}, "off" passes and "OFF"
                // fails. Annotation arrays hold no nulls, so a null value fails.
                return Arrays.asList(this.values).contains(str);
            }
            this.message = "enum list is empty";
            return false;
        }

        @Override // com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator
        public final String getMessage() {
            return this.message;
        }
    }
}
