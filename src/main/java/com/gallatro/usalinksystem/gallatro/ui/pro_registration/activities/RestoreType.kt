package com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities

/**
 * The user's answer when a saved pro registration exists: resume it, start over, or stay out.
 */
enum class RestoreType {
    Cancel,
    StartFromLeftOff,
    StartFromScratch
}
