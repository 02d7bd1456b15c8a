/*
 * Extension helpers used across the app's screens for unit conversion, keyboard control, widget
 * styling, animated expand and collapse, navigation wiring, dialogs, contact actions and booking
 * status display. Most helpers act on the receiver view or context they extend, and those that
 * need colors or drawables resolve resource ids through getColorCompat and getDrawableCompat. The
 * expand and collapse helpers drive height through a custom Animation that calls requestLayout on
 * each frame. prepareServiceNodes turns a ServiceRoot into a tree of RecyclerViewNode items for an
 * expandable list. The functions at the end wrap the extensions as plain top-level functions with
 * their own JVM names.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.IncludeGenericSelectionCircleBinding
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ActionContactUsFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ContactUsType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.BookingStatusStyle
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode

import kotlin.math.roundToInt

import org.joda.time.DateTime

/**
 * Converts dp to whole pixels with the system display density, adding 0.5 before truncation so the
 * result rounds to nearest: 10 at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
 */
val Int.dp: Int
   get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Shrinks the button to 90% on both axes; nothing here restores scale 1, so the caller must reset
 * it.
 */
fun Button.scale() {
   scaleX = 0.9f
   scaleY = 0.9f
}

/**
 * Uses the view's window token, so the view must be attached; HIDE_NOT_ALWAYS leaves the keyboard
 * up if it was opened with SHOW_FORCED.
 */
fun View.hideSoftKeyboard(context: Context) {
   (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun View.showSoftKeyboard(context: Context) {
   (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
}

/**
 * The keyboard is requested only when the view actually takes focus, since the input method serves
 * the focused view.
 */
fun View.showSoftKeyboard() {
   if (this.requestFocus()) {
      val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
   }
}

/**
 * SHOW_FORCED toggling opens the keyboard when it is hidden and closes it when it is shown,
 * whichever view is the receiver.
 */
fun View.toggleSoftInput() {
   val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
   imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Restarts the input connection for this view, so the input method picks up changes such as a new
 * input type.
 */
fun View.restartSoftKeyboard() {
   val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
   imm.restartInput(this)
}

/**
 * Returns unrounded pixels, for example 4 at density 3 gives 12.0.
 */
fun dpToPx(dp: Int): Float {
   return dp * Resources.getSystem().displayMetrics.density
}

/**
 * applyDimension with COMPLEX_UNIT_DIP multiplies value by the context's density and the result is
 * rounded, so 10f at density 3 returns 30.
 */
fun Context.pxToDp(value: Float): Int {
   return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).roundToInt()
}

/**
 * Only acts when the layout params are RelativeLayout params, and the rule refers to the other
 * view's id, so that view needs an id.
 */
fun View.below(view: View) {
   (this.layoutParams as? RelativeLayout.LayoutParams?)?.addRule(RelativeLayout.BELOW, view.id)
}

/**
 * Pads the fraction to two digits: "12" becomes "$12.00", "12.5" becomes "$12.50", and "12.345"
 * keeps all its digits because the loop runs zero times.
 */
fun TextView.setPriceText(price: String, currencySign: String = "$") {
   var priceValue = price
   val indexOfDot = price.indexOf(".")
   if (indexOfDot == -1) {
      priceValue += ".00"
   } else {
      val value = priceValue.substring(indexOfDot + 1, priceValue.length)
      for (i in 0 until (2 - value.length)) {
         priceValue += "0"
      }
   }
   text = "$currencySign$priceValue"
}

/**
 * Toggles password masking, detecting the current mode from the transformation method's string
 * form, and sets the button label to the action the next tap will perform.
 */
fun EditText.setShowHideBtn(showHideBtn: MaterialTextView, viewText: String, hideText: String) {
   if (transformationMethod.toString().contains("PasswordTransformationMethod", true)) {
      transformationMethod = HideReturnsTransformationMethod()
      showHideBtn.text = hideText
   } else {
      transformationMethod = PasswordTransformationMethod()
      showHideBtn.text = viewText
   }
   // Changing the transformation method moves the cursor, so it is put back at the end of the
   // text.
   setSelection(text.length)
}

/**
 * A null message still opens the chooser with an empty EXTRA_TEXT.
 */
fun Context.shareWithMessage(message: String?) {
   val sendIntent = Intent().apply {
      putExtra(Intent.EXTRA_TEXT, message)
      action = Intent.ACTION_SEND
      type = "text/plain"
   }
   // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as the
   // application context.
   startActivity(Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Every element is cast to String, so the list must hold strings; a null list only clears the
 * group.
 */
fun <T> ChipGroup.addVibes(vibes: List<T>?) {
   // Clears the old chips without requesting a layout pass, since the addView calls below trigger
   // one.
   removeAllViewsInLayout()
   vibes?.forEach {
      Chip(context, null, R.style.MSDeadChip).apply {
         text = it as String
         textSize = 13f
         chipMinHeight = 110f
         chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.transparent)
         elevation = 0f
         chipStrokeColor = ContextCompat.getColorStateList(context, R.color.gray)
         chipStrokeWidth = 2f
         layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
         isClickable = false
         isCheckable = false
      }.run { addView(this) }
   }
}

/**
 * Sets a vertical linear layout; dividerColor is a color resource id, and without it the divider
 * keeps the theme's default drawable.
 */
fun RecyclerView.setupRecyclerView(isRequiredDivider: Boolean = true, dividerColor: Int? = null) {
   layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
   if (isRequiredDivider) {
      val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      dividerColor?.let {
         val color = context.getColorCompat(it)
         divider.setDrawable(ColorDrawable(color))
      }
      addItemDecoration(divider)
   }
}

/**
 * myCalendar is shared by the click handler and the date listener, so the dialog reopens on the
 * last date picked, and the chosen value carries the time of day from when this function ran.
 */
fun EditText.setDatePicker(datePatternFormat: String, onDateSelected: (Long) -> Unit) {
   var myCalendar = DateTime()

   // DatePicker months are 0-based and Joda months 1-based: picking March arrives as 2 and is
   // stored as withMonthOfYear(3).
   val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
      myCalendar = myCalendar.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
      // The millis are kept in the view's tag so they can be read later without parsing the shown
      // text.
      tag = myCalendar.millis
      setText(myCalendar.toString(datePatternFormat))
      onDateSelected(myCalendar.millis)
   }
   setOnClickListener {
      DatePickerDialog(context, date, myCalendar.year, myCalendar.monthOfYear - 1, myCalendar.dayOfMonth).apply {
         // The current moment is the minimum, so past dates can't be picked.
         datePicker.minDate = DateTime().millis
      }.show()
   }
}

/**
 * Replaces whatever sits in the container; commit is asynchronous, so the new fragment is not
 * present right after the call returns.
 */
fun Fragment.setFragmentForContainer(containerId: Int, fragmentClass: Class<out Fragment>, params: Bundle? = null) {
   childFragmentManager.beginTransaction().replace(containerId, fragmentClass, params).commit()
}

fun Context.radioButton(block: RadioButton.() -> Unit) = RadioButton(this).apply(block)

/**
 * The color parameters are color resource ids; the first of each pair is used when checked and the
 * second when unchecked.
 */
fun SwitchMaterial.changeStyle(
   context: Context,
   trackEnabledColor: Int = R.color.green_ms,
   trackDisabledColor: Int = R.color.grayTransparent,
   thumbEnabledColor: Int = R.color.white,
   thumbDisabledColor: Int = R.color.white,
) {
   trackTintList = changeSwitchColor(context = context, trackEnabledColor, trackDisabledColor)
   thumbTintList = changeSwitchColor(context = context, thumbEnabledColor, thumbDisabledColor)
}

/**
 * State sets are matched in order, so the checked entry wins first and the negated attribute
 * covers every unchecked state.
 */
fun changeSwitchColor(context: Context, firstColor: Int, secondColor: Int): ColorStateList {

   return ColorStateList(
      arrayOf(
         intArrayOf(android.R.attr.state_checked),
         intArrayOf(-android.R.attr.state_checked)
      ),
      intArrayOf(
         ContextCompat.getColor(context, firstColor),
         ContextCompat.getColor(context, secondColor)
      )
   )
}

fun Context.getColorCompat(id: Int): Int {
   return ContextCompat.getColor(this, id)
}

fun Context.getDrawableCompat(id: Int): Drawable? {
   return ContextCompat.getDrawable(this, id)
}

fun IncludeGenericSelectionCircleBinding.setImage(image: Int) {
   this.image.setImageDrawable(root.context.getDrawableCompat(image))
}

fun IncludeGenericSelectionCircleBinding.setTitle(title: String?) {
   this.title.text = title
}

fun IncludeGenericSelectionCircleBinding.setColor(colorForImage: Int, drawable: Int) {
   image.setColorFilter(ContextCompat.getColor(root.context, colorForImage))
   thumbCircle.background = root.context.getDrawableCompat(drawable)
}

/**
 * Measures with unspecified specs to find the full height, then grows the height from 1 pixel to
 * that value, so the view must be able to size itself to its content.
 */
fun View.expand(animationEnd: (() -> Unit)? = null) {
   this.measure(0, 0)
   val targetHeight = measuredHeight
   // Starts at 1 rather than 0 so the view still takes part in layout once it is made visible.
   this.layoutParams.height = 1
   this.visibility = View.VISIBLE
   val expandAnimation = object : Animation() {
      override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
         // On the last frame the height becomes WRAP_CONTENT, so later content changes resize the
         // view instead of leaving it at a fixed pixel size.
         layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
         } else {
            (targetHeight * interpolatedTime).toInt()
         }
         requestLayout()
      }

      override fun willChangeBounds(): Boolean {
         return true
      }
   }
   val listener = object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {}
      override fun onAnimationEnd(animation: Animation?) {
         animationEnd?.let { it() }
      }

      override fun onAnimationRepeat(animation: Animation?) {}

   }
   // Duration is one millisecond per dp of height: 300 px at density 3 gives 100 ms.
   expandAnimation.duration = (targetHeight / this.context.resources.displayMetrics.density).toLong()
   expandAnimation.setAnimationListener(listener)
   startAnimation(expandAnimation)
}

/**
 * Uses the last measured height, so the view needs to have been laid out; on the last frame it
 * becomes GONE and its height stays at the last value set here.
 */
fun View.collapse(animationEnd: (() -> Unit)? = null) {
   val initialHeight = measuredHeight
   val collapseAnimation = object : Animation() {
      override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
         if (interpolatedTime == 1f) {
            visibility = View.GONE
         } else {
            layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            requestLayout()
         }
      }

      override fun willChangeBounds(): Boolean {
         return true
      }
   }
   val listener = object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {}
      override fun onAnimationEnd(animation: Animation?) {
         animationEnd?.let { it() }
      }

      override fun onAnimationRepeat(animation: Animation?) {}

   }
   // Same timing rule as expand: 1 ms per dp of the starting height.
   collapseAnimation.duration = (initialHeight / this.context.resources.displayMetrics.density).toLong()
   collapseAnimation.setAnimationListener(listener)
   startAnimation(collapseAnimation)
}

/**
 * Colors the whole title through a span so it looks disabled, and blocks selection.
 */
fun MenuItem.disable(context: Context, textColor: Int = R.color.colorAccentDisabled) {
   SpannableString(this.title).apply { setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)), 0, this.length, 0) }
      .run { this@disable.title = this }
   isEnabled = false
}

/**
 * Undoes disable by coloring the title with the accent color and allowing selection again.
 */
fun MenuItem.enable(context: Context, textColor: Int = R.color.colorAccent) {
   SpannableString(this.title).apply { setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)), 0, this.length, 0) }
      .run { this@enable.title = this }
   isEnabled = true
}

/**
 * Installs the library's navigation wiring, then replaces its item listener with one that
 * navigates without restoring saved state.
 */
fun BottomNavigationView.setupWithNavController(
   navController: NavController?,
) {
   navController?.let {
      (this as NavigationBarView).setupWithNavController(it)
   }
   // The listener returns true, so the tapped item is shown as selected even when no matching
   // destination exists.
   setOnItemSelectedListener { item ->
      val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(false)
      val parent = navController?.currentDestination?.parent
      // The destination for the item id is searched only in the graph that holds the current
      // destination; with no match nothing is navigated.
      val node = if (parent != null && navController != null) parent.findNode(item.itemId) else null
      // Items not in the secondary category pop back to the graph's start destination, keeping it
      // on the stack and saving the state of what is popped.
      if (item.order and Menu.CATEGORY_SECONDARY == 0 && navController != null) {
         navController.graph?.let { it.findStartDestination() }?.let { builder.setPopUpTo(it.id, inclusive = false, saveState = true) }
      }
      val options = builder.build()
      node?.let { navController?.navigate(it.id, null, options) }

      true
   }
}

fun Context.isPermissionGranted(permission: String): Boolean {
   return (ActivityCompat.checkSelfPermission(this,
      permission) ==
      PackageManager.PERMISSION_GRANTED)
}

fun MaterialTextView.setBadgeColor(drawable: Int) {
   val background = context.getDrawableCompat(drawable)
   setCompoundDrawablesRelativeWithIntrinsicBounds(background, null, null, null)
}

/**
 * type.title and type.message pair a string resource id with a format argument that getString
 * inserts.
 */
fun Context.showDialogWithType(
   type: ShoppingCartDialog,
   customTitleView: CustomTitleViewBinding? = null,
   continueCallback: (() -> Unit)? = null,
   dismissCallback: (() -> Unit)? = null,
) {
   // Fills the custom title view before the dialog is built, so it already shows the text when it
   // is set as the title.
   customTitleView?.customTextField?.text = getString(type.title.first, type.title.second)
   modalDialog(this) {
      customTitleView?.let {
         setCustomTitle(it.root)
      } ?: run {
         setTitle(getString(type.title.first, type.title.second))
      }
      type.message?.let {
         setMessage(getString(it.first, it.second))
      }
      // The dialog can't be dismissed with back or an outside tap, so its buttons are the way to
      // close it; if neither button flag is set, it has no button.
      setCancelable(false)
      if (type.hasContinueButton) setPositiveButton(getString(type.continueButtonTitle)) { _, _ ->
         continueCallback?.let { continueCallback() }
         return@setPositiveButton
      }
      if (type.hasDismissButton) setNegativeButton(getString(type.dismissButtonTitle)) { _, _ ->
         dismissCallback?.let { dismissCallback() }
         return@setNegativeButton
      }
   }
}

/**
 * With several contact types the chooser sheet is shown; with exactly one, that channel opens
 * directly; with none, the click does nothing.
 */
fun MSMaterialButton.contactUsByType(fragmentManager: FragmentManager, types: List<ContactUsType>) {
   text = context.getString(R.string.id_131023)
   setOnClickListener {
      if (types.size > 1) {
         ActionContactUsFragment.show(fragmentManager, types)
      } else {
         types.firstOrNull()?.run {
            when (this) {
               ContactUsType.Email -> context.emailIntent(context.getString(R.string.id_131010))
               ContactUsType.SMS -> context.smsIntent("15555550100")
               ContactUsType.Phone -> context.callIntent("15555550100")
            }
         }
      }
   }
}

/**
 * Same choice as contactUsByType, made immediately instead of on a click.
 */
fun Context.contactUs(fragmentManager: FragmentManager, types: List<ContactUsType>) {
   if (types.size > 1) {
      ActionContactUsFragment.show(fragmentManager, types)
   } else {
      types.firstOrNull()?.run {
         when (this) {
            ContactUsType.Email -> emailIntent(getString(R.string.id_131010))
            ContactUsType.SMS -> smsIntent("15555550100")
            ContactUsType.Phone -> callIntent("15555550100")
         }
      }
   }
}

/**
 * The button always opens the email action, whatever contact types exist.
 */
fun MSMaterialButton.contactUsState() {
   text = context.getString(R.string.id_131023)
   setOnClickListener { context.emailIntent(context.getString(R.string.id_131010)) }
}

fun ViewGroup.fadeLeftToRightAnimation() {
   startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.enter_from_left))
}

fun ViewGroup.fadeRightToLeftAnimation() {
   startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.enter_from_right))
}

fun ViewGroup.addBindingView(binding: ViewBinding) {
   addView(binding.root)
}

/**
 * Builds a three-level tree: a node per service group, a child per key in that group's service
 * map, and a leaf per service under the key. A null receiver yields an empty list.
 */
fun ServiceRoot?.prepareServiceNodes(): ArrayList<RecyclerViewNode> {
   val nodeList = arrayListOf<RecyclerViewNode>()
   this?.services?.forEach {
      // Groups named exactly "prohibited" are left out; a null group name does not match and is
      // kept.
      if (it.groupData?.groupName.equals("prohibited")) return@forEach
      val node = RecyclerViewNode(it.groupData)
      it.services.keys.forEach { key ->
         val childNode = RecyclerViewNode(key)
         // Key nodes open expanded and can't be collapsed, so their services are always listed.
         childNode.isExpandedByDefault = true
         childNode.canCollapse = false
         it.services[key]?.forEach { service ->
            childNode.addChild(RecyclerViewNode(service, service.name))
         }
         node.addChild(childNode)
      }
      nodeList.add(node)
   }
   return nodeList
}

/**
 * Despite the parameter name, the drawable goes in the start position; null clears all four
 * compound drawables.
 */
fun AppCompatTextView.setStartCompoundDrawables(top: Int?) {
   top?.let {
      setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawableCompat(it), null, null, null)
   } ?: kotlin.run {
      setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
   }
}

/**
 * Adds the request code to the caller's intent as the "requestCode" extra, so the result handler
 * can tell launches apart.
 */
fun ActivityResultLauncher<Intent>.launch(intent: Intent, requestCode: Int) {
   intent.putExtra("requestCode", requestCode)
   launch(intent)
}

/**
 * Builds with the MSDialog style and shows right away; the returned dialog is already visible.
 */
fun modalDialog(context: Context, block: MSAlertDialogBuilder.() -> Unit): AlertDialog {
   return MSAlertDialogBuilder(context, R.style.MSDialog).apply(block).show()
}

/**
 * Maps a booking's status id to a label and dot drawable; statuses not listed here return null.
 */
fun Booking.getAppointmentStatusStyle(): BookingStatusStyle? {
   return when (status) {
      AppointmentStatus.PendingPoolRequest.id -> {
         // A pending pool request reads SUBMITTED once the pool holds an entry whose id is the
         // current user's id, and PENDING otherwise.
         val ownOffer = pool?.firstOrNull { it.id == DataManager.userId }
         BookingStatusStyle(if (ownOffer == null) "PENDING" else "SUBMITTED", R.drawable.filled_circle_gray)
      }
      AppointmentStatus.CanceledPoolRequest.id,
      AppointmentStatus.CanceledPendingDirectRequest.id,
      -> BookingStatusStyle("CANCELED", R.drawable.filled_circle_red)
      AppointmentStatus.ExpiredDirectRequest.id -> {
         if (isClient) {
            BookingStatusStyle("DECLINED", R.drawable.filled_circle_red)
         } else {
            BookingStatusStyle("EXPIRED", R.drawable.filled_circle_red)
         }
      }
      AppointmentStatus.ExpiredPoolRequest.id -> BookingStatusStyle("EXPIRED", R.drawable.filled_circle_red)
      AppointmentStatus.DeclinedAppointment.id -> BookingStatusStyle("DECLINED", R.drawable.filled_circle_red)
      AppointmentStatus.PendingDirectRequest.id -> BookingStatusStyle("PENDING", R.drawable.filled_circle_gray)
      AppointmentStatus.AcceptedAppointment.id -> {
         // more than two hours until the start
         if (((startDate ?: 0L) - DateTime.now().millis) > 7200000L) {
            BookingStatusStyle("ACCEPTED", R.drawable.filled_circle_orange)
         } else {
            BookingStatusStyle("UPCOMING", R.drawable.filled_circle_orange)
         }
      }
      AppointmentStatus.PendingRescheduleRequest.id -> BookingStatusStyle("RESCHEDULED", R.drawable.filled_circle_gray)
      AppointmentStatus.AppointmentLive.id,
      AppointmentStatus.PendingServiceUpdateRequest.id,
      -> BookingStatusStyle("LIVE", R.drawable.filled_circle_green)
      AppointmentStatus.AppointmentDelayed.id -> BookingStatusStyle("DELAYED", R.drawable.filled_circle_yellow)
      AppointmentStatus.AcceptedCanceledByClient.id -> BookingStatusStyle("CANCELED", R.drawable.filled_circle_red)
      AppointmentStatus.CompletedAppointment.id -> BookingStatusStyle("COMPLETED", R.drawable.filled_circle_black)
      AppointmentStatus.Checkout.id -> {
         if (isClient) {
            BookingStatusStyle("CHECK OUT", R.drawable.filled_circle_gray)
         } else {
            BookingStatusStyle("COMPLETED", R.drawable.filled_circle_black)
         }
      }
      else -> null
   }
}

/**
 * Attaches the click handler to the binding's root view.
 */
fun <T : ViewBinding> T.setOnClickListener(block: () -> Unit) {
   root.setOnClickListener { block() }
}

/**
 * Does nothing when the view has no parent or its parent is not a ViewGroup.
 */
fun View.removeFromSuperview() {
   (parent as? ViewGroup?)?.removeView(this@removeFromSuperview)
}

/**
 * Each wrapper below has an explicit JVM name because it would otherwise compile to the same JVM
 * signature as the extension it calls, such as getDp(int) here against the dp getter.
 */
@JvmName("dpValue")
fun Int.getDp(): Int = dp

@JvmName("pxOf")
fun Int.dpToPx(): Float = dpToPx(this)

@JvmName("dpOf")
fun pxToDp(context: Context, value: Float): Int = context.pxToDp(value)

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(view: View, context: Context) = view.hideSoftKeyboard(context)

@JvmName("showSoftKeyboardOf")
fun showSoftKeyboard(view: View, context: Context) = view.showSoftKeyboard(context)

@JvmName("setShowHideBtnOf")
fun setShowHideBtn(editText: EditText, showHideBtn: MaterialTextView, viewText: String, hideText: String) =
   editText.setShowHideBtn(showHideBtn, viewText, hideText)

@JvmName("shareWithMessageFrom")
fun shareWithMessage(context: Context, message: String?) = context.shareWithMessage(message)

/**
 * Always uses the default setup, with a divider in the theme's default color; only nested
 * scrolling can be chosen.
 */
fun setupRecyclerView(recyclerView: RecyclerView, nestedScrollingEnabled: Boolean = true) {
   recyclerView.setupRecyclerView()
   recyclerView.isNestedScrollingEnabled = nestedScrollingEnabled
}

@JvmName("setFragmentForContainerOf")
fun setFragmentForContainer(fragment: Fragment, containerId: Int, fragmentClass: Class<out Fragment>, params: Bundle? = null) =
   fragment.setFragmentForContainer(containerId, fragmentClass, params)

@JvmName("radioButtonIn")
fun radioButton(context: Context, block: RadioButton.() -> Unit) = context.radioButton(block)

@JvmName("colorCompatOf")
fun getColorCompat(context: Context, id: Int): Int = context.getColorCompat(id)

@JvmName("drawableCompatOf")
fun getDrawableCompat(context: Context, id: Int): Drawable? = context.getDrawableCompat(id)

@JvmName("setImageOf")
fun setImage(binding: IncludeGenericSelectionCircleBinding, image: Int) = binding.setImage(image)

@JvmName("setTitleOf")
fun setTitle(binding: IncludeGenericSelectionCircleBinding, title: String?) = binding.setTitle(title)

@JvmName("setColorOf")
fun setColor(binding: IncludeGenericSelectionCircleBinding, colorForImage: Int, drawable: Int) =
   binding.setColor(colorForImage, drawable)

@JvmName("expandView")
fun expand(view: View, animationEnd: (() -> Unit)? = null) = view.expand(animationEnd)

@JvmName("collapseView")
fun collapse(view: View, animationEnd: (() -> Unit)? = null) = view.collapse(animationEnd)

@JvmName("disableItem")
fun disable(menuItem: MenuItem, context: Context, textColor: Int = R.color.colorAccentDisabled) =
   menuItem.disable(context, textColor)

@JvmName("enableItem")
fun enable(menuItem: MenuItem, context: Context, textColor: Int = R.color.colorAccent) =
   menuItem.enable(context, textColor)

@JvmName("setupNavView")
fun setupWithNavController(navView: BottomNavigationView, navController: NavController?) =
   navView.setupWithNavController(navController)

@JvmName("setBadgeColorOf")
fun setBadgeColor(view: MaterialTextView, drawable: Int) = view.setBadgeColor(drawable)

@JvmName("showDialogWithTypeIn")
fun showDialogWithType(
   context: Context,
   type: ShoppingCartDialog,
   customTitleView: CustomTitleViewBinding? = null,
   continueCallback: (() -> Unit)? = null,
   dismissCallback: (() -> Unit)? = null,
) = context.showDialogWithType(type, customTitleView, continueCallback, dismissCallback)

@JvmName("contactUsFrom")
fun contactUs(context: Context, fragmentManager: FragmentManager, types: List<ContactUsType>) =
   context.contactUs(fragmentManager, types)

@JvmName("fadeLeftToRight")
fun fadeLeftToRightAnimation(view: ViewGroup) = view.fadeLeftToRightAnimation()

@JvmName("fadeRightToLeft")
fun fadeRightToLeftAnimation(view: ViewGroup) = view.fadeRightToLeftAnimation()

@JvmName("serviceNodesOf")
fun prepareServiceNodes(serviceRoot: ServiceRoot?): ArrayList<RecyclerViewNode> = serviceRoot.prepareServiceNodes()

@JvmName("setStartCompoundDrawablesOf")
fun setStartCompoundDrawables(view: AppCompatTextView, top: Int?) = view.setStartCompoundDrawables(top)

@JvmName("launchWith")
fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent, requestCode: Int) = launcher.launch(intent, requestCode)

/**
 * The two-argument call resolves to the top-level modalDialog, not back to this extension, so
 * there is no recursion.
 */
@JvmName("modalDialogOn")
fun Context.modalDialog(block: MSAlertDialogBuilder.() -> Unit): AlertDialog = modalDialog(this, block)

@JvmName("appointmentStatusStyleOf")
fun getAppointmentStatusStyle(booking: Booking): BookingStatusStyle? = booking.getAppointmentStatusStyle()

@JvmName("removeViewFromSuperview")
fun removeFromSuperview(view: View) = view.removeFromSuperview()
