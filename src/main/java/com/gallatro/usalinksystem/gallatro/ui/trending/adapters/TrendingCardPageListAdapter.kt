/*
 * Shows paged trending posts as cards in a RecyclerView and sends taps back to the screen through
 * a listener. PagedListAdapter receives pages of MSPostModel.Data and uses DiffUtilCallback to
 * match rows by id. onCreateViewHolder inflates one card binding, and ViewHolder keeps its views.
 * onBindViewHolder fills in the text, loads the cover image and sets the click handlers. A like
 * tap waits for the listener's callback and then either raises the shown count, or calls
 * TrendingRepository.deleteLike and lowers it; isBoundTo stops a late result from changing a
 * recycled card.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.adapters

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository
import com.gallatro.usalinksystem.gallatro.databinding.CardviewTrendingBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.scale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Item clicks, comments, shares and likes on every card all go to this single listener.
 */
class TrendingCardPageListAdapter(private val tredingAdapterListener: TradingAdapterListener) :
    PagedListAdapter<MSPostModel.Data, TrendingCardPageListAdapter.ViewHolder>(DiffUtilCallback()) {

    /**
     * onLikeClick gets a callback with a Boolean, and the adapter uses it to decide whether to
     * raise or lower the like count on the card.
     */
    interface TradingAdapterListener {
        fun onItemClick(position: Int)
        fun onCommentClick(trendingData: MSPostModel.Data)
        fun onShareClick(trendingData: MSPostModel.Data)
        fun onLikeClick(trendingId: Int, callback: (isLiked:Boolean) -> Unit)
    }

    /**
     * Looking each view up once per inflated card means a bind does not walk the nested include
     * bindings again; likesQuantity and btnView both refer to buttonTrending1.
     */
    class ViewHolder(view: CardviewTrendingBinding) : RecyclerView.ViewHolder(view.root) {
        val titleLeft: TextView = view.includeCardTrendingTitle.includeTitleLeftTrending.textViewTitleReg
        val subTextLeft: TextView = view.includeCardTrendingTitle.includeTitleLeftTrending.textViewSubTextReg
        val titleRight: TextView = view.includeCardTrendingTitle.includeTitleRightTrending.textViewTitleReg
        val subTextRight: TextView = view.includeCardTrendingTitle.includeTitleRightTrending.textViewSubTextReg
        val postImage: ImageView = view.includeCardTrendingImage.postImageTrending
        val profileImage: ImageView = view.includeCardTrendingTitle.includeProfileImageTrending.trendingProfileImage
        val btnView: Button = view.includeCardTrendingButtons.buttonTrending1
        val btnComments: Button = view.includeCardTrendingButtons.buttonTrending2
        val btnLikes: Button = view.includeCardTrendingButtons.buttonTrending3
        val btnShares: Button = view.includeCardTrendingButtons.buttonTrending4
        val profileBadge: TextView = view.includeCardTrendingTitle.includeProfileImageTrending.badgeTrending
        val imageBanner: TextView = view.includeCardTrendingImage.postBannerTrending
        val imageBanner2: TextView = view.includeCardTrendingImage.includeCardTrendingImageText.textViewBannerText1
        val imageBanner3: TextView = view.includeCardTrendingImage.includeCardTrendingImageText.textViewBannerText2
        val likesQuantity: MaterialButton = view.includeCardTrendingButtons.buttonTrending1
        }

    /**
     * attachToRoot is false because RecyclerView attaches the card itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binder = CardviewTrendingBinding.inflate(inflater,parent,false)
        return ViewHolder(binder)
    }

    /**
     * Holders are reused, so each bind sets every view and listener again; otherwise values and
     * handlers from the previous post would stay on the card.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.titleLeft.text = getItem(position)?.title
        viewHolder.titleLeft.setTypeface(null, Typeface.BOLD)

        viewHolder.subTextLeft.text = getItem(position)?.author
        viewHolder.subTextLeft.textSize = 17f
        viewHolder.subTextLeft.setTypeface(null, Typeface.BOLD)

        // created is multiplied by 1000 before reaching DateTime, so it is taken as seconds:
        // 1700000000 becomes 1700000000000 ms. A null item or null created leaves it empty, and the
        // date is formatted in UTC, not the device zone.
        viewHolder.titleRight.text =  getItem(position)?.created?.let { DateTime(it.times(1000), DateTimeZone.UTC).toString("MMM dd, yyyy") }
        viewHolder.subTextRight.text = getItem(position)?.views.toString()
        viewHolder.titleRight.gravity = Gravity.END
        viewHolder.subTextRight.gravity = Gravity.END
        viewHolder.titleRight.textSize = 17f
        viewHolder.subTextRight.textSize = 17f

        // Like the lines above, these use ?., so a null item, which a PagedList can hold as a
        // placeholder, does not throw here.
        viewHolder.btnView.text = getItem(position)?.views.toString()
        viewHolder.btnView.isClickable = false
        viewHolder.btnComments.text = getItem(position)?.commentsCount.toString()
        viewHolder.btnLikes.text = getItem(position)?.likes.toString()
        viewHolder.btnShares.text = getItem(position)?.shares.toString()

        // The same medium cover URL goes into both the post image and the profile image, and when
        // cover or medium is null no load is started.
        getItem(position)?.cover?.medium?.let { it.loadInto(viewHolder.postImage) }
        getItem(position)?.cover?.medium?.let { it.loadInto(viewHolder.profileImage)  }

        // Like the likes below, these read the position from the holder at tap time.
        viewHolder.postImage.setOnClickListener {
            val tappedPosition = viewHolder.adapterPosition
            if (tappedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            tredingAdapterListener.onItemClick(tappedPosition)
        }

        // The item is looked up at tap time and the whole Data object is passed on, not just its
        // position.
        viewHolder.btnComments.setOnClickListener {
            val tappedPosition = viewHolder.adapterPosition
            if (tappedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            tredingAdapterListener.onCommentClick(getItem(tappedPosition)!!)
        }

        viewHolder.btnLikes.setOnClickListener {
            // The position is read from the holder at click time, so inserts or removals made
            // without a rebind do not change which post is liked.
            val likedPosition = viewHolder.adapterPosition
            if (likedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val postId = getItem(likedPosition)?.id ?: return@setOnClickListener
            // Counts are changed by parsing the button's current text, so a like raises "12" to
            // "13" without another trip to the data.
            tredingAdapterListener.onLikeClick(postId){ isLiked ->
                if (isLiked) { if (isBoundTo(viewHolder, postId)) viewHolder.btnLikes.text = "${(viewHolder.btnLikes.text.toString().toInt() + 1)}" }
                else {
                    // Like was not added: delete it and decrement the counter
                    val repository = TrendingRepository()
                    // After deleteLike calls back, the count is lowered from the text then on
                    // screen, for example "13" to "12", but only while the holder still shows
                    // postId.
                    repository.deleteLike(postId){ success ->
                        if (isBoundTo(viewHolder, postId)) viewHolder.btnLikes.text = "${(viewHolder.btnLikes.text.toString().toInt() - 1)}"
                    }
                }
            }
        }

        viewHolder.btnShares.setOnClickListener {
            val tappedPosition = viewHolder.adapterPosition
            if (tappedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            tredingAdapterListener.onShareClick(getItem(tappedPosition)!!)
        }

        viewHolder.btnView.scale()
        viewHolder.btnComments.scale()
        viewHolder.btnLikes.scale()
        viewHolder.btnShares.scale()

        // A rotation of 350 degrees tilts both banners 10 degrees counterclockwise; INVISIBLE
        // hides them but keeps their space in the layout, unlike GONE.
        viewHolder.imageBanner2.rotation = 350f
        viewHolder.imageBanner3.rotation = 350f
        viewHolder.imageBanner3.visibility = View.INVISIBLE
        viewHolder.imageBanner2.visibility = View.INVISIBLE
    }

    /**
     * Returns true only while the holder sits at a position whose item has this id. If the holder
     * was rebound from post 7 to post 9, a callback for 7 gets false and leaves post 9's count
     * alone.
     */
    private fun isBoundTo(viewHolder: ViewHolder, postId: Int): Boolean {
        val current = viewHolder.adapterPosition
        return current != RecyclerView.NO_POSITION && getItem(current)?.id == postId
    }

    /**
     * areItemsTheSame matches rows by id, so a post that comes back with new values keeps its row;
     * areContentsTheSame uses equals, and that row is rebound only when equals reports a
     * difference.
     */
    class DiffUtilCallback : DiffUtil.ItemCallback<MSPostModel.Data>() {
        override fun areItemsTheSame(
            oldTrendingResModelCards: MSPostModel.Data,
            newTrendingResModelCards: MSPostModel.Data
        ): Boolean {
            return oldTrendingResModelCards.id == newTrendingResModelCards.id
        }

        override fun areContentsTheSame(
            oldTrendingResModelCards: MSPostModel.Data,
            newTrendingResModelCards: MSPostModel.Data,
        ): Boolean {
            return oldTrendingResModelCards == newTrendingResModelCards
        }
    }

}
