/*
 * Builds the API interface by delegating to RetrofitFactory.create through a function object.
 * NetworkManager's lazy property calls createRetrofitInterface once per instance.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.APIInterface
import com.gallatro.usalinksystem.gallatro.data.network.RetrofitFactory

internal object RetrofitInterfaceFactory : () -> APIInterface {
    override fun invoke(): APIInterface = RetrofitFactory.create()
}

internal fun createRetrofitInterface(): APIInterface = RetrofitInterfaceFactory()
