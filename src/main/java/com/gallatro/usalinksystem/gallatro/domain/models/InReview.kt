/*
 * Models one item under review and derives a marked copy of its inReview string.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class InReview(
    val id: Int,
    val inReview: String?,
    val services: List<ProRegServiceModel>?,
    val license: ProRegLicenseModel?,
    var state: String?,
    var additionalState: ProStateIncludeModel?,
    var title: String?,
    var url: String,
    var index: Int? = null,
    var q: String? = null,
    var a: String? = null,
){
    val originalInReview: String
        get() {
            val stringBuilder = inReview?.let { StringBuilder (it) }
            // Inserts before the last dot, else at the end: "a.jpg" gives "a-original.jpg", "a"
            // gives "a-original".
            val index = stringBuilder?.lastIndexOf('.')?.takeIf { it >= 0 } ?: stringBuilder?.length ?: 0
            stringBuilder?.insert(index, "-original")
            // A null inReview yields the text "null".
            return stringBuilder.toString()
        }
}
