/*
 * Lets the user choose how much of a stored balance, happy credit or gift card, to take off a
 * subtotal, in a full-screen dialog whose title, texts, extra button and apply action come from
 * subclasses. onViewCreated reads balance and subtotal once, sets up the toolbar and, for gift
 * cards, a listener for newly added cards, then builds a number picker of amounts. Each pick goes
 * through the pickerValue setter, which updates the discount and the remaining total. The view
 * model is taken from the appt_single navigation back-stack entry, so it is shared with that
 * destination and lives as long as it does.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.HappyCreditDialogLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import kotlin.math.min
import kotlin.math.sign

abstract class DiscountBaseFragment : FullScreenBaseDialogFragment() {

    /**
     * Non-null only from onCreateView until onDetach or onDestroy; reading binding outside that
     * window throws NullPointerException.
     */
    var _binding: HappyCreditDialogLayoutBinding? = null
    val binding: HappyCreditDialogLayoutBinding get() = _binding!!

    /**
     * Read once in onViewCreated from getBalance, and replaced when a gift card is added.
     */
    private var balance = 0.0
    private var subtotal = 0.0

    /**
     * Subtotal left after the chosen amount; on close it is compared with subtotal to decide
     * whether to ask before leaving.
     */
    var totalCredit: Double = 0.0
    var discount = 0.0

    /**
     * Parallel lists: picker index i shows pickerBalanceValues[i] and applies balanceValues[i];
     * initBalancePicker always puts a zero entry first.
     */
    private val pickerBalanceValues = ArrayList<String>()
    private val balanceValues = ArrayList<Double>()

    /**
     * Set once a gift card is added, so a close with nothing applied still sends the update
     * result.
     */
    private var updateNeeded = false

    // View model
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.appt_single) }
    val viewModel: AppointmentItemViewModel by createViewModelLazy(
        AppointmentItemViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { backStackEntry.defaultViewModelProviderFactory },
    )

    // View getters
    abstract fun getToolbarTitle(): String
    abstract fun getDiscountType(): DiscountType
    abstract fun getSubtotal(): Double
    abstract fun getBalance(): Double
    abstract fun getHelperText(): String
    abstract fun getAdditionalButtonTitle(): String?
    abstract fun getAdditionalButtonListener(): View.OnClickListener?
    abstract fun onApplyClickListener(): MenuItem.OnMenuItemClickListener

    // Setters
    var pickerValue: Int = 0
        set(value) {
            field = value
            totalCredit = 0.0
            // While the lists are empty, only the total text is refreshed and it shows 0. Example:
            // subtotal 40 with 20 picked gives discount 20 and totalCredit 20.
            if (pickerBalanceValues.isNotEmpty()) {
                binding.discountTxt.text = "-${balanceValues[pickerValue].getFormattedTotal()}"
                discount = balanceValues[pickerValue]
                totalCredit = subtotal - balanceValues[binding.pickerBalance.value]
            }
            binding.totalAmount.text = getString(R.string.total_happy_credit, totalCredit.getFormattedTotal())
        }

    override fun onDetach() {
        super.onDetach()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HappyCreditDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get balance & subtotal
        balance = getBalance()
        subtotal = getSubtotal()

        // Set subtotal text view
        binding.subtotalTxt.text = subtotal.getFormattedTotal()
        // Runs before the picker is built, so on first creation it only shows a total of 0.
        pickerValue = 0

        // Init Toolbar
        initToolbar()

        // Additional button init
        initAdditionalButton()

        // If it is a gift card (also with no balance yet: adding a card is how one gets it)
        if (getDiscountType() == DiscountType.GiftCard) {
            parentFragmentManager.setFragmentResultListener("ADD_CARD_SUCCESS", viewLifecycleOwner) { _, bundle ->
                val giftCardBalance = bundle.getInt("gifCardBalance", 0)
                DataManager.currentUser?.giftCardBalance = giftCardBalance

                balance = giftCardBalance.toDollars()
                updateNeeded = true
                initMainViewContent()
            }
        }

        // Check if user has any money on their balance
        if (balance == 0.0) {
            // With no balance, the picker and helper text are not set up and the total stays at 0.
            return
        }

        // Init main view
        initMainViewContent()
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            title = getToolbarTitle()
            setNavigationOnClickListener {
                // Any picked amount above zero makes totalCredit smaller than subtotal, so the
                // back arrow asks for confirmation first.
                closeAction(isDataChanged = totalCredit < subtotal)
            }
            menu.findItem(R.id.apply_action).setOnMenuItemClickListener(onApplyClickListener())
        }
    }

    private fun closeAction(isDataChanged: Boolean) {
        if (isDataChanged) {
            showCloseDialog()
        } else {
            // Reached only when nothing is applied; the update result tells the listener that a
            // gift card was added.
            if (updateNeeded) {
                setFragmentResult("update", Bundle())
            }
            findNavController().popBackStack()
        }
    }

    private fun initMainViewContent() = binding.apply {
        initBalancePicker()
        // Uses the picker's current index so discount and total match what the picker shows after
        // a rebuild.
        pickerValue = binding.pickerBalance.value
        happyCreditHelperTxt.text = getHelperText()
    }

    private fun initAdditionalButton() = binding.apply {
        if (getDiscountType() == DiscountType.GiftCard) {
            getAdditionalButtonTitle()?.let { title ->
                binding.additionalBtnTitle.text = title
                binding.additionalBtnLayout.setOnClickListener(getAdditionalButtonListener())

                binding.additionalBtnLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun initBalancePicker() {
        pickerBalanceValues.clear()
        balanceValues.clear()

        pickerBalanceValues.add(requireContext().getString(R.string.id_221231))
        balanceValues.add(0.0)

        // Amounts start at the smaller of balance and subtotal, then step down, first to the next
        // lower multiple of 10 and then by 10, until not above 0. Example: balance 25.5 and
        // subtotal 40 give 25.5, 20, 10 after the zero entry.
        var minValue = min(balance, subtotal)
        while (minValue > 0) {
            pickerBalanceValues.add(minValue.getFormattedTotal())
            balanceValues.add(minValue)

            var n = (minValue % 10)
            if (n != 0.0) {
                val nS = sign(n)
                val bS = sign((10).toDouble())
                if (nS != bS) {
                    n = (10 - (-1 * n))
                }
            }
            val m = (if (n > 0) n else (10).toDouble())
            minValue = (minValue - m)
        }

        binding.pickerBalance.apply {
            displayedValues = pickerBalanceValues.toTypedArray()
            this.minValue = 0
            // The index range covers every entry, including the zero entry at index 0.
            maxValue = pickerBalanceValues.lastIndex
            setOnValueChangedListener { _, _, newVal ->
                pickerValue = newVal
            }
        }
    }

    private fun showCloseDialog() {
        requireContext().modalDialog {
            setTitle(getString(R.string.id_195074))
            setMessage(getString(R.string.id_195075))
            setNegativeButton(getString(R.string.id_101024)) { dialog, _ -> dialog?.dismiss() }
            // Confirming leaves without sending the update result, even when updateNeeded is set.
            setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                dialog?.dismiss()
                findNavController().popBackStack()
            }
        }
    }
}
