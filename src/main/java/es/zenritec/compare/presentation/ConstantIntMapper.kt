/*
 * Int function that ignores its input and returns the constructor value.
 */
package es.zenritec.compare.presentation

class ConstantIntMapper(val value: Int) : (Int) -> Int {
    override fun invoke(input: Int): Int = value
}
