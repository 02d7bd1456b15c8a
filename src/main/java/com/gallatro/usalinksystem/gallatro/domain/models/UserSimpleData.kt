package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class UserSimpleData(
        var name: String?,
        var avatar: String?,
        var rating: Float?
): Serializable {

    /**
     * Inserts "-original" before the last dot, e.g. "img/a.jpg" becomes "img/a-original.jpg". If
     * the path has extra dots, only the last one counts. A user without an avatar gives null.
     */
    fun getOriginalAvatar(): String? {

        val endIndex: Int

        val url = avatar?.let {
            StringBuilder(it)
        }

        endIndex = if (url != null) {
            url.lastIndexOf('.')
        } else 0

        if (url != null && endIndex >= 0) {
            url.insert(endIndex, "-original")
        }

        return url?.toString()
    }

}
