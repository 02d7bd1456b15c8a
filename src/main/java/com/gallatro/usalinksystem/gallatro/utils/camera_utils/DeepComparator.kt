package com.gallatro.usalinksystem.gallatro.utils.camera_utils

/**
 * Tells whether two items hold the same content, for lists whose items are compared by more than
 * equals (see deepEqual and equalityRate).
 */
interface DeepComparator<T> {
    fun areContentSame(leftValue: T, rightValue: T): Boolean
}
