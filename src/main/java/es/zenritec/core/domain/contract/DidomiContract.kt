package es.zenritec.core.domain.contract

import io.didomi.sdk.Didomi
import io.didomi.sdk.models.CurrentUserStatus

/**
 * The consent manager (Didomi) as the app uses it: wait for it, apply the user's choices to the
 * SDKs, reset them or refuse all, and read the user's status.
 */
interface DidomiContract {

    val didomi: Didomi

    fun whenReady(callback: () -> Unit)

    fun applyConsent()

    fun resetConsent()

    fun disagreeToAll()

    fun isReady(): Boolean = didomi.isReady

    fun getCurrentUserStatus(): CurrentUserStatus = didomi.getCurrentUserStatus()

    /** True once the user has agreed to every purpose. */
    fun hasConsent(): Boolean =
        isReady() && getCurrentUserStatus().purposes.values.let { purposes ->
            purposes.isNotEmpty() && purposes.all { it.enabled }
        }
}
