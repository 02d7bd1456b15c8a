/*
 * Holds one portfolio entry's url, service and tag; the local image Uri is transient, so
 * serialization skips it.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import android.net.Uri

import com.google.gson.annotations.Expose

import java.io.Serializable

data class ProRegPortfolioModel(
    @Expose var url: String,
    @Expose var service: String,
    @Expose var tag: String?,
    @Transient var localImage: Uri? = null
) : Serializable
