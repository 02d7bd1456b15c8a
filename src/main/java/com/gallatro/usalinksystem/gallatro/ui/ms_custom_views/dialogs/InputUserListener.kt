/*
 * Callback that receives a sub-user and a type to add, either of which may be null.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs

import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser

interface InputUserListener {
    fun onAddUser(subUser: SubUser?, type: Int?)
}
