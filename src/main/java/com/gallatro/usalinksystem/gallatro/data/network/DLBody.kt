/*
 * Groups nullable front and back strings with an optional MSDriverLicense.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.MSDriverLicense

data class DLBody(
    val dlFront: String?, val dlBack: String?, val dlObject: MSDriverLicense?
)
