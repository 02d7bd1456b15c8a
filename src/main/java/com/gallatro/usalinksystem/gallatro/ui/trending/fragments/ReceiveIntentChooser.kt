/*
 * Receives the broadcast fired after the share chooser is used and reports that post to
 * TrendingRepository.sharePost.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository

class ReceiveIntentChooser: BroadcastReceiver()  {

    override fun onReceive(context: Context?, intent: Intent?) {
        // -1 marks a missing post_id, and any exception from sharePost is swallowed.
        if (intent!!.extras!!.getInt("post_id", -1) != -1) {
            try {
                val trendingRepository = TrendingRepository()
                trendingRepository.sharePost(intent.extras!!.getInt("post_id")){
                }
            } catch (e: Exception) {
            }
        }
    }


}
