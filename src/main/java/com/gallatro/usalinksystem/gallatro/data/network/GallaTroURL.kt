/*
 * Holds the app's endpoint strings as constants in a companion object, read as GallaTroURL.NAME
 * with no instance. A few values are absolute addresses, but most are relative paths with no
 * leading slash. Those paths are built by compile-time string templates from the segments
 * API_ROUTE, ACCOUNT_ROUTE, PRO_ROUTE and REGISTER_ROUTE. The only mutable member is the exclusion
 * list, which is shared by everything that reads the companion.
 */
package com.gallatro.usalinksystem.gallatro.data.network

class GallaTroURL {
    companion object {
        /**
         * Name of the HTTP header, not its value.
         */
        const val HEADER_AUTH = "Authorization"
        /**
         * A bare host with no path; unlike the route constants, it is a full address.
         */
        const val GOOGLE_BASE_URL_API = "https://maps.googleapis.com"
        /**
         * Absolute, unlike the route paths, and reused as an entry of
         * excludeUrlShowingLoadingAnimation, so editing this value also edits that list entry.
         */
        const val UPDATE_PRO_LOCATION_URL = "https://backend.example/api/location"


        /**
         * Mutable, so a call can add its URL for the time of a request and remove it afterwards.
         * Entries are full absolute strings, so a match depends on comparing against the complete
         * URL, not the relative paths below.
         */
        val excludeUrlShowingLoadingAnimation: MutableList<String> = mutableListOf(
            "https://backend.example/api/proRequest/later",
            UPDATE_PRO_LOCATION_URL,
            GOOGLE_BASE_URL_API
        )


        /**
         * Absolute like the two addresses above, whereas its neighbours are relative paths.
         */
        const val stateLicenseUrl = "https://backend.example/api/state"

        /**
         * Values without an API_ROUTE prefix, such as this one and login, services, versions and
         * reset, are bare paths outside the api segment.
         */
        const val VERIFICATION_URL = "verification"

        const val LOGIN_URL = "login"

        const val ACCOUNT_ROUTE = "account"

        const val PRO_ROUTE = "pro"

        const val REGISTER_ROUTE = "register"

        /**
         * Shared leading segment that the templates below join with slashes; for example,
         * GET_SELF_URL expands to "api/self".
         */
        const val API_ROUTE = "api"

        /**
         * Declared after API_ROUTE and ACCOUNT_ROUTE, which it interpolates; this yields
         * "api/account/accessibility".
         */
        const val UPDATE_ACCESSIBILITY = "${API_ROUTE}/${ACCOUNT_ROUTE}/accessibility"

        const val REGISTER_NEW_USER_URL = "register/new"

        /**
         * Expands to "api/proRequest"; SAVE_PRO_REG_FINISH_LATER_STATE_URL appends "/later" to the
         * same path.
         */
        const val REGISTER_NEW_PRO_URL = "${API_ROUTE}/proRequest"

        const val SERVICES_URL = "services"

        const val GET_SCHEDULE_URL = "sche"

        /**
         * Expands to "register/email" because REGISTER_ROUTE is "register".
         */
        const val SEND_EMAIL_URL = "${REGISTER_ROUTE}/email"

        const val UPLOAD_IMAGE_GEN_REG_URL = "${REGISTER_ROUTE}/image"

        const val UPLOAD_IMAGE_PRO_REG_URL = "${API_ROUTE}/proImage"

        const val SAVE_ADDITIONAL_LOCATION_INFO_URL = "${API_ROUTE}/appt/extra"

        /**
         * Expands to "api/proRequest/later", the relative form of the first exclusion entry; the
         * list holds its own absolute copy, so editing one leaves the other unchanged.
         */
        const val SAVE_PRO_REG_FINISH_LATER_STATE_URL = "${API_ROUTE}/proRequest/later"

        const val SAVE_GEN_REG_FINISH_LATER_STATE_URL = "${REGISTER_ROUTE}/later"

        const val UPLOAD_DEVICE_TOKEN_URL = "${API_ROUTE}/deviceToken"

        const val APPLY_REFERENCE = "${API_ROUTE}/reference"

        const val ADD_GIFT_CARDS_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/giftcards"

        const val PROMO_CODES = "${API_ROUTE}/${ACCOUNT_ROUTE}/promocodes"

        const val VERIFY_PASSWORD_RESET_URL = "reset/pin"

        const val UPLOAD_AVATAR_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/avatar"

        const val UPLOAD_NEW_ID = "${API_ROUTE}/${ACCOUNT_ROUTE}/id"

        const val GET_SELF_URL = "${API_ROUTE}/self"

        const val GET_APP_VERSION_URL = "versions"

        /**
         * Expands to "api/account/new/password"; the email, phone and pin routes share the
         * "api/account/new" prefix.
         */
        const val CHANGE_PASSWORD_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/new/password"

        const val GET_APPOINTMENTS = "${API_ROUTE}/appt"

        const val SEND_DIRECT_APPT = "${API_ROUTE}/appt/direct"

        const val SEND_POOL_APPT = "${API_ROUTE}/appt/pool"

        const val SELECT_OFFER_POOL_APPT = "${API_ROUTE}/appt/pool/offer/select"

        const val SEND_OFFER_POOL_APPT = "${API_ROUTE}/appt/pool/offer"

        const val DECLINE_PENDING_DIRECT_APPT = "${API_ROUTE}/appt/direct/decline"

        const val ACCEPT_PENDING_DIRECT_APPT = "${API_ROUTE}/appt/direct/accept"

        const val CANCEL_PENDING_DIRECT_APPT = "${API_ROUTE}/appt/direct/cancel"

        const val CANCEL_PENDING_POOL_APPT = "${API_ROUTE}/appt/pool/cancel"

        const val DECLINE_PENDING_POOL_APPT = "${API_ROUTE}/appt/pool/decline"

        const val CANCEL_ACCEPTED_APPT = "${API_ROUTE}/appt/accepted/cancel"

        const val START_ACCEPTED_APPT = "${API_ROUTE}/appt/accepted/start"

        const val DELAY_ACCEPTED_APPT = "${API_ROUTE}/appt/accepted/delay"

        const val SEND_RESCHEDULE_ACCEPTED_APPT = "${API_ROUTE}/appt/direct/reschedule"

        const val ACCEPT_RESCHEDULE_ACCEPTED_APPT = "${API_ROUTE}/appt/direct/reschedule/accept"

        const val DECLINE_RESCHEDULE_ACCEPTED_APPT = "${API_ROUTE}/appt/direct/reschedule/decline"

        const val COMPLETE_LIVE_APPT = "${API_ROUTE}/appt/complete"

        const val FINALIZE_COMPLETED_APPT = "${API_ROUTE}/appt/finalize"

        const val PAYOUT_APPT = "${API_ROUTE}/appt/payout"

        const val LEAVE_A_REVIEW = "${API_ROUTE}/appt/review"

        const val SEND_REASON_EXPIRATION_APPT = "${API_ROUTE}/appt/expired/reason"

        const val LIVE_APPT = "${API_ROUTE}/live"

        const val DECIDE_SERVICE_UPDATE_APPT = "${API_ROUTE}/appt/live/modify/decide"

        const val MODIFY_SERVICE_APPT = "${API_ROUTE}/appt/live/modify"

        const val TIMELINE_ATTENTION_NEEDED = "${API_ROUTE}/timeline/attention"

        const val VALIDATE_PROMOCODE = "${API_ROUTE}/appt/promo"

        const val ValidateDiscount = "${API_ROUTE}/appt/total"

        /**
         * Expands to "api/account/pro/bio"; every constant that places PRO_ROUTE after API_ROUTE
         * and ACCOUNT_ROUTE lives under "api/account/pro".
         */
        const val EDIT_BIO_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/bio"

        const val EDIT_VIBES_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/vibes"

        const val SCHEDULE_MANIPULATION_BASE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/schedule"

        const val TOGGLE_AVAILABILITY_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/available"

        const val TOGGLE_STATE_AVAILABILITY_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/setstate"

        const val TOGGLE_ASAP_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/asap"

        /**
         * Expands to "api/account/pro/state/distance"; the address, license and services constants
         * share the "state" segment.
         */
        const val UPDATE_TRAVEL_DISTANCE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/state/distance"

        const val UPDATE_ADDRESS_FOR_STATE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/state/address"

        const val CHANGE_PRIMARY_ADDRESS_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/address"

        const val CHANGE_EMAIL_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/new/email"

        const val BASE_TITLE_MANIPULATION_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/titles"

        const val REMOVE_TITLE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/title/request"

        const val PHONE_UPDATE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/new/phone"

        const val PHONE_UPDATE_VERIFICATION_PHONE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/new/pin"

        const val RESEND_EMAIL = "${API_ROUTE}/${ACCOUNT_ROUTE}/new/email/resend"

        const val REQUEST_ADDITIONAL_STATE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/staterequest"

        const val BASE_LICENSE_MANIPULATION_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/state/license"

        /**
         * Same string as REQUEST_ADDITIONAL_STATE_URL, "api/account/pro/staterequest", so the two
         * cannot be told apart by comparing paths.
         */
        const val REMOVE_REQUEST_FOR_SECONDARY_STATE = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/staterequest"

        const val PRO_SERVICES_BASE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/state/services"

        const val REMOVE_SECONDARY_STATE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/secondorystate"

        const val SET_PRIMARY_STATE_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/primarystate"

        const val GET_EARNINGS_YEARS_DATA = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/stats/earnings"

        const val GET_EARNINGS_RANGE = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/stats/earnings/range"

        const val BASE_PORTFOLIO_MANIPULATION_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/portfolio"

        const val UPDATE_BANK_ACCOUNT_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/${PRO_ROUTE}/bank"

        /**
         * Expands to "pro/reviews", with no api segment, unlike the other PRO_ROUTE constants.
         */
        const val GET_PRO_REVIEWS = "${PRO_ROUTE}/reviews"

        const val GET_EPHEMERAL_KEY_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/stripeKey"

        const val SET_DEFAULT_PAYMENT_METHOD_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/default"

        /**
         * Expands to "api/account", which is also the prefix of every ACCOUNT_ROUTE constant, so a
         * prefix match on it would cover them all.
         */
        const val DELETE_ACCOUNT = "${API_ROUTE}/${ACCOUNT_ROUTE}"

        const val START_PASSWORD_RESET_URL = "reset"

        const val SEND_FEEDBACK_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/feedback"

        const val SUBSCRIBE_EMAIL_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/subscribe/email"

        const val SUBSCRIBE_NEWS_URL = "${API_ROUTE}/${ACCOUNT_ROUTE}/subscribe/news"
    }
}
