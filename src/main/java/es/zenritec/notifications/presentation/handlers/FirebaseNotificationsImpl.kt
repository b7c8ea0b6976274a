/*
 * Keeps Firebase Cloud Messaging topic subscriptions and a local record of them in step.
 * subscribeTo and unsubscribeOf start the Firebase task, and only on success does a coroutine on
 * the injected dispatcher call onSubscribed or onUnsubscribed. Those pick a configuration key from
 * the topic's shape and rewrite that key's comma-separated payload through ConfigurationDao,
 * reading and replacing the whole list on each change. The class also hands the messaging token to
 * a splash callback and logs pressed notifications.
 */
package es.zenritec.notifications.presentation.handlers

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.model.ConfigurationDB
import es.zenritec.notifications.presentation.NotificationsContract
import es.zenritec.weatherapp.presentation.viewmodel.SplashCallback

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class FirebaseNotificationsImpl(
    private val configurationDao: ConfigurationDao,
    val dispatcher: CoroutineDispatcher,
) : NotificationsContract {

    /**
     * Appends with a comma, e.g. payload "es_ES" plus "fr" gives "es_ES,fr"; a missing row or an
     * empty payload stores the topic alone, and a topic already listed is added again.
     */
    private suspend fun insertTopicInDB(key: String, topic: String) {
        val existingTopics = configurationDao.findByKey(key)?.payload
        val updatedTopics = existingTopics.orEmpty().takeIf { it.isNotEmpty() }?.let { "$it," } ?: ""
        configurationDao.upsert(
            ConfigurationDB(
                key,
                "$updatedTopics$topic"
            )
        )
    }

    private suspend fun removeTopicInDB(key: String, topic: String) {
        val existingTopics = configurationDao.findByKey(key)?.payload
        // Rebuilds the list from the stored payload. remove drops only the first matching entry
        // and leaves the list as it is when the topic is absent, e.g. "a,b,c" minus "b" stores
        // "a,c". A missing row is written with an empty payload.
        val updatedTopics = existingTopics?.split(",")?.toMutableList() ?: mutableListOf()
        updatedTopics.remove(topic)
        val updatedTopicsString = if (updatedTopics.isNotEmpty()) {
            updatedTopics.joinToString(separator = ",")
        } else {
            ""
        }
        configurationDao.upsert(
            ConfigurationDB(
                key,
                updatedTopicsString,
            )
        )
    }

    suspend fun onSubscribed(topic: String) {
        Timber.tag("Firebase topic").d("Subscribed correctly to $topic")
        // Topics with two underscores are country-level topics
        val underscoreCount = topic.count { it == '_' }
        // Routing by example: "news_es_country" has two underscores and contains "country"
        // (case-sensitive), so it goes to country_topics; "news_es_ES" goes to
        // lang_country_topics; "es" or "a_b" go to language_topics.
        if (2 == underscoreCount) {
            if (topic.contains("country", ignoreCase = false)) {
                insertTopicInDB("country_topics", topic)
            } else {
                insertTopicInDB("lang_country_topics", topic)
            }
        } else {
            insertTopicInDB("language_topics", topic)
        }
    }

    suspend fun onUnsubscribed(topic: String) {
        Timber.tag("Firebase topic").d("Unsubscribed correctly to $topic")
        // Topics with two underscores are country-level topics
        val underscoreCount = topic.count { it == '_' }
        if (2 == underscoreCount) {
            if (topic.contains("country", ignoreCase = false)) {
                removeTopicInDB("country_topics", topic)
            } else {
                removeTopicInDB("lang_country_topics", topic)
            }
        } else {
            removeTopicInDB("language_topics", topic)
        }
    }

    override fun subscribeTo(topic: String) {
        Firebase.messaging.subscribeToTopic(topic)
            .addOnSuccessListener {
                // The database write runs only after Firebase confirms, in a new scope on the
                // injected dispatcher; a failure only logs, so the stored list stays unchanged.
                CoroutineScope(dispatcher).launch {
                    onSubscribed(topic)
                }
            }.addOnFailureListener {
                Timber.tag("Firebase topic").e(it, "Subscription to $topic failed")
            }
    }

    override fun unsubscribeOf(topic: String) {
        Firebase.messaging.unsubscribeFromTopic(topic)
            .addOnSuccessListener {
                CoroutineScope(dispatcher).launch {
                    onUnsubscribed(topic)
                }
            }.addOnFailureListener {
                Timber.tag("Firebase topic").e(it, "Unsubscription of $topic failed")
            }
    }

    override fun onStatusChanged(splashCallback: SplashCallback) {
        // Only a fetched token reaches the splash callback; the splash doesn't wait for it, and
        // after a failure the token cache stays empty, so the next start asks again.
        Firebase.messaging.token.addOnSuccessListener {
            splashCallback.invoke(it)
        }.addOnFailureListener { }
    }

    override fun onNotificationPressed(notificationId: String) {
        Timber.tag("Firebase notification").d("Pressed $notificationId")
    }
}
