/*
 * Collects a Social Security Number and a birth date, checks that the number has eleven characters
 * and that the person is at least 18, then stores both on AsyncClient.registrationPlaceholderUser
 * and swaps in DriverLicenseFragment. All wiring happens in onCreateView, where the listeners
 * close over the inflated root view and the three spinner adapters. The day spinner's contents
 * come from the month spinner's listener, which rebuilds the day list each time a month is picked.
 * A text watcher formats the number with hyphens as it is typed, and touching the background or
 * any spinner hides the soft keyboard.
 */
package com.gallatro.usalinksystem.gallaTro.BackgroundCheck;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Register.DriverLicenseFragment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundCheckFragment extends Fragment {

    private static final String LOG_TAG = "BackgroundCheckFrag";
    EditText ssnEditText;
    TextView continueButton;
    Spinner monthSpinner, daySpinner, yearSpinner;
    TextWatcher mySSNTextWatcher;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        final View backgroundCheckFragment = inflater.inflate(R.layout.fragment_background_check_v2, container, false);

        // Returns true, so the background consumes the touch once the keyboard is hidden; the null
        // check skips hiding when no input method service is returned.
        backgroundCheckFragment.findViewById(R.id.base_constraint_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(backgroundCheckFragment.getWindowToken(), 0);
                return true;
            }
        });

        ssnEditText = (EditText) backgroundCheckFragment.findViewById(R.id.backgroundCheck_ssnEt);
        ssnEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // insert the SSN hyphens after the 3rd and 5th digit while typing
                if(before == 0 && (start == 2 || start == 5)) {
                    Log.d("putTheDamnHyphenIn", "HYPHEN!!!!");
                    // The hyphen is appended to the end of the text, so with digits typed in
                    // order, the third character (start 2) turns "123" into "123-" and the sixth
                    // (start 5) gives "123-45-". Four more digits then reach the 11 characters the
                    // continue check needs. The whole-text replacement reports a nonzero before,
                    // so this branch does not fire again for it.
                    ssnEditText.setText(ssnEditText.getText() + "-");
                    // Puts the cursor back at the end after the replacement, so the next digit
                    // lands after the new hyphen.
                    ssnEditText.setSelection(ssnEditText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Unlike the background listener, this returns false, so the spinner still handles the
        // touch and opens its dropdown after the keyboard is hidden.
        View.OnTouchListener hideKeyboard = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager systemService = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(backgroundCheckFragment.getWindowToken(), 0);
                return false;
            }
        };

        monthSpinner = (Spinner) backgroundCheckFragment.findViewById(R.id.backgroundCheck_monthSpinner);
        daySpinner = (Spinner) backgroundCheckFragment.findViewById(R.id.backgroundCheck_daySpinner);
        yearSpinner = (Spinner) backgroundCheckFragment.findViewById(R.id.backgroundCheck_yearSpinner);
        monthSpinner.setOnTouchListener(hideKeyboard);
        daySpinner.setOnTouchListener(hideKeyboard);
        yearSpinner.setOnTouchListener(hideKeyboard);

        continueButton = (TextView) backgroundCheckFragment.findViewById(R.id.backgroundCheck_continueButton);

        // All three adapters share the same item and dropdown layouts; the day adapter stays empty
        // until the month listener fills it.
        final ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_schedule_ampm);
        final ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_schedule_ampm);
        final ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_schedule_ampm);

        dayAdapter.setDropDownViewResource(R.layout.gallatro_schedule_dropdown_item);
        yearAdapter.setDropDownViewResource(R.layout.gallatro_schedule_dropdown_item);
        monthAdapter.setDropDownViewResource(R.layout.gallatro_schedule_dropdown_item);

        // Month items are "1" through "12", so spinner position p holds month p + 1.
        for(int i=1; i<13; i++)
            monthAdapter.add(String.valueOf(i));
        // Years run newest first, from 2018 down to 1921, which is 98 entries.
        for(int i=2018; i>1920; i--)
            yearAdapter.add(String.valueOf(i));

        monthSpinner.setAdapter(monthAdapter);
        yearSpinner.setAdapter(yearAdapter);

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
                // Each month selection clears and refills the day list, so it matches the chosen
                // month; position is zero-based, so position 1 is month "2".
                dayAdapter.clear();
                int finalDay = 31;
                //april, june, september, november
                if(position == 3 || position == 5 || position == 8 || position == 10)
                    finalDay = 30;
                // The year is whatever is selected at the moment the month is picked: year 2016
                // with position 1 gives 29 days, and 2017 gives 28.
                if(position == 1) {
                    //february, leap year taken from the selected year
                    if(Integer.valueOf(yearSpinner.getSelectedItem().toString()) % 4 == 0)
                        finalDay = 29;
                    else
                        finalDay = 28;
                }

                for(int i=1; i<=finalDay; i++)
                    dayAdapter.add(String.valueOf(i));
                dayAdapter.notifyDataSetChanged();

                // The day spinner gets its adapter only here, so it has no items until a month
                // selection fires this listener.
                daySpinner.setAdapter(dayAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(LOG_TAG, "continueButton onClick");

                // Eleven characters is the formatted length, nine digits plus the two hyphens
                // added by the watcher; any other length stops here with a toast.
                if(ssnEditText.getText().toString().length() != 11) {
                    Toast.makeText(getContext(), "Please enter a valid Social Security Number.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ssnEditText.getText().toString().equals("") ||
                        daySpinner.getSelectedItem().toString().equals("") ||
                        monthSpinner.getSelectedItem().equals("") ||
                        yearSpinner.getSelectedItem().equals("")) {
                    Toast.makeText(getContext(), "Please enter your SSN.", Toast.LENGTH_SHORT).show();
                    return; }

                Log.d(LOG_TAG, "yearSpinner : " + yearSpinner.getSelectedItem());
                // Spinner texts are parsed back to numbers, and month stays 1-based here and in
                // the stored JSON.
                int year = Integer.valueOf(yearSpinner.getSelectedItem().toString());
                int month = Integer.valueOf(monthSpinner.getSelectedItem().toString());
                int day = Integer.valueOf(daySpinner.getSelectedItem().toString());

                // Calendar months are zero-based
                GregorianCalendar enteredDate = new GregorianCalendar(year, month - 1, day);
                Calendar comparisonDate = new GregorianCalendar();
                // comparisonDate is the current moment minus 18 years, and a birth date after it
                // means the person is younger than 18. A birth date one day after that point is
                // rejected. One on the same calendar day passes, because the entered date sits at
                // midnight and the comparison date carries the current time of day.
                comparisonDate.add(Calendar.YEAR, -18);
                if(comparisonDate.before(enteredDate))
                    Toast.makeText(getContext(), "You must be 18 years or older to continue.", Toast.LENGTH_SHORT).show();
                else {
                    //populate placeholder with the new fields
                    JSONObject dobJson = new JSONObject();
                    try {
                        dobJson.put("day", day);
                        dobJson.put("month", month);
                        dobJson.put("year", year);
                        // The dob is stored as an object with numeric day, month and year keys,
                        // and ConsentFragment later puts it unchanged into the registration
                        // request.
                        AsyncClient.registrationPlaceholderUser.setDob(dobJson);
                        AsyncClient.registrationPlaceholderUser.setSsn(ssnEditText.getText().toString());
                    } catch(JSONException e) {
                        e.printStackTrace();
                    }


                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Replaces the form in backgroundCheck_container and records the transaction
                    // on the back stack, so Back returns to this form.
                    ft.replace(R.id.backgroundCheck_container, new DriverLicenseFragment());
                    ft.addToBackStack(null);
                    ft.commit();

                } }
        });
        return backgroundCheckFragment;
    }
}
