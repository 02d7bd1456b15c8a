/*
 * Shows a two-button dialog asking whether the user registers as a service provider or a customer,
 * and passes the answer to the hosting activity. onAttach must run before any button click,
 * because it stores the activity as the listener that both click handlers call. Each handler sets
 * isAProfessional and then passes this fragment to the listener, so the callback can read the
 * choice through getProfessionalBoolean.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

public class RegistrationAlertDialogFragment extends DialogFragment {

    /**
     * Holds the hosting activity once onAttach has run; it is null before that.
     */
    RegistrationDialogListener myListener;
    /**
     * Stays false until a button is clicked; the positive button sets it to true and the negative
     * button sets it to false.
     */
    public boolean isAProfessional;

    private static final String LOG_TAG = "RegistAlrtDialogFrag";


    public interface RegistrationDialogListener {
        public void onProfessionalClicked (RegistrationAlertDialogFragment dialog);
        public void onCustomerClicked (RegistrationAlertDialogFragment dialog);
    }

    /**
     * Keeps the hosting activity as the listener for the dialog's choices.
     * @param activity to be cast as some type of RegistrationDialogListener.
     */
    @Override
    public void onAttach(Activity activity){
           super.onAttach(activity);
           try {
               myListener = (RegistrationDialogListener) activity;
           } catch (ClassCastException e) {
               // Rethrows with the activity's description, so the error names the host that lacks
               // the interface.
               throw new ClassCastException(activity.toString() + " must implement the RegistrationDialogLisener");
           }
    }

    /**
     * Defines the buttons in the Professional dialog fragment.
     * @param savedInstanceState the saved state, not used.
     * @return the AlertDialog created for this instance.
     */
    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {

        Log.d(LOG_TAG, "onCreateDialog");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do want to register as a service provider?")
                .setPositiveButton("Yes, I want to give haircuts.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isAProfessional = true;
                        // The flag is set before the callback, so a listener that calls
                        // getProfessionalBoolean sees the new answer.
                        myListener.onProfessionalClicked(RegistrationAlertDialogFragment.this);
                    }
                })
                .setNegativeButton("No, I want to receive haircuts.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isAProfessional = false;
                        myListener.onCustomerClicked(RegistrationAlertDialogFragment.this);
                    }
                });


        return builder.create();
    }

    public boolean getProfessionalBoolean (){
        return isAProfessional;
    }
}
