package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository

/**
 * Each invocation of this lambda builds a new UserRepository rather than returning a shared one.
 */
private val UserRepositoryProvider = {UserRepository()}
