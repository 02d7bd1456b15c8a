package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository

/**
 * Each invocation of this lambda builds a new UserRepository rather than returning a shared one.
 */
private val UserRepositoryProvider = {UserRepository()}

internal fun createUserRepository(): UserRepository = UserRepositoryProvider()

/** Property form of getBearer(), as the handlers read it. */
internal val UserRepository.bearer: String get() = getBearer()
