package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCartBinding

// Sets the ASAP switch, reports that the cart was edited and refreshes the views.
internal fun applyAsapState(
    binding: FragmentCartBinding,
    asapOn: Boolean,
    fragment: CartFragment,
) {
    // The switch is set before the result is sent and the views refresh, so both read the new
    // state.
    binding.btnSwitchAsap.isChecked = asapOn

    // The empty bundle only signals a change under the "cartEdited" key; listeners get no data.
    fragment.setFragmentResult(
        "cartEdited",
        bundleOf(),
    )

    fragment.updateDateAndTimeViewState()
    fragment.updateView()
}
