package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.databinding.FragmentCartBinding
import com.gallatro.usalinksystem.gallatro.utils.isAsapTime

// Formats the booking date and time labels.
internal class CartFragmentDateTimeUpdater(
    private val binding: FragmentCartBinding,
    private val fragment: CartFragment,
) : (Long?) -> Unit {
    /**
     * A null date is still passed to both label formatters, so they must handle null.
     */
    override fun invoke(newDate: Long?) {
        binding.textViewDate.text = fragment.dateTimeHelper.getDateTitleFrom(
            newDate,
        )
        binding.textViewTime.text = fragment.dateTimeHelper.getTimeTitleFrom(
            newDate,
        )
        // An ASAP start shows its two-hour window instead of a single time.
        if (newDate?.isAsapTime() == true) binding.textViewTime.text = fragment.dateTimeHelper.getAsapTitleFrom(newDate)
    }
}
