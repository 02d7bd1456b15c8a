/*
 * Shows a post's comments in a RecyclerView, binding each PostComment to a row with a mini avatar
 * thumbnail, name, text and formatted date. The adapter keeps the list it is given and reads it on
 * every bind. editComment, deleteComment and addComment change that list and then notify the
 * RecyclerView about the affected row. Long-pressing the text of a comment written by the
 * session's current user passes that comment and its current position to onCommentClick.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTrendingCommentItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel.PostComment
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import org.joda.time.DateTime

class TrendingCommentAdapter(
    private var commentList: ArrayList<PostComment>
) : RecyclerView.Adapter<TrendingCommentAdapter.ViewHolder>() {

    class ViewHolder(itemView: FragmentTrendingCommentItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val userAvatar: ImageView = itemView.userAvatar
        val userName: MaterialTextView = itemView.txtUserName
        val comment: MaterialTextView = itemView.txtComment
        val addedAt: MaterialTextView = itemView.addedAt
    }

    /**
     * Stays null until the owner assigns it, and long-presses are still consumed when it is null.
     */
    var onCommentClick: ((PostComment, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentTrendingCommentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Load the "-mini" thumbnail variant of the avatar image
        val path = commentList[position].avatar
        // Builds the thumbnail path from the avatar path, so "u/7.png" becomes "u/7-mini.png",
        // which is appended to the fixed image host.
        val name = path.substringBeforeLast(".")
        val ext = path.substringAfter(".")
        val newAvatar =
            "https://images.example/" + "$name-mini.$ext"
        newAvatar.loadInto(holder.userAvatar)

        holder.userName.text = commentList[position].name
        holder.comment.text = commentList[position].comment
        // createdAt is treated as seconds and multiplied by 1000 to get the milliseconds DateTime
        // expects.
        holder.addedAt.text =
            DateTime(commentList[position].createdAt * 1000L).toString(
                "MM-dd-yyyy"
            )
        val commentAuthorId = commentList[position].appUserId
        val loggedInUserId = DataManager.currentSession?.user?.id

        if (commentAuthorId == loggedInUserId) {
            holder.comment.setOnLongClickListener {
                // The position is read when the long-press happens and is passed to the callback.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onCommentClick?.invoke(commentList[currentPosition], currentPosition)
                }
                true
            }
        } else {
            // Rows are recycled, so a listener set while this row showed another user's own
            // comment must be cleared here.
            holder.comment.setOnLongClickListener(null)
        }
    }

    fun editComment(comment: PostComment, position: Int) {
        // Finds the stored entry by id rather than by equality, then replaces it with the new
        // object.
        val index = commentList.indexOf(commentList.firstOrNull { it.id == comment.id })
        commentList[index] = comment
        notifyItemChanged(position)
    }

    fun deleteComment(comment: PostComment, position: Int) {
        commentList.remove(comment)
        notifyItemRemoved(position)
    }

    fun addComment(comment: PostComment) {
        commentList.add(comment)
        notifyItemInserted(commentList.lastIndex)
    }
}
