package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

/**
 * Events of the signature pad: a stroke starts, a stroke ends (with the length drawn so far, in
 * pixels), and the sign is finished for now.
 */
interface SignatureViewListener {
    fun onDrawSign(totalPixels: Long)
    fun onStartSign()
    fun onEndSign()
}
