package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile

import androidx.annotation.ColorRes
import com.gallatro.usalinksystem.gallatro.R

/**
 * State of one step of MSStepView, with the default color resource of the line drawn after it. Two
 * statuses of the same kind are equal, so fresh instances can be matched in a when.
 */
sealed class StepStatus(@ColorRes val dividerColor: Int) {
    class Inactive : StepStatus(R.color.gray)
    class Active : StepStatus(R.color.green_ms)
    class Warning : StepStatus(R.color.orange_ms)
    class Error : StepStatus(R.color.red_ms)

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
