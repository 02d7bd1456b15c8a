/*
 * Caps the bio input length applied by ProRegBaseFragment.
 */
@file:JvmName("ProRegBaseFragmentKt")

package com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment

const val BIO_INPUT_LENGTH = 250
