package com.gallatro.usalinksystem.gallatro.entry

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screen helpers of the entry tests: views are found by id or by their text (string values are their names). */
internal fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

internal fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

internal fun View.withText(s: String): View? = all().firstOrNull { it is TextView && it.text?.toString() == s && it.isShown }

internal fun View.editIn(containerId: Int): EditText = findViewById<View>(containerId).all().filterIsInstance<EditText>().first()

internal fun EditText.type(s: String) { requestFocus(); setText(s) }

internal fun EditText.done() = onEditorAction(EditorInfo.IME_ACTION_DONE)

/** All fragments shown anywhere in the activity (dialogs included), depth first. */
internal fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

internal inline fun <reified T : Fragment> AppCompatActivity.find(): T? = supportFragmentManager.allFragments().filterIsInstance<T>().firstOrNull()

internal val DialogFragment.root: View get() = dialog!!.window!!.decorView

internal fun latestDialog(): Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()

internal fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

/** The guest dashboard opened on its login tab, the way logout and the sign-up end open it. */
internal fun openLoginTab(): UnauthorizedDashboardActivity =
    Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UnauthorizedDashboardActivity::class.java).putExtra("navView", R.id.login)).setup().get()
