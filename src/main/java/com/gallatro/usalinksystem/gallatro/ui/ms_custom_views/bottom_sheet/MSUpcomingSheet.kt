/*
 * Shows a dialog with a transparent background, placed at the bottom of the screen, that runs an
 * action supplied by the caller when its btnUpcomingBooking is tapped. The companion's show()
 * creates the fragment and stores the callback in companion state that every instance reads, so a
 * click runs whatever the latest show() stored. If a fragment with the same tag is already in the
 * manager, show() stores nothing, shows nothing and returns null.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bottom_sheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.UpcomingBottomSheetLayoutBinding

class MSUpcomingSheet : DialogFragment() {

    private var _binding: UpcomingBottomSheetLayoutBinding? = null
    /**
     * Getter that can return null, so the dialog code reaches its views through safe calls.
     */
    private val binding: UpcomingBottomSheetLayoutBinding? get() = _binding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = UpcomingBottomSheetLayoutBinding.inflate(requireActivity().layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog).apply {
            setView(binding?.root)
        }
        val dialog = builder.create()

        // Transparent background, shown at the bottom of the screen
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        // The gravity was changed on the attributes object; passing it back through setAttributes
        // lets the window apply it.
        dialog.window?.setAttributes(dialog.window?.attributes)

        // onUpcomingBooking
        binding?.btnUpcomingBooking?.setOnClickListener {
            onUpcomingClick?.invoke()
        }
        return dialog
    }

    companion object {
        private val TAG = MSUpcomingSheet::class.java.simpleName
        private var mFragmentManager: FragmentManager? = null
        private var onUpcomingClick: (() -> Unit)? = null

        private fun newInstance(): MSUpcomingSheet = MSUpcomingSheet()

        fun show(
            supportFragmentManager: FragmentManager,
            onUpcomingClick: (() -> Unit)?,
        ): MSUpcomingSheet? {
            // Any fragment already carrying TAG in this manager makes the result null.
            val fragment = if (supportFragmentManager.fragments.any { it.tag == TAG }.not()) {
                newInstance()
            } else {
                null
            }
            fragment?.let {
                mFragmentManager = supportFragmentManager
                MSUpcomingSheet.onUpcomingClick = onUpcomingClick
                fragment.show(supportFragmentManager, TAG)
            }
            return fragment
        }
    }
}
