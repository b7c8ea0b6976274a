// Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served on Maven Central): the impression listener.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingImpressionListener {
    void impressionDetected(InAppMessage inAppMessage);
}
