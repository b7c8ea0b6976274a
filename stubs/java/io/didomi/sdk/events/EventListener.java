// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): the SDK event listener (every callback optional).
package io.didomi.sdk.events;

public class EventListener {
    public void consentChanged(ConsentChangedEvent event) {}

    public void ready() {}
}
