/*
 * Subscribes and unsubscribes the device to HMS push topics, and keeps the topics in
 * ConfigurationDao as comma-separated lists under three keys chosen by the topic's shape.
 * subscribeTo and unsubscribeOf only start the HMS request and pass this instance, the topic and
 * an action code to listener objects. subscribeToTopic and unsubscribeOfTopic update the database,
 * each reading a row and then upserting it. onStatusChanged turns push on and fetches the HMS
 * token.
 */
package es.zenritec.notifications.presentation.handlers

import android.app.Application
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.model.ConfigurationDB
import es.zenritec.notifications.presentation.NotificationsContract
import es.zenritec.weatherapp.presentation.viewmodel.SplashCallback
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

internal class HuaweiNotificationsImpl(
    private val context: Application,
    private val configurationDao: ConfigurationDao,
    val dispatcher: CoroutineDispatcher,
) : NotificationsContract {

    /**
     * Puts value in front of the stored payload, or stores value alone when the row is missing or
     * empty; e.g. payload "en" plus "fr" becomes "fr,en". Duplicates are not checked, so adding
     * "en" to "en" gives "en,en".
     */
    private suspend fun insertTopicInDB(key: String, value: String) {
        val previousValue = configurationDao.findByKey(key)?.payload
        val newValue = if (previousValue.isNullOrEmpty()) value else "$value,$previousValue"
        configurationDao.upsert(ConfigurationDB(key, newValue))
    }

    private suspend fun removeTopicInDB(key: String, value: String) {
        val previousValue = configurationDao.findByKey(key)?.payload
        // A missing row gives an empty list, and remove drops only the first match, so "fr,en,fr"
        // minus "fr" becomes "en,fr"; removing the last topic upserts an empty payload and keeps
        // the row.
        val list = previousValue?.split(",")?.toMutableList() ?: mutableListOf()
        list.remove(value)
        val newValue = if (list.isNotEmpty()) list.joinToString(",") else ""
        configurationDao.upsert(ConfigurationDB(key, newValue))
    }

    suspend fun subscribeToTopic(topic: String) {
        Timber.tag("Firebase topic").d("Subscribed correctly to $topic")
        // Topics with two underscores are country or language-country topics, the rest are language topics
        val underscoresNumber = topic.count { it == '_' }
        // E.g. "news_country_es" goes to country_topics, "en_es_all" to lang_country_topics, and
        // topics with one, three or more underscores to language_topics.
        if (underscoresNumber == 2) {
            if (topic.contains("country")) {
                insertTopicInDB("country_topics", topic)
            } else {
                insertTopicInDB("lang_country_topics", topic)
            }
        } else {
            insertTopicInDB("language_topics", topic)
        }
    }

    suspend fun unsubscribeOfTopic(topic: String) {
        Timber.tag("Firebase topic").d("Unsubscribed correctly to $topic")
        // Topics with two underscores are country or language-country topics, the rest are language topics
        val underscoresNumber = topic.count { it == '_' }
        // Uses the same checks as subscribeToTopic, so a topic is removed from the key it was
        // inserted under.
        if (underscoresNumber == 2) {
            if (topic.contains("country")) {
                removeTopicInDB("country_topics", topic)
            } else {
                removeTopicInDB("lang_country_topics", topic)
            }
        } else {
            removeTopicInDB("language_topics", topic)
        }
    }

    override fun unsubscribeOf(topic: String) {
        // Action code 0 is the value TopicCompleteListener and TopicFailureListener name
        // ACTION_UNSUBSCRIPTION.
        HmsMessaging.getInstance(context).unsubscribe(topic)
            .addOnCompleteListener(
                TopicSubscriptionListener(
                    topic,
                    this,
                    0,
                ),
            )
            .addOnFailureListener(
                TopicFailureListener2(
                    topic,
                    0,
                ),
            )
    }

    override fun onNotificationPressed(notificationId: String) {
        Timber.tag("App hms").d("Pressed $notificationId")
    }

    override fun subscribeTo(topic: String) {
        // Action code 1 is the value the shown listeners name ACTION_SUBSCRIPTION.
        HmsMessaging.getInstance(context).subscribe(topic)
            .addOnCompleteListener(
                TopicSubscriptionListener(
                    topic,
                    this,
                    1,
                ),
            )
            .addOnFailureListener(
                TopicFailureListener2(
                    topic,
                    1,
                ),
            )
    }

    override fun onStatusChanged(callback: SplashCallback) {
        HmsMessaging.getInstance(context).turnOnPush()
        // getToken blocks, so it runs on a new Thread, and the callback is invoked on that thread
        // rather than on the caller's.
        object : Thread() {
            override fun run() {
                try {
                    val appId =
                        AGConnectOptionsBuilder().build(context).getString("client/app_id")
                    Timber.tag("App hms").d("Refreshed appId: $appId")
                    val token = HmsInstanceId.getInstance(context)
                        .getToken(appId, "HCM")
                    // If the token is empty, a bare Exception goes to Crashlytics and the callback
                    // is not invoked.
                    if (token!!.isNotEmpty()) {
                        Timber.tag("App hms").d("Refreshed token: $token")
                        callback.invoke(token)
                    } else {
                        Firebase.crashlytics.log("hms empty token")
                        Firebase.crashlytics.recordException(Exception())
                    }
                } catch (e: ApiException) {
                    Timber.w("error token")
                    Timber.e(e)
                    Firebase.crashlytics.log("error getting token")
                    Firebase.crashlytics.recordException(e)
                }
            }
        }.start()
    }

}
