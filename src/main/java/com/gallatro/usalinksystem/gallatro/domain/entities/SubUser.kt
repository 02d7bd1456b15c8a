/*
 * A serializable sub-user; Gson reads is13Under from the JSON key "13u". Equality compares only
 * name, gender, is13Under and accessibility, so ownerId and id play no part.
 */
package com.gallatro.usalinksystem.gallatro.domain.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubUser(
    var ownerId: String?,
    var name: String?,
    var gender: String?,
    @SerializedName("13u")
    var is13Under: Boolean?,
    var accessibility: String = ""
) : Serializable {
    var id: Long = 0

    override fun equals(other: Any?): Boolean {
        val otherSubUser = other as SubUser
        // accessibility is a space-separated list; its order is ignored
        return name == otherSubUser.name
                && gender == otherSubUser.gender
                && is13Under == otherSubUser.is13Under
                && accessibility.split(" ").containsAll(otherSubUser.accessibility.split(" "))
                && accessibility.length == otherSubUser.accessibility.length
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + is13Under.hashCode()
        // Only the length of accessibility is hashed, so the same words in another order hash
        // alike and stay consistent with equals: "a b" and "b a" both add 3.
        result = 31 * result + accessibility.length
        return result
    }
}
