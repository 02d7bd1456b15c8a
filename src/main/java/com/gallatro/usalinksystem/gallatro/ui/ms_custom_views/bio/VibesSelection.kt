/*
 * Custom FrameLayout that lists vibes in a RecyclerView and enables a next button according to
 * what the user has picked. setupAdapter gives the adapter the user's current vibes and remembers
 * them as the starting selection. The adapter then reports each change through onSelectVibe, which
 * works out again whether the button is enabled for the current vibesSelectionCase. Button clicks
 * go to onClickNextButton, and selectedVibes exposes the adapter's picks. Assign the case before
 * calling setupAdapter, because setupAdapter reads it to set the button's first enabled state.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.VibesSelectionLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.VibesAdapter
import com.gallatro.usalinksystem.gallatro.utils.constants.vibeList
import com.gallatro.usalinksystem.gallatro.utils.isEqual

/**
 * Acts as the adapter's VibesSelectorListener, so every selection change comes back through
 * onSelectVibe.
 */
class VibesSelection(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    VibesAdapter.VibesSelectorListener {

    private var _binding: VibesSelectionLayoutBinding? = null
    private val binding get() = _binding!!

    private var adapter: VibesAdapter? = null
    /**
     * Assigning Profile also switches the button label; the other cases leave the label unchanged.
     */
    var vibesSelectionCase: VibesSelectionCase = VibesSelectionCase.Registration
        set(value) {
            field = value
            if (value == VibesSelectionCase.Profile) {
                binding.includeNextBtnLayout.buttonNext.text = context.getString(R.string.id_101031)
            }
        }
    var onClickNextButton: (() -> Unit)? = null

    /**
     * Starting selection that the Profile and ProfileUpdate branches of onSelectVibe compare
     * against.
     */
    private var initialUserVibes: List<String>? = null

    init {
        // Inflated with attachToParent false and then added explicitly, so the layout root becomes
        // this view's child.
        _binding = VibesSelectionLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setupView()
    }

    private fun setupView() {
        binding.vibes.layoutManager = LinearLayoutManager(context)
        binding.includeVibesTitle.textViewTitleReg.text = context.getString(R.string.id_221115)
        binding.includeVibesTitle.textViewSubTextReg.text = context.getString(R.string.id_221116)
        binding.includeVibesTitle.textViewSubTextDetailReg.text =
            context.getString(R.string.id_221117)
        binding.includeVibesTitle.textViewSubTextDetailReg.visibility = View.VISIBLE

        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            onClickNextButton?.invoke()
        }

        // Runs from init, before any caller can assign vibesSelectionCase, so the Profile label
        // is also applied by the vibesSelectionCase setter.
        if (vibesSelectionCase == VibesSelectionCase.Profile){
            binding.includeNextBtnLayout.buttonNext.text = context.getString(R.string.id_101031)
        }
    }

    fun setupAdapter(userVibes: ArrayList<String>?) {
        initialUserVibes = userVibes
        adapter = VibesAdapter(this, userVibes)
        adapter?.setList(vibeList)
        binding.vibes.adapter = adapter
        // Outside Registration the button always starts disabled. In Registration it starts
        // enabled only when there is at least one existing vibe: two vibes give 2 > 0, so it is
        // enabled, while null counts as 0 and leaves it disabled.
        binding.includeNextBtnLayout.buttonNext._isEnabled =
            vibesSelectionCase == VibesSelectionCase.Registration && (userVibes?.size ?: 0) > 0
    }

    override fun onSelectVibe(countSelectedVibes: Int) {
        adapter?.let {
            when (vibesSelectionCase) {
                VibesSelectionCase.Registration -> {
                    binding.includeNextBtnLayout.buttonNext._isEnabled = countSelectedVibes > 0
                }

                // In these cases the reported count is ignored. The button is enabled only when
                // something is picked and isEqual says the picks differ from initialUserVibes, so
                // picking the starting vibes again disables it.
                VibesSelectionCase.Profile,
                VibesSelectionCase.ProfileUpdate,
                -> {
                    val selectedVibes = it.selectedVibes
                    binding.includeNextBtnLayout.buttonNext._isEnabled =
                        selectedVibes.isNotEmpty() && selectedVibes.isEqual(initialUserVibes).not()
                }
            }
        }
    }

    /**
     * Null until setupAdapter has run.
     */
    val selectedVibes get() = adapter?.selectedVibes

    sealed class VibesSelectionCase {
        object Registration : VibesSelectionCase()
        object Profile : VibesSelectionCase()
        object ProfileUpdate : VibesSelectionCase()
    }
}
