/*
 * Runs one step of a service-input dialog in which the user builds a list of requirements: two
 * fixed defaults followed by custom entries. onViewCreated seeds the list from serviceToEdit,
 * wires the adapter and one shared EditText, and sets the host dialog's buttons through
 * serviceDialogInputDelegate. The screen switches between a list mode and an input mode through
 * setSelectRequirementState and setEditRequirementState. Adding and editing use the same field:
 * isEditRequirement picks the path, and the field's tag holds the position being edited. When the
 * fragment is destroyed, the adapter's list is passed back to the delegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentRequirementInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.RequirementAdapter
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard

class RequirementInputFragment : BaseInputFragment() {

    private var _binding: FragmentRequirementInputBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentRequirementInputBinding get() = _binding!!
    /**
     * Created along with the fragment; it receives the list and the limit in onViewCreated.
     */
    private val requirementAdapter = RequirementAdapter()
    /**
     * Chooses whether the Done action replaces the entry at the field's tag position (true) or
     * appends a new one (false).
     */
    private var isEditRequirement = false
    /**
     * Counts custom entries only, not the two defaults. It goes up on load and on add, goes down
     * on delete, and is compared with TOTAL_REQUIREMENT_INPUT by checkForTotalRequirement.
     */
    private var countAddedRequirementsElement = 0
    /**
     * After onViewCreated, indices 0 and 1 hold the defaults and custom entries follow.
     */
    private var requirementList = arrayListOf<RequirementModel>()

    companion object {
        @JvmStatic
        fun newInstance(
            serviceDialogInputDelegate: ServiceDialogInputDelegate,
            serviceToEdit: ProRegServiceModel? = null
        ): RequirementInputFragment = RequirementInputFragment().apply {
            // Delegate and model are set on the new instance before it is attached, so
            // onViewCreated can read them.
            setServiceDialogDelegate(serviceDialogInputDelegate)
            setModelServiceToEdit(serviceToEdit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Publishes the adapter's list under the key "requirementList" so the host gets the final
        // state.
        serviceDialogInputDelegate?.setServiceModelValue(
            "requirementList",
            requirementAdapter.requirementList
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequirementInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the host dialog's buttons into list mode when the view opens.
        serviceDialogInputDelegate?.setVisibilityNegativeButton(View.VISIBLE)
        serviceDialogInputDelegate?.setPositiveButtonTitle(requireContext().getString(R.string.id_101022))
        serviceDialogInputDelegate?.setNextButtonActive()
        serviceDialogInputDelegate?.setCloseNormalButtonListener()

        val binding = this.binding
        binding.recyclerViewInputRequirements.setupRecyclerView(false)
        binding.recyclerViewInputRequirements.adapter = requirementAdapter
        binding.editTextRequirementInput.hint = getString(R.string.id_221089)
        binding.editTextRequirementInput.requestFocus()
        // Builds a bold title line from two strings, then a second paragraph, in compact HTML
        // mode.
        binding.txtAddRequirementInput.text = Html.fromHtml(
            "<p><b>${getString(R.string.id_221233)} ${getString(R.string.id_221120)}</b></p><p> ${
                getString(
                    R.string.id_221200
                )
            }</p>", Html.FROM_HTML_MODE_COMPACT
        )


        // The two default requirements always occupy the first two positions of the list
        var defaultRequirementOne = RequirementModel(getString(R.string.id_221087), false, false)
        var defaultRequirementTwo = RequirementModel(getString(R.string.id_221088), false, false)

        serviceToEdit?.let {
            if (it.requirements != null && it.requirements!!.size > 0) {
                for (item in it.requirements!!) {
                    // Stored entries matching a default text are skipped here and become the
                    // selected flag of that default below. For example, stored ["A", default one]
                    // adds custom "A" with a count of 1, and default one becomes selected.
                    if (item != getString(R.string.id_221087) && item != getString(R.string.id_221088)) {
                        this.requirementList.add(
                            RequirementModel(
                                item,
                                true,
                                true
                            )
                        )
                        countAddedRequirementsElement++
                    }
                }
                // Enables or disables the add button according to the loaded count.
                checkForTotalRequirement(binding.txtAddRequirementInput)

                defaultRequirementOne = RequirementModel(
                    getString(R.string.id_221087),
                    it.requirements!!.any { item -> item == getString(R.string.id_221087) },
                    false
                )
                defaultRequirementTwo = RequirementModel(
                    getString(R.string.id_221088),
                    it.requirements!!.any { item -> item == getString(R.string.id_221088) },
                    false
                )
            }
        }
        // The defaults are inserted at the front after the custom entries are loaded, so the order
        // is default one, default two, then the customs.
        this.requirementList.add(0, defaultRequirementOne)
        this.requirementList.add(1, defaultRequirementTwo)
        requirementAdapter.setRequirementList(this.requirementList, TOTAL_REQUIREMENT_INPUT)

        // The add button opens an empty input in add mode.
        binding.txtAddRequirementInput.setOnClickListener {
            isEditRequirement = false
            setEditRequirementState("")
        }

        binding.run {
            txtLayout.counterTextColor = ContextCompat.getColorStateList(requireContext(), R.color.light_gray)

            editTextRequirementInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clears a previous empty-input error as soon as any text is present.
                    if (binding.editTextRequirementInput.text.toString().length > 0) {
                        txtLayout.isErrorEnabled = false
                        txtLayout.error = ""
                    }
                    // The counter turns red only when the length equals the maximum exactly.
                    if (s?.length == txtLayout.counterMaxLength) {
                        txtLayout.setCounterTextColor(ContextCompat.getColorStateList(requireContext(), R.color.red_ms))
                    } else {
                        txtLayout.setCounterTextColor(ContextCompat.getColorStateList(requireContext(), R.color.light_gray))
                    }
                }
            })
        }


        // A row's edit button opens the delete/edit dialog for that position.
        requirementAdapter.setRequirementEditListener(object : MSSelectServiceDialogDelegate {
            override fun onClickEditRequirementButton(position: Int) {
                showEditRequirementDialog(position)
            }
        })

        binding.editTextRequirementInput.inputType = InputType.TYPE_CLASS_TEXT
        binding.editTextRequirementInput.setSingleLine()
        binding.editTextRequirementInput.hint = getString(R.string.id_221089)

        binding.editTextRequirementInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                binding.run {
                    txtLayout.isErrorEnabled = false
                    // Empty input shows an error, keeps the input mode open, and consumes the
                    // action.
                    if (binding.editTextRequirementInput.text.toString().isEmpty()) {
                        txtLayout.error = getString(R.string.id_221237)
                        txtLayout.isErrorEnabled = true
                        return@setOnEditorActionListener true
                    }
                }

                // Returns to list mode before the list is changed.
                setSelectRequirementState()
                inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
                // Pauses the calling thread for 100 ms after asking the keyboard to hide.
                Thread.sleep(100)

                if (isEditRequirement) {
                    // Replaces the entry by removing it and inserting the new model at the same
                    // index, then refreshes only that row.
                    requirementList.removeAt(binding.editTextRequirementInput.tag as Int)
                    requirementList.add(
                        (binding.editTextRequirementInput.tag as Int), getRequirementModel(
                            binding.editTextRequirementInput.text.toString()
                        )
                    )
                    requirementAdapter.notifyItemChanged(binding.editTextRequirementInput.tag as Int)
                } else {
                    // Incremented before the check, so the fourth addition (count 3 to 4) disables
                    // the add button right away.
                    countAddedRequirementsElement++

                    checkForTotalRequirement(binding.txtAddRequirementInput)
                    requirementList.add(
                        getRequirementModel(
                            binding.editTextRequirementInput.text.toString()
                        )
                    )

                    // New entries are appended, so the inserted row is the last index.
                    requirementAdapter.notifyItemInserted(requirementList.lastIndex)
                }
                isEditRequirement = false
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Typed entries get both flags true, the same as custom entries loaded from serviceToEdit.
     */
    private fun getRequirementModel(requirement: String) =
        RequirementModel(requirement, true, true)

    private fun showEditRequirementDialog(position: Int) {
        requireContext().modalDialog {
            setTitle(
                requireContext().getString(
                    R.string.id_225004
                )
            )
            // Neutral button only closes the dialog.
            setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }

            setNegativeButton(
                requireContext().getString(R.string.id_105018)
            ) { _, _ ->
                requirementList.removeAt(position)
                // The range refresh rebinds the rows after the removed one, since their positions
                // shifted.
                requirementAdapter.notifyItemRemoved(position)
                requirementAdapter.notifyItemRangeChanged(position, requirementList.size)
                // Lowering the count can re-enable the add button if it drops below four.
                countAddedRequirementsElement--

                checkForTotalRequirement(binding.txtAddRequirementInput)
            }

            setPositiveButton(
                requireContext().getString(R.string.id_101007)
            ) { _, _ ->
                isEditRequirement = true
                // Edit mode: the position is stored in the field's tag for the Done handler, and
                // the field is prefilled with the current description.
                serviceDialogInputDelegate?.setVisibilityNegativeButton(View.GONE)
                binding.editTextRequirementInput.tag = position
                setEditRequirementState(requirementList[position].description!!)
            }
        }
    }

    /**
     * List mode: restores the host buttons and shows the list instead of the input.
     */
    private fun setSelectRequirementState() {
        serviceDialogInputDelegate?.setVisibilityNegativeButton(View.VISIBLE)
        serviceDialogInputDelegate?.setVisibilityPositiveButton(true)
        serviceDialogInputDelegate?.setPositiveButtonTitle(requireContext().getString(R.string.id_101022))
        serviceDialogInputDelegate?.setCloseNormalButtonListener()
        binding.llInputRequirements.visibility = View.GONE
        binding.llInputRequirementsList.visibility = View.VISIBLE
    }

    /**
     * Input mode: hides the host buttons and installs a close listener that returns to list mode
     * and hides the keyboard.
     */
    private fun setEditRequirementState(requirement: String) {
        serviceDialogInputDelegate?.setVisibilityNegativeButton(View.GONE)
        serviceDialogInputDelegate?.setVisibilityPositiveButton(false)
        serviceDialogInputDelegate?.setCloseOnEditRequirementListener(object : RequirementDelegate {
            override fun closeInputRequirement() {
                setSelectRequirementState()
                hideSoftKeyboard(requireView(), requireContext())
            }
        })

        binding.editTextRequirementInput.setText(requirement)
        // Puts the cursor after the prefilled text.
        binding.editTextRequirementInput.setSelection(requirement.length)

        binding.llInputRequirements.visibility = View.VISIBLE
        binding.llInputRequirementsList.visibility = View.GONE

        binding.editTextRequirementInput.requestFocus()
        showSoftKeyboard(
            binding.editTextRequirementInput,
            requireContext()
        )
    }

    /**
     * With a count of 4 the button is disabled and gray; with 3 it is enabled and uses the primary
     * color.
     */
    private fun checkForTotalRequirement(btnAddRequirement: TextView) {
        if (countAddedRequirementsElement >= TOTAL_REQUIREMENT_INPUT) {
            btnAddRequirement.isEnabled = false
            btnAddRequirement.setTextColor(Color.GRAY)
        } else {
            btnAddRequirement.isEnabled = true
            btnAddRequirement.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
    }
}
