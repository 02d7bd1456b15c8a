/*
 * Shows a prompt dialog whose title, message, footer, image and button choices all travel in the
 * fragment arguments that show() builds. The layout argument picks one of two render paths.
 * Layouts in fullscreenLayouts become the fragment's own view in onCreateView, inside the plain
 * dialog from the superclass. Any other layout is wrapped in a MaterialAlertDialogBuilder in
 * onCreateDialog. Both paths build the content with initView, which reads the arguments, the click
 * listeners and the finish flag, so onCreate must have run first and the listeners must be set
 * before the view is built.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.squareup.picasso.Picasso

open class MSPromptDialog : DialogFragment() {

    /**
     * Set in onCreate from the "layout" argument, which show() always supplies, and compared
     * against fullscreenLayouts by both create methods.
     */
    private var layoutId: Int? = null
    /**
     * Read from the "finish" argument in initView; when true, the alert's Dismiss button also
     * finishes the host activity.
     */
    private var finish: Boolean? = false
    /**
     * Cleared by initView when the image id is 999; onCreateDialog checks it only after calling
     * initView, so that order must hold.
     */
    private var inflateCustomView: Boolean = true

    /**
     * Both listeners are attached when initView inflates the layout, so assigning them after the
     * view exists does not change the buttons.
     */
    var okClickListener: View.OnClickListener? = null
    var cancelClickListener: View.OnClickListener? = null

    /**
     * Membership in this list decides the path: these layouts are shown full screen as the
     * fragment view, and every other layout goes through the alert builder.
     */
    private val fullscreenLayouts: List<Int> = listOf(
        R.layout.ms_fullscreen_dilaog_layout,
        R.layout.checkout_success_fullscreen
    )

    companion object {

        private const val TAG = "MSPromptDialog"

        const val TIMER = 3000L
        const val LONG_TIMER = 5000L

        private fun newInstance(): MSPromptDialog {
            return MSPromptDialog()
        }

        // Returns null when a dialog with this tag is already shown.
        fun show(
            supportFragmentManager: FragmentManager,
            title: String? = null,
            message: String? = null,
            footerText: String? = null,
            imageWeb: String? = null,
            imageInt: Int = R.drawable.ic_success_corn,
            hasNegButton: Boolean = false,
            hasPosButton: Boolean = false,
            custom_ok_btn: Boolean = false,
            custom_cancel_btn: Boolean = false,
            layout: Int = R.layout.framelayout_dialog_prompt
        ): MSPromptDialog? {

            // A second call while a dialog with TAG is still attached creates nothing and returns
            // null.
            val existing = supportFragmentManager.fragments.find { it.tag == TAG }
            var dialog: MSPromptDialog? = null

            if (existing == null) {
                dialog = newInstance()

                // Every option goes into the arguments bundle rather than fields, so the values
                // are still there when the fragment is recreated.
                dialog.arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                    putString("footerText", footerText)
                    putString("imageWeb", imageWeb)
                    putInt("imageInt", imageInt)
                    putBoolean("hasNegButton", hasNegButton)
                    putBoolean("hasPosButton", hasPosButton)
                    putBoolean("custom_ok_btn", custom_ok_btn)
                    putBoolean("custom_cancel_btn", custom_cancel_btn)
                    putInt("layout", layout)
                }
                // The show transaction commits asynchronously, so the caller can still set
                // okClickListener and cancelClickListener on the returned instance before the view
                // is built.
                dialog.show(supportFragmentManager, TAG)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = requireArguments().getInt("layout")
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, and onStart runs after that.
        dialog!!.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        dialog!!.window!!.statusBarColor = Color.BLACK
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val customView = initView()
        if (layoutId != null && fullscreenLayouts.contains(layoutId)) {
            val title = arguments?.getString("title", null)
            val message = arguments?.getString("message", null)
            // The shared container is shown when either text is present; for example, title "Done"
            // with a null message shows the container and the title and leaves the message view as
            // the layout defines it.
            if (title.isNullOrEmpty().not() || message.isNullOrEmpty().not()) {
                customView.findViewById<View>(
                    R.id.layout_title_and_message
                ).visibility = View.VISIBLE
            }
            if (title.isNullOrEmpty().not()) {
                customView.findViewById<MaterialTextView>(R.id.ms_dialog_title).apply {
                    text = title
                    visibility = View.VISIBLE
                }
            }
            if (message.isNullOrEmpty().not()) {
                customView.findViewById<MaterialTextView>(R.id.ms_dialog_message).apply {
                    text = message
                    visibility = View.VISIBLE
                }
            }
            return customView
        }
        // Layouts outside the list take their content from the alert dialog built in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onCreateView, so this call to initView sets inflateCustomView
        // before it is checked below.
        if (layoutId != null && fullscreenLayouts.contains(layoutId).not()) {
            val customView = initView()
            val activity = activity ?: throw IllegalStateException("Activity cannot be null")

            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog).apply {
                setTitle(arguments?.getString("title"))
                setMessage(arguments?.getString("message"))

                if (inflateCustomView) {
                    setView(customView)
                }

                // getBoolean returns false for a missing key, so the button is added only when
                // show() was asked for it.
                if (arguments?.getBoolean("hasNegButton") == true) {
                    setNegativeButton("Dismiss") { dialog, _ ->
                        dialog.cancel()
                        if (finish == true) {
                            requireActivity().finish()
                        }
                    }
                }
                if (arguments?.getBoolean("hasPosButton") == true) {
                    setPositiveButton("Ok") { dialog, _ -> dialog.cancel() }
                }
            }
            return builder.create()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    private fun initView(): View {
        finish = arguments?.getBoolean("finish")
        // A null or empty URL falls back to the drawable id; otherwise Picasso loads the URL into
        // the same ImageView.
        val imageNetwork = requireArguments().getString("imageWeb", null)
        val imageInt = requireArguments().getInt("imageInt")
        // An image id of 999 means the custom view is not added to the alert dialog.
        if (imageInt == 999) {
            inflateCustomView = false
        }
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(requireArguments().getInt("layout"), null, false)
        if (imageNetwork.isNullOrEmpty()) {
            view.findViewById<ImageView>(R.id.imageView_dialog_image).apply {
                setImageResource(imageInt)
            }
        } else {
            Picasso.get()
                .load(imageNetwork)
                .into(view.findViewById<ImageView>(R.id.imageView_dialog_image))
        }

        // The footer is shown only when it has visible characters; for example, "  " keeps it
        // hidden.
        val footerText = arguments?.getString("footerText", "")
        if (footerText.isNullOrBlank().not()) {
            view.findViewById<MaterialTextView>(R.id.footer_text).apply {
                visibility = View.VISIBLE
                text = footerText
            }
        }

        // The elvis fallback covers null arguments, so the button stays hidden unless it was
        // requested.
        val customOkBtn = arguments?.getBoolean("custom_ok_btn", false) ?: false
        if (customOkBtn) {
            val okBtn = view.findViewById<MaterialButton>(R.id.button_ok)
            val divider = view.findViewById<View>(R.id.dialog_divider)
            // The divider is shown when either custom button is shown.
            divider.visibility = View.VISIBLE
            okBtn.apply {
                visibility = View.VISIBLE
                // A null listener leaves the button visible, but clicking it does nothing.
                setOnClickListener(okClickListener)
            }
        }

        val customCancelBtn = arguments?.getBoolean("custom_cancel_btn", false) ?: false
        if (customCancelBtn) {
            val cancelBtn = view.findViewById<MaterialButton>(R.id.button_cancel)
            val divider = view.findViewById<View>(R.id.dialog_divider)
            divider.visibility = View.VISIBLE
            cancelBtn.apply {
                visibility = View.VISIBLE
                setOnClickListener(cancelClickListener)
            }
        }
        return view
    }
}
