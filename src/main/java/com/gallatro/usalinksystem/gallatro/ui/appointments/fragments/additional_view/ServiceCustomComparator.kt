/*
 * Compares two ProRegServiceModel values by content, treating them as the same when both name and
 * quantity match; other fields are ignored.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.utils.camera_utils.DeepComparator

class ServiceCustomComparator: DeepComparator<ProRegServiceModel> {
    override fun areContentSame(
        leftValue: ProRegServiceModel,
        rightValue: ProRegServiceModel
    ): Boolean {
        return leftValue.name == rightValue.name &&
                leftValue.quantity == rightValue.quantity
    }
}
