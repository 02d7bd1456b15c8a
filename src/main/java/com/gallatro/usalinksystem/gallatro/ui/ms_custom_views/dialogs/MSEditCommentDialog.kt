/*
 * Shows a full-screen dialog for editing the text of one post comment and reports the outcome
 * through two callbacks. show() puts the comment both in the companion field and in the fragment
 * arguments; onCreate reloads it from the arguments, and onViewCreated builds the toolbar, the
 * avatar logo and the text field from it. Saving sends the trimmed text through
 * TrendingRepository. Only once that callback runs does it write the text into the same comment
 * object, pass it to onCommentEdited and close. Backing out asks for confirmation only when the
 * field differs from the stored comment.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository
import com.gallatro.usalinksystem.gallatro.databinding.EditCommentsDialogLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getRoundedBitmap
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class MSEditCommentDialog : DialogFragment() {

    /**
     * Called with the comment object after the repository callback has written the trimmed new
     * text into it.
     */
    var onCommentEdited: ((MSPostModel.PostComment) -> Unit)? = null
    /**
     * Invoked on every toolbar back press, whichever branch runs; in the changed branch it fires
     * as soon as the confirmation dialog is shown, before the user answers it.
     */
    var discardChanges: (() -> Unit)? = null
    private var _binding: EditCommentsDialogLayoutBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    companion object {
        private const val TAG = "MSEditCommentDialog"

        /**
         * Set by show() before the dialog is shown, and again by each instance's onCreate from the
         * comment show() keeps in its arguments, so a dialog the system restores after the process
         * was killed still has its comment; onViewCreated reads the value the latest onCreate set.
         */
        private lateinit var commentInfo: MSPostModel.PostComment
        private fun newInstance() = MSEditCommentDialog()

        fun show(
            fragmentManager: FragmentManager,
            comment: MSPostModel.PostComment
        ): MSEditCommentDialog {
            val dialog = newInstance()
            commentInfo = comment
            // TAG serves as both the Bundle key and the fragment tag; this arguments copy is what
            // onCreate reads back.
            dialog.arguments = Bundle().apply { putSerializable(TAG, comment) }
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        commentInfo = requireArguments().getSerializable(TAG) as MSPostModel.PostComment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = EditCommentsDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ///sets the toolbar
            editCommentToolbar.title = commentInfo.name

            ///handles toolbar back navigation
            editCommentToolbar.setNavigationOnClickListener {
                val editedCommentText = binding.commentTxt.text.toString()
                // The untrimmed text is compared here, while saving trims it: with a stored
                // comment "hi", a field holding "hi " counts as changed.
                if (editedCommentText != commentInfo.comment){
                    root.context.modalDialog {
                        setTitle(getString(R.string.dialog_title_cancel_edit_add))
                        setMessage(getString(R.string.dialog_message_cancel_edit_add))
                        // Closes the confirmation and then the edit dialog itself, dropping the
                        // edit; the positive button closes only the confirmation, so editing goes
                        // on.
                        setDestructiveButton(getString(R.string.id_105017)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            this@MSEditCommentDialog.dialog?.dismiss()
                        }
                        setPositiveButton(getString(R.string.id_101024)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                    }
                }else this@MSEditCommentDialog.dialog?.dismiss()
                discardChanges?.invoke()
            }

            ///handles toolbar edit menu items
            val editMenuItem = editCommentToolbar.menu.findItem(R.id.cancel_action)
            editMenuItem.icon = getDrawableCompat(root.context,R.drawable.ic_save_menu)
            editMenuItem.setOnMenuItemClickListener {
                val editedCommentText = binding.commentTxt.text.toString().trim()

                // commentInfo stays unchanged, onCommentEdited is not called and the dialog stays
                // open until the repository invokes this callback.
                TrendingRepository().editCommentPost(commentID = commentInfo.id, text = editedCommentText) {
                    commentInfo.comment = editedCommentText
                    onCommentEdited?.invoke(commentInfo)
                    this@MSEditCommentDialog.dialog?.dismiss()
                }
                // Returning true marks the menu click as handled.
                true
            }

            val userAvatarImage = commentInfo.avatar
            // For an avatar "users/abc.jpg", ext is "jpg" and uri is "users/abc", giving the path
            // "users/abc-mini.jpg"; with no dot, both calls return the whole string.
            val ext = userAvatarImage.substringAfter('.')
            val uri = userAvatarImage.substringBeforeLast('.')
            val path = "$uri-mini.$ext" ///mini-size avatar variant
            val url = "https://avatar-bucket.example/" + path
            getRoundedBitmap(url) { bitmap ->
                editCommentToolbar.logo = BitmapDrawable(editCommentToolbar.resources, bitmap)
            }
            // The field starts with the stored text, so an untouched field matches
            // commentInfo.comment and back closes without asking.
            binding.commentTxt.setText(commentInfo.comment)
        }

    }
}
