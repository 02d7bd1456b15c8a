/*
 * A full-screen dialog for choosing a tip on a booking. It offers three percentage tips, a "No
 * Tip" option and a free custom amount. It reads the booking total and the current tip from a view
 * model scoped to the navigation graph. Each choice writes one currentExtraAmount, which drives
 * the total and subtitle text. The toolbar's apply action posts that amount as a fragment result
 * and pops the back stack. Setup order matters: the option tags and listeners must exist before a
 * saved tip is matched back to an option.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.TipItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.TotalAmountCalculationLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.PriceInputFilter
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard
import kotlin.math.roundToInt

class TipDialog : FullScreenBaseDialogFragment() {

    private var _binding: TotalAmountCalculationLayoutBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    internal val binding get() = _binding!!
    /**
     * The booking total. renderAmounts dereferences it with !!, so a booking without a total fails
     * there.
     */
    private var amount: Double? = null
    /**
     * The tip currently chosen, in the same unit as amount. Preset taps and custom input both
     * overwrite it.
     */
    internal var currentExtraAmount = 0.0
    /**
     * mapOf keeps insertion order, so keys index 0 to 3 line up with the four option rows and with
     * calculatedTips.
     */
    private val tipPercentages = mapOf("15%" to 15, "20%" to 20, "25%" to 25, "No Tip" to 0)
    /**
     * Rounded tip values, indexed by each option row's tag. checkDefaultData also searches it by
     * exact Double equality.
     */
    private val calculatedTips = arrayListOf<Double>()
    /**
     * Shared with the other destinations of the appt_single graph, which is where the existing tip
     * comes from.
     */
    private val viewModel: AppointmentItemViewModel by navGraphViewModels(R.id.appt_single)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TotalAmountCalculationLayoutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        amount = viewModel.booking?.bookingTotal
        currentExtraAmount = viewModel.tip.toDollars()
        setToolbar()
        // Hides every checkmark before renderAmounts shows the "No Tip" one, so "No Tip" is
        // selected by default.
        clearAllCheckers()
        renderAmounts()
        setLayoutsClickListeners()
        // Runs after setLayoutsClickListeners because checkDefaultData compares against the row
        // tags set there.
        if (currentExtraAmount > 0) checkDefaultData() else updateAmountText()
    }

    private fun setToolbar() {
        binding.toolbarTipDialog.apply {
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            menu.findItem(R.id.apply_action).setOnMenuItemClickListener {
                // The bundle key "receivedAmount" carries the chosen tip under the request key
                // tipUpdated.
                setFragmentResult(tipUpdated, bundleOf("receivedAmount" to currentExtraAmount))
                findNavController().popBackStack()
                true
            }
        }
    }

    private fun renderAmounts() {
        val tipsKeys = tipPercentages.keys.toList()
        // Each tip is the total divided by 100, times the percentage. For example, 47.35 at 15%
        // gives 7.1025.
        val tip15 = amount!! / 100 * tipPercentages[tipsKeys[0]]!!
        val tip20 = amount!! / 100 * tipPercentages[tipsKeys[1]]!!
        val tip25 = amount!! / 100 * tipPercentages[tipsKeys[2]]!!
        calculatedTips.apply {
            clear()
            // Rounds to cents before storing: 7.1025 × 100 = 710.25, which rounds to 710, giving
            // 7.10.
            add((tip15 * 100).roundToInt() / 100.0)
            add((tip20 * 100).roundToInt() / 100.0)
            add((tip25 * 100).roundToInt() / 100.0)
            add(0.0)
        }
        binding.apply {
            tip15Include.tipTitle.text = tipsKeys[0]
            tip20Include.tipTitle.text = tipsKeys[1]
            tip25Include.tipTitle.text = tipsKeys[2]
            nonTipInclude.tipTitle.text = tipsKeys[3]

            // The shown text is formatted from the unrounded value, while calculatedTips holds the
            // rounded one.
            tip15Include.tipAmount.text =
                amount?.let { getFormattedTotal(it / 100 * tipPercentages[tipsKeys[0]]!!) }
            tip20Include.tipAmount.text =
                amount?.let { getFormattedTotal(it / 100 * tipPercentages[tipsKeys[1]]!!) }
            tip25Include.tipAmount.text =
                amount?.let { getFormattedTotal(it / 100 * tipPercentages[tipsKeys[2]]!!) }
            nonTipInclude.tipImage.visibility = View.VISIBLE
        }
    }

    private fun setLayoutsClickListeners() {
        binding.apply {
            // Each tag is the option's index in calculatedTips
            tip15Include.root.tag = 0
            tip20Include.root.tag = 1
            tip25Include.root.tag = 2
            nonTipInclude.root.tag = 3

            setLayoutClickListener(tip15Include)
            setLayoutClickListener(tip20Include)
            setLayoutClickListener(tip25Include)
            setLayoutClickListener(nonTipInclude)

            tipCustomInput.apply {
                filters = arrayOf(PriceInputFilter(5, 2))
                // Focusing the custom field clears the preset checkmarks and disables apply until
                // some text is typed.
                setOnFocusChangeListener { _, hasFocus ->
                    binding.customTipImage.visibility =
                        if (text.isNotEmpty() || hasFocus) View.VISIBLE else View.INVISIBLE
                    if (hasFocus) {
                        clearAllCheckers()
                        setApplyButtonState(false)
                    }
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Non-empty text is parsed straight into currentExtraAmount. Empty text leaves
                    // the previous amount in place but disables apply.
                    override fun afterTextChanged(s: Editable?) {
                        if (s!!.isNotEmpty()) {
                            tipCustomInput.hint = null
                            currentExtraAmount = s.toString().toDouble()
                            updateAmountText()
                        } else {
                            tipCustomInput.hint = getString(R.string.enter_amount)
                        }
                        binding.customTipImage.visibility =
                            if (s.isEmpty() && !hasFocus()) View.INVISIBLE else View.VISIBLE
                        binding.txtPrefix.visibility =
                            if (s.isNotEmpty()) View.VISIBLE else View.GONE
                        setApplyButtonState(s.isNotEmpty())
                    }
                })
            }
        }
    }

    private fun setLayoutClickListener(tipLayout: TipItemLayoutBinding) {
        tipLayout.root.setOnClickListener { layoutView ->
            checkTipField(tipLayout)
        }
    }

    private fun checkTipField(tipLayout: TipItemLayoutBinding) {
        binding.apply {
            // Clearing the focus and text fires the text watcher, which disables apply. So apply
            // is re-enabled further down, after the clear.
            tipCustomInput.clearFocus()
            customTipImage.visibility = View.GONE
            tipCustomInput.text = null
            txtPrefix.visibility = View.GONE

            clearAllCheckers()
            tipLayout.tipImage.visibility = View.VISIBLE

            setApplyButtonState(true)

            // The row's tag picks its rounded tip. "No Tip" has tag 3, which maps to 0.0.
            currentExtraAmount = calculatedTips[tipLayout.root.tag as Int]
            updateAmountText()
            requireView().hideSoftKeyboard(requireContext())
        }
    }

    private fun checkDefaultData() {
        binding.apply {
            // Only an exact match with a rounded preset selects that row. Any other positive tip
            // goes into the custom field. A match at index 3 cannot happen here, since this runs
            // only for a tip above 0.
            when (calculatedTips.indexOf(currentExtraAmount)) {
                tip15Include.root.tag -> checkTipField(tip15Include)
                tip20Include.root.tag -> checkTipField(tip20Include)
                tip25Include.root.tag -> checkTipField(tip25Include)
                -1 -> {
                    tipCustomInput.requestFocus()
                    // setText fires afterTextChanged, which parses the text back into
                    // currentExtraAmount, refreshes the totals and enables apply.
                    tipCustomInput.setText(currentExtraAmount.toString())
                    // The keyboard is shown after a 100 ms delay rather than at once, following
                    // the focus request.
                    tipCustomInput.postDelayed({
                        tipCustomInput.showSoftKeyboard(
                            requireContext()
                        )
                    }, 100)
                }
            }
        }
    }

    internal fun updateAmountText() {
        // The total is the booking amount plus the tip. It stays null when there is no booking
        // amount.
        binding.totalEarnTxt.text = amount?.let { getFormattedTotal(it + currentExtraAmount) }
        val tipAmount = getFormattedTotal(currentExtraAmount)
        binding.tipDialogSubtitle.text = getString(
            R.string.compound_amount_template_string, amount?.let { getFormattedTotal(it) }, tipAmount
        )
    }

    private fun clearAllCheckers() {
        with(binding) {
            tip15Include.tipImage.visibility = View.INVISIBLE
            tip20Include.tipImage.visibility = View.INVISIBLE
            tip25Include.tipImage.visibility = View.INVISIBLE
            nonTipInclude.tipImage.visibility = View.INVISIBLE
        }
    }

    internal fun setApplyButtonState(isEnabled: Boolean) {
        val menuItem = binding.toolbarTipDialog.menu.findItem(R.id.apply_action)
        // enable and disable take a context, so this must only run while the fragment is attached.
        if (isEnabled) menuItem.enable(requireContext()) else menuItem.disable(
            requireContext()
        )
    }

    companion object {
        const val TAG = "TipDialog"
        /**
         * Request key under which the apply action posts the result bundle.
         */
        const val tipUpdated = "tipReceivedAmount"
    }
}
