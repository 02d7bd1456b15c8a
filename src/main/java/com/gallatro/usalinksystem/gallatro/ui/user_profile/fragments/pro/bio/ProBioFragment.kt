/*
 * Shows a full-screen dialog listing the session user's vibes and bio answers, and opens the
 * matching editor dialog for a tapped row. Taps from ProBioAdapter arrive in onSelectItem and go
 * to VibeModel.selectEditAction. That method looks up the row's data and calls back into
 * onEditVibe on this fragment, which picks the editor. Editors report back through fragment
 * results on the parent FragmentManager, and each result key either reloads the list or only
 * redraws it. On dismissal the dialog posts its own DISMISS_DIALOG result.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProBioBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.bio.ProBioAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class ProBioFragment : DialogFragment(), ProBioAdapterListener,
    ProBioFragmentListener {

    private var _binding: FragmentProBioBinding? = null
    private val binding get() = _binding

    /**
     * The model keeps this fragment as its listener, so every selectEditAction call comes back
     * into onEditVibe here.
     */
    private var vibeModel: VibeModel? = VibeModel(this)
    private val adapter = ProBioAdapter()

    override fun onResume() {
        super.onResume()
        // Reloading on each resume reads the current session user again, so changes made while the
        // dialog was paused show up.
        adapter.setItems(vibeModel?.loadVibesData())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty. Listeners on this key only learn that the dialog closed.
        setFragmentResult("DISMISS_DIALOG", bundleOf())
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentProBioBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // The listeners are bound to viewLifecycleOwner, so they are registered only once the
            // view exists and are dropped along with it.
            setupCallbackHandlers()

            it.vibes.setupRecyclerView(false)
            it.vibes.adapter = adapter
            adapter.setItemListener(this)

            it.toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    override fun onSelectItem(position: Int, vibeType: VibeModel.VibeType) {
        vibeModel?.selectEditAction(vibeType, position)
    }

    override fun onEditVibe(bio: Any?, key: VibeModel.VibeType) {
        if (key is VibeModel.VibeType.Bio) {
            val bioModel: ProRegBioModel? = bio as? ProRegBioModel
            // A bio entry whose question equals the string id_221131 opens the one-word editor.
            // Any other entry, including a null or non-ProRegBioModel value, opens the general bio
            // editor.
            if (bioModel?.q == getString(R.string.id_221131)) {
                // If show returns null, the safe call skips setData, so an already open editor
                // keeps its data.
                DescribeInOneWordFragment.show(parentFragmentManager)?.setData(bioModel)
            } else {
                EditBioFragment.show(parentFragmentManager)?.setData(bioModel)
            }
        } else if (key is VibeModel.VibeType.Vibe) {
            // Vibe edits pass no data. The editor is opened without a setData call.
            EditVibesFragment.show(parentFragmentManager)
        }
    }

    /**
     * A vibe update reloads straight from the session. Bio and description updates reload through
     * updateList. Bio and description cancels only redraw the items the adapter already holds.
     */
    private fun setupCallbackHandlers() {
        parentFragmentManager.setFragmentResultListener(
            "VIBES_UPDATE",
            viewLifecycleOwner
        ) { _, _ ->
            adapter.setItems(vibeModel?.loadVibesData())
        }

        parentFragmentManager.setFragmentResultListener(
            "CANCEL_UPDATE_VIBES",
            viewLifecycleOwner
        ) { _, _ ->
            updateList()
        }

        parentFragmentManager.setFragmentResultListener(
            "BIO_UPDATE",
            viewLifecycleOwner
        ) { _, _ ->
            updateList()
        }

        parentFragmentManager.setFragmentResultListener(
            "BIO_CANCEL_UPDATE",
            viewLifecycleOwner
        ) { _, _ ->
            adapter.notifyDataSetChanged()
        }

        parentFragmentManager.setFragmentResultListener(
            "DESCRIPTION_UPDATE_CANCEL",
            viewLifecycleOwner
        ) { _, _ ->
            adapter.notifyDataSetChanged()
        }

        parentFragmentManager.setFragmentResultListener(
            "DESCRIPTION_UPDATE",
            viewLifecycleOwner
        ) { _, _ ->
            updateList()
        }
    }

    private fun updateList() {
        // The reload runs only inside the checkSelf callback, so the list changes only when
        // DataManager invokes it.
        DataManager.checkSelf(requireContext()) {
            adapter.setItems(vibeModel?.loadVibesData())
        }
    }

    companion object {
        private const val TAG = "ProBioFragment"

        @JvmStatic
        fun newInstance() = ProBioFragment()

        // Returns null when a dialog with this tag is already attached
        fun show(supportFragmentManager: FragmentManager) =
            supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }.let {
                if (it == null) {
                    val fragment = newInstance()
                    // The transaction is tagged with TAG, and that tag is what the firstOrNull
                    // lookup above matches on later calls.
                    fragment.show(supportFragmentManager, TAG)
                    fragment
                } else null
            }
    }
}
