/*
 * Shows the profile settings as a full-screen dialog list and turns a tapped row into its action.
 * On each resume it builds a ProfileSettingsModel from the app version cached in DataManager, or
 * fetches the versions first when none is cached, and passes the model's rows to the adapter. The
 * adapter calls back through ProfileSettingsDelegate into onSelectSettingItem. Each action then
 * opens another dialog on the parent fragment manager, navigates, starts an activity, or toggles a
 * subscription through DataManager and copies the result into the current session's user.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.NewsletterSubscriptionResponse
import com.gallatro.usalinksystem.gallatro.data.network.EmailSubscriptionResponse
import com.gallatro.usalinksystem.gallatro.data.network.VersionsData
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProfileSettingsBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.WebViewFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProfileSettingsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.feedback.MainFeedbackFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.password.ChangePasswordDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model.ActionModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model.ProfileSettingsModel
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class ProfileSettingsFragment : DialogFragment(), ProfileSettingsDelegate {

  private var _binding: FragmentProfileSettingsBinding? = null
  /**
   * Non-null view of the binding, usable only after onCreateView has set _binding; reading it
   * earlier throws.
   */
  private val bindingView get() = _binding!!

  private var model: ProfileSettingsModel? = null
  /**
   * Built in onCreate so it already exists when onViewCreated attaches it and when onResume fills
   * it.
   */
  private lateinit var adapter: ProfileSettingsAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The dialog style has to be set before the dialog is created, which is why this is done in
    // onCreate.
    setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)

    adapter = ProfileSettingsAdapter(this)
  }

  /**
   * Rows are rebuilt on every resume. With a cached version this happens at once; otherwise it
   * waits for the versions request, and a failed request leaves the list as it was.
   */
  override fun onResume() {
    super.onResume()
    DataManager.appVersion.let {
      if (it != null) {
        createSettingsModel(it)
      } else {
        DataManager.getVersions { response ->
          if (response is Success<*>) {
            // If the value is not VersionsData this yields null, and createSettingsModel then does
            // nothing.
            val versions = response.responseValue as? VersionsData
            createSettingsModel(versions)
          }
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentProfileSettingsBinding.inflate(inflater, container, false)
    return bindingView.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindingView.recyclerViewProfileSettings.setupRecyclerView(
      isRequiredDivider = false
    )
    bindingView.recyclerViewProfileSettings.adapter = adapter

    bindingView.toolbarProfileSettings.menu.findItem(R.id.close_btn)
      .setOnMenuItemClickListener {
        // Closing pops the navigation back stack rather than dismissing the dialog directly.
        findNavController().popBackStack()
        true
      }
  }

  /**
   * Called by the adapter when a row is tapped; every ActionModel value maps to exactly one
   * branch.
   */
  override fun onSelectSettingItem(actionId: ActionModel) {
    when (actionId) {
      ActionModel.AppVersion -> openPlayStoreAction()

      ActionModel.Feedback -> feedbackAction()

      ActionModel.PhoneNumber -> currentPhoneNumber()

      ActionModel.Email -> currentEmail()

      ActionModel.ChangePassword -> changePassword()

      // The legal and info rows all go through openLegalAction, pairing a fixed URL with a title
      // string resource.
      ActionModel.TermsAndConditions -> {
        val title = getString(R.string.terms_and_conditions_cap)
        openLegalAction("https://beautybooking.example/terms-and-conditions/app", title)
      }

      ActionModel.PrivacyPolicy -> {
        val title = getString(R.string.id_171048)
        openLegalAction("https://beautybooking.example/privacy-policy/app", title)
      }

      ActionModel.HowItWorks -> {
        val title = getString(R.string.id_171049)
        openLegalAction("https://beautybooking.example", title)
      }

      ActionModel.SafetyTips -> {
        val title = getString(R.string.id_171050)
        openLegalAction("https://beautybooking.example", title)
      }

      ActionModel.Faq -> {
        val title = getString(R.string.id_171051)
        openLegalAction("https://beautybooking.example", title)
      }

      ActionModel.BecomePro -> becomeProAction()

      ActionModel.Account -> {
        findNavController().apply {
          navigateWithAnimation(R.id.action_profileSettingsFragment_to_fragment_account)
        }
      }

      // Toggles the subscription on the server; on success the returned unsubscribedNews flag is
      // copied into the session user. With no session or a failed response, the local state stays
      // unchanged.
      ActionModel.Newslatter -> {
        DataManager.toggleNewsletterSubscription { response ->
          if (response is Success<*>) {
            val newsletterSubscriptionResponse =
              response.responseValue as? NewsletterSubscriptionResponse
            newsletterSubscriptionResponse?.let {
              DataManager.currentSession?.user?.unsubscribedNews = it.unsubscribedNews
            }
          }
        }
      }

      ActionModel.MarketingEmail -> {
        // Same pattern as the newsletter toggle, but it updates the user's unsubscribed flag.
        DataManager.toggleEmailSubscription { response ->
          if (response is Success<*>) {
            val emailSubscriptionResponse = response.responseValue as? EmailSubscriptionResponse
            emailSubscriptionResponse?.let {
              DataManager.currentSession?.user?.unsubscribed = it.unsubscribed
            }
          }
        }
      }

      ActionModel.Logout -> logoutAction()
    }
  }

  /**
   * A null version does nothing. Otherwise the model is kept in the field, and its rows reach the
   * adapter through a callback together with the Android version string.
   */
  private fun createSettingsModel(appVersion: VersionsData?) {
    if (appVersion != null) {
      model = ProfileSettingsModel(appVersion = appVersion.android)
      model?.getSettingsRows { entries ->
        adapter.setItems(entries, appVersion.android)
      }
    }
  }

  private fun feedbackAction() {
    MainFeedbackFragment.show(parentFragmentManager)
  }

  private fun changePassword() {
    ChangePasswordDialog.show(parentFragmentManager)
  }

  private fun currentPhoneNumber() {
    // Without a session no dialog is shown; with a session but no phone, the dialog still opens
    // with a null number.
    val session = DataManager.currentSession
    session?.let {
      CurrentPhoneEmailNumberDialog.show(parentFragmentManager, it.user?.phone)
    }
  }

  private fun currentEmail() {
    // When there is no session, user or email, the error string is shown in place of an address.
    DataManager.currentSession?.user?.email?.let {
      CurrentPhoneEmailNumberDialog.show(parentFragmentManager, currentEmail = it)
    } ?: run {
      // No known address: show the error text instead
      val email = getString(R.string.email_error)
      CurrentPhoneEmailNumberDialog.show(parentFragmentManager, currentEmail = email)
    }
  }

  private fun openLegalAction(url: String, title: String) {
    WebViewFragment.show(parentFragmentManager, title, url)
  }

  private fun logoutAction() {
    // The destructive button logs out; the positive button only closes the dialog.
    modalDialog(requireContext()) {
      setTitle(requireContext().getString(R.string.id_171000))
      setMessage(requireContext().getString(R.string.id_175007))
      setDestructiveButton(requireContext().getString(R.string.id_171000)) { _, _ ->
        DataManager.logout(requireActivity() as BaseActivity)
      }
      setPositiveButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
        dialog.dismiss()
      }
    }.show()
  }

  private fun becomeProAction() {
    RegistrationProActivity.startProRegFlow(requireActivity())
  }

  private fun openPlayStoreAction() {
    val appPackageName = requireActivity().packageName
    try {
      // Tries the store app's market scheme first; if no app handles it, startActivity throws
      // ActivityNotFoundException and the web store page is opened instead.
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market:details?id=$appPackageName")))
    } catch (e: ActivityNotFoundException) {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }
  }

  companion object {
    @JvmStatic
    fun newInstance() = ProfileSettingsFragment()
  }
}
