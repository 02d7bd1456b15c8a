/*
 * Contract for a view that receives its typed presenter and sets up its own views.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

interface BaseView<T : BasePresenter> {

    fun setPresenter(presenter: T)

    fun initView()
}
