/*
 * Holds one cart request tying a user to a sub-user.
 */
package com.gallatro.usalinksystem.gallatro.domain.entities

data class SubUserCart(
    var userId: String,
    var serviceId: Long?,
    var subUserId: Long,
    var requestType: Int,
    var professionalId: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var id: Long = 0L
}
