/*
 * A list row that shows one service and lets the user select it, change its quantity or remove it,
 * keeping the shared LocalCartManager cart in step. bindService must run before updateView or any
 * click, because the notNull fields throw IllegalStateException until they are assigned. Selecting
 * goes through validateServiceAdd, which checks the account, state restrictions, self-booking and
 * profile completeness before checkCartAvailability. The increase button goes straight to
 * checkCartAvailability. After each cart change the row calls its own updateView and the
 * listener's updateView.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.checkbox.MaterialCheckBox
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.ServiceItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MAX_QUANTITY_PER_REQUEST
import com.gallatro.usalinksystem.gallatro.domain.models.MAX_TOTAL_PER_REQUEST
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.models.ProfessionalCartInfo
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.ServiceSelectionListener
import com.gallatro.usalinksystem.gallatro.utils.constants.ageGroups
import com.gallatro.usalinksystem.gallatro.utils.emailToGallaTro
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.showDialogWithType
import kotlin.properties.Delegates.notNull

/**
 * Each of the three constructors calls init, so the binding exists whichever constructor the
 * inflater or calling code uses.
 */
class ServiceItemView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * binding is assigned in init; requestType and mService are assigned only in bindService.
     */
    private var binding: ServiceItemBinding by notNull()
    private var serviceSelectionListener: ServiceSelectionListener? = null
    private var requestType: Int by notNull()
    private var professional: ProUserFull? = null

    /**
     * When the cart already holds a service with the same id, this is the element that
     * cart.services returned; otherwise it is a copy of the bound model.
     */
    internal var mService: ProRegServiceModel by notNull()
        private set
    private val serviceTitle get() = binding.textViewServiceTitle
    private val serviceDescription get() = binding.textViewServiceDescription
    private val checkBoxSelect get() = binding.checkBoxSelect
    private val imgRemove get() = binding.imageViewTrash
    private val layoutInput get() = binding.llServiceInput
    private val btnIncrease get() = binding.btnIncreaseService
    private val btnDecrease get() = binding.btnDecreaseService
    private val textViewServiceRequirements get() = binding.textViewServiceRequirements
    private val textViewTotalService get() = binding.txtTotalService
    private val textViewPrice get() = binding.textViewPrice
    private val textViewServiceDetails get() = binding.textViewServiceDetails
    private val cart get() = LocalCartManager.localCart
    /**
     * A null quantity counts as 0, so the row shows as unselected.
     */
    private val isServiceSelected get() = (mService.quantity ?: 0) > 0

    private fun init(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and the
        // returned binding already points at it.
        binding = ServiceItemBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bindService(
        service: ProRegServiceModel,
        serviceSelectionListener: ServiceSelectionListener?,
        requestType: Int,
        professional: ProUserFull? = null
    ) {
        this.serviceSelectionListener = serviceSelectionListener
        this.requestType = requestType
        this.professional = professional
        // Preferring the cart's entry lets a recycled or re-bound row show the quantity already in
        // the cart, and the copy keeps quantity edits off the caller's model.
        this.mService = cart.services.find { it.id == service.id } ?: service.copy()
        textViewPrice.visibility =
            if (requestType == ShoppingRequestType.DIRECT.requestType) View.VISIBLE else View.GONE
        textViewPrice.text = mService.mPrice.getFormattedTotal()
        serviceTitle.text = this.mService.name
        serviceDescription.text = this.mService.description
        // This is only a reset; updateView below sets the real checked state from quantity.
        checkBoxSelect.isChecked = false

        textViewServiceRequirements.visibility =
            if (mService.requirements.isNullOrEmpty()) View.GONE else View.VISIBLE
        textViewServiceRequirements.text = "Required:\n${mService.requirements?.joinToString(", ")}"

        checkBoxSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            // A selection needs both a checked box and the listener's consent; with no listener,
            // beforeSelectService yields null and the box is reverted.
            if (isChecked && serviceSelectionListener?.beforeSelectService() == true) {
                validateServiceAdd(checkBoxSelect, completion = {
                    updateView()
                    serviceSelectionListener.updateView()
                })
                return@setOnCheckedChangeListener
            }
            // Reached on an uncheck or a refused selection; a selected row hides the checkbox, so
            // the box is never left checked with zero quantity.
            buttonView.isChecked = false
        }
        btnIncrease.setOnClickListener {
            // The increase runs the same cart checks as the first add. With quantity 2 and room
            // under the limits it becomes 3; a null quantity stays null because of ?.plus.
            checkCartAvailability(context, mService, success = {
                mService.quantity = mService.quantity?.plus(1)
                cart.replace(mService)
                serviceSelectionListener?.updateView()
                updateView()
            })
        }
        btnDecrease.setOnClickListener {
            // The quantity never drops below 1 here; at quantity 1 the click does nothing, and the
            // row can be cleared only with the trash icon.
            if ((mService.quantity ?: 0) > 1) {
                mService.quantity = mService.quantity?.minus(1)
                cart.replace(mService)
                serviceSelectionListener?.updateView()
                updateView()
            }
        }
        imgRemove.setOnClickListener {
            // The removal runs only if the listener invokes this callback.
            serviceSelectionListener?.beforeRemoveService {
                cart.removeService(mService)
                serviceSelectionListener?.removeService()
                updateView()
            }
        }

        // updateView runs before the details text is built, so visibility already reflects the
        // quantity taken from the cart.
        updateView()

        textViewServiceDetails.visibility =
            if (requestType == ShoppingRequestType.DIRECT.requestType) View.VISIBLE else View.GONE

        if (requestType == ShoppingRequestType.DIRECT.requestType) {
            val genderStr =
                mService.genderDataPoint.joinToString(", ") { context.getString(it) }
            // An age list with exactly two entries shows one string resource; one entry, or three
            // or more, shows the ageGroups entry for the first item only; null or empty gives an
            // empty part.
            val ageStr = mService.age.let {
                if (it != null && it.isNotEmpty()) {
                    if (it.size == 2) {
                        context.getString(R.string.id_191151)
                    } else {
                        ageGroups[it[0]]
                    }
                } else {
                    ""
                }
            }
            val durationStr = context.getString(R.string.min_template, "${mService.duration}")
            // The result reads duration, age and gender, separated by commas, in that order.
            textViewServiceDetails.text = "$durationStr, $ageStr, $genderStr"
        }
    }

    /**
     * Every visibility and label here comes from mService.quantity alone, so callers only need to
     * change the quantity and call this again.
     */
    internal fun updateView() {
        checkBoxSelect.visibility = if (isServiceSelected) View.GONE else View.VISIBLE
        layoutInput.visibility = if (isServiceSelected) View.VISIBLE else View.GONE
        imgRemove.visibility = if (isServiceSelected) View.VISIBLE else View.GONE
        textViewTotalService.text = mService.quantity?.toString()
        checkBoxSelect.isChecked = isServiceSelected

        if (mService.quantity == null || mService.quantity != 1) {
            btnDecrease.background =
                context.getDrawableCompat(R.drawable.black_border_with_rounded_corners)
            btnDecrease.drawable.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            btnDecrease.background =
                context.getDrawableCompat(R.drawable.gray_border_with_rounded_corners)
            btnDecrease.drawable.setTint(ContextCompat.getColor(context, R.color.ms_accent_gray))
        }
    }

    /**
     * The checks run in a fixed order. Each failure unchecks the box, shows one dialog and
     * returns, so only the first failing check is reported and the cart stays unchanged.
     */
    private fun validateServiceAdd(checkBox: MaterialCheckBox, completion: () -> Unit) {
        val session = DataManager.currentSession
        val userUserLocation = ProFilterModel.getInstance().userCurrentLocation
        val state = userUserLocation?.state

        val stateServiceRestriction = mService.restrictions?.get(state)

        // A deactivated user is blocked first; dismissing the dialog starts an email to support
        // through emailToGallaTro.
        if (DataManager.currentSession?.user?.deactivated == true) {
            checkBox.isChecked = false
            context.showDialogWithType(
                type = ShoppingCartDialog.BlockedUserState,
                dismissCallback = {
                    context.emailToGallaTro()
                }
            )
            return
        }

        state?.let {
            stateServiceRestriction?.let {
                // A state that maps to an empty list does not block; only a non-empty list is
                // passed on to the restriction dialog.
                if (it.isNotEmpty()) {
                    checkBox.isChecked = false
                    context.showDialogWithType(type = ShoppingCartDialog.ServiceRestriction(it))
                    return
                }
            }
        }

        // A user cannot book a service from their own profile; continuing asks the listener to
        // dismiss the selection.
        if (professional?.userId == DataManager.userId) {
            checkBox.isChecked = false
            context.showDialogWithType(
                type = ShoppingCartDialog.UnableToBookYourSelf,
                continueCallback = {
                    serviceSelectionListener?.dismissSelection()
                },
            )
            return
        }

        if (session?.user?.notCompletedAccount == true) {
            checkBox.isChecked = false
            context.showDialogWithType(
                type = ShoppingCartDialog.NotCompletedAccount,
                continueCallback = {
                   serviceSelectionListener?.moveToUserProfile()
                }
            )
            return
        }

        // A new selection always starts at quantity 1, and it is set only after every cart check
        // has passed.
        checkCartAvailability(context, mService, {
            mService.quantity = 1
            // The professional is recorded only for direct requests and only when the cart has
            // none yet, so a direct selection requires a non-null professional passed to
            // bindService.
            if (cart.professionalCartInfo == null && requestType == ShoppingRequestType.DIRECT.requestType) {
                cart.professionalCartInfo = ProfessionalCartInfo.createFrom(professional!!)
            }
            // Setting the cart's request type here makes later adds from rows of the other type
            // hit the mismatch dialog in checkCartAvailability.
            cart.requestType = requestType
            cart.addService(mService)
            completion()
        }, {
            checkBox.isChecked = false
        })
    }

    /**
     * Checks the availability of adding a service to the cart.
     * Validates cart type, professional consistency, quantity, and sum constraints.
     * Shows a dialog if any constraint is violated.
     * @param context The context to show dialogs in.
     * @param service The model of the service to be added to the cart.
     * @param success A callback to be executed if the service can be added to the cart.
     * @param error Optional callback executed when the service is not added.
     */
    private fun checkCartAvailability(
        context: Context,
        service: ProRegServiceModel,
        success: () -> Unit,
        error: (() -> Unit)? = null
    ) {

        // Check if the current request type matches the cart's request type
        if (cart.requestType != null && (cart.requestType != requestType)) {
            // The dialog is chosen from the type already in the cart, not the one being added.
            val dialogType = when (cart.requestType) {
                ShoppingRequestType.DIRECT.requestType -> {
                    ShoppingCartDialog.OverrideDirectRequest
                }

                else -> {
                    ShoppingCartDialog.OverridePoolRequest(professional?.fullName ?: "")
                }
            }
            // Continuing empties the cart before success, so the new service becomes the cart's
            // only content; dismissing runs error, which unchecks the box on the add path.
            context.showDialogWithType(dialogType, CustomTitleViewBinding.inflate(
                LayoutInflater.from(
                    context
                ), null, false
            ),
                continueCallback = {
                    cart.resetCart()
                    success()
                },
                dismissCallback = {
                    error?.invoke()
                }
            )
            return
        }

        // Check if the professional of the service is the same as in the cart
        if (cart.professionalCartInfo?.professionalId != null && cart.professionalCartInfo!!.professionalId != professional?.userId) {
            // A cart holds services from only one professional; continuing clears it and proceeds,
            // and dismissing runs error.
            context.showDialogWithType(
                type = ShoppingCartDialog.CantSelectMultiplePros,
                continueCallback = {
                    cart.resetCart()
                    success()
                },
                dismissCallback = {
                    error?.invoke()
                }
            )
            return
        }

        // The limit is checked before the increment: with a limit of 5, quantity 4 passes and
        // becomes 5, while quantity 5 shows the dialog.
        if ((service.quantity ?: 0) >= MAX_QUANTITY_PER_REQUEST) {
            context.showDialogWithType(
                type = ShoppingCartDialog.MaxCartQuantity,
                continueCallback = {
                    error?.invoke()
                }
            )
            return
        }

        // The sum limit applies only while the cart is a direct request; on a first add the cart's
        // requestType is still null here, so this check is skipped.
        if (cart.requestType == ShoppingRequestType.DIRECT.requestType &&
            (cart.totalAmount + service.mPrice) > MAX_TOTAL_PER_REQUEST
        ) {
            // This dialog and the quantity dialog both call error on continue, so a refused add
            // leaves the checkbox unchecked.
            context.showDialogWithType(
                type = ShoppingCartDialog.ExceedCartMaxSum,
                continueCallback = {
                    error?.invoke()
                }
            )
            return
        }

        // Reached only when no check above returned, so success runs at most once per call, either
        // here or from a dialog's continue callback.
        success()
    }
}
