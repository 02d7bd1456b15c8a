/*
 * Displays the checkout screen from its view binding and closes it when the toolbar's navigation
 * icon is tapped.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.activities

import android.os.Bundle
import com.gallatro.usalinksystem.gallatro.databinding.ActivityCheckoutBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity

class CheckoutActivity : BaseActivity() {
    private lateinit var binding: ActivityCheckoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            val selectedTime = it.getLong("selectedTime")
        }

        // The binding is inflated before the toolbar listener below reads it, because touching the
        // lateinit field earlier throws.
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarCheckout.setNavigationOnClickListener {
            finish()
        }
    }

    override fun getClassName(): String {
        return javaClass.simpleName
    }
}
