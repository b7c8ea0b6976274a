package es.zenritec.ads

internal class NimbusAdProviderKtSetNimbusListenersTag2 : Function0<String> {
    // Log tag for banner ad view listeners
    override fun invoke(): String = "Nimbus:AdManagerAdView"

    companion object {
        /**
         * Single shared instance; invoking it always returns the same constant tag.
         */
        val INSTANCE: NimbusAdProviderKtSetNimbusListenersTag2 = NimbusAdProviderKtSetNimbusListenersTag2()
    }
}
