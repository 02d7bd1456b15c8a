/*
 * Lists trending posts in a paged RecyclerView and drives it through TrendingPresenter, which gets
 * this fragment as its TrendingView; the TrendingView overrides below are where its results come
 * in. When its view is built, the fragment registers itself with DataManager, which is how
 * LookBookFragment reaches the same view model. The presenter is subscribed in onViewCreated and
 * again on each onResume, and unsubscribed on each onPause. Card taps, comment taps, likes and
 * shares arrive through TradingAdapterListener and turn into navigation, repository calls or a
 * share chooser whose result is broadcast to ReceiveIntentChooser.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.fragments

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTrendingBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.domain.view_model.trending.TrendingViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.MSAuthDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.SignViewGroupSelectListener
import com.gallatro.usalinksystem.gallatro.ui.trending.adapters.TrendingCardPageListAdapter
import com.gallatro.usalinksystem.gallatro.utils.log
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.observeStackEntryData

class TrendingFragment : BaseFragment(), TrendingView, TrendingCardPageListAdapter.TradingAdapterListener {

    companion object {
        fun newInstance() = TrendingFragment()
    }

    private var _binding: FragmentTrendingBinding? = null
    private val binding get() = _binding!!
    private lateinit var searchView: SearchView
    private lateinit var trendingList: RecyclerView
    private lateinit var swipeRefreshTrending: SwipeRefreshLayout
    private var signViewGroupSelectListener: SignViewGroupSelectListener? = null
    private lateinit var adapter: TrendingCardPageListAdapter

    internal val trendingPresenter: TrendingPresenter = TrendingPresenter()

    override fun getClassName(): String {
        return this.javaClass.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTrendingBinding.inflate(inflater, container, false)
        val root = binding.root
        // Passes this fragment to DataManager; LookBookFragment later reads its TrendingViewModel
        // back through DataManager.getTrendingViewModel.
        DataManager.setTrendingViewModel(this)
        return root
    }

    private fun bindView(view: View) {
        searchView = view.findViewById(R.id.search_view_trending)
        trendingList = view.findViewById(R.id.trending_list)
        swipeRefreshTrending = view.findViewById(R.id.swipe_refresh_trending)
        val mLayoutManager = LinearLayoutManager(context)
        trendingList.layoutManager = mLayoutManager
    }

    override fun onResume() {
        super.onResume()
        // Re-subscribes after each onPause, pairing with the unsubscribe there.
        trendingPresenter.subscribe(this)
        trendingPresenter.observeTrendingList(viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        trendingPresenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeCommentData()
        // bindView must run before the presenter is subscribed and started, because setAdapter and
        // refreshList use the lateinit views it assigns and would throw if called first.
        bindView(view)
        trendingPresenter.subscribe(this)
        trendingPresenter.onStart()
        swipeRefreshTrending.setOnRefreshListener{
            trendingPresenter.refresh()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    // Every change is sent to the presenter, including clearing the box to an
                    // empty string; only a null text is skipped.
                    trendingPresenter.search(newText)
                }
                return false
            }
        })

        binding.viewgroupSignin.root.setOnClickListener {
            MSAuthDialog.show(requireActivity().supportFragmentManager)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignViewGroupSelectListener) {
            signViewGroupSelectListener = context
        }
    }

    override fun updateList(trendingCards: PagedList<MSPostModel.Data>) {
        // adapter is lateinit, so setAdapter must have run before the first list arrives.
        adapter.submitList(trendingCards)
    }

    override fun setAdapter(trendingViewModel: TrendingViewModel){
        // The adapter reports card events back to this fragment through TradingAdapterListener.
        adapter = TrendingCardPageListAdapter(this)
        trendingList.adapter = adapter
    }

    override fun refreshList(){
        // Only stops the pull-to-refresh spinner started by the listener set in onViewCreated.
        swipeRefreshTrending.isRefreshing = false
    }

    override fun unauthorizedState() {
        binding.viewgroupSignin.root.visibility = View.GONE
    }

    // TradingAdapterListener section
    override fun onItemClick(position: Int) {
        // The "position" argument is the page LookBookFragment opens on, so the pager starts at
        // the tapped card.
        findNavController().navigateWithAnimation(
            R.id.action_direction_trending_to_lookBookFragment,
            bundleOf("position" to position)
        )
    }

    override fun onCommentClick(trendingData: MSPostModel.Data) {
        findNavController().navigateWithAnimation(
            R.id.action_direction_trending_to_commentsFragment,
                    bundleOf("card" to trendingData)
        )
    }

    override fun onLikeClick(trendingId: Int, callback: (Boolean) -> Unit) {
        val trendingRepository = TrendingRepository()
        trendingRepository.addLike(trendingId) {
            // The repository's Boolean result is passed unchanged to the adapter's callback.
            callback(it)
        }
    }

    override fun onShareClick(trendingData: MSPostModel.Data) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, trendingData.webLink)
            // post_id is put on both the shared text intent and the broadcast intent;
            // ReceiveIntentChooser reads it from the broadcast.
            putExtra("post_id", trendingData.id)
            type = "text/plain"
        }

        val intent = Intent(requireContext(), ReceiveIntentChooser::class.java)
        intent.putExtra("post_id", trendingData.id)
        // FLAG_UPDATE_CURRENT puts this post_id into the PendingIntent that request code 0 reuses.
        val pendingIntent = PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Passing the IntentSender makes the system fire pendingIntent once the user picks a
        // target, which delivers post_id to ReceiveIntentChooser.
        val shareIntent = Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
        startActivity(shareIntent)
    }

    private fun observeCommentData() {
        // Watches the back stack entry for a "cardId" value; a non-null id fetches that single
        // post, logs it, then refreshes the whole list.
        findNavController().observeStackEntryData<Int?>(
            viewLifecycleOwner,
            "cardId"
        ){ cardId ->
            if(cardId != null){
                val repository = TrendingRepository()
                repository.getSinglePost(cardId) {
                    it.log()
                    trendingPresenter.refresh()
                }
            }
        }
    }

}
