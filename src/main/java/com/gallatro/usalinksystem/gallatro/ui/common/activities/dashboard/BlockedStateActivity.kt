/*
 * Shows a blocking screen whose only action, the update button, opens the Play Store through
 * openPlayStore; the binding is inflated and set as content before that listener is attached.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard

import android.os.Bundle

import com.gallatro.usalinksystem.gallatro.databinding.ActivityBlockedStateBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.utils.openPlayStore

class BlockedStateActivity : BaseActivity() {
    private lateinit var binding: ActivityBlockedStateBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnUpdate.setOnClickListener { openPlayStore(this)}
    }
}
