package es.zenritec.coretemp.presentation.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] extension that delivers each set value only once,
 * preventing duplicate emissions when an observer is added.
 */
class SafeLiveData<T> : MutableLiveData<T>() {

    /**
     * Indicates whether a value has been set on this LiveData.
     */
    private val valueSet = AtomicBoolean(false)

    /**
     * Registers an observer that only receives values that have been set and not yet delivered.
     *
     * This avoids re-delivering previously set values on observer registration.
     *
     * @param owner The LifecycleOwner to observe.
     * @param observer The observer to be notified.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // One flag is shared by every observer, so with several observers only the first to see a
        // value receives it.
        super.observe(owner, Observer { value ->
            if (valueSet.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    /**
     * Sets a new value to the LiveData and marks it as pending delivery.
     *
     * @param value The new value to emit.
     */
    override fun setValue(value: T?) {
        // The flag is set before dispatch, so the wrapping observer sees it as pending when
        // super.setValue notifies it.
        valueSet.set(true)
        super.setValue(value)
    }

}
