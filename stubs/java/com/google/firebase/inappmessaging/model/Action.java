// Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served on Maven Central): a message's action.
package com.google.firebase.inappmessaging.model;

public final class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
