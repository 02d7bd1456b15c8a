/*
 * Describes each cart-related dialog as a variant of a sealed class and maps it to what the dialog
 * shows: a title, an optional message, two button labels and whether each button is visible. Each
 * property is a custom getter that re-evaluates a subjectless when on every access. It compares
 * the singleton objects with == and the two data classes with is. A subjectless when is not
 * checked for exhaustiveness, so a new variant compiles without any branches and only fails at
 * runtime through the else branch; each property therefore needs a branch for every variant.
 */
package com.gallatro.usalinksystem.gallatro.ui

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

/**
 * Every variant is a singleton object except ServiceRestriction and OverridePoolRequest, which
 * carry a string that the message property returns next to its resource id.
 */
sealed class ShoppingCartDialog {
    object NotAllowedState : ShoppingCartDialog()
    object MaxCartQuantity : ShoppingCartDialog()
    object MinCartAmount : ShoppingCartDialog()
    object ExceedCartMaxSum : ShoppingCartDialog()
    object CantSelectMultiplePros : ShoppingCartDialog()
    object NotCompletedAccount : ShoppingCartDialog()
    object UnableToBookYourSelf : ShoppingCartDialog()
    object MinServiceQuantity : ShoppingCartDialog()
    object InvalidAddressForService : ShoppingCartDialog()
    object InvalidTravelDistance : ShoppingCartDialog()
    object ProhibitsStateService : ShoppingCartDialog()
    object BlockedUserState : ShoppingCartDialog()
    /**
     * customMessage becomes the second element of message; title and the button properties ignore
     * it.
     */
    data class ServiceRestriction(val customMessage: String) : ShoppingCartDialog()
    /**
     * proName is returned as the second element of message, for example
     * OverridePoolRequest("X").message yields Pair(R.string.id_195029, "X").
     */
    data class OverridePoolRequest(val proName: String) : ShoppingCartDialog()
    object OverrideDirectRequest : ShoppingCartDialog()

    /**
     * This function defines the title of the dialog
     */
    val title: Pair<Int, String?>
        get() = when {
            /**
             * The first element is a string resource id and the second an optional string value,
             * null where the variant supplies none. Several variants share a resource, for example
             * NotAllowedState and InvalidAddressForService both return id_195051.
             */
            this == NotAllowedState -> Pair(R.string.id_195051, null)
            this == MaxCartQuantity -> Pair(R.string.id_195111, null)
            /**
             * MinCartAmount and ExceedCartMaxSum are the only title branches with a non-null
             * second element. The latter is passed through getFormattedTotal again on each read,
             * because the getter caches nothing.
             */
            this == MinCartAmount -> Pair(R.string.id_195109, "30")
            this == ExceedCartMaxSum -> Pair(R.string.id_195110, 5000.0.getFormattedTotal())
            this == CantSelectMultiplePros -> Pair(R.string.id_195054, null)
            this == NotCompletedAccount -> Pair(R.string.id_195052, null)
            this == UnableToBookYourSelf -> Pair(R.string.id_195041, null)
            this == MinServiceQuantity -> Pair(R.string.editing_error, null)
            this == InvalidAddressForService -> Pair(R.string.id_195051, null)
            this == InvalidTravelDistance -> Pair(R.string.id_195047, null)
            this == ProhibitsStateService -> Pair(R.string.id_195049, null)
            this == BlockedUserState -> Pair(R.string.id_195775, null)
            /**
             * is matches any ServiceRestriction whatever its customMessage, while == would only
             * match an equal instance.
             */
            this is ServiceRestriction -> Pair(R.string.service_have_restrictions, null)
            /**
             * OverrideDirectRequest is an object, so is here and == in the button properties
             * select the same single instance.
             */
            this is OverrideDirectRequest -> Pair(R.string.id_195013, null)
            this is OverridePoolRequest -> Pair(R.string.id_195028, null)
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * This function defines the message of the dialog; the cart limit dialogs have none
     */
    val message: Pair<Int, String?>?
        get() = when {
            // Unlike title, the result can be null, so callers must handle a dialog without a
            // message.
            this == NotAllowedState -> Pair(R.string.id_195048, null)
            this == MaxCartQuantity -> null
            this == MinCartAmount -> null
            this == ExceedCartMaxSum -> null
            this == CantSelectMultiplePros -> Pair(R.string.id_195055, null)
            this == NotCompletedAccount -> Pair(R.string.id_195053, null)
            this == UnableToBookYourSelf -> Pair(R.string.id_195042, null)
            this == MinServiceQuantity -> Pair(R.string.min_service_quantity, null)
            this == InvalidAddressForService -> Pair(R.string.id_195048, null)
            this == InvalidTravelDistance -> Pair(R.string.id_195048, null)
            this == ProhibitsStateService -> Pair(R.string.id_195048, null)
            this == BlockedUserState -> Pair(R.string.id_195783, null)
            // The two data-class variants are the only message branches with a non-null second
            // element, taken from their own field.
            this is ServiceRestriction -> Pair(R.string.service_restriction, customMessage)
            this is OverrideDirectRequest -> Pair(R.string.id_195014, null)
            this is OverridePoolRequest -> Pair(R.string.id_195029, proName)
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * This function defines the continueButtonTitle of the dialog
     */
    val continueButtonTitle: Int
        get() = when {
            // Only the two override variants return id_251210; every other variant returns
            // id_101028.
            this == NotAllowedState -> R.string.id_101028
            this == MaxCartQuantity -> R.string.id_101028
            this == MinCartAmount -> R.string.id_101028
            this == ExceedCartMaxSum -> R.string.id_101028
            this == CantSelectMultiplePros -> R.string.id_101028
            this == NotCompletedAccount -> R.string.id_101028
            this == UnableToBookYourSelf -> R.string.id_101028
            this == BlockedUserState -> R.string.id_101028
            this == MinServiceQuantity -> R.string.id_101028
            this == InvalidAddressForService -> R.string.id_101028
            this == OverrideDirectRequest -> R.string.id_251210
            this == InvalidTravelDistance -> R.string.id_101028
            this == ProhibitsStateService -> R.string.id_101028
            this is OverridePoolRequest -> R.string.id_251210
            this is ServiceRestriction -> R.string.id_101028
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * This function defines the dismissButtonTitle of the dialog
     */
    val dismissButtonTitle: Int
        get() = when {
            // The override variants return id_191256 and BlockedUserState returns id_131023; all
            // others return id_101024. A label is returned even for variants whose
            // hasDismissButton is false.
            this == NotAllowedState -> R.string.id_101024
            this == MaxCartQuantity -> R.string.id_101024
            this == ExceedCartMaxSum -> R.string.id_101024
            this == MinCartAmount -> R.string.id_101024
            this == CantSelectMultiplePros -> R.string.id_101024
            this == NotCompletedAccount -> R.string.id_101024
            this == UnableToBookYourSelf -> R.string.id_101024
            this == MinServiceQuantity -> R.string.id_101024
            this == InvalidAddressForService -> R.string.id_101024
            this == InvalidTravelDistance -> R.string.id_101024
            this == ProhibitsStateService -> R.string.id_101024
            this is OverridePoolRequest -> R.string.id_191256
            this is ServiceRestriction -> R.string.id_101024
            this == OverrideDirectRequest -> R.string.id_191256
            this == BlockedUserState -> R.string.id_131023
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * This function defines the visibility of the Continue button
     */
    val hasContinueButton: Boolean
        get() = when {
            // Every branch returns true, so the continue button is visible for all fifteen
            // variants; only an edited branch would change that.
            this == CantSelectMultiplePros -> true
            this == NotCompletedAccount -> true
            this == UnableToBookYourSelf -> true
            this == OverrideDirectRequest -> true
            this == InvalidAddressForService -> true
            this == BlockedUserState -> true
            this == NotAllowedState -> true
            this == MaxCartQuantity -> true
            this == MinCartAmount -> true
            this == ExceedCartMaxSum -> true
            this == InvalidTravelDistance -> true
            this == MinServiceQuantity -> true
            this == ProhibitsStateService -> true
            this is OverridePoolRequest -> true
            this is ServiceRestriction -> true
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * This function defines the visibility of the Dismiss button
     */
    val hasDismissButton: Boolean
        get() = when {
            // Seven variants return true and eight return false, among them MaxCartQuantity,
            // MinCartAmount, ExceedCartMaxSum and ServiceRestriction. Those eight show only the
            // continue button, since hasContinueButton is true for every variant.
            this == NotAllowedState -> true
            this == MaxCartQuantity -> false
            this == MinCartAmount -> false
            this == ExceedCartMaxSum -> false
            this == NotCompletedAccount -> false
            this == UnableToBookYourSelf -> false
            this == OverrideDirectRequest -> true
            this == InvalidAddressForService -> false
            this == BlockedUserState -> true
            this == CantSelectMultiplePros -> true
            this == MinServiceQuantity -> false
            this == InvalidTravelDistance -> true
            this == ProhibitsStateService -> true
            this is ServiceRestriction -> false
            this is OverridePoolRequest -> true
            else -> throw NoWhenBranchMatchedException()
        }
}
