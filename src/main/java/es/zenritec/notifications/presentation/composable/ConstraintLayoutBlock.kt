/*
 * Defines a private no-argument function object whose invocation throws NullPointerException.
 */
package es.zenritec.notifications.presentation.composable

private class ConstraintLayoutBlock : () -> Unit {
    override fun invoke(): Unit = throw NullPointerException()
}
