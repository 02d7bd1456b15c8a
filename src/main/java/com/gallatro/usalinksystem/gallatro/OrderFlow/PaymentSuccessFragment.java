/*
 * Shows the confirmation screen that follows a payment, with the thank-you heading set in a custom
 * typeface from TypefaceSpan. The subheader text depends on two conditions checked in order: the
 * current user's ASAP status on AsyncClient, then whether the host activity is
 * EditServicesActivity. The Continue button records an "Order Created" custom event through
 * Answers and restarts MainActivity as the only activity in a fresh task.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;

public class PaymentSuccessFragment extends Fragment {
    public View paymentSuccessFragment;
    private static final String LOG_TAG = "PaymentSuccessFrag";
    TextView thankYouTv, subheaderTv, subsubheaderTv;
    TypefaceSpan typeFace;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(LOG_TAG, "Beginning of onCreateView");
        Crashlytics.log(LOG_TAG);
        paymentSuccessFragment = inflater.inflate(R.layout.fragment_payment_success, container, false);
        thankYouTv = paymentSuccessFragment.findViewById(R.id.success_thankYouTv);
        subheaderTv = paymentSuccessFragment.findViewById(R.id.success_subheaderTv);
        subsubheaderTv = paymentSuccessFragment.findViewById(R.id.success_subsubheaderTv);
        typeFace = new TypefaceSpan(getContext(), "Shree714.ttc");
        thankYouTv.setTypeface(typeFace.getmTypeface("Shree714.ttc"));
        // This check runs before the host-activity check, so inside EditServicesActivity the ASAP
        // text is always replaced by the agreed-to-changes string below.
        if (AsyncClient.currentUserInsideAsyncClient.getAsapStatus()){
            subheaderTv.setText(getResources().getString(R.string.asap_string_13));
        }
        // The comparison is on the exact runtime class, so a subclass of EditServicesActivity
        // would not match and would keep the default or ASAP text.
        if(getActivity().getClass() == EditServicesActivity.class){
            subheaderTv.setText(getResources().getString(R.string.agreed_to_changes));
            subsubheaderTv.setVisibility(View.GONE);
        }


        MaterialButton continueButton = paymentSuccessFragment.findViewById(R.id.payment_success_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
        public void onClick(View view) {
                Log.i(LOG_TAG, "continueButton onClick:  ");
                Answers.getInstance().logCustom(new CustomEvent("Order Created")
                        .putCustomAttribute("Location Of Logging Event", "PaymentSuccessFrag")
                        .putCustomAttribute("Event Description", "a client created an order"));
                Intent mainPage = new Intent(getContext(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity already in the task,
                // including the order flow, so pressing Back from MainActivity cannot return to
                // this screen.
                mainPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainPage);
            }
        });
        return paymentSuccessFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
