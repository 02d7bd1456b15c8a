package com.gallatro.usalinksystem.gallatro.domain.models

import kotlin.reflect.KProperty

/**
 * Stores cents as an Int and exposes dollars, e.g. setting 12.34 stores 1234 and reads back 12.34.
 */
class CentDollarsDelegate {
    private var field: Any? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Double {
        field?.let {
            return when (it) {
                is Int -> it.toDouble() / 100
                else -> (it as Double) / 100
            }
        }
        return 0.00
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Only a Double is accepted; the amount is rounded to the nearest cent, so 0.999 stores 100 cents.
        field = Math.round((value as Double) * 100).toInt()
    }
}
