/*
 * Posts an image with its extension, a type code and an optional UUID as a UserBody through the
 * manager's Retrofit interface, returning whatever that call returns.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.UserBody

import java.util.UUID

internal suspend fun imageGenRegRes(
    manager: NetworkManager,
    image: String,
    extension: String,
    type: Int,
    uuid: UUID?
) = manager.run {
    retrofitInterface.postImageGenRegAsync(
        UserBody(
            image,
            extension,
            type,
            uuid
        )
    )
}
