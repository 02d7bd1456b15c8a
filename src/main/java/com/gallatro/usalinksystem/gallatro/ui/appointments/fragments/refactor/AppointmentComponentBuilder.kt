/*
 * Builds the separate section views of an appointment detail screen from one Booking. Most
 * get*View methods create a new view with the builder's context, give it the shared
 * ComponentActions delegate, and derive a params object from the booking and the caller's
 * arguments. They then call setupView and return the view for the caller to place. The builder
 * keeps no state beyond its three constructor values, so calls can come in any order and be
 * repeated. Many sections switch between the client's and the provider's view with
 * booking.isClient, and several show maxPriceRepresentation as a price tag while a client has no
 * clientTotal yet.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.BookingHelper
import com.gallatro.usalinksystem.gallatro.domain.models.Payout
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions.ComponentActions
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.AmountPaidView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ApptPaymentMethodData
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.AsapParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.AsapView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.BalanceView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.CommunicationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DiscountView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DividerPaddingType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DividerView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.HeaderDataParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.HeaderView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.LocationDetailsParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.LocationDetailsView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.LocationParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.LocationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.PaymentMethodView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.PayoutView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ReceiptView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.RemovalPreauthorizedPaymentView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ReviewParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ReviewView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ServiceListParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ServiceListView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ServiceTotalParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ServiceTotalView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.SignatureView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.StrikeView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.SubtotalParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.SubtotalView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.TipParams
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.TipView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.TotalType
import com.gallatro.usalinksystem.gallatro.utils.capitalizeWords
import com.gallatro.usalinksystem.gallatro.utils.getAppointmentStatusStyle
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

/**
 * delegate may be null and is handed to each view as is. booking is read at every call rather than
 * snapshotted into fields here.
 */
class AppointmentComponentBuilder(
    val delegate: ComponentActions?,
    val booking: Booking,
    val context: Context
) {
    /**
     * The price rule is checked top to bottom. A client with a null clientTotal sees
     * maxPriceRepresentation. A client with a posted clientTotal, or any provider, sees
     * bookingTotal formatted. For a provider, bookingTotal is used whatever clientTotal holds.
     * isServiceProvider compares the booking's serviceProvider with the session user's id, and
     * with no session that side is null. A client in a pool status gets showRating false. Each
     * side sees the other party's avatar, prefixed with a fixed media base. A client whose pro has
     * no avatar gets null instead of a bare prefix.
     */
    fun getHeaderView(canChat: Boolean = false): View {

        val headerView = HeaderView(context)
        headerView.delegate = delegate

        val headerDataParams = HeaderDataParams(
            isAsap = booking.isAsap ?: false,
            isUpcoming = booking.isUpcoming,
            mask = booking.mask,
            isInactive = booking.isInactiveState,
            serviceProvider = booking.serviceProvider,
            statusStyle = booking.getAppointmentStatusStyle(),
            isServiceProvider = (booking.serviceProvider == DataManager.currentSession?.user?.userId),
            price = when {
                // Pool not posted yet
                booking.isClient && booking.clientTotal == null -> booking.maxPriceRepresentation
                // Show for Service provider, or Client if total posted
                (booking.isClient && booking.clientTotal != null) || !booking.isClient -> booking.bookingTotal.getFormattedTotal()
                else -> "Error"
            },
            showRating = !(booking.isClient && booking.status in BookingHelper.poolStatuses),
            rating = booking.bookingRating,
            avatar = when {
                !booking.isClient -> "https://media.example/" + booking.customer?.avatar
                booking.isClient -> booking.pro?.avatar?.let { "https://media.example/" + it }
                else -> null
            },
            userTitle = when {
                // A client sees the pool title, while a provider sees the customer's name with
                // each word capitalized, or null if there is no customer or name.
                booking.isClient -> booking.poolUserTitle
                else -> booking.customer?.name?.capitalizeWords()
            }
        ).apply {
            // These two are set after construction through apply. requestExpMsg keeps the params'
            // default unless shouldShowExpirationMessage is true.
            this.canChat = canChat
            if (booking.shouldShowExpirationMessage) {
                this.requestExpMsg = booking.requestExpirationMessage
            }
        }

        headerView.setupView(headerDataParams)

        return headerView
    }

    /**
     * The map is approximate in two cases: a provider viewing a pending direct request, or a
     * non-client viewing a pending pool request. For example, a provider on PendingPoolRequest
     * gets an approximate map with radius 6. The same booking seen by the client gets the radius 6
     * from the table but isApproximateMap false. isCurrentLocationVisible needs both the caller's
     * showMap and a non-client user.
     */
    fun getLocationView(showMap: Boolean = false, exactAddress: Boolean): View {
        // Only pending pool and pending direct requests get a radius. Any other status misses the
        // map, so the radius is null.
        val approximateRadiusByStatus: HashMap<Int, Int> = hashMapOf(
            Pair(AppointmentStatus.PendingPoolRequest.id, 6),
            Pair(
                AppointmentStatus.PendingDirectRequest.id,
                8
            )
        )

        val locationView = LocationView(context)
        locationView.delegate = delegate

        val locationParams = LocationParams(
            showMap = false,
            isInactive = booking.isInactiveState,
            location = booking.location,
            isApproximateMap = (booking.isProvider && booking.status == AppointmentStatus.PendingDirectRequest.id) || (booking.status == AppointmentStatus.PendingPoolRequest.id && !booking.isClient),
            approximateRadius = approximateRadiusByStatus[booking.status],
            isCurrentLocationVisible = showMap && !booking.isClient,
            exactAddress = false
        )

        // The caller's exactAddress and showMap replace the defaults given in the constructor
        // above.
        locationParams.exactAddress = exactAddress
        locationParams.showMap = showMap

        locationView.setupView(locationParams)

        return locationView
    }

    /**
     * isEmpty is true only when locationDetails is null, so a non-null but blank value still
     * counts as present.
     */
    fun getLocationDetailsView(): View {
        val locationDetailsView = LocationDetailsView(context)
        locationDetailsView.delegate = delegate

        locationDetailsView.setupView(
            LocationDetailsParams(
                isInactive = booking.isInactiveState,
                locationDetails = booking.locationDetails,
                isEmpty = booking.locationDetails == null,
                bookingId = booking.id
            )
        )

        return locationDetailsView
    }

    /**
     * A non-null services argument is used as is and skips the status rules. Otherwise the first
     * matching branch below picks the list. The pro's pending update request comes first. Live and
     * Checkout appointments get initialServices. For a non-client in a pool status, the choice
     * depends on isProSubmitted: false gives proServiceWithPrice, true gives the list that
     * BookingHelper.getPoolServices builds.
     */
    fun getServiceListView(
        services: ArrayList<ProRegServiceModel>? = null,
        showPriceTag: Boolean = true
    ): View {
        val serviceListView = ServiceListView(context)
        serviceListView.delegate = delegate

        val orderDetailsService: ArrayList<ProRegServiceModel>?

        val serviceListParams = ServiceListParams(
            title = null,
            isInactive = booking.isInactiveState,
            isAsap = booking.isAsap,
            paymentDisclosure = booking.paymentDisclosure,
            priceTag = booking.bookingTotal?.getFormattedTotal(),
            isProvider = booking.isProvider
        )

        if (services == null) {
            orderDetailsService = when {
                booking.status == AppointmentStatus.PendingServiceUpdateRequest.id && !booking.isClient -> {
                    // if the current user is the pro and we have an update request, show that
                    booking.updateRequest?.services
                }
                booking.status == AppointmentStatus.AppointmentLive.id -> {
                    // if the appointment is live, show initial services
                    booking.initialServices
                }
                booking.status == AppointmentStatus.Checkout.id -> {
                    // if the appointment is in checkout, show initial services
                    booking.initialServices
                }
                !booking.isClient && !booking.isProSubmitted && booking.status in BookingHelper.poolStatuses -> {
                    // if the current user is the pro and we don't have an update request and it's pool status, show proServiceWithPrice
                    booking.proServiceWithPrice
                }
                !booking.isClient && booking.isProSubmitted && booking.status in BookingHelper.poolStatuses -> {
                    BookingHelper.getPoolServices(booking)
                }
                else -> {
                    // else show initial services, or services if initial is empty
                    if (booking.initialServices != null && booking.initialServices?.isEmpty() == true) {
                        booking.services
                    } else {
                        booking.initialServices
                    }
                }
            }

            serviceListParams.orderDetailsService = orderDetailsService
        } else {
            serviceListParams.orderDetailsService = services
        }

        // This replaces the formatted bookingTotal given in the constructor. A client with no
        // clientTotal and showPriceTag true gets maxPriceRepresentation, and every other case gets
        // null. For example, a provider always ends with no price tag here.
        serviceListParams.priceTag = when {
            booking.isClient && booking.clientTotal == null && showPriceTag -> booking.maxPriceRepresentation
            else -> null
        }

        // The disclosure footer shows only for a canceled pool request with no review needed, and
        // a null reviewNeeded counts as false.
        serviceListParams.isPaymentDisclosure = (booking.status == AppointmentStatus.CanceledPoolRequest.id &&
                !(booking.reviewNeeded ?: false))

        serviceListView.setupView(serviceListParams)

        return serviceListView
    }

    /**
     * The positional arguments fill title, isInactive, the service list and isAsap in that order.
     * The title comes from a string resource read through the view's own context.
     */
    fun getAddedServiceView(servicesAdded: ArrayList<ProRegServiceModel>?): View {
        val serviceAddedListView = ServiceListView(context)
        serviceAddedListView.delegate = delegate

        serviceAddedListView.setupView(
            ServiceListParams(
                serviceAddedListView.context.getString(R.string.services_added),
                booking.isInactiveState,
                servicesAdded,
                booking.isAsap,
                paymentDisclosure = booking.paymentDisclosure,
                priceTag = booking.bookingTotal?.getFormattedTotal(),
                isProvider = booking.isProvider
            )
        )

        return serviceAddedListView
    }

    /**
     * Same layout as the added-services list, but with its own title resource and
     * isRemovedServices set to true.
     */
    fun getRemovedServiceView(servicesRemoved: ArrayList<ProRegServiceModel>?): View {
        val serviceRemovedListView = ServiceListView(context)
        serviceRemovedListView.delegate = delegate

        serviceRemovedListView.setupView(
            ServiceListParams(
                serviceRemovedListView.context.getString(R.string.services_removed),
                booking.isInactiveState,
                servicesRemoved,
                booking.isAsap,
                isRemovedServices = true,
                paymentDisclosure = booking.paymentDisclosure,
                priceTag = booking.bookingTotal?.getFormattedTotal(),
                isProvider = booking.isProvider
            )
        )

        return serviceRemovedListView
    }

    /**
     * A non-null asapSurcharge from the caller wins over the booking's own bookingAsapSurcharge.
     */
    fun getAsapView(asapSurcharge: String? = null): View {
        val asapView = AsapView(context)
        asapView.delegate = delegate

        asapView.setupView(
            AsapParams(
                isInactive = booking.isInactiveState,
                asapSurcharge = asapSurcharge ?: booking.bookingAsapSurcharge
            )
        )

        return asapView
    }

    fun getCommunicationView(): View {
        val communicationView = CommunicationView(context)

        communicationView.delegate = delegate
        // The view fills its parent's width and takes its content's height inside a FrameLayout
        // parent. The view is returned without any data from the booking.
        communicationView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        return communicationView
    }

    /**
     * Padding defaults to WithPadding, and the divider uses no booking data.
     */
    fun getDividerView(dividerPaddingType: DividerPaddingType = DividerPaddingType.WithPadding): View {
        val dividerView = DividerView(context)
        dividerView.delegate = delegate

        dividerView.setupView(dividerPaddingType)

        return dividerView
    }

    /**
     * A null total falls back to bookingTotal. The title is passed through untouched and may be
     * null.
     */
    fun getServiceTotalView(
        total: Double? = null,
        title: Int? = null,
        totalType: TotalType = TotalType.Total,
        isPriceTag: Boolean = true
    ): View {
        val serviceTotalView = ServiceTotalView(context)
        serviceTotalView.delegate = delegate

        val serviceTotalParams = ServiceTotalParams(
            totalTitle = title,
            isInactive = booking.isInactiveState,
            total = total ?: booking.bookingTotal,
            totalType = totalType
        )

        // Same price-tag rule as the header, gated by isPriceTag. For example, a client with
        // clientTotal null and isPriceTag true gets maxPriceRepresentation, and setting isPriceTag
        // false gives null.
        serviceTotalParams.priceTag = when (booking.isClient && booking.clientTotal == null && isPriceTag) {
            true -> booking.maxPriceRepresentation
            false -> null
        }

        serviceTotalView.setupView(serviceTotalParams)

        return serviceTotalView
    }

    fun getRemovalPreauthorizedPaymentView(): View {
        val removalPreauthorizedPaymentView = RemovalPreauthorizedPaymentView(context)
        removalPreauthorizedPaymentView.delegate = delegate

        // Sum of the refunded payments that are displayed
        val sum = booking.payments.filter { it.isRefunded() && it.display == true }.map { (it.amount ?: 0).toDollars() }.sum()
        removalPreauthorizedPaymentView.setupView(sum)

        return removalPreauthorizedPaymentView
    }

    fun getApptPaymentMethodView(showPaymentAgreementSection: Boolean = false): View {
        val paymentMethodView = PaymentMethodView(context)
        paymentMethodView.delegate = delegate

        // CanceledPoolRequest and ExpiredPoolRequest are not disabled even though inactive
        val isDisabled = booking.isInactiveState && (booking.status != AppointmentStatus.CanceledPoolRequest.id && booking.status != AppointmentStatus.ExpiredPoolRequest.id)

        // isInactive receives the computed isDisabled, not isInactiveState directly. The
        // communication flag is always false from this builder. Only showPaymentAgreementSection
        // comes from the caller.
        paymentMethodView.setupView(
            ApptPaymentMethodData(
                isInactive = isDisabled,
                customerName = booking.customer?.name,
                isAccessiblePaymentMethod = booking.canAccessPaymentMethod,
                hasPaymentMethodPreAuthorization = booking.hasPaymentMethodPreAuthorization,
                isAccessiblePaymentMethodCommunication = false,
                showPaymentAgreementSection = showPaymentAgreementSection
            )
        )

        return paymentMethodView
    }

    /**
     * The booking's amountPaid is passed straight through with no conversion here.
     */
    fun getApptAmountPaidView(): View {
        val amountPaidView = AmountPaidView(context)
        amountPaidView.delegate = delegate

        amountPaidView.setupView(booking.amountPaid)

        return amountPaidView
    }

    /**
     * Only the delegate is set, and no booking data is handed to this view.
     */
    fun getApptBalanceView(): View {
        val balanceView = BalanceView(context)
        balanceView.delegate = delegate

        return balanceView
    }

    /**
     * The signature section takes no data, so setupView receives Unit.
     */
    fun getApptSignatureView(): View {
        val signatureView = SignatureView(context)
        signatureView.delegate = delegate

        signatureView.setupView(Unit)

        return signatureView
    }

    /**
     * The discount response is forwarded unchanged and may be null.
     */
    fun getDiscountView(validDiscountResponse: ValidDiscountResponse?): View {
        val discountView = DiscountView(context)
        discountView.delegate = delegate

        discountView.setupView(validDiscountResponse)

        return discountView
    }

    /**
     * Each side sees its own strike: the client gets clientStrike and the provider gets proStrike.
     */
    fun getStrikesView(): View {
        val strikeView = StrikeView(context)
        strikeView.delegate = delegate

        strikeView.setupView(
            if (booking.isClient) {
                booking.clientStrike
            } else {
                booking.proStrike
            }
        )

        return strikeView
    }

    /**
     * A null subtotalValue falls back to initialServicesTotal, and a null title becomes
     * "Subtotal". The price-tag rule matches getServiceTotalView. For example, a provider, or a
     * client with a posted clientTotal, gets a null price tag whatever isPriceTag says.
     */
    fun getSubtotalView(
        title: String? = null,
        subtotalValue: Double? = null,
        subtitleAlign: SubtotalView.SubtotalAlignment = SubtotalView.SubtotalAlignment.Right,
        isSubtotal: Boolean = true,
        isPriceTag: Boolean = true
    ): View {
        val subtotalView = SubtotalView(context)
        subtotalView.delegate = delegate

        val subtotalParams = SubtotalParams()

        subtotalParams.subtotalValue = subtotalValue ?: booking.initialServicesTotal
        subtotalParams.subtotalTitle = title ?: "Subtotal"
        subtotalParams.subtitleAlign = subtitleAlign
        subtotalParams.isInactive = booking.isInactiveState
        subtotalParams.isSubtotal = isSubtotal
        subtotalParams.priceTag = when (booking.isClient && booking.clientTotal == null && isPriceTag) {
            true -> booking.maxPriceRepresentation
            false -> null
        }

        subtotalView.setupView(subtotalParams)

        return subtotalView
    }

    /**
     * The caller supplies the payout, and nothing from the booking is read for this section.
     */
    fun getPayoutView(payout: Payout): View {

        val payoutView = PayoutView(context)
        payoutView.delegate = delegate

        payoutView.setupView(payout)

        return payoutView
    }

    /**
     * Both review-present flags are set from the booking whoever is viewing. The review shown is
     * the other party's: a client sees proReview with the pro's name, and a provider sees
     * clientReview with the customer's name.
     */
    fun getReviewView(): View {
        val reviewView = ReviewView(context)
        reviewView.delegate = delegate

        val reviewParams = ReviewParams(
            isPro = !booking.isClient,
            isReviewFromClient = booking.clientReview != null,
            isReviewFromPro = booking.proReview != null
        )

        if (booking.isClient) {
            reviewParams.review = booking.proReview
            reviewParams.name = booking.pro?.name
        } else {
            reviewParams.review = booking.clientReview
            reviewParams.name = booking.customer?.name
        }

        reviewView.setupView(reviewParams)

        return reviewView
    }

    /**
     * The tip view gets the discount response, which may be null, together with the booking id.
     */
    fun getTipView(validDiscountResponse: ValidDiscountResponse?): View {
        val tipView = TipView(context)
        tipView.delegate = delegate

        tipView.setupView(
            TipParams(
                validDiscountResponse = validDiscountResponse,
                bookingId = booking.id
            )
        )

        return tipView
    }

    /**
     * As with the balance view, only the delegate is set before the view is returned.
     */
    fun getReceiptView(): View {
        val receiptView = ReceiptView(context)
        receiptView.delegate = delegate

        return receiptView
    }

    /**
     * Always returns null, so callers must handle a null result rather than expect a view.
     */
    fun getPaymentHistoryView(): View? {
        return null
    }
}
