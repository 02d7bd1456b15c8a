/*
 * Handles the regular travel-distance step. It records its destination for stack restore, sets
 * travel type 1 and preselects a saved maxDistance. On Next it stores the pick and moves to the
 * events step.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.travel_distance

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager

class TravelDistanceRegularInputFragment : BaseTravelFragment() {

    override val viewTitle: String
        get() = getString(R.string.id_221094)

    override val viewSubTitle: String
        get() = getString(R.string.id_221095)

    companion object {
        @JvmStatic
        fun newInstance() = TravelDistanceRegularInputFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this destination to proStackToRestore each time the fragment is created.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.travelDistanceRegularInputFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRegularDistance()
        // Type 1 makes the base class restore maxDistance when a registration saved for later is
        // resumed.
        DataManager.preRegProUser.helperProRequestModel().travelDistanceType = 1

        // Preselect a previously saved regular distance.
        DataManager.preRegProUser.getLicensesForCurrentState()?.maxDistance?.let { dist ->
            val pickListDistance = resources.getStringArray(R.array.distance)

            // Uses the same string match as the events step: a saved 10 selects the entry "10" if
            // it exists. Otherwise position stays -1 and nothing is preselected.
            var position = -1

            for (i in pickListDistance.indices) {
                if (pickListDistance[i] == dist.toString()) {
                    position = i
                    break
                }
            }

            if (position >= 0) {
                binding.pickerMiles.value = position
                setNextButton(true)
            }
        }
    }

    private fun showRegularDistance() {
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            DataManager.preRegProUser.getLicensesForCurrentState()?.maxDistance =
                binding.pickerMiles.displayedValues[binding.pickerMiles.value].toInt()

            // Uses plain navigate, not the animated helper that the events step uses.
            findNavController().navigate(R.id.travelDistanceEventsInputFragment)
        }
    }
}
