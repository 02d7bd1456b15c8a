/*
 * A login token with an optional user, which is Serializable, plus shared string constants.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class Session(val token: String, val user: BaseUser?): Serializable

const val emptyAvatarPlaceHolder = "avatar.png"
const val UnknownName = "Unknown"

const val PREPAID_CARD_TYPE = "prepaid"
