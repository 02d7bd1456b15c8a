/*
 * Holds typed, final references to the fragment_add_promo_code layout, whose root is a
 * LinearLayout: a divider view, a helper text, a code input field and the toolbar. inflate
 * inflates the layout and passes its root to bind, which finds the four views in order and builds
 * the binding only if none is missing.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Binding class generated at compile-time based on fragment_add_promo_code.xml.
 */
public final class FragmentAddPromoCodeBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind casts the root to that class and getRoot returns it without
     * further lookup.
     */
    private final LinearLayout rootView;

    /**
     * Field representing view with ID divider1.
     */
    public final View divider1;

    /**
     * Field representing view with ID helper_txt.
     */
    public final MaterialTextView helperTxt;

    /**
     * Field representing view with ID new_code_input.
     */
    public final TextInputEditText newCodeInput;

    /**
     * Field representing view with ID toolbar.
     */
    public final MaterialToolbar toolbar;

    private FragmentAddPromoCodeBinding(LinearLayout rootView, View divider1,
            MaterialTextView helperTxt, TextInputEditText newCodeInput, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.helperTxt = helperTxt;
        this.newCodeInput = newCodeInput;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAddPromoCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddPromoCodeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, comes back for bind; addView
        // attaches it only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddPromoCodeBinding bind(View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A missing view breaks out with id set to its ID; if divider1 and helper_txt exist but
        // new_code_input does not, id is R.id.new_code_input and toolbar is never searched.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.helper_txt;
            MaterialTextView helperTxt = ViewBindings.findChildViewById(rootView, id);
            if (helperTxt == null) {
                break missingId;
            }

            id = R.id.new_code_input;
            TextInputEditText newCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (newCodeInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException even after
            // all four views are found.
            return new FragmentAddPromoCodeBinding((LinearLayout) rootView, divider1, helperTxt,
                    newCodeInput, toolbar);
        }
        // The failed ID becomes its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
