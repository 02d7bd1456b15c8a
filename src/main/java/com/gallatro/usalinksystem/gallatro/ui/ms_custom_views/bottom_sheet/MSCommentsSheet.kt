package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository
import com.gallatro.usalinksystem.gallatro.databinding.CommentsBottomSheetLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs.MSEditCommentDialog
import com.gallatro.usalinksystem.gallatro.utils.copyToClipboard

class MSCommentsSheet : BottomSheetDialogFragment() {

    private var _binding: CommentsBottomSheetLayoutBinding? = null
    private val binding get() = _binding!!

    var commentDeleted: ((MSPostModel.PostComment) -> Unit)? = null
    var editedComment: ((MSPostModel.PostComment) -> Unit)? = null

    /**
     * The comment, the manager and the callbacks are not saved with the sheet, so one the system
     * recreates (rotation, process restore) is dismissed before its actions could use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Called to have the fragment instantiate its user interface view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CommentsBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionEdit.setOnClickListener {
                // The edit dialog is shown on the manager saved by show(); both outcomes close
                // this sheet.
                MSEditCommentDialog.show(mFragmentManager, comment).apply {
                    onCommentEdited = { commentToReturn ->
                        editedComment?.invoke(commentToReturn)
                        this@MSCommentsSheet.dialog?.dismiss()
                    }
                    discardChanges = {
                        this@MSCommentsSheet.dialog?.dismiss()
                    }
                }
            }
            actionDelete.setOnClickListener {
                // The sheet closes and listeners hear of the deletion only when the repository
                // invokes this callback.
                TrendingRepository().deleteCommentPost(comment.id) {
                    commentDeleted?.invoke(comment)
                    dialog?.dismiss()
                }
            }

            actionCopy.setOnClickListener {
                // The clip label is the commenter's name plus "comment"; the copied text is the
                // comment body.
                root.context.copyToClipboard("${comment.name} comment", comment.comment)
                dialog?.dismiss()
            }
        }
    }

    companion object {
        private val TAG = MSCommentsSheet::class.java.simpleName
        /**
         * Stored in the companion, so they are shared by every instance and hold whatever the
         * latest show() set; a sheet recreated without show() is dismissed in onCreate, as these
         * may be uninitialised or stale then.
         */
        private lateinit var mFragmentManager: FragmentManager
        internal lateinit var comment: MSPostModel.PostComment
        private fun newInstance(): MSCommentsSheet = MSCommentsSheet()

        fun show(
            supportFragmentManager: FragmentManager,
            comment: MSPostModel.PostComment
        ): MSCommentsSheet {
            val fragment = newInstance()
            mFragmentManager = supportFragmentManager
            // Must be set before fragment.show so onViewCreated reads this comment.
            this.comment = comment
            fragment.show(supportFragmentManager, TAG)
            return fragment
        }
    }
}
