/*
 * Runs a multi-step dialog that collects a service's price, age, gender, duration and
 * requirements, showing one child fragment per step in R.id.container. A state counter from 0 to 5
 * drives it: its setter calls onStateChanged, which swaps the child screen, and the positive and
 * negative buttons move it forward and back, with a price range check before leaving step 0. Each
 * step's fragment is created with this fragment, which implements ServiceDialogInputDelegate, so
 * steps can write into the shared ServiceInputModel through setServiceModelValue and adjust the
 * buttons and the close action. Reaching step 5 or pressing the close button dismisses the dialog,
 * and onDismiss hands the filled model or null to the listener set by setOnServiceSelectedListener
 * on the instance that show returns.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CommonServiceInputLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnServiceSelectionListener
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

class ServiceDialogInputFragment : DialogFragment(), ServiceDialogInputDelegate {

    private var _binding: CommonServiceInputLayoutBinding? = null

    private val binding get() = _binding!!

    /**
     * Steps are 0 price, 1 age, 2 gender, 3 duration, 4 requirements and 5 finish; every
     * assignment, even of the same value, runs onStateChanged, so setting it is what changes the
     * screen.
     */
    private var state = 0
        set(value) {
            field = value
            this.onStateChanged()
        }

    private var serviceSelectionListener: OnServiceSelectionListener? = null

    private var serviceInput: ServiceInputModel? = null

    /**
     * Set to true only by the close button in normal mode; showInputScreen and step 5 reset it,
     * and onDismiss reads it to report either the model or null.
     */
    private var cancel = false

    private var service: ProRegServiceModel? = null
    private var serviceToEdit: ProRegServiceModel? = null

    private var requirementDelegate: RequirementDelegate? = null

    override fun setNextButtonInactive() {
        binding.btnPositive.disable()
    }

    override fun setNextButtonActive() {
        binding.btnPositive.enable()
    }

    override fun setNegativeButtonTitle(title: String) {
        binding.btnNegative.setText(title)
    }

    override fun setPositiveButtonTitle(title: String) {
        binding.btnPositive.setText(title)
    }

    /**
     * Passes a View visibility constant through unchanged, unlike the positive button's Boolean,
     * which maps to VISIBLE or GONE.
     */
    override fun setVisibilityNegativeButton(visibility: Int) {
        binding.btnNegative.visibility = visibility
    }

    override fun setVisibilityPositiveButton(visibility: Boolean) {
        binding.btnPositive.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun setCloseNormalButtonListener() {
        binding.buttonCloseAddService.setOnClickListener(setOnClickXButtonOnNormalView())
    }

    /**
     * Makes the close button ask the delegate to close the requirement editor instead of
     * dismissing; setCloseNormalButtonListener puts dismissal back.
     */
    override fun setCloseOnEditRequirementListener(requirementDelegate: RequirementDelegate) {
        binding.buttonCloseAddService.setOnClickListener(setOnClickXButtonOnEditRequirements())
        this.requirementDelegate = requirementDelegate
    }

    // Writes the value into the mutable property of the input model whose name matches [field].
    override fun setServiceModelValue(field: String, value: Any) {

        serviceInput?.let { serviceModel ->
            val member = serviceModel::class.memberProperties.find { it.name == field }
            // find returns null for an unknown name, which also fails this check, so unknown or
            // read-only fields are ignored silently; for example "price" with 25f sets
            // serviceInput.price to 25.
            if (member !is KMutableProperty<*>) return
            member.setter.call(serviceModel, value)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this.requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.requireActivity() as AppCompatActivity).supportActionBar?.hide()
        // Starts with every field null; onDismiss relies on this instance being non-null when it
        // reports a completed input.
        serviceInput = ServiceInputModel(null, null, null, null, null)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CommonServiceInputLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        service = requireArguments().getSerializable(SERVICE_NAME) as? ProRegServiceModel

        // The assignment runs onStateChanged, which shows the price step as the first child
        // screen.
        this.state = 0
        binding.btnPositive.setOnClickListener {
            // Only step 0 is checked: with the companion price at 7.5, below MIN_PRICE, a dialog
            // shows the formatted range and the step stays 0, while 25 moves it to 1. The cap at 5
            // keeps state inside the when branches.
            if (this.state == 0 && (price < MIN_PRICE || price > MAX_PRICE)) {
                requireContext().modalDialog {
                    setTitle(getString(R.string.id_195112, getFormattedTotal(MIN_PRICE), getFormattedTotal(MAX_PRICE)))
                    setPositiveButton(getString(R.string.id_101028)) { _, _ -> }

                }

            } else {
                if (this.state < 5) this.state++
            }
        }

        binding.btnNegative.setOnClickListener {
            // Going back targets a step already on the back stack, so showInputScreen pops instead
            // of adding.
            if (this.state > 0) this.state--
        }

        binding.txtTitleQuickWeave.text = service?.name

        binding.buttonCloseAddService.setOnClickListener(setOnClickXButtonOnNormalView())
    }

    private fun setOnClickXButtonOnNormalView() = View.OnClickListener {
        cancel = true
        dismiss()
    }

    private fun setOnClickXButtonOnEditRequirements() = View.OnClickListener {
        requirementDelegate?.closeInputRequirement()
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen width and wrap its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!cancel)
            // Requires setOnServiceSelectedListener to have been called before the dialog is
            // dismissed, otherwise the result is not reported.
            this.serviceSelectionListener?.onServiceSelectionDone(serviceInput!!)
        else this.serviceSelectionListener?.onServiceSelectionDone(null)
    }

    private fun onStateChanged() {
        when (state) {
            0 -> {
                showInputScreen(PriceInputFragment.newInstance(this, serviceToEdit))
            }

            1 -> {
                showInputScreen(AgeInputFragment.newInstance(this, serviceToEdit))
            }

            2 -> {
                showInputScreen(GenderInputFragment.newInstance(this, serviceToEdit))
            }

            3 -> {
                showInputScreen(DurationInputFragment.newInstance(this, serviceToEdit))
            }

            4 -> {
                showInputScreen(RequirementInputFragment.newInstance(this, serviceToEdit))
            }
            5 -> {
                // Removes the top step screen before dismissing; clearing cancel makes onDismiss
                // report the filled model.
                childFragmentManager.popBackStackImmediate()
                cancel = false
                dismiss()
            }
        }
    }

    private fun showInputScreen(frag: BaseFragment) {
        // Resetting here means a later dismissal reports the model unless the close button sets
        // cancel again.
        cancel = false
        // Tags are class names, so a match means the step is already stacked; moving from step 2
        // back to 1 finds the age screen and pops the gender screen off, revealing it.
        if (childFragmentManager.findFragmentByTag(frag.getClassName()) != null) {
            childFragmentManager.popBackStack()
        } else {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.container, frag, frag.getClassName())
                .addToBackStack(null)
                .commit()
            (this.requireActivity() as AppCompatActivity).supportActionBar?.show()
        }
    }

    fun setOnServiceSelectedListener(
        serviceSelectionListener: OnServiceSelectionListener,
        serviceToEdit: ProRegServiceModel? = null
    ) {
        // serviceToEdit reaches only the step fragments created after this call.
        this.serviceToEdit = serviceToEdit
        this.serviceSelectionListener = serviceSelectionListener
    }

    companion object {
        private const val TAG = "ServiceDialogInputFragment"
        private const val SERVICE_NAME = "service"

        private const val MIN_PRICE = 10.0
        private const val MAX_PRICE = 5000.0

        /**
         * Shared by all instances and read by the step 0 price check; nothing in this class
         * assigns it.
         */
        var price: Float = 0f

        @JvmStatic
        private fun newInstance(): ServiceDialogInputFragment {
            return ServiceDialogInputFragment()
        }

        fun show(
            supportFragmentManager: FragmentManager,
            service: ProRegServiceModel? = null,
        ): ServiceDialogInputFragment? {
            // A second call while a fragment tagged TAG is in the manager shows nothing and
            // returns null.
            if (supportFragmentManager.fragments.any { it.tag == TAG }) {
                return null
            } else {
                val bundle = Bundle()
                bundle.putSerializable(SERVICE_NAME, service)
                return newInstance().apply {
                    this.arguments = bundle
                    // Not cancelable, so back presses and outside touches don't close it; within
                    // this class only the normal close button or step 5 dismiss it.
                    this.isCancelable = false
                    this.show(supportFragmentManager, TAG)
                }
            }
        }
    }
}
