package com.gallatro.usalinksystem.gallatro.domain.models

data class ReviewsDetails(
        val name: String?,
        val firstName: String?,
        val lastName: String?,
        val avatar: String) {

    // Avatar URL with "-original" inserted before the last '.'
    val originalAvatar: String
        get() {
            // For example, "a/b.jpg" becomes "a/b-original.jpg". An avatar with no '.' makes
            // lastIndexOf return -1, so insert throws.
            val sb = StringBuilder(avatar)
            sb.insert(sb.lastIndexOf('.'), "-original")
            return sb.toString()
        }

}
