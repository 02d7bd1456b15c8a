/*
 * Holds typed, final references to four views of the fragment_account layout: an image, a
 * RelativeLayout, the toolbar and a text view. inflate inflates that layout and passes its root to
 * bind, or bind is called on a root inflated elsewhere; bind finds the four views in order and
 * builds the binding only if none is missing.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Binding class generated at compile-time based on fragment_account.xml.
 */
public final class FragmentAccountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Field representing view with ID img_action.
     */
    public final ImageView imgAction;

    /**
     * Field representing view with ID relative_layout_delete_account.
     */
    public final RelativeLayout relativeLayoutDeleteAccount;

    /**
     * Field representing view with ID toolbar.
     */
    public final MaterialToolbar toolbar;

    /**
     * Field representing view with ID txt_setting_name.
     */
    public final MaterialTextView txtSettingName;

    /**
     * Private, so a binding exists only via bind, with every view already checked for null.
     */
    private FragmentAccountBinding(ConstraintLayout rootView, ImageView imgAction,
            RelativeLayout relativeLayoutDeleteAccount, MaterialToolbar toolbar,
            MaterialTextView txtSettingName) {
        this.rootView = rootView;
        this.imgAction = imgAction;
        this.relativeLayoutDeleteAccount = relativeLayoutDeleteAccount;
        this.toolbar = toolbar;
        this.txtSettingName = txtSettingName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attachToRoot is false so the
        // layout's own root comes back for bind, and addView attaches it afterwards when asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountBinding bind(View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A null from findChildViewById breaks out with id still set to the ID being searched; if
        // img_action and relative_layout_delete_account are found but toolbar is not, id is
        // R.id.toolbar and txt_setting_name is never searched.
        missingId: {
            id = R.id.img_action;
            ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }

            id = R.id.relative_layout_delete_account;
            RelativeLayout relativeLayoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutDeleteAccount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_setting_name;
            MaterialTextView txtSettingName = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingName == null) {
                break missingId;
            }

            // Runs only when all four views exist; the cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new FragmentAccountBinding((ConstraintLayout) rootView, imgAction,
                    relativeLayoutDeleteAccount, toolbar, txtSettingName);
        }
        // Converts the failed ID into its resource name so the exception message tells which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
