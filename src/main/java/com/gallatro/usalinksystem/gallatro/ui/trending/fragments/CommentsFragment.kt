/*
 * Shows the post passed in the arguments, first with the comments it carried. Once
 * TrendingRepository returns a fresh copy, it shows the server's list instead, unless the user has
 * already changed something. Each setComments call builds a new TrendingCommentAdapter over a copy
 * of the list and wires its click to MSCommentsSheet, whose delete and edit callbacks update that
 * adapter at the clicked position. New comments are posted through the repository and appended to
 * the current adapter. The toolbar and system back both go through close, which pops the back
 * stack carrying the post id.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCommentsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bottom_sheet.MSCommentsSheet
import com.gallatro.usalinksystem.gallatro.ui.trending.adapters.TrendingCommentAdapter
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.popBackStackWithData
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import org.joda.time.DateTime

/**
 * Comments of one post, passed as the "card" argument. Leaving returns "cardId" to the trending
 * screen, which reloads that post and refreshes the feed.
 */
class CommentsFragment : BaseFragment() {

    private var _binding: FragmentCommentsBinding? = null
    private val binding get() = _binding!!
    private lateinit var card: MSPostModel.Data
    private lateinit var commentAdapter: TrendingCommentAdapter
    // Set once the user posts or picks a comment: the reloaded post may have been read before that change
    private var commentsChanged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if "card" is absent or holds another type, so the argument is required.
        card = requireArguments().getSerializable("card") as MSPostModel.Data

        with(binding) {
            toolbarComments.setNavigationOnClickListener { close() }
            card.cover.small.loadInto(image)
            postTitle.text = card.title
            author.text = getString(R.string.by_author, card.author)
            // created is in seconds; multiplying by 1000 gives the milliseconds Joda expects.
            published.text = DateTime(card.created * 1000L).toString("MMM dd, yyyy")
            description.text = HtmlCompat.fromHtml(card.content, HtmlCompat.FROM_HTML_MODE_LEGACY)

            comments.layoutManager = LinearLayoutManager(context)
            setComments(card.comments)

            // Only a signed-in user can comment
            val user = DataManager.currentSession?.user
            llComment.visibility = if (user != null) View.VISIBLE else View.GONE
            user?.originalAvatar?.loadInto(userAvatar)
            reply.setOnClickListener { sendComment() }
        }
        // Tied to the view lifecycle, so system back goes through close only while this view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }

        // The reply may arrive after the view is destroyed, hence the _binding check.
        // commentsChanged keeps the fetched list from replacing a comment added or opened in the
        // meantime.
        TrendingRepository().getSinglePost(card.id) { post ->
            if (_binding != null && !commentsChanged) setComments(post.comments)
        }
    }

    private fun setComments(postComments: List<MSPostModel.PostComment>?) {
        // The ArrayList copy lets the adapter change its own list without touching the post's
        // list; a null list becomes empty.
        commentAdapter = TrendingCommentAdapter(ArrayList(postComments.orEmpty()))
        // position is captured at click time, so the sheet's edit or delete applies to the row at
        // that index.
        commentAdapter.onCommentClick = { comment, position ->
            commentsChanged = true
            MSCommentsSheet.show(childFragmentManager, comment).apply {
                commentDeleted = { commentAdapter.deleteComment(it, position) }
                editedComment = { commentAdapter.editComment(it, position) }
            }
        }
        binding.comments.adapter = commentAdapter
    }

    private fun sendComment() {
        val text = binding.commentInput.text.toString().trim()
        // Input that is only whitespace trims to empty and is not sent.
        if (text.isEmpty()) return
        commentsChanged = true
        // The input is cleared only after the server returns the created comment. On error, the
        // text stays and the error is shown as a toast.
        TrendingRepository().commentPost(card.id, text) { response, error ->
            response?.created?.let {
                commentAdapter.addComment(it)
                _binding?.commentInput?.text?.clear()
            }
            error?.toastMe()
        }
    }

    private fun close() {
        navController.popBackStackWithData(arrayListOf("cardId" to card.id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
