/*
 * Shows one user review in detail. onCreate reads the review type and graph flag from the
 * arguments, onCreateView reads the serialized UserReview and inflates the binding, and
 * onViewCreated sets up the toolbar and then the rating content. The review type decides which
 * party is shown and which rating-bar stubs are inflated: MSRatingBar with whole numbers for given
 * reviews, a platform RatingBar with float values otherwise. The services-graph flag changes
 * navigation: back pops the stack, the close and booking buttons are hidden, and the avatar gets a
 * primary-colour border.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentUserRatingDetailBinding
import com.gallatro.usalinksystem.gallatro.databinding.RatingDetailsRatingTemplateBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat

import org.joda.time.DateTime

class UserRatingDetailFragment : BaseFragment() {

    private var _binding: FragmentUserRatingDetailBinding? = null
    /**
     * Nullable, so every view access goes through a safe call and does nothing while no binding
     * exists.
     */
    private val binding get() = _binding

    private var isServicesGraph = false
    /**
     * Stays -1 when the argument is absent, which never matches the Given id, so the received
     * layout is used.
     */
    private var reviewType: Int? = -1
    private var userReview: UserReview? = null

    override fun getClassName(): String =
        javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            reviewType = it.getInt("reviewType", -1)
            isServicesGraph = it.getBoolean("isServicesGraph", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing key or a value of another type gives null through as?, and then all
        // review-dependent setup is skipped.
        arguments?.let { userReview = it.getSerializable("userReview") as? UserReview }

        _binding = FragmentUserRatingDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Both calls need the binding created in onCreateView and the arguments read earlier, so
        // they must run after those steps.
        initRatingViewByType()
    }

    private fun initToolbar() {
        binding?.ratingsDetailToolbar?.let { toolbar ->
            toolbar.setNavigationOnClickListener {
                // In the services graph, back simply pops; otherwise it goes to the all-ratings
                // screen and passes reviewType on so that screen keeps the same type.
                if (isServicesGraph)
                    toolbar.findNavController().popBackStack()
                else
                    toolbar.findNavController().navigateWithAnimation(R.id.action_userRatingDetailFragment_to_ratingsAllFragment, bundleOf("reviewType" to reviewType))
            }

            val closeButton = toolbar.menu.findItem(R.id.close_btn)
            if (isServicesGraph)
                closeButton.isVisible = false
            else
                closeButton.setOnMenuItemClickListener {
                    // With inclusive set to false, proProfileFragment stays on the stack and
                    // becomes the visible destination; returning true consumes the click.
                    toolbar.findNavController()
                        .popBackStack(R.id.proProfileFragment, false)
                    true
                }

            userReview?.let { userReview ->
                userReview.createdAt?.let {
                    // The subtitle is set only when createdAt is non-null, unlike the date row
                    // below, which falls back to 0L.
                    toolbar.subtitle = "Booking: ${DateTime(it).toString("MMM dd, YYYY")}"
                }
            }
        }
    }

    private fun initRatingViewByType() {
        // Only given reviews replace the title text; other types keep the layout's own title.
        binding?.let { binding ->
            if (reviewType != null && reviewType == ReviewType.Given().id)
                binding.ratingMainDetailTitle.text = getString(R.string.id_151216)

            userReview?.let { userReview ->
                setUserReviewsDetails(userReview)

                // For a given review the shown party is the recipient (toDetails); otherwise it is
                // the author (fromDetails).
                if (reviewType != null && reviewType == ReviewType.Given().id) {
                    binding.ratingDetailsName.text = "${userReview.toDetails?.name}" + "."
                    binding.ratingDetailsAvatar.loadUrl("https://avatars.example/${userReview.toDetails?.originalAvatar}")
                }
                else {
                    binding.ratingDetailsName.text = "${userReview.fromDetails?.name}" + "."
                    binding.ratingDetailsAvatar.loadUrl("https://avatars.example/${userReview.fromDetails?.originalAvatar}")
                }

                // toInt truncates, so an average of 4.7 shows as 4 and a null average shows 0.
                binding.smallRatingBarDetails.rating = userReview.average?.toInt() ?: 0

                binding.ratingDetailsDate.text = requireContext().getString(R.string.id_151208, DateTime(userReview.createdAt ?: 0L).toString("M/dd/yyyy"))

                if (isServicesGraph)
                    binding.ratingDetailsAvatar.borderColor = requireContext().getColorCompat(R.color.colorPrimary)

                userReview.ratingsDetails?.let {
                    // For ratings 4 and 5 the average is 4.5: the given bar shows 4 after toInt,
                    // while the received bar keeps 4.5. An empty list gives NaN, which toInt turns
                    // into 0.
                    val average = it.map { it.rating }.average()

                    if (reviewType != null && reviewType == ReviewType.Given().id) {
                        // Only one of the two stubs is inflated per view; the lookup uses the
                        // stub's inflatedId on the inflated view.
                        val mainMSRatingBarGiven = binding.mainRatingBarGiven.inflate().findViewById<MSRatingBar>(binding.mainRatingBarGiven.inflatedId)
                        mainMSRatingBarGiven.rating = average.toInt()
                    } else {
                        val mainRatingBarReceived = binding.mainRatingBarReceived.inflate().findViewById<RatingBar>(binding.mainRatingBarReceived.inflatedId)
                        mainRatingBarReceived.rating = average.toFloat()
                    }
                }

                binding.btnSeeBooking.visibility = if (isServicesGraph) View.GONE else View.VISIBLE

                binding.btnSeeBooking.setOnClickListener {
                    val user = DataManager.currentSession?.user
                    user?.professional == true
                    // Navigates by deep link built from the review's bookingId, so the nav graph
                    // needs a matching deep link, or NavController throws
                    // IllegalArgumentException.
                    findNavController().navigate(Uri.parse("https://app/appointment/${userReview.bookingId}"))
                }
            }
        }
    }

    /**
     * Adds one template row per rating detail to layoutReceivedRatings, in list order, and chooses
     * the bar type by reviewType in the same way as the main bar.
     */
    private fun setUserReviewsDetails(review: UserReview) {
        binding?.let { binding ->
            review.ratingsDetails?.let { ratings ->
                ratings.forEach {
                    val ratingsDetailRatingTemplateBinding = RatingDetailsRatingTemplateBinding.inflate(layoutInflater)
                    ratingsDetailRatingTemplateBinding.ratingDetailsTemplateTitle.text = it.review

                    // Given rows get an integer rating, so 3.5 shows as 3; received rows keep the
                    // float value.
                    if (reviewType != null && reviewType == ReviewType.Given().id) {
                        val givenRatingBar = ratingsDetailRatingTemplateBinding.givenRatingBar.inflate().findViewById<MSRatingBar>(ratingsDetailRatingTemplateBinding.givenRatingBar.inflatedId)
                        givenRatingBar.rating = it.rating.toInt()
                    } else {
                        val receivedRatingBar = ratingsDetailRatingTemplateBinding.receivedRatingBar.inflate().findViewById<RatingBar>(ratingsDetailRatingTemplateBinding.receivedRatingBar.inflatedId)
                        receivedRatingBar.rating = it.rating
                    }

                    binding.layoutReceivedRatings.addView(ratingsDetailRatingTemplateBinding.root)
                }
            }
        }
    }
}
