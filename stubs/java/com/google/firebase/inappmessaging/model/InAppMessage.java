// Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served on Maven Central): a displayed message.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
    public abstract Action getAction();

    public abstract String getCampaignId();
}
