package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

// Reacts to the user flipping the ASAP switch, replacing the booked start date with the ASAP anchor or clearing it.
internal class CartFragmentAsapToggleHandler(
    private val fragment: CartFragment,
) : (Boolean) -> Unit {
    /**
     * Turning the switch off passes null, which clears the booked start date.
     */
    override fun invoke(isChecked: Boolean) {
        val newDate = if (isChecked) {
            fragment.dateTimeHelper.asapStartDate
        } else {
            null
        }
        fragment.filter.updateDates(newDate)
    }
}
