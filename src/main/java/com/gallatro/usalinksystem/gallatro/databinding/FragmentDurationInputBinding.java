/*
 * Binds the fragment_duration_input layout, whose root is a FrameLayout, to its two children, a
 * LinearLayout and a NumberPicker. inflate builds the tree and passes its root to bind. bind looks
 * up ll_input_time and then picker_time_input, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentDurationInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llInputTime;

    @NonNull
    public final NumberPicker pickerTimeInput;

    /**
     * Private; only bind calls it, after both views were found.
     */
    private FragmentDurationInputBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llInputTime, @NonNull NumberPicker pickerTimeInput) {
        this.rootView = rootView;
        this.llInputTime = llInputTime;
        this.pickerTimeInput = pickerTimeInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDurationInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDurationInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root itself is returned. Attaching, if asked for, is
        // done through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_duration_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDurationInputBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error path can name whichever view was
        // missing.
        int id;
        missingId: {
            id = R.id.ll_input_time;
            LinearLayout llInputTime = ViewBindings.findChildViewById(rootView, id);
            if (llInputTime == null) {
                break missingId;
            }

            id = R.id.picker_time_input;
            NumberPicker pickerTimeInput = ViewBindings.findChildViewById(rootView, id);
            if (pickerTimeInput == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a FrameLayout, or a
            // ClassCastException is thrown.
            return new FragmentDurationInputBinding((FrameLayout) rootView, llInputTime,
                    pickerTimeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
