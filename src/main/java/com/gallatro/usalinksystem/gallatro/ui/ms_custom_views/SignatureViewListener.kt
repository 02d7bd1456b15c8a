package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

/**
 * Events of a signature pad: a stroke starts, grows (with the number of points drawn so far) and
 * ends; setupPrivacyAndTC lets the host fill the agreement shown with the pad.
 */
interface SignatureViewListener {
    fun onStartSign()
    fun onDrawSign(totalPixels: Long)
    fun onEndSign()
    fun setupPrivacyAndTC()
}
