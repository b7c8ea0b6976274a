// Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served on Maven Central): the Kotlin extension Firebase.inAppMessaging.
@file:JvmName("FirebaseInAppMessagingKt")

package com.google.firebase.inappmessaging.ktx

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = FirebaseInAppMessaging.getInstance()
