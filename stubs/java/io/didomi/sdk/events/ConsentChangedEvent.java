// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): the event sent when the user's consent changes.
package io.didomi.sdk.events;

public class ConsentChangedEvent {
}
