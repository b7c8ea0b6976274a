package org.norvevik.g.common.api;

/**
 * The API client of the org.norvevik.g layer. Its builder's conversions take a {@link Scope} to the scope of the
 * services side; only one side is built into this app, so each hands the scope on.
 */
public final class ExtensionApiClient {
    private ExtensionApiClient() {}

    public static final class Builder {
        private Builder() {}

        public static Object B0(Scope scope) {
            return scope;
        }

        public static Object C0(Scope scope) {
            return scope;
        }

        public static Object D0(Scope scope) {
            return scope;
        }

        public static Object E0(Scope scope) {
            return scope;
        }
    }
}
