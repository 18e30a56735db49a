package com.midelor.eventbus

import androidx.annotation.Keep

@Keep
data class LiveDataEvent<T>(
    val data: T,
    private var isConsumed: Boolean = false
) {
    /**
     * Use this to get the event data when handling the event. One time event
     */
    fun getConsumedData(): T? {
        // Only the first call returns data and later calls return null, so a null T cannot be told
        // apart from an already consumed event.
        return if (isConsumed) {
            null
        } else {
            isConsumed = true
            data
        }
    }
}
