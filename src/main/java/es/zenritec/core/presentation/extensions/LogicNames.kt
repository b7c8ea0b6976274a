package es.zenritec.core.presentation.extensions

import androidx.lifecycle.MutableLiveData
import es.zenritec.core.domain.extensions.hasValue as domainHasValue
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Callers' names for the helpers of LogicExtension.kt and ContextExtensions.kt.

/** False for null, and for an empty text or collection (the domain helper of the same name). */
fun Any?.hasValue(): Boolean = domainHasValue()

fun Any?.isProvinceSelected(): Boolean = hasValue()

fun Date.isSameDate(other: Date): Boolean = sameDate(other)

infix fun Date.isSameDay(other: Date): Boolean = sameDate(other)

/** Resumes only while the continuation is active (see resumeIfActive). */
fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) resume(value)
}

@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.clearLiveData() = (this as MutableLiveData<Any>).clearValue()

fun MutableLiveData<*>.sortRegionsByLevel() = clearLiveData()

fun resetValue(data: MutableLiveData<*>) = data.clearLiveData()

fun <K, V> MutableMap<K, V>.putOptional(key: K, value: V?) {
    if (value != null) put(key, value)
}

/** Puts the value, or removes the key when the value is null. */
fun <K, V> MutableMap<K, V>.putOrRemove(key: K, value: V?) {
    if (value != null) put(key, value) else remove(key)
}

fun buildArguments(argsCreation: android.os.Bundle.() -> Unit) = createArgs(argsCreation)

fun buildBundle(argsCreation: android.os.Bundle.() -> Unit) = createArgs(argsCreation)

fun addBundle(argsCreation: android.os.Bundle.() -> Unit) = createArgs(argsCreation)
