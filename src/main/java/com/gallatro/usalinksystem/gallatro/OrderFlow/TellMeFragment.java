/*
 * Shows a comment box and, each time its view is built, passes the EditText to a statically
 * registered CommentCallback, so the holder of the callback can read the text later. The callback
 * must be registered through getInstanceOfCallback before the view is created.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;

public class TellMeFragment extends Fragment {

    TypefaceSpan typefaceSpan;
    TextView subheader;
    private static final String LOG_TAG = "TellMeFragment";
    /**
     * Static and shared by all instances; set only by getInstanceOfCallback.
     */
    static CommentCallback mCallback;
    EditText editText;

    public interface CommentCallback {
        void commentCallback(EditText editText);
    }
    public static void getInstanceOfCallback(CommentCallback callback) {
        TellMeFragment.mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "Beginning of onCreateView");
        Crashlytics.log(LOG_TAG);

        View view = inflater.inflate(R.layout.fragment_tell_me,container,false);
        subheader = view.findViewById(R.id.tellMe_tellUsTv);
        editText = view.findViewById(R.id.tellMe_editText);
        // The callback is called before the typeface is applied and gets the new EditText on each
        // view creation, so a rebuilt view hands over a fresh field in place of the old one.
        mCallback.commentCallback(editText);

        typefaceSpan = new TypefaceSpan(getContext(),"Shree714.ttc");
        subheader.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));

        return view;
    }
}
