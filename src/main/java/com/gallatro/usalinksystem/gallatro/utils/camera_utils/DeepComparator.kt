package com.gallatro.usalinksystem.gallatro.utils.camera_utils

/**
 * Compares two items by content, for lists whose elements' equals looks at other fields.
 */
interface DeepComparator<T> {
    fun areContentSame(leftValue: T, rightValue: T): Boolean
}
