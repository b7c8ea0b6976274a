/*
 * Declares a suspending invokable sponsor removal whose result is untyped Any.
 */
package es.zenritec.core.domain.contract

interface RemoveSponsorsUseCaseContract {
    suspend operator fun invoke(): Any
}
