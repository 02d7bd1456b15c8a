/*
 * Binds one service row of an expandable list to the shared local cart so the user can select a
 * service and change its quantity. bindView fills the row from a ProRegServiceModel and restores
 * its checked state and quantity from LocalCartManager.localCart through getServiceFromCart. It
 * then wires the click listeners. Selecting a service runs addServiceToCart's account, location
 * and self-booking checks and then checkCartAvailability, whose dialogs may reset the cart before
 * running the success callback. Quantity updates are shown through the onQuantityChanged callback
 * that bindView installs on the service, which refreshes the counter, the decrease button style
 * and, for direct requests, the price.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceNestedItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.LocalCart
import com.gallatro.usalinksystem.gallatro.domain.models.MAX_QUANTITY_PER_REQUEST
import com.gallatro.usalinksystem.gallatro.domain.models.MAX_TOTAL_PER_REQUEST
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.models.ProfessionalCartInfo
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewBinder
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode
import com.gallatro.usalinksystem.gallatro.utils.emailToGallaTro
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showDialogWithType
import com.gallatro.usalinksystem.gallatro.utils.constants.ageGroups

/**
 * Row holder whose behaviour depends on requestType compared with ShoppingRequestType values.
 * professional identifies the pro for direct carts and for self-booking and multiple-pro checks.
 * onError receives SelectAnotherPro or UserDataPointsNeedUpdate after the matching dialogs. When
 * supportFragmentManager is null, logged-out users get no auth dialog.
 */
class ServiceHolder(
    itemView: FragmentServiceNestedItemBinding,
    private val requestType: Int,
    private val supportFragmentManager: FragmentManager?,
    val professional: ProUserFull? = null,
    var onError: ((errorType: ErrorTypeAddServiceToCart) -> Unit)? = null
) : BaseNodeViewBinder<FragmentServiceNestedItemBinding>(itemView) {

    /**
     * Re-read from LocalCartManager on every access rather than held by the holder, so it reflects
     * a reset or replaced cart.
     */
    val cart: LocalCart
        get() = LocalCartManager.localCart

    val serviceName: TextView = itemView.serviceName
    val serviceDescription: TextView = itemView.serviceDescription
    val btnDecreaseService: ImageView = itemView.btnDecreaseService
    val btnIncreaseService: ImageView = itemView.btnIncreaseService

    val serviceGenders: MaterialTextView = itemView.txtGenders
    val ageRequirement: MaterialTextView = itemView.txtAges

    val linearLayoutServiceInput: LinearLayout = itemView.llServiceInput
    val chkBoxSelectService: MaterialCheckBox = itemView.checkboxSelectService
    val txtTotalService: MaterialTextView = itemView.txtTotalService
    val txtPriceRange: MaterialTextView = itemView.txtPriceRange
    val btnServiceInfo: ImageView = itemView.btnServiceInfo


    val proServiceInfo: LinearLayout = itemView.proServiceInfo
    val proServiceDuration: MaterialTextView = itemView.proServiceDuration


    /**
     * Styles the decrease button as inactive at quantity 1, because the decrease listener never
     * goes below 1. For example, quantity 1 gives a gray border and accent gray tint, while
     * quantity 2 or 0 gives a black border and primary tint.
     */
    private fun updateButton(quantity: Int) {
        if (quantity == 1) {
            btnDecreaseService.background =
                btnDecreaseService.context.getDrawableCompat(R.drawable.gray_border_with_rounded_corners)
            btnDecreaseService.drawable.setTint(
                ContextCompat.getColor(
                    btnDecreaseService.context,
                    R.color.ms_accent_gray
                )
            )
        } else {
            btnDecreaseService.background =
                btnDecreaseService.context.getDrawableCompat(R.drawable.black_border_with_rounded_corners)
            btnDecreaseService.drawable.setTint(
                ContextCompat.getColor(
                    btnDecreaseService.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    override fun bindView(node: RecyclerViewNode) {
        val service = node.value as ProRegServiceModel

        // Reassigned on every bind, so a recycled holder updates only the service it currently
        // shows. For a direct request with mPrice 30, quantity 3 shows getFormattedTotal(90),
        // while quantity 0 falls back to the unit price 30.
        service.onQuantityChanged = {
            txtTotalService.text = it.toString()
            updateButton(it)

            if (requestType == ShoppingRequestType.DIRECT.requestType) {
                if (it > 0) {
                    txtPriceRange.text = getFormattedTotal(service.mPrice * it)
                } else {
                    txtPriceRange.text = getFormattedTotal(service.mPrice)
                }

            }
        }


        serviceName.text = service.name
        serviceDescription.text = service.description
        // genderDataPoint holds string resource ids, which are resolved and joined with ", ".
        serviceGenders.text =
            service.genderDataPoint.joinToString(", ") { itemView.context.getString(it) }

        val ages = service.age
        // A null or empty age list leaves whatever text the row already had. Exactly two entries
        // show one fixed string, and any other count shows only the ageGroups entry for the first
        // value.
        if (ages != null && ages.isNotEmpty()) {
            if (ages.size == 2) {
                ageRequirement.text = itemView.context.getString(R.string.id_191151)
            } else ageRequirement.text = ageGroups[ages[0]]
        }

        // Direct requests show the pro's unit price and duration. Other types show a price tag
        // built from the shared filter's price, or from defaultPrice when the filter has none.
        if (requestType == ShoppingRequestType.DIRECT.requestType) {
            proServiceInfo.visibility = View.VISIBLE
            txtPriceRange.text = getFormattedTotal(service.mPrice)
            proServiceDuration.text =
                itemView.context.getString(R.string.min_template, service.duration)
        } else {
            val defaultPrice = 2
            val proFilter = ProFilterModel.getInstance()
            val priceRange = proFilter.price
            val priceRangeDisplay =
                if (priceRange != null) getPriceTagRepresentation(priceRange) else getPriceTagRepresentation(
                    defaultPrice
                )



            txtPriceRange.text = priceRangeDisplay
        }


        // Restores the row from the cart before listeners are attached, so restoring never
        // triggers add or remove.
        getServiceFromCart(service)

        val holder = this

        // The checkbox has already toggled when this runs, so isChecked is the new state. Quantity
        // is cleared first, and a successful add sets it to 1. Dialog results arrive later and may
        // uncheck the box and hide the input again.
        chkBoxSelectService.setOnClickListener {
            service.quantity = 0

            when (val isChecked = holder.chkBoxSelectService.isChecked) {
                true -> holder.addServiceToCart(service, holder.itemView.context)
                false -> if (!isChecked) holder.removeServiceFromCart(service)
            }


            linearLayoutServiceInput.visibility =
                if (holder.chkBoxSelectService.isChecked) View.VISIBLE else View.GONE
        }

        // Each increment goes through the same cart checks as selection, so the type,
        // professional, quantity and total limits still apply. A null quantity stays null.
        btnIncreaseService.setOnClickListener {
            holder.checkCartAvailability(
                holder.itemView.context,
                service,
                success = {
                    service.quantity = service.quantity?.plus(1)
                    LocalCartManager.localCart.updateService(service)
                })
        }

        // Quantity never drops below 1 here; reaching zero only happens by unchecking the service.
        btnDecreaseService.setOnClickListener {
            if ((service.quantity ?: 0) > 1) {
                service.quantity = service.quantity?.minus(1)
                LocalCartManager.localCart.updateService(service)
            }
        }

        btnServiceInfo.setOnClickListener {
            val newDialogTitleBinder =
                CustomTitleViewBinding.inflate(LayoutInflater.from(holder.itemView.context))
            newDialogTitleBinder.customTextField.text =
                holder.itemView.context.getString(R.string.service_warning_title)
            modalDialog(holder.itemView.context) {
                setCustomTitle(newDialogTitleBinder.root)
                setMessage(holder.itemView.context.getString(R.string.service_warning_message))
                setPositiveButton(holder.itemView.context.getString(R.string.id_101028)) { dialog, which -> }
            }
        }
    }

    /**
     * Hides the quantity input together with removing the service so the row matches the cart.
     */
    private fun removeServiceFromCart(service: ProRegServiceModel) {
        LocalCartManager.localCart.removeService(service)
        linearLayoutServiceInput.visibility = View.GONE
    }

    /**
     * The restriction is looked up by the user's current state from the shared filter. When no
     * location is known, the restriction branch below is skipped.
     */
    private fun addServiceToCart(service: ProRegServiceModel, context: Context) {
        val loggedInUser = DataManager.currentSession
        val currentLocation = ProFilterModel.getInstance().userCurrentLocation?.state
        val serviceRestriction = service.restrictions?.get(currentLocation)
        val isUserBlocked = DataManager.currentSession?.user?.deactivated ?: false

        // Branches are tried in order and only the first match runs: blocked user, logged out,
        // state restriction, booking oneself, incomplete account, then the cart checks. Every
        // rejecting branch unchecks the box, except logged out with no fragment manager.
        when {
            isUserBlocked -> {
                chkBoxSelectService.isChecked = false
                context.showDialogWithType(
                    ShoppingCartDialog.BlockedUserState,
                    dismissCallback = {
                        itemView.context.emailToGallaTro()
                    })
            }
            loggedInUser == null -> {
                supportFragmentManager?.let {
                    chkBoxSelectService.isChecked = false
                    MSAuthDialog.show(it)
                }
            }
            currentLocation != null && !serviceRestriction.isNullOrEmpty() -> {
                chkBoxSelectService.isChecked = false
                context.showDialogWithType(
                    ShoppingCartDialog.ServiceRestriction(serviceRestriction)
                )
            }

            professional?.userId == DataManager.userId -> {
                chkBoxSelectService.isChecked = false
                context.showDialogWithType(
                    ShoppingCartDialog.UnableToBookYourSelf,
                    continueCallback = {
                        onError?.invoke(ErrorTypeAddServiceToCart.SelectAnotherPro)
                    }
                )
            }

            // loggedInUser is known to be non-null here because the logged-out branch above
            // already matched null.
            loggedInUser.user?.notCompletedAccount == true -> {
                chkBoxSelectService.isChecked = false
                context.showDialogWithType(
                    ShoppingCartDialog.NotCompletedAccount,
                    continueCallback = { onError?.invoke(ErrorTypeAddServiceToCart.UserDataPointsNeedUpdate) }
                )
            }

            else -> {
                // On success the quantity starts at 1. A direct cart with no professional yet
                // takes this holder's professional. The cart's requestType is set before the
                // service is added.
                checkCartAvailability(context, service, success = {
                    service.quantity = 1

                    if (cart.professionalCartInfo == null && requestType == ShoppingRequestType.DIRECT.requestType) cart.professionalCartInfo =
                        ProfessionalCartInfo.createFrom(professional!!)

                    cart.requestType = requestType
                    cart.addService(service)

                }, error = {
                    chkBoxSelectService.isChecked = false
                    linearLayoutServiceInput.visibility = View.GONE
                })
            }
        }
    }

    /**
     * Runs four checks in order and stops at the first that fails. A request-type conflict or a
     * different professional offers to reset the cart and then run success. The quantity cap and
     * the total cap only report and run error. success runs only if every check passes.
     */
    private fun checkCartAvailability(
        context: Context,
        service: ProRegServiceModel,
        success: () -> Unit,
        error: (() -> Unit)? = null
    ) {
        // A null cart type means an empty cart and never conflicts. For example, a cart holding a
        // direct request shown in a pool holder gets OverrideDirectRequest. Any other mismatch
        // gets OverridePoolRequest with the pro's name, or "" when there is none.
        if (cart.requestType != null && cart.requestType != requestType) {
            val dialogType =
                if (cart.requestType == ShoppingRequestType.DIRECT.requestType) {
                    ShoppingCartDialog.OverrideDirectRequest
                } else {
                    ShoppingCartDialog.OverridePoolRequest(professional?.fullName ?: "")
                }

            context.showDialogWithType(dialogType, CustomTitleViewBinding.inflate(LayoutInflater.from(context)),
                continueCallback = {
                    cart.resetCart()
                    success()
                },
                dismissCallback = {
                    error?.invoke()
                })
            return
        }

        // Only applies once the cart has a professional. A cart whose professionalId differs from
        // this holder's professional, including a null professional, must be reset first.
        if (cart.professionalCartInfo?.professionalId != null &&
            cart.professionalCartInfo?.professionalId != professional?.userId
        ) {
            context.showDialogWithType(
                ShoppingCartDialog.CantSelectMultiplePros,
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
        // A null quantity counts as 0, so an unselected service passes this check.
        if ((service.quantity ?: 0) >= MAX_QUANTITY_PER_REQUEST) {
            context.showDialogWithType(
                ShoppingCartDialog.MaxCartQuantity,
                continueCallback = { error?.invoke() }
            )
        } else {

            // Direct request carts are capped at a total of 5000
            if (cart.requestType == ShoppingRequestType.DIRECT.requestType &&
                cart.getTotalAmount()
                    .plus(service.mPrice) > MAX_TOTAL_PER_REQUEST
            ) {

                context.showDialogWithType(ShoppingCartDialog.ExceedCartMaxSum,
                    continueCallback = { error?.invoke() })
            } else {
                success()
            }
        }
    }

    /**
     * Clears the visuals first because holders are recycled. Request types other than POOL and
     * DIRECT stay unchecked with a count of 0.
     */
    private fun getServiceFromCart(service: ProRegServiceModel) {
        chkBoxSelectService.isChecked = false
        linearLayoutServiceInput.visibility = View.GONE
        txtTotalService.text = 0.toString()

        when (requestType) {
            ShoppingRequestType.POOL.requestType -> {
                showPoolServices(service)
            }
            ShoppingRequestType.DIRECT.requestType -> {
                showDirectServices(service)
            }
        }
    }

    /**
     * Matches the cart entry by id. The quantity is restored only if the cart is direct and
     * belongs to this holder's professional, and the price then shows service.amount() for the
     * restored quantity.
     */
    private fun showDirectServices(service: ProRegServiceModel) {
        cart.services.firstOrNull { it.id == service.id }?.let { serviceFromOrder ->
            if (cart.requestType == ShoppingRequestType.DIRECT.requestType &&
                professional?.userId == cart.professionalCartInfo?.professionalId
            ) {
                service.quantity = serviceFromOrder.quantity
                txtPriceRange.text = getFormattedTotal(service.amount())
                showServiceCartData(service)
            }
        }
    }

    /**
     * Pool carts are not tied to a professional, so only the cart type is compared before the
     * quantity is restored.
     */
    private fun showPoolServices(service: ProRegServiceModel) {
        cart.services.firstOrNull { it.id == service.id }?.let { serviceFromOrder ->
            if (cart.requestType == ShoppingRequestType.POOL.requestType) {
                service.quantity = serviceFromOrder.quantity
                showServiceCartData(service)
            }
        }
    }

    /**
     * Shows the restored quantity as selected, with the input visible and the decrease button
     * styled for that quantity.
     */
    private fun showServiceCartData(service: ProRegServiceModel?) {
        service?.let {
            chkBoxSelectService.isChecked = true
            linearLayoutServiceInput.visibility = View.VISIBLE
            txtTotalService.text = it.quantity.toString()
            updateButton(it.quantity!!)
        }
    }
}
