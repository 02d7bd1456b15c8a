/*
 * Builds a blocking dialog for permissions on top of `BaseDialogFragment`, which receives the
 * title, message, image and buttons through the overridden getters. `show` packs a
 * `BlockDialogModel` and two flags into the arguments. `onCreate` restores them before the getters
 * are used. One button opens this app's system settings page. The other, which
 * `showBorderlessButton` can hide, either finishes the host activity or just dismisses the dialog.
 * Both flags default to true when the arguments lack them.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.BlockDialogModel
import com.gallatro.usalinksystem.gallatro.ui.common.BaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonModel
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonType

class MSPermissionHandlerDialog : BaseDialogFragment() {

    /**
     * This holds the content read from the arguments. It is null until `onCreate` runs, or if the
     * arguments hold no model.
     */
    private var blockDialogModel: BlockDialogModel? = null
    private var finishActivity: Boolean = true
    private var showBorderlessButton: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishActivity = arguments?.getBoolean(finishActivityKey, true) ?: true
        showBorderlessButton = arguments?.getBoolean(showBorderlessButtonKey, true) ?: true
        // From API 33 the typed `getParcelable` overload is used, and older versions fall back to
        // `getSerializable` with a safe cast. A value of the wrong type gives null rather than an
        // exception.
        blockDialogModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(blockDialogModelKey, BlockDialogModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(blockDialogModelKey) as? BlockDialogModel
        }
    }

    override fun getDialogTitle(): String {
        // The non-null assertion means the model must have been supplied, as `show` always does.
        // Otherwise building the title throws.
        return getString(blockDialogModel!!.title)
    }

    override fun getDialogMessage(): String {
        return getString(blockDialogModel!!.subTitle)
    }

    /**
     * The image is optional, so a missing model simply yields no image.
     */
    override fun getDialogImage(): Int? {
        return blockDialogModel?.image
    }

    override fun getButtons(): ArrayList<ButtonModel> {
        return arrayListOf(
            ButtonModel(
                R.string.id_101044, ButtonType.Black, {
                    // The intent targets this app's details page via a `package:` URI built from
                    // the current package name.
                    requireActivity().startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    })
                }
            ),
            ButtonModel(
                R.string.id_101230, ButtonType.Borderless, {
                    // When `finishActivity` is true, the whole host activity closes, not just this
                    // dialog.
                    if (finishActivity) requireActivity().finish()
                    else dismiss()
                }, visibility = showBorderlessButton
            )
        )
    }

    companion object {

        private fun newInstance(): MSPermissionHandlerDialog {
            return MSPermissionHandlerDialog()
        }

        private const val TAG = "MSPermissionHandler"
        private const val finishActivityKey = "finishActivity"
        private const val showBorderlessButtonKey = "showBorderlessButton"
        private const val blockDialogModelKey = "blockDialogModel"

        fun show(
            supportFragmentManager: FragmentManager,
            finishActivity: Boolean = true,
            blockDialogModel: BlockDialogModel,
            showBorderlessButton: Boolean = true
        ): MSPermissionHandlerDialog? {
            // Show only if no dialog with this tag is already there
            val existingDialog = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }
            return if (existingDialog == null) {
                val dialog = newInstance()
                // The dialog is not cancelable, so the user must choose one of the buttons.
                dialog.isCancelable = false
                dialog.arguments = bundleOf(
                    finishActivityKey to finishActivity,
                    showBorderlessButtonKey to showBorderlessButton,
                    blockDialogModelKey to blockDialogModel
                )
                dialog.show(supportFragmentManager, TAG)
                dialog
            } else {
                null
            }
        }
    }
}
