/*
 * No-argument function whose every invocation throws NullPointerException, returning nothing.
 */
package es.zenritec.coretemp.presentation.compose.component

class PoiCardInfoThrowingLambda protected constructor() : Function0<Unit> {
  override operator fun invoke(): Unit = throw NullPointerException()
}
