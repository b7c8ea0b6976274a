/*
 * Supplies a fixed log tag string as a zero-argument function, with one shared instance.
 */
package es.zenritec.ads

internal class NimbusAdProviderKtSetNimbusListenersTag4 : Function0<String> {
    // Log tag for interstitial listeners
    override fun invoke(): String = "Nimbus:Interstitial"

    companion object {
        val INSTANCE: NimbusAdProviderKtSetNimbusListenersTag4 = NimbusAdProviderKtSetNimbusListenersTag4()
    }
}
