/*
 * Declares the app's whole server surface as a Retrofit service: each suspend function is only an
 * annotated signature, and Retrofit builds the implementation that turns a call into an HTTP
 * request and converts the reply. Request bodies are the small body classes of this package or
 * domain models, serialized by whatever converter the Retrofit instance was built with, while the
 * FormUrlEncoded calls send key-value pairs instead. Each method returns Response, so an HTTP
 * error status comes back as a value to check through isSuccessful, while network failures and
 * unparseable bodies still throw. The session token is an explicit argument on each call that
 * needs it, not state held here.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.ACCEPT_PENDING_DIRECT_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.ACCEPT_RESCHEDULE_ACCEPTED_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.ACCOUNT_ROUTE
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.ADD_GIFT_CARDS_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.API_ROUTE
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.APPLY_REFERENCE
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.BASE_LICENSE_MANIPULATION_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.BASE_PORTFOLIO_MANIPULATION_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.BASE_TITLE_MANIPULATION_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.CANCEL_ACCEPTED_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.CANCEL_PENDING_DIRECT_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.CANCEL_PENDING_POOL_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.CHANGE_EMAIL_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.CHANGE_PASSWORD_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.CHANGE_PRIMARY_ADDRESS_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.COMPLETE_LIVE_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.DECIDE_SERVICE_UPDATE_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.DECLINE_PENDING_DIRECT_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.DECLINE_PENDING_POOL_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.DECLINE_RESCHEDULE_ACCEPTED_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.DELAY_ACCEPTED_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.DELETE_ACCOUNT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.EDIT_BIO_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.EDIT_VIBES_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.FINALIZE_COMPLETED_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GET_APPOINTMENTS
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GET_APP_VERSION_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GET_EARNINGS_RANGE
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GET_EARNINGS_YEARS_DATA
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GET_EPHEMERAL_KEY_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GET_SCHEDULE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GET_SELF_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.GOOGLE_BASE_URL_API
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.HEADER_AUTH
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.LEAVE_A_REVIEW
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.LIVE_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.LOGIN_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.MODIFY_SERVICE_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.PHONE_UPDATE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.PHONE_UPDATE_VERIFICATION_PHONE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.PROMO_CODES
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.PRO_SERVICES_BASE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.REGISTER_NEW_PRO_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.REGISTER_NEW_USER_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.REMOVE_REQUEST_FOR_SECONDARY_STATE
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.REMOVE_SECONDARY_STATE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.REMOVE_TITLE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.REQUEST_ADDITIONAL_STATE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.RESEND_EMAIL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SAVE_ADDITIONAL_LOCATION_INFO_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SAVE_GEN_REG_FINISH_LATER_STATE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SAVE_PRO_REG_FINISH_LATER_STATE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SCHEDULE_MANIPULATION_BASE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SELECT_OFFER_POOL_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SEND_DIRECT_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SEND_EMAIL_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SEND_FEEDBACK_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SEND_OFFER_POOL_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SEND_POOL_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SEND_REASON_EXPIRATION_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SEND_RESCHEDULE_ACCEPTED_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SERVICES_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SET_DEFAULT_PAYMENT_METHOD_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SET_PRIMARY_STATE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.START_ACCEPTED_APPT
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.START_PASSWORD_RESET_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SUBSCRIBE_EMAIL_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.SUBSCRIBE_NEWS_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.TIMELINE_ATTENTION_NEEDED
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.TOGGLE_ASAP_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.TOGGLE_AVAILABILITY_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.TOGGLE_STATE_AVAILABILITY_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPDATE_ACCESSIBILITY
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPDATE_ADDRESS_FOR_STATE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPDATE_BANK_ACCOUNT_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPDATE_PRO_LOCATION_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPDATE_TRAVEL_DISTANCE_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPLOAD_AVATAR_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPLOAD_DEVICE_TOKEN_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPLOAD_IMAGE_GEN_REG_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPLOAD_IMAGE_PRO_REG_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.UPLOAD_NEW_ID
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.VALIDATE_PROMOCODE
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.VERIFICATION_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.VERIFY_PASSWORD_RESET_URL
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL.Companion.ValidateDiscount
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.ApptDiscount
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.Bookings
import com.gallatro.usalinksystem.gallatro.domain.models.EarningRangeModel
import com.gallatro.usalinksystem.gallatro.domain.models.EarningYearsModel
import com.gallatro.usalinksystem.gallatro.domain.models.GoogleReverseGeocode
import com.gallatro.usalinksystem.gallatro.domain.models.IdWareDriversLicensePostModel
import com.gallatro.usalinksystem.gallatro.domain.models.IdWareDriversLicenseResModel
import com.gallatro.usalinksystem.gallatro.domain.models.IdWareOCRResModel
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.domain.models.PoolRequestModel
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegProUserModel
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProStateIncludeModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.domain.models.UserStatistics
import com.gallatro.usalinksystem.gallatro.domain.models.VerifyCellPinPostModel
import com.gallatro.usalinksystem.gallatro.domain.models.VerifyCellPostModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Top-level const, so the compiler inlines its value wherever it is referenced, and any file in
 * this package can use it without an import.
 */
const val apiKey = "YOUR_API_KEY"

/**
 * The app's server API. Routes are relative to the Retrofit base URL unless an @Url is passed;
 * every call that carries a bearer sends it in the Authorization header.
 */
interface APIInterface {

    //                              MARK : -- AUTH, REGISTRATION --

    @POST(LOGIN_URL)
    suspend fun loginAsync(@Body body: LoginBody): Response<String>

    /**
     * Posts the same LoginBody shape as loginAsync, but to VERIFICATION_URL; Response<Unit>
     * discards any reply body, so success is judged from the status code alone.
     */
    @POST(VERIFICATION_URL)
    suspend fun emailVerificationAsync(@Body body: LoginBody): Response<Unit>

    /**
     * Header values go out exactly as passed, so any scheme prefix the server needs must already
     * be inside bearer; this holds for every HEADER_AUTH parameter in the interface.
     */
    @GET(GET_SELF_URL)
    suspend fun getUserInfoAsync(@Header(HEADER_AUTH) bearer: String): Response<BaseUser>

    @FormUrlEncoded
    @POST(SEND_EMAIL_URL)
    suspend fun validateEmailAsync(@Field("email") email: String, @Field("id") uuid: String): Response<Unit>

    @POST
    suspend fun postVerifyCellAsync(@Url url: String, @Body verifyCellPostModel: VerifyCellPostModel): Response<String>

    /**
     * The body is typed String?, but body() is null on any unsuccessful Response anyway, so
     * callers check isSuccessful before reading it.
     */
    @POST
    suspend fun postVerifyCellPinAsync(@Url url: String, @Body body: VerifyCellPinPostModel): Response<String?>

    /**
     * Sent without a bearer, unlike the professional upload below, so no session token accompanies
     * this image; the reply comes back as a String.
     */
    @POST(UPLOAD_IMAGE_GEN_REG_URL)
    suspend fun postImageGenRegAsync(@Body body: UserBody): Response<String>

    @POST(UPLOAD_IMAGE_PRO_REG_URL)
    suspend fun postProImageAsync(@Header(HEADER_AUTH) bearer: String, @Body body: ProBody): Response<String>

    @POST(REGISTER_NEW_USER_URL)
    suspend fun registerGenUserAsync(@Body body: PreRegUserLocalModel): Response<Unit>

    /**
     * Unit? behaves like Unit here: the reply body is discarded, and only the status tells the
     * outcome.
     */
    @POST(REGISTER_NEW_PRO_URL)
    suspend fun registerProUserAsync(@Header(HEADER_AUTH) bearer: String, @Body body: PreRegProUserModel): Response<Unit?>

    /**
     * Form-encoded with only the id field and no bearer, so the request is identified by uuid
     * alone.
     */
    @FormUrlEncoded
    @POST(SAVE_GEN_REG_FINISH_LATER_STATE_URL)
    suspend fun indicateFinishLaterAsync(@Field("id") uuid: String): Response<Unit>

    @POST(SAVE_PRO_REG_FINISH_LATER_STATE_URL)
    suspend fun saveProRegFinishLater(@Header(HEADER_AUTH) bearer: String): Response<Unit>

    /**
     * Form encoding turns a leading + in the phone number into %2B, so the server receives the
     * literal plus sign rather than a space.
     */
    @FormUrlEncoded
    @POST(START_PASSWORD_RESET_URL)
    suspend fun startResetPasswordAsync(@Field("phone") phone: String): Response<Unit>

    /**
     * The reply is typed String for the caller to interpret; no model parses it here.
     */
    @POST(VERIFY_PASSWORD_RESET_URL)
    suspend fun verifyPasswordResetRequestAsync(@Body body: ResetPasswordBody): Response<String>

    @FormUrlEncoded
    @POST
    suspend fun finishResetPasswordAsync(@Url url: String, @Field("password") password: String): Response<Unit>

    @GET(GET_APP_VERSION_URL)
    suspend fun getVersionsAsync(@Header(HEADER_AUTH) bearer: String): Response<VersionsData>

    /**
     * Annotation arguments must be compile-time constants, so API_ROUTE and ACCOUNT_ROUTE have to
     * stay const val for this template, and the other interpolated routes below, to compile.
     */
    @POST("$API_ROUTE/$ACCOUNT_ROUTE/tc")
    suspend fun agreeWithTermsAndConditionsAsync(@Header(HEADER_AUTH) bearer: String): Response<Unit>

    /**
     * Sends the device token as the form field token, alongside the bearer header.
     */
    @FormUrlEncoded
    @POST(UPLOAD_DEVICE_TOKEN_URL)
    suspend fun uploadDeviceTokenAsync(@Header(HEADER_AUTH) bearer: String, @Field("token") deviceToken: String): Response<Unit>

    @POST(APPLY_REFERENCE)
    suspend fun applyReferenceAsync(@Header(HEADER_AUTH) bearer: String, @Body body: ReferenceBody): Response<Unit>

    /**
     * The code being validated can only travel inside url, since no other parameter carries it,
     * and the result is the status code alone because Unit discards any body.
     */
    @GET
    suspend fun validateReferralCodeAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String): Response<Unit>

    //                              MARK : -- ACCOUNT --

    @POST(CHANGE_PASSWORD_URL)
    suspend fun changePassword(@Header(HEADER_AUTH) bearer: String, @Body body: PasswordBody): Response<Unit>

    @POST(CHANGE_EMAIL_URL)
    suspend fun changeEmail(@Header(HEADER_AUTH) bearer: String, @Body body: EmailUpdateBody): Response<Unit>

    /**
     * A body-less POST, sent with an empty body and only the bearer header.
     */
    @POST(RESEND_EMAIL)
    suspend fun resendEmail(@Header(HEADER_AUTH) bearer: String): Response<Unit>

    /**
     * changePhone and verifyNewPhone send the same PhoneUpdateBody to two different routes, so a
     * field added to that class reaches both requests.
     */
    @POST(PHONE_UPDATE_URL)
    suspend fun changePhone(@Header(HEADER_AUTH) bearer: String, @Body body: PhoneUpdateBody): Response<Unit>

    @POST(PHONE_UPDATE_VERIFICATION_PHONE_URL)
    suspend fun verifyNewPhone(@Header(HEADER_AUTH) bearer: String, @Body body: PhoneUpdateBody): Response<Unit>

    @POST(UPLOAD_AVATAR_URL)
    suspend fun postImageAvatarUpdateAsync(@Header(HEADER_AUTH) bearer: String, @Body body: AvatarUpdateBody): Response<Unit>

    @POST(UPLOAD_NEW_ID)
    suspend fun updateIdentificationDocument(@Header(HEADER_AUTH) bearer: String, @Body body: DLBody): Response<Unit>

    /**
     * AddressUpdateModel nests the Address under an address key, so the JSON is an object whose
     * only key is address, not the bare address fields.
     */
    @POST(CHANGE_PRIMARY_ADDRESS_URL)
    suspend fun changePrimaryAddressAsync(@Header(HEADER_AUTH) bearer: String, @Body body: AddressUpdateModel): Response<Unit>

    /**
     * A PUT whose AccessibilityBody carries the selections as a list of Ints, for example [1, 3].
     */
    @PUT(UPDATE_ACCESSIBILITY)
    suspend fun updateAccessibility(@Header(HEADER_AUTH) bearer: String, @Body body: AccessibilityBody): Response<Unit>

    @POST(SEND_FEEDBACK_URL)
    suspend fun sendFeedback(@Header(HEADER_AUTH) bearer: String, @Body body: LikeRequest): Response<Unit>

    /**
     * No request body; the reply is parsed into EmailSubscriptionResponse, which is where the
     * caller learns the result of the toggle. toggleNewsletterSubscription below works the same
     * way.
     */
    @POST(SUBSCRIBE_EMAIL_URL)
    suspend fun toggleEmailSubscription(@Header(HEADER_AUTH) bearer: String): Response<EmailSubscriptionResponse>

    @POST(SUBSCRIBE_NEWS_URL)
    suspend fun toggleNewsletterSubscription(@Header(HEADER_AUTH) bearer: String): Response<NewsletterSubscriptionResponse>

    @HTTP(method = "DELETE", path = DELETE_ACCOUNT, hasBody = true)
    suspend fun deleteAccount(@Header(HEADER_AUTH) bearer: String, @Body body: DeleteAccountBody): Response<Unit>

    /**
     * The ephemeral key comes back as a String body, which no model here parses.
     */
    @POST(GET_EPHEMERAL_KEY_URL)
    suspend fun postGetEphemeralKeyAsync(@Header(HEADER_AUTH) bearer: String, @Body body: EphemeralBody): Response<String>

    @POST(SET_DEFAULT_PAYMENT_METHOD_URL)
    suspend fun setDefaultPaymentMethod(@Header(HEADER_AUTH) bearer: String, @Body body: PaymentMethodBody): Response<Unit>

    @POST(ADD_GIFT_CARDS_URL)
    suspend fun addUserGiftCardAsync(@Header(HEADER_AUTH) bearer: String, @Body body: GiftCardUpdateModel): Response<GiftCardAddResponseModel?>

    /**
     * Pages with limit and skip: limit=20 with skip=40 requests the third page of 20 promo codes.
     */
    @GET(PROMO_CODES)
    suspend fun getUserPromoCodesAsync(@Header(HEADER_AUTH) bearer: String, @Query("limit") limit: Int, @Query("skip") skip: Int): Response<List<UserPromoCodes>>

    /**
     * This POST and the DELETE below share PROMO_CODES and PromoModel; only the HTTP method
     * differs between adding and removing.
     */
    @POST(PROMO_CODES)
    suspend fun addUserPromoCodesAsync(@Header(HEADER_AUTH) bearer: String, @Body body: PromoModel): Response<Unit>

    @HTTP(method = "DELETE", path = PROMO_CODES, hasBody = true)
    suspend fun removeUserPromoCodesAsync(@Header(HEADER_AUTH) bearer: String, @Body body: PromoModel): Response<Unit>

    @GET
    suspend fun getUserStatisticsAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String): Response<UserStatistics>

    @GET
    suspend fun getUserStrikesAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String): Response<List<StrikeInfo>>

    /**
     * limit and skip are appended to whatever query url already has, so a url ending in ?type=a
     * gets &limit=10&skip=0 added after it.
     */
    @GET
    suspend fun getUserReviewsAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Query("limit") limit: Int, @Query("skip") skip: Int): Response<List<UserReview>>

    @GET
    suspend fun getUserHappyCreditsAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Query("limit") limit: Int, @Query("skip") skip: Int): Response<List<UserHappyCredit>>

    //                              MARK : -- CATALOGUE, PROS --

    @GET(SERVICES_URL)
    suspend fun loadServicesAsync(@Query("state") state: String?): Response<String>

    /**
     * No bearer and no parameters: the route is fixed, and the reply becomes an ArrayList of
     * AvailabilityScheduleModel entries.
     */
    @GET(GET_SCHEDULE_URL)
    suspend fun getScheduleAsync(): Response<ArrayList<AvailabilityScheduleModel>>

    /**
     * getProsAsync, getSinglePro and getProSchedule send no bearer, so any filters or ids must be
     * encoded by the caller in url.
     */
    @GET
    suspend fun getProsAsync(@Url url: String): Response<Pros>

    @GET
    suspend fun getSinglePro(@Url url: String): Response<ProUserFull>

    @GET
    suspend fun getProSchedule(@Url url: String): Response<ProSchedule>

    /**
     * Unlike its neighbours, this call sends a bearer and takes url before it; Retrofit binds
     * arguments by annotation, so the order only matters to callers.
     */
    @GET
    suspend fun getProReviewsDataAsync(@Url url: String, @Header(HEADER_AUTH) bearer: String): Response<List<UserReview>>

    @POST(UPDATE_PRO_LOCATION_URL)
    suspend fun updateProLocation(@Header(HEADER_AUTH) bearer: String, @Body body: LocationBody): Response<Unit>

    /**
     * The path is GOOGLE_BASE_URL_API plus the Geocoding route, resolved against the base URL, so
     * an absolute GOOGLE_BASE_URL_API sends this request to that host instead. latlng is
     * comma-separated, for example 40.71,-74.0; the key is a per-call argument, and HEADER_AUTH is
     * not sent.
     */
    @GET("$GOOGLE_BASE_URL_API/maps/api/geocode/json")
    suspend fun geocodeLatLng(@Query("latlng") latLng: String, @Query("key") key: String): Response<GoogleReverseGeocode>

    //                              MARK : -- APPOINTMENTS --

    @GET(GET_APPOINTMENTS)
    suspend fun getAppointmentsAsync(
        @Header(HEADER_AUTH) bearer: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("asPro") asPro: Boolean?,
        @Query("actionPending") actionPending: Boolean?,
        @Query("status") status: String?
    ): Response<Bookings>

    /**
     * Fetches one booking from a caller-built url, whereas getAppointmentsAsync above returns a
     * Bookings page. For that list, a null asPro, actionPending or status is left out of the query
     * entirely.
     */
    @GET
    suspend fun getSingleAppointmentAsync(@Url url: String, @Header(HEADER_AUTH) bearer: String): Response<Booking>

    /**
     * Payout data comes back as a String from a caller-built url, so no model checks its shape
     * here.
     */
    @GET
    suspend fun getBookingPayout(@Header(HEADER_AUTH) bearer: String, @Url url: String): Response<String>

    /**
     * Both the live and the attention-needed timelines return a plain List<Booking>, not the paged
     * Bookings wrapper used by getAppointmentsAsync.
     */
    @GET(LIVE_APPT)
    suspend fun getLiveAppt(@Header(HEADER_AUTH) bearer: String): Response<List<Booking>>

    @GET(TIMELINE_ATTENTION_NEEDED)
    suspend fun getAttentionNeededAppt(@Header(HEADER_AUTH) bearer: String): Response<List<Booking>>

    /**
     * The body parameter is nullable, but if it is null Retrofit throws IllegalArgumentException
     * before sending. The reply is typed Any, so callers get whatever untyped structure the
     * converter builds.
     */
    @POST(SEND_DIRECT_APPT)
    suspend fun sendAppointmentDirectRequestAsync(@Header(HEADER_AUTH) bearer: String, @Body body: AppointmentDirectRequestProModel?): Response<Any>

    /**
     * Also typed Any, so direct and pool request replies are handled the same untyped way.
     */
    @POST(SEND_POOL_APPT)
    suspend fun sendAppointmentPoolRequestAsync(@Header(HEADER_AUTH) bearer: String, @Body body: PoolRequestModel): Response<Any>

    @POST(SELECT_OFFER_POOL_APPT)
    suspend fun selectOffer(@Header(HEADER_AUTH) bearer: String, @Body body: SelectOfferBody): Response<Unit>

    @POST(SEND_OFFER_POOL_APPT)
    suspend fun sendOfferPoolRequest(@Header(HEADER_AUTH) bearer: String, @Body body: SendOfferBody): Response<Unit>

    /**
     * AcceptBody is shared with acceptRescheduleRequestForAcceptedAppt, and its booking and
     * declineConfirm fields default to null.
     */
    @POST(ACCEPT_PENDING_DIRECT_APPT)
    suspend fun acceptPendingDirectRequest(@Header(HEADER_AUTH) bearer: String, @Body body: AcceptBody): Response<Unit>

    /**
     * CancelPendingBody is shared by seven calls in this interface: the decline, cancel and
     * expiration-reason routes. A field added to it is therefore sent to all of them.
     */
    @POST(DECLINE_PENDING_DIRECT_APPT)
    suspend fun declinePendingDirectRequest(@Header(HEADER_AUTH) bearer: String, @Body body: CancelPendingBody): Response<Unit>

    @POST(CANCEL_PENDING_DIRECT_APPT)
    suspend fun cancelPendingDirectRequest(@Header(HEADER_AUTH) bearer: String, @Body body: CancelPendingBody): Response<Unit>

    @POST(CANCEL_PENDING_POOL_APPT)
    suspend fun cancelPendingPoolRequest(@Header(HEADER_AUTH) bearer: String, @Body body: CancelPendingBody): Response<Unit>

    @POST(DECLINE_PENDING_POOL_APPT)
    suspend fun declinePendingPoolRequest(@Header(HEADER_AUTH) bearer: String, @Body body: CancelPendingBody): Response<Unit>

    @POST(CANCEL_ACCEPTED_APPT)
    suspend fun cancelAcceptedAppt(@Header(HEADER_AUTH) bearer: String, @Body body: CancelPendingBody): Response<Unit>

    @POST(START_ACCEPTED_APPT)
    suspend fun startAcceptedAppt(@Header(HEADER_AUTH) bearer: String, @Body body: StartApptBody): Response<Unit>

    @POST(DELAY_ACCEPTED_APPT)
    suspend fun delayAcceptedAppt(@Header(HEADER_AUTH) bearer: String, @Body body: DelayBody): Response<Unit>

    @POST(SEND_RESCHEDULE_ACCEPTED_APPT)
    suspend fun sendRescheduleRequestForAcceptedAppt(@Header(HEADER_AUTH) bearer: String, @Body body: SendRescheduleBody): Response<Unit>

    @POST(ACCEPT_RESCHEDULE_ACCEPTED_APPT)
    suspend fun acceptRescheduleRequestForAcceptedAppt(@Header(HEADER_AUTH) bearer: String, @Body body: AcceptBody): Response<Unit>

    @POST(DECLINE_RESCHEDULE_ACCEPTED_APPT)
    suspend fun declineRescheduleRequestForAcceptedAppt(@Header(HEADER_AUTH) bearer: String, @Body body: CancelPendingBody): Response<Unit>

    /**
     * completeLiveAppt and finalizeCompletedAppt take separate body types, CompleteLiveAppt and
     * FinalizeLiveAppt, on separate routes.
     */
    @POST(COMPLETE_LIVE_APPT)
    suspend fun completeLiveAppt(@Header(HEADER_AUTH) bearer: String, @Body body: CompleteLiveAppt): Response<Unit>

    @POST(FINALIZE_COMPLETED_APPT)
    suspend fun finalizeCompletedAppt(@Header(HEADER_AUTH) bearer: String, @Body body: FinalizeLiveAppt): Response<Unit>

    @POST(LEAVE_A_REVIEW)
    suspend fun leaveReview(@Header(HEADER_AUTH) bearer: String, @Body body: LeaveReviewBody): Response<Unit>

    @POST(SEND_REASON_EXPIRATION_APPT)
    suspend fun sendReasonOfExpiration(@Header(HEADER_AUTH) bearer: String, @Body body: CancelPendingBody): Response<Unit>

    @POST(DECIDE_SERVICE_UPDATE_APPT)
    suspend fun decideOnServiceUpdateRequestLiveAppt(@Header(HEADER_AUTH) bearer: String, @Body body: DecideApptServiceBody): Response<Unit>

    @POST(MODIFY_SERVICE_APPT)
    suspend fun modifyServiceLiveAppt(@Header(HEADER_AUTH) bearer: String, @Body body: ModifyApptServiceBody): Response<Unit>

    /**
     * The header parameter is named header rather than bearer, but it fills the same HEADER_AUTH
     * header as the other calls.
     */
    @POST(VALIDATE_PROMOCODE)
    suspend fun validatePromoCode(@Header(HEADER_AUTH) header: String, @Body body: ValidatePromoCodeBody): Response<Unit>

    /**
     * Posts the ApptDiscount domain model itself as the body and parses ValidDiscountResponse from
     * the reply, unlike validatePromoCode, which returns only a status.
     */
    @POST(ValidateDiscount)
    suspend fun validateDiscounts(@Header(HEADER_AUTH) bearer: String, @Body body: ApptDiscount): Response<ValidDiscountResponse>

    /**
     * Same null rule as the direct request: a null body makes Retrofit throw
     * IllegalArgumentException instead of sending.
     */
    @POST(SAVE_ADDITIONAL_LOCATION_INFO_URL)
    suspend fun saveAdditionalLocationInformation(@Header(HEADER_AUTH) bearer: String, @Body body: AdditionalLocationInformation?): Response<Unit>

    //                              MARK : -- PRO PROFILE --

    @PUT(EDIT_BIO_URL)
    suspend fun updateBio(@Header(HEADER_AUTH) bearer: String, @Body body: BioUpdateBody): Response<Unit>

    @PUT(EDIT_VIBES_URL)
    suspend fun updateVibes(@Header(HEADER_AUTH) bearer: String, @Body body: VibesUpdateBody): Response<Unit>

    /**
     * A body-less POST whose reply is parsed into ProAvailabilityBody. toggleAsap below works the
     * same way with AsapBody, so the caller reads the flag from the reply.
     */
    @POST(TOGGLE_AVAILABILITY_URL)
    suspend fun toggleAvailability(@Header(HEADER_AUTH) bearer: String): Response<ProAvailabilityBody>

    @POST(TOGGLE_ASAP_URL)
    suspend fun toggleAsap(@Header(HEADER_AUTH) bearer: String): Response<AsapBody>

    /**
     * StateBody is reused by toggleActiveState, deleteRequestForAdditionalState,
     * deleteSecondaryState and setPrimaryState, so its shape reaches all four routes.
     */
    @POST(TOGGLE_STATE_AVAILABILITY_URL)
    suspend fun toggleActiveState(@Header(HEADER_AUTH) bearer: String, @Body body: StateBody): Response<Unit>

    /**
     * One base route serves the fixed schedule through PUT, and the annotations below append
     * /exception, /extension and /exclusion to it.
     */
    @PUT(SCHEDULE_MANIPULATION_BASE_URL)
    suspend fun updateFixedSchedule(@Header(HEADER_AUTH) bearer: String, @Body body: ScheduleData): Response<Unit>

    @GET("$SCHEDULE_MANIPULATION_BASE_URL/exception")
    suspend fun getScheduleException(@Header(HEADER_AUTH) bearer: String): Response<List<AdditionalScheduleModel>>

    /**
     * The list is typed nullable, so a successful reply may still have no list to read.
     */
    @HTTP(method = "DELETE", path = "$SCHEDULE_MANIPULATION_BASE_URL/exception", hasBody = true)
    suspend fun removeException(@Header(HEADER_AUTH) bearer: String, @Body body: ScheduleRemoveExceptionData): Response<List<AdditionalScheduleModel>?>

    /**
     * Extension and exclusion send the same ScheduleSetData to sibling paths; only the path suffix
     * separates the two kinds of entry.
     */
    @POST("$SCHEDULE_MANIPULATION_BASE_URL/extension")
    suspend fun setExtensionSchedule(@Header(HEADER_AUTH) bearer: String, @Body body: ScheduleSetData): Response<List<AdditionalScheduleModel>>

    @POST("$SCHEDULE_MANIPULATION_BASE_URL/exclusion")
    suspend fun setExclusionSchedule(@Header(HEADER_AUTH) bearer: String, @Body body: ScheduleSetData): Response<List<AdditionalScheduleModel>>

    @PUT(UPDATE_TRAVEL_DISTANCE_URL)
    suspend fun updateTravelDistance(@Header(HEADER_AUTH) bearer: String, @Body body: TravelDistanceBody): Response<Unit>

    @PUT(UPDATE_ADDRESS_FOR_STATE_URL)
    suspend fun updateStateAddress(@Header(HEADER_AUTH) bearer: String, @Body body: StateAddressUpdateBody): Response<Unit>

    /**
     * A null state is left out of the query altogether rather than sent as state=null, whereas
     * updateServices below requires a non-null state.
     */
    @GET(PRO_SERVICES_BASE_URL)
    suspend fun availableStateServices(@Header(HEADER_AUTH) bearer: String, @Query("state") state: String?): Response<List<ProRegServiceModel>>

    /**
     * Combines a query parameter and a JSON body: the state goes into the URL as state=..., and
     * the ServiceBody goes into the request body.
     */
    @PUT(PRO_SERVICES_BASE_URL)
    suspend fun updateServices(@Header(HEADER_AUTH) bearer: String, @Query("state") state: String, @Body body: ServiceBody): Response<Unit>

    @POST(UPDATE_BANK_ACCOUNT_URL)
    suspend fun updateBankAccount(@Header(HEADER_AUTH) bearer: String, @Body body: BankAccountTokenBody): Response<Unit>

    /**
     * POST, PUT and DELETE on BASE_TITLE_MANIPULATION_URL all send StateMainTitleBody; the HTTP
     * method is the only thing separating the three requests.
     */
    @POST(BASE_TITLE_MANIPULATION_URL)
    suspend fun sendStateTitleToApproveAsync(@Header(HEADER_AUTH) bearer: String, @Body body: StateMainTitleBody): Response<Unit>

    @PUT(BASE_TITLE_MANIPULATION_URL)
    suspend fun changeStateMainTitleAsync(@Header(HEADER_AUTH) bearer: String, @Body body: StateMainTitleBody): Response<Unit>

    @HTTP(method = "DELETE", path = BASE_TITLE_MANIPULATION_URL, hasBody = true)
    suspend fun deleteStateTitle(@Header(HEADER_AUTH) bearer: String, @Body body: StateMainTitleBody): Response<Unit>

    @GET
    suspend fun getStateTitlesAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String): Response<List<String>>

    /**
     * Uses REMOVE_TITLE_URL, a different route from deleteStateTitle, with the same body type, and
     * returns the reply as a String.
     */
    @HTTP(method = "DELETE", path = REMOVE_TITLE_URL, hasBody = true)
    suspend fun deleteTitleRequestAsync(@Header(HEADER_AUTH) bearer: String, @Body body: StateMainTitleBody): Response<String>

    /**
     * LicenseBody is shared by the six license calls from addLicense to cancelUpdateLicense. They
     * differ only in HTTP method and in the /new, /remove/cancel and /update/cancel suffixes.
     */
    @POST(BASE_LICENSE_MANIPULATION_URL)
    suspend fun addLicense(@Header(HEADER_AUTH) bearer: String, @Body body: LicenseBody): Response<Unit>

    @PUT(BASE_LICENSE_MANIPULATION_URL)
    suspend fun updateLicense(@Header(HEADER_AUTH) bearer: String, @Body body: LicenseBody): Response<Unit>

    @HTTP(method = "DELETE", path = BASE_LICENSE_MANIPULATION_URL, hasBody = true)
    suspend fun deleteLicenseAsync(@Header(HEADER_AUTH) bearer: String, @Body body: LicenseBody): Response<Unit>

    @HTTP(method = "DELETE", path = "$BASE_LICENSE_MANIPULATION_URL/new", hasBody = true)
    suspend fun deleteNewLicense(@Header(HEADER_AUTH) bearer: String, @Body body: LicenseBody): Response<Unit>

    @POST("$BASE_LICENSE_MANIPULATION_URL/remove/cancel")
    suspend fun cancelRemoveLicense(@Header(HEADER_AUTH) bearer: String, @Body body: LicenseBody): Response<Unit>

    @POST("$BASE_LICENSE_MANIPULATION_URL/update/cancel")
    suspend fun cancelUpdateLicense(@Header(HEADER_AUTH) bearer: String, @Body body: LicenseBody): Response<Unit>

    /**
     * Decoded into a HashMap keyed by String, with one StateLicenseInfo per key; an empty JSON
     * object in the reply gives an empty map.
     */
    @GET
    suspend fun getStateLicensesAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String): Response<HashMap<String, StateLicenseInfo>>

    @POST(REQUEST_ADDITIONAL_STATE_URL)
    suspend fun requestAdditionalState(@Header(HEADER_AUTH) bearer: String, @Body body: ProStateIncludeModel): Response<Unit?>

    @HTTP(method = "DELETE", path = REMOVE_REQUEST_FOR_SECONDARY_STATE, hasBody = true)
    suspend fun deleteRequestForAdditionalState(@Header(HEADER_AUTH) bearer: String, @Body body: StateBody): Response<Unit>

    @HTTP(method = "DELETE", path = REMOVE_SECONDARY_STATE_URL, hasBody = true)
    suspend fun deleteSecondaryState(@Header(HEADER_AUTH) bearer: String, @Body body: StateBody): Response<Unit>

    @POST(SET_PRIMARY_STATE_URL)
    suspend fun setPrimaryState(@Header(HEADER_AUTH) bearer: String, @Body body: StateBody): Response<Unit>

    @GET(GET_EARNINGS_YEARS_DATA)
    suspend fun getEarningsYearsDataAsync(@Header(HEADER_AUTH) bearer: String): Response<List<EarningYearsModel>>

    /**
     * from and to are sent as plain decimal query values, for example from=1000&to=2000. Nothing
     * here converts units, so callers must pass what the server expects.
     */
    @GET(GET_EARNINGS_RANGE)
    suspend fun getEarningsRangeDataAsync(@Header(HEADER_AUTH) bearer: String, @Query("from") from: Long, @Query("to") to: Long): Response<List<EarningRangeModel>>

    /**
     * Returns String?, so a successful upload may still have no body to read.
     */
    @POST(BASE_PORTFOLIO_MANIPULATION_URL)
    suspend fun addNewPortfolioImage(@Header(HEADER_AUTH) bearer: String, @Body body: PortfolioBody): Response<String?>

    /**
     * Removes portfolio entries in bulk through one PortfolioDeleteListBody; the /pending variant
     * below takes the same body.
     */
    @HTTP(method = "DELETE", path = BASE_PORTFOLIO_MANIPULATION_URL, hasBody = true)
    suspend fun deletePortfolio(@Header(HEADER_AUTH) bearer: String, @Body body: PortfolioDeleteListBody): Response<Unit>

    @HTTP(method = "DELETE", path = "$BASE_PORTFOLIO_MANIPULATION_URL/pending", hasBody = true)
    suspend fun deletePendingPortfolio(@Header(HEADER_AUTH) bearer: String, @Body body: PortfolioDeleteListBody): Response<Unit>

    /**
     * A PUT on the same portfolio route, sending PortfolioListBody with the list in the order the
     * caller built it.
     */
    @PUT(BASE_PORTFOLIO_MANIPULATION_URL)
    suspend fun updatePortfolioPosition(@Header(HEADER_AUTH) bearer: String, @Body body: PortfolioListBody): Response<Unit>

    //                              MARK : -- TRENDING (full @Url) --

    @GET
    suspend fun getPostsAsync(
        @Header(HEADER_AUTH) bearer: String,
        @Url url: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String
    ): Response<String>

    /**
     * getPostsAsync above pages with offset rather than skip and returns a String, while a single
     * post is parsed into the nested MSPostModel.Data class.
     */
    @GET
    suspend fun getSinglePostAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String): Response<MSPostModel.Data>

    /**
     * Form-encoded, so an Int postId of 42 goes out as postId=42 in the body.
     */
    @FormUrlEncoded
    @POST
    suspend fun sharePostAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Field("postId") postId: Int): Response<String>

    @POST
    suspend fun commentPostAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Body body: PostCommentBodyModel): Response<PostCommentResponseModel>

    @PUT
    suspend fun editCommentPostAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Body body: PostEditBodyModel): Response<PostCommentResponseModel>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteCommentPostAsync(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Body body: PostDeleteBodyModel): Response<PostCommentResponseModel>

    @POST
    suspend fun addLike(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Body body: PostLikeBodyModel): Response<Unit>

    /**
     * deleteLike returns a String reply while addLike returns Unit, so only removal hands back a
     * body.
     */
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteLike(@Header(HEADER_AUTH) bearer: String, @Url url: String, @Body body: PostLikeBodyModel): Response<String>

    //                              MARK : -- ID DOCUMENT PARSING (IdWare, full @Url) --

    @POST
    suspend fun postLicenseImageIdWareAsync(@Url url: String, @Body body: IdWareDriversLicensePostModel): Response<IdWareDriversLicenseResModel>

    @Multipart
    @POST
    suspend fun postLicenseOCRImageIdWareAsync(
        @Url url: String,
        @Part image: MultipartBody.Part,
        @Part returnSignatureImage: MultipartBody.Part,
        @Part returnPhotoImage: MultipartBody.Part,
        @Header("ApiKey") key: String
    ): Response<List<IdWareOCRResModel>>
}
