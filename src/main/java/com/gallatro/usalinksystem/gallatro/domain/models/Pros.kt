/*
 * Holds a pro search result as two lists, suggested pros and regular pros, of Serializable
 * ProModel entries that derive avatar variants by inserting a filename suffix.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class Pros(val suggest: ArrayList<ProModel>, val pros: ArrayList<ProModel>) {

    data class ProModel(val id: String,
                        val avatar: String,
                        val firstName: String,
                        val lastName: String,
                        val stateOperating: HashMap<String, ProStateIncludeModel>,
                        val rating: Float,
                        val reviewCount: Int,
                        val activeState: String,
                        val asap: Boolean) : Serializable {

        /**
         * Inserts the suffix before the last dot, e.g. "img/a.jpg" becomes "img/a-original.jpg";
         * an avatar without a dot is returned unchanged.
         */
        fun getOriginalAvatar(): String {
            val stringBuilder = StringBuilder(avatar)
            val indexOfDot = stringBuilder.lastIndexOf('.')
            // Inserting at the dot's index puts the suffix before the extension; lastIndexOf gives
            // -1 when there is no dot.
            if (indexOfDot >= 0) stringBuilder.insert(indexOfDot, "-original")
            return stringBuilder.toString()
        }

        /**
         * Works like getOriginalAvatar with a -mini suffix, so "img/a.jpg" becomes
         * "img/a-mini.jpg", and an avatar without a dot stays unchanged.
         */
        fun getMiniAvatar(): String {
            val stringBuilder = StringBuilder(avatar)
            val indexOfDot = stringBuilder.lastIndexOf('.')
            if (indexOfDot >= 0) stringBuilder.insert(indexOfDot, "-mini")
            return stringBuilder.toString()
        }
    }

}
