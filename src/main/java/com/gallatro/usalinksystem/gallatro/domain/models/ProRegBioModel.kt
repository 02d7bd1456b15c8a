/*
 * Holds one serializable question and answer pair for a bio.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable
import com.google.gson.annotations.Expose

data class ProRegBioModel(
    @Expose var q: String,
    @Expose var a: String
) : Serializable
