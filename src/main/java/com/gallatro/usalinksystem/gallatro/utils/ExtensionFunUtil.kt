/*
 * Gathers top-level helpers for Joda dates, clipboard, navigation, list comparison, money text,
 * Play Store links, version checks, distance conversion and locale country lists. Most helpers are
 * pure and keep no shared state, while some read the system clock, system services or the default
 * locale. The Sunday-first week helpers build on each other: the week end is derived from the week
 * start. The @JvmName functions at the end are plain wrappers that forward to the helper of the
 * same name above.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.VersionModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardBaseActivity.ApplicationVersionStatus
import com.gallatro.usalinksystem.gallatro.utils.camera_utils.DeepComparator
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days

/**
 * Shared factor for milesToMeters and metersToMiles.
 */
const val metersInMile = 1609.34

fun DateTime.getStartWeekOfCurrentDay(): DateTime {
    // Joda weeks run Monday to Sunday, so this moves to the Sunday that ends the current week and
    // sets the time to midnight.
    var startWeek = withDayOfWeek(DateTimeConstants.SUNDAY)
        .withHourOfDay(0)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)
    // For any day but Sunday, stepping back one week gives the Sunday that starts this week. For
    // example, a Wednesday first moves to the Sunday four days later, then back to the Sunday
    // three days earlier.
    if (dayOfWeek != DateTimeConstants.SUNDAY) startWeek = startWeek.minusWeeks(1)
    return startWeek
}

fun DateTime.getDayStartTimeUnix(): Long = withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).millis

fun DateTime.getDayStart(): DateTime = withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)

/**
 * The end is 23:59:59.000, so the last second's milliseconds fall outside it.
 */
fun DateTime.getDayEndTimeUnix(): Long = withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(0).millis

fun DateTime.getDayEnd(): DateTime = withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(0)

/**
 * The start is already Sunday at midnight, so adding six days gives Saturday at midnight, not the
 * end of Saturday.
 */
fun DateTime.getEndWeekOfCurrentDay(): DateTime = getStartWeekOfCurrentDay().withDayOfWeek(DateTimeConstants.SUNDAY)
    .withHourOfDay(0)
    .withMinuteOfHour(0)
    .withSecondOfMinute(0)
    .withMillisOfSecond(0)
    .plusDays(6)

fun Context.copyToClipboard(label: String, text: String, showToast: Boolean = true) {
    val clipboard = ClipData.newPlainText(label, text)
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(clipboard)

    if (showToast) {
        // The label is put into the template text, and the message goes to toastMe.
        val message = getString(R.string.clipboard_template, label)
        toastMe(message)
    }
}

/**
 * Scans linearly in map iteration order and returns the first key whose value is equal. It returns
 * null both when there is no match and when the matching key is itself null.
 */
fun <T, K> getKey(map: Map<T, K>, value: K): T? {
    for ((key, entryValue) in map) if (entryValue == value) return key
    return null
}

/**
 * Keeps input order and prefixes each name with the asset host. An empty list gives an empty list.
 */
fun List<String>.createUrlList() = fold(emptyList<String>()) { acc, s ->
    acc + ("https://assets.example/" + s)
}

/**
 * Reaches midnight by subtracting the time already elapsed in the day, not by setting the fields.
 */
fun DateTime.getClearDateWithoutHours(): DateTime =
    minusHours(hourOfDay).minusMinutes(minuteOfHour).minusSeconds(secondOfMinute).minusMillis(millisOfSecond)

fun NavController.navigateWithAnimation(
    resId: Int,
    bundle: Bundle? = null,
    enterAnim: Int = R.anim.enter_from_right,
    exitAnim: Int = R.anim.exit_out_left,
    popEnterAnim: Int = R.anim.enter_from_left,
    popExitAnim: Int = R.anim.exit_out_right
) {
    // This is non-null only when resId is an action of the current destination, so popUpTo is kept
    // only for such actions.
    val navOptions = currentDestination?.getAction(resId)?.navOptions
    // The given animations always replace any animations defined on the action.
    val navOptionsBuilder = NavOptions.Builder()
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
    navOptions?.let {
        navOptionsBuilder.setPopUpTo(it.popUpToId, it.isPopUpToInclusive())
    }
    navigate(resId, bundle, navOptionsBuilder.build())
}

fun <T> Collection<T>.isEqual(withList: Collection<T>?): Boolean {
    // Checks membership only, not how many times a value occurs, so [1,1,2] and [1,2,2] count as
    // equal.
    if (withList == null || this.size != withList.size) return false
    var count = 0
    forEach {
        if (withList.contains(it)) count++
    }
    return count == this.size
}

/**
 * Counts matching pairs, using the comparator or equals, and divides by the larger size. For
 * example, [a,b,c] against [a,b] gives 2 / 3 ≈ 0.667.
 */
fun <T> List<T>.equalityRate(withList: List<T>, deepComparator: DeepComparator<T>? = null): Double {
    var rate = 0.0
    // If either list is empty, the rate is 0.0.
    if (isEmpty() || withList.isEmpty()) return rate
    val biggerList: List<T> = if (this.size > withList.size) this else withList
    val smallerList = if (this.size > withList.size) withList else this

    biggerList.forEach { item ->
        smallerList.forEach { otherItem ->
            if (deepComparator?.areContentSame(item, otherItem) == true || item == otherItem) rate++
        }
    }
    return rate / biggerList.size
}

/**
 * Compares element by element at the same index, using only the comparator.
 */
fun <T> List<T>.deepEqual(withList: List<T>?, deepComparator: DeepComparator<T>): Boolean {
    if (withList == null || this.size != withList.size) return false
    var count = size
    for (i in 0..this.size - 1) {
        // After the first mismatch, count is below size, so the loop stops early and the result is
        // false.
        if (count != this.size) break
        if (!deepComparator.areContentSame(withList[i], this[i])) count--
    }
    return count == this.size
}

fun Double.getFormattedTotal(): String {
    return when {
        // A negative value is formatted as a positive amount with "-$" in front. For example,
        // -1234.5 becomes "-$1,234.50".
        this < 0 -> "-$" + DecimalFormat("###,###,###.00").format((this * -1))
        this > 0 -> "$" + DecimalFormat("###,###,###.00").format(this)
        else -> "$0.00"
    }
}

fun openPlayStore(activity: Activity) {
    val appPackageName = activity.packageName
    try {
        // Tries the store app's market scheme first, and falls back to the web page when no
        // activity can handle it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market:details?id=$appPackageName")))
    } catch (anfe: ActivityNotFoundException) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}

/**
 * Requires the context to be an Activity, or the cast throws ClassCastException.
 */
fun Context.openPlayStore() = openPlayStore(this as Activity)

fun checkAppVersion(version: VersionModel?): ApplicationVersionStatus {
    // An exact string match with the built-in version returns Updated at once. A null model also
    // ends as Updated.
    if (version?.version == "2.0.5") return ApplicationVersionStatus.Updated
    val serverVersion = version?.version?.toDoubleVersion()
    val serverRequiredVersion = version?.min?.toDoubleVersion()
    val appVersion = "2.0.5".toDoubleVersion()
    // Without a minimum version, the server version is never checked. Otherwise the result is
    // Blocked if the app is below the minimum, NeedUpdate if it is below the server version, and
    // Updated if not.
    if (serverRequiredVersion != null) {
        if (appVersion < serverRequiredVersion) return ApplicationVersionStatus.Blocked
        if (serverVersion != null) {
            return if (appVersion < serverVersion) {
                return ApplicationVersionStatus.NeedUpdate
            } else {
                ApplicationVersionStatus.Updated
            }
        }
    }
    return ApplicationVersionStatus.Updated
}

fun milesToMeters(miles: Int?): Int {
    miles?.let {
        // For example, 5 miles is 8046.7 meters, rounded to 8047. Null gives 0.
        return (it * metersInMile).roundToInt()
    }
    return 0
}

fun metersToMiles(meters: Int?): Int {
    meters?.let {
        // For example, 1000 meters is about 0.62 miles, rounded to 1.
        return (it / metersInMile).roundToInt()
    }
    return 0
}

fun delay(timer: Long, callback: (() -> Unit)? = null) {
    // Always runs on the main thread, whatever thread calls this. A null callback posts a no-op.
    Handler(Looper.getMainLooper()).postDelayed({
        callback?.invoke()
    }, timer)
}

/**
 * Looks up the system service on each access.
 */
val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun DateTime.getDayRepresentation(): Int? {
    // Gives 0 for today, 1 for the day after now and -1 for the day before. Any other distance
    // gives null.
    val diff = dayDiff(DateTime.now().millis, millis)
    return when (diff) {
        0 -> R.string.id_251111
        1 -> R.string.id_191149
        -1 -> R.string.id_191291
        else -> null
    }
}

fun dayDiff(timeStart: Long, timeEnd: Long): Int {
    // Both times are cut to the start of their day in the default zone, so 23:59 to 00:01 the next
    // day counts as 1. The result is negative when the end is earlier.
    val start = DateTime(timeStart).withTimeAtStartOfDay()
    val end = DateTime(timeEnd).withTimeAtStartOfDay()
    return Days.daysBetween(start, end).days
}

fun yearDiff(timeStart: Long, timeEnd: Long): Int {
    val start = DateTime(timeStart).withTimeAtStartOfDay()
    val end = DateTime(timeEnd).withTimeAtStartOfDay()
    // Compares calendar years only, so the last day of one year against the first of the next
    // gives 1.
    return end.year - start.year
}

fun getCountries(): ArrayList<String> {
    val locales = Locale.getAvailableLocales()
    val countries = ArrayList<String>()
    // US goes first, the rest follow in locale order
    for (locale in locales) {
        val country: String = locale.displayCountry
        // Blank names are skipped, and names already in the list are skipped, so each display name
        // appears once.
        if (country.trim { it <= ' ' }.isNotEmpty() && !countries.contains(country)) {
            if (locale.country == Locale.US.country) countries.add(0, country)
            else countries.add(country)
        }
    }
    return countries
}

// Matches against country names in the default locale
fun getCountryISOName(countryFullName: String): String? {
    // Rebuilt on every call. The lookup is exact and case-sensitive, and an unknown name gives
    // null.
    val countryCodes = HashMap<String, String>()
    val iso = Locale.getISOCountries()
    for (s in iso) {
        val locale = Locale("", s)
        countryCodes[locale.displayCountry] = s
    }
    return countryCodes[countryFullName]
}

// check if two dates are from same day
fun DateTime.isSameDay(date: DateTime): Boolean {
    // Each date's own zone and chronology is used, so two instants in different zones are compared
    // by their local dates.
    return (this.era == date.era && this.year == date.year && this.dayOfYear == date.dayOfYear)
}

fun Context.shareProfile(id: String) {
    shareWithMessage(this, "https://profiles.example/professional/$id")
}

fun Double.extractPercent(percentage: Double): Double {
    // Works out to this × percentage / 100. For example, 200 with 15 gives 1.15 × 200 − 200 = 30.
    return ((percentage / 100.0) + 1) * this - this
}

fun Double.toDollars(): Double = this / 100.0

/**
 * Treats the value as hundredths: 1999 gives 19.99.
 */
fun Int.toDollars(): Double = this / 100.0

/**
 * A distinct JVM name is needed because these wrappers would otherwise have the same static
 * signature as the extensions they forward to.
 */
@JvmName("startWeekOf")
fun getStartWeekOfCurrentDay(date: DateTime): DateTime = date.getStartWeekOfCurrentDay()

@JvmName("dayStartTimeUnixOf")
fun getDayStartTimeUnix(date: DateTime): Long = date.getDayStartTimeUnix()

@JvmName("dayStartOf")
fun getDayStart(date: DateTime): DateTime = date.getDayStart()

@JvmName("dayEndTimeUnixOf")
fun getDayEndTimeUnix(date: DateTime): Long = date.getDayEndTimeUnix()

@JvmName("endWeekOf")
fun getEndWeekOfCurrentDay(date: DateTime): DateTime = date.getEndWeekOfCurrentDay()

@JvmName("dayRepresentationOf")
fun getDayRepresentation(date: DateTime): Int? = date.getDayRepresentation()

@JvmName("copyToClipboardFrom")
fun copyToClipboard(context: Context, label: String, text: String, showToast: Boolean = true) =
    context.copyToClipboard(label, text, showToast)

@JvmName("keyOf")
fun <T, K> Map<T, K>.getKey(value: K): T? = getKey(this, value)

@JvmName("urlListOf")
fun createUrlList(urls: List<String>) = urls.createUrlList()

@JvmName("formattedTotalOf")
fun getFormattedTotal(total: Double?): String = (total ?: 0.0).getFormattedTotal()

@JvmName("appVersionStatusOf")
fun VersionModel?.checkAppVersion(): ApplicationVersionStatus = checkAppVersion(this)

@JvmName("milesOf")
fun Int?.metersToMiles(): Int = metersToMiles(this)

@JvmName("delayBy")
fun Long.delay(callback: (() -> Unit)? = null) = delay(this, callback)

@JvmName("notificationManagerOf")
fun Context.getNotificationManager(): NotificationManager = notificationManager

@JvmName("notificationManagerFor")
fun getNotificationManager(context: Context): NotificationManager = context.notificationManager

@JvmName("dayDiffTo")
fun Long.dayDiff(timeEnd: Long): Int = dayDiff(this, timeEnd)

@JvmName("shareProfileFrom")
fun shareProfile(context: Context, id: String) = context.shareProfile(id)

@JvmName("percentOf")
fun extractPercent(value: Double, percentage: Double): Double = value.extractPercent(percentage)
