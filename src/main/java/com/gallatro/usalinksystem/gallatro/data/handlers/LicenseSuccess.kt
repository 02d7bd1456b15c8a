/*
 * Response holding an optional url and license model, both null by default, with no message.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.IdWareDriversLicenseResModel

class LicenseSuccess(val url: String? = null, val idWareModel: IdWareDriversLicenseResModel? = null) : BaseNetworkResponse()
