/*
 * Runs a four-page full-screen wizard that builds one SubUser. Each page gets this dialog as its
 * NewProfileFragmentDelegate, writes its answer into the shared subUser through a setter, then
 * calls navigateNext or navigatePrevious. Those calls move the pager and set the toolbar subtitle
 * to that page's title. Next on the last page stamps the session user's id as ownerId and passes
 * the SubUser to onUserActionCompleted.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentNewProfileBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser

class MSNewProfileDialog : DialogFragment(), NewProfileFragmentDelegate {

    sealed class PagerAction {
        object Previous : PagerAction()
        object Next : PagerAction()
    }

    private var _binding: FragmentNewProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Page titles paired with their pages, in wizard order; assigned in onViewCreated, so
     * navigating before then throws.
     */
    private lateinit var fragmentsList: List<Pair<String, Fragment>>
    /**
     * The same instance is used throughout: the delegate setters fill it and it is handed out on
     * completion.
     */
    private val subUser = SubUser(null, null, null, false, "")

    var onUserAdded: (() -> Unit)? = null
    /**
     * Gets the finished SubUser with ownerId set, and is called only when a session user id
     * exists.
     */
    var onUserActionCompleted: ((SubUser) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style must be in place before the dialog window is built.
        setStyle(STYLE_NO_FRAME, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The keyboard overlays the content rather than resizing the window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        fragmentsList = listOf(
            getString(R.string.quick_name_cap) to QuickNameFragment(this),
            getString(R.string.gender_cap) to GenderFragment(this),
            getString(R.string.age_cap) to AgeFragment(this),
            getString(R.string.id_191089) to AccessibilityFragment(this)
        )

        binding.secondaryProfilePager.adapter = PagerAdapter(this, fragmentsList)
        // Swiping is off, so pages change only through the delegate, which lets each page validate
        // its input before advancing.
        binding.secondaryProfilePager.isUserInputEnabled = false
        binding.toolbarSecondaryProfile.subtitle = fragmentsList.first().first

        binding.toolbarSecondaryProfile.menu.findItem(R.id.close_btn)
            .setOnMenuItemClickListener {
                dismiss()
                true
            }.title = getString(R.string.id_101024)

        // Replaces any handler assigned before the view existed; invoking it closes the dialog.
        onUserAdded = {
            dismiss()
        }
    }

    override fun setUserGender(gender: String) {
        subUser.gender = gender
    }

    override fun setUserName(name: String) {
        subUser.name = name
    }

    override fun setUserAge(is13Under: Boolean) {
        subUser.is13Under = is13Under
    }

    override fun setAccessibility(accessibility: String) {
        subUser.accessibility = accessibility
    }

    override fun navigateNext() {
        setPagerNavigation(PagerAction.Next)
    }

    override fun navigatePrevious() {
        setPagerNavigation(PagerAction.Previous)
    }

    private fun setPagerNavigation(type: PagerAction) {
        when (type) {
            PagerAction.Next -> {
                val currentPageTitle = fragmentsList[binding.secondaryProfilePager.currentItem].first
                // On the last page, hand the completed profile to the caller instead of paging further
                if (currentPageTitle == fragmentsList[3].first) {
                    // With no session or user id, nothing happens and the dialog stays on the last
                    // page.
                    DataManager.currentSession?.user?.userId?.let {
                        subUser.ownerId = it
                        onUserActionCompleted?.invoke(subUser)
                    }
                } else {
                    // Example: on the age page, at index 2, Next sets index 3 and the subtitle
                    // below becomes the fourth title.
                    binding.secondaryProfilePager.currentItem = binding.secondaryProfilePager.currentItem.inc()
                }
            }

            PagerAction.Previous -> {
                binding.secondaryProfilePager.currentItem = binding.secondaryProfilePager.currentItem.dec()
            }
        }
        // Runs after both branches; when the profile was handed out the index is unchanged, so the
        // subtitle stays the same.
        binding.toolbarSecondaryProfile.subtitle =
            fragmentsList[binding.secondaryProfilePager.currentItem].first
    }

    companion object {
        private const val TAG = "MSNewProfileDialog"
        private fun newInstance(): MSNewProfileDialog {
            return MSNewProfileDialog()
        }

        fun show(supportFragmentManager: FragmentManager): MSNewProfileDialog? {
            // Checks for a fragment already added under TAG so that repeated calls don't stack
            // dialogs.
            val isAdded = supportFragmentManager.fragments.any { it.tag == TAG }

            if (!isAdded) {
                val dialog = newInstance()
                dialog.show(supportFragmentManager, TAG)
                return dialog
            }
            // Null means a dialog was already present and nothing new was shown.
            return null
        }
    }

}
