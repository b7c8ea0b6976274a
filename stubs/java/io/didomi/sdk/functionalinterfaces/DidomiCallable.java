// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): a callback run when the SDK is ready.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call() throws Exception;
}
