/*
 * Closes itself once the base dialog reports a saved card and passes the balance back as a
 * fragment result. The companion shows a new instance only when no fragment with its tag is
 * attached.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.gift_card

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.ui.common.BaseAddGiftCardDialog

class AddGiftCardFullscreenDialog: BaseAddGiftCardDialog() {
    override fun onCardSaved(balance: Int?) {
        dismiss()
        // A null balance is sent as 0.
        setFragmentResult("ADD_CARD_SUCCESS", bundleOf("gifCardBalance" to (balance ?: 0)))
    }

    companion object {
        private fun newInstance(): AddGiftCardFullscreenDialog {
            return AddGiftCardFullscreenDialog()
        }

        const val TAG: String = "AddGiftCardFullscreenDialog"
        fun show(supportFragmentManager: FragmentManager): AddGiftCardFullscreenDialog? {
            // Returns null instead of stacking a second copy.
            return if (supportFragmentManager.fragments.firstOrNull { it.tag == TAG } == null) {
                newInstance().also {
                    it.show(supportFragmentManager, TAG)
                }
            } else null
        }
    }
}
