/*
 * Full-screen dialog for editing the profile vibes, seeded from the current session user's vibes.
 * The toolbar back button closes the dialog at once, unless the selection is non-empty and differs
 * from the stored vibes; then a discard prompt appears first. The next button sends the selection
 * through DataManager.updateVibes. On success a prompt shows for three seconds, then the session's
 * vibes are replaced, onVibesUpdateCallback is posted and the dialog closes. onCancelEditingVibes
 * is posted on every destroy, so listeners receive it after a successful update as well.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentVibesSelectionBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bio.VibesSelection
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.isEqual
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditVibesFragment : DialogFragment() {

    private var _binding: FragmentVibesSelectionBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Read once when the fragment is constructed; null when there is no session or user, and then
     * the back button never shows the discard prompt.
     */
    private val userVibes = DataManager.currentSession?.user?.vibes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, whether the user cancelled, discarded or saved.
        setFragmentResult(onCancelEditingVibes, bundleOf())
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        dialog?.window?.statusBarColor = Color.BLACK
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVibesSelectionBinding.inflate(inflater)

        // The case is set before setupAdapter, which receives the stored vibes as the initial
        // selection.
        binding.vibesSelection.vibesSelectionCase = VibesSelection.VibesSelectionCase.Profile
        binding.vibesSelection.setupAdapter(userVibes)

        binding.toolbar.visibility = View.VISIBLE

        binding.vibesSelection.onClickNextButton = {
            onClickNextButton()
        }

        binding.toolbar.setNavigationOnClickListener {
            val vibes = binding.vibesSelection.selectedVibes.orEmpty()
            // An empty or unset selection closes the dialog without asking, even when the stored
            // vibes were non-empty.
            when {
                vibes.isEmpty() -> dialog?.cancel()
                userVibes != null && !vibes.isEqual(userVibes) -> showDiscardedDialog()
                else -> dialog?.cancel()
            }
        }

        return binding.root
    }

    private fun showDiscardedDialog() {
        requireContext().modalDialog {
            setTitle(getString(R.string.id_225012))
            setMessage(getString(R.string.discarded_dialog_message))
            setPositiveButton(requireContext().getString(R.string.id_105017)) { dialog, _ ->
                dialog.dismiss()
                this@EditVibesFragment.dismiss()
            }

            setNegativeButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }


    private fun onClickNextButton() {
        // A null selection makes the button do nothing.
        binding.vibesSelection.selectedVibes?.let { vibes ->
            DataManager.updateVibes(vibes) {
                if (it is Success<*>) {
                    showSuccessView(vibes)
                } else {
                    // A non-success response must carry a string resource id in message; a null
                    // message throws NullPointerException here.
                    toastMe(getString(it.message!!))
                }
            }
        }
    }

    private fun showSuccessView(newVibes: List<String>) {
        val dialog = MSPromptDialog.show(parentFragmentManager,
            requireContext().getString(R.string.id_251270), requireContext().getString(R.string.id_251271))
        // The session's list is updated only after the 3000 ms pause, so for that time it still
        // holds the old vibes.
        delay(3000) {
            // Clearing and refilling changes the existing list in place rather than assigning a
            // new one.
            DataManager.currentSession?.user?.vibes?.clear()
            DataManager.currentSession?.user?.vibes?.addAll(newVibes)
            setFragmentResult(onVibesUpdateCallback, bundleOf())
            dialog?.dismiss()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "EditVibesFragment"
        const val onVibesUpdateCallback = "VIBES_UPDATE"
        const val onCancelEditingVibes = "CANCEL_UPDATE_VIBES"

        @JvmStatic
        private fun newInstance() = EditVibesFragment()

        @JvmStatic
        fun show(supportFragmentManager: FragmentManager): EditVibesFragment? {
            // Looks for an existing fragment with this tag, so a second call while the dialog is
            // open returns null and shows nothing.
            val prev = supportFragmentManager.fragments.find { it.tag == TAG }
            if (prev == null) {
                val instance = newInstance()
                instance.isCancelable = true
                instance.show(supportFragmentManager, TAG)
                return instance
            }
            return null
        }

    }
}
