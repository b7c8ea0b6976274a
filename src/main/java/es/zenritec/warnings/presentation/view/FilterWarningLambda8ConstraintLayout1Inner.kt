/*
 * Zero-argument Unit callback whose constructor is protected.
 */
package es.zenritec.warnings.presentation.view

public class FilterWarningLambda8ConstraintLayout1Inner protected constructor() : Function0<Unit> {

  public override fun invoke() {
    throw NullPointerException()
  }

}
