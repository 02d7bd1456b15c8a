package com.gallatro.usalinksystem.gallatro.domain.models

data class ReviewsDetails(
        val name: String?,
        val firstName: String?,
        val lastName: String?,
        val avatar: String) {

    // Avatar URL with "-original" inserted before the last '.'
    val originalAvatar: String
        get() {
            // For example, "a/b.jpg" becomes "a/b-original.jpg". An avatar with no '.' is returned
            // unchanged.
            val sb = StringBuilder(avatar)
            if (sb.lastIndexOf('.') >= 0) sb.insert(sb.lastIndexOf('.'), "-original")
            return sb.toString()
        }

}
