/*
 * Shows the signature-step layout for the professional appointment flow and does nothing beyond
 * inflating it.
 */
package com.gallatro.usalinksystem.gallaTro.LiveFlowV2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gallatro.usalinksystem.gallaTro.R;

public class LiveFlowProAppointmentStep1Signature extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_live_flow_pro_appointment_step1_signature);
    }
}
