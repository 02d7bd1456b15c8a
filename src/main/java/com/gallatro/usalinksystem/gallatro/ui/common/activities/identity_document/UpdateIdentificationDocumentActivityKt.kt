/*
 * Request code used when starting the identification document update.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.identity_document

const val DL_UPDATED = 101800
