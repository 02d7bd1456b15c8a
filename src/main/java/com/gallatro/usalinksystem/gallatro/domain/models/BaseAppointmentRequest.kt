/*
 * Serializable, open request holding optional services, an optional address and an asap flag.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

open class BaseAppointmentRequest(
        var services: List<ProRegServiceModel>? = null,
        var address: Address? = null,
        var asap: Boolean = false) : Serializable {

    /**
     * Mirrors asap; JvmName avoids a JVM signature clash with asap's own setter.
     */
    var isAsap: Boolean
        @JvmName("isAsapValue") get() = asap
        @JvmName("setAsapValue") set(value) {
            asap = value
        }
}
