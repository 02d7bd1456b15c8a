/*
 * Mutable values gathered across the dialog's steps; every field is nullable, so unset steps stay
 * null.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

data class ServiceInputModel(
    var genderList: Array<RequestGenderModel>?,
    var price: Float?,
    var time: Int?,
    var requirementList: ArrayList<RequirementModel>?,
    var age: ArrayList<Int>? = null
)
