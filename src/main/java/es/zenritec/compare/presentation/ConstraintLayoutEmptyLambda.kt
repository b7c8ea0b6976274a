/*
 * Provides a function object that takes no arguments, declares a return type of Any and holds no
 * state.
 */
package es.zenritec.compare.presentation

class ConstraintLayoutEmptyLambda(
    ): () -> Any{
    override fun invoke(): Any {
        return null!!
    }

}
