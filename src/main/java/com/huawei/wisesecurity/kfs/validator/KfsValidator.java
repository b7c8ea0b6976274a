/*
 * Checks an object's fields at runtime against its constraint annotations. For each field it reads
 * the value, then looks for field annotations whose own type carries KfsConstraint. For each one
 * it creates the named validator, passes it the annotation and tests the value. The first failure
 * throws ParamException with the field name and the validator's message, and reflection errors are
 * also rethrown as ParamException.
 */
package com.huawei.wisesecurity.kfs.validator;

import com.huawei.wisesecurity.kfs.exception.ParamException;
import com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraint;
import com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class KfsValidator {
    public static void validate(Object obj) throws ParamException {
        // Only fields declared on the runtime class are visited, so inherited fields go unchecked,
        // and a null obj throws NullPointerException.
        for (Field field : obj.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object obj2 = field.get(obj);
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    if (annotation.annotationType().getAnnotation(KfsConstraint.class) != null) {
                        // A fresh validator is made for each annotation, so message state never
                        // carries over between fields.
                        KfsConstraintValidator kfsConstraintValidator = (KfsConstraintValidator) ((KfsConstraint) annotation.annotationType().getAnnotation(KfsConstraint.class)).validatedBy().newInstance();
                        kfsConstraintValidator.initialize(annotation);
                        if (!kfsConstraintValidator.isValid(obj2)) {
                            throw new ParamException("parameter [" + field.getName() + "] check error: " + kfsConstraintValidator.getMessage());
                        }
                    }
                }
            } catch (IllegalAccessException | InstantiationException e) {
                throw new ParamException("KfsValidator check with exception: " + e.getMessage());
            }
        }
    }
}
