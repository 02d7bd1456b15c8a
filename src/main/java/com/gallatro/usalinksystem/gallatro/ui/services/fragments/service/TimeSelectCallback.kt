package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

/**
 * ============================================================================
 *  SPEC: Roleta de horário invoca onTimeSelect(hour, minute); o terceiro
 *        argumento é ignorado.
 * ============================================================================
 */
internal class TimeSelectCallback(
    private val onTimeSelect: (hour: Int, minute: Int) -> Unit
) : (Int, Int, String) -> Unit {
    /**
     * The third argument exists only to match the (Int, Int, String) function type; it never
     * reaches onTimeSelect, so hour and minute pass through unchanged.
     */
    override fun invoke(hour: Int, minute: Int, ampm: String) {
        onTimeSelect(hour, minute)
    }
}
