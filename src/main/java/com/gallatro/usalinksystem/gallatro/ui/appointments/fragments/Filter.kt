package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

data class Filter (
    var asPro: Boolean? = null,
    var actionPending: Boolean? = null,
    var status: ArrayList<Int> = arrayListOf()
) {
    // Use this function special for copy objects and primitives values
    fun copy() : Filter
    {
        val result = Filter()
        result.asPro = this.asPro
        result.actionPending = this.actionPending
        result.status = ArrayList(this.status)
        return result
    }
}
