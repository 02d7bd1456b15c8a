/*
 * Holds typed, final references to the views of the fragment_accessibility layout: save, skip and
 * profile navigation buttons, several footer containers, a footer text, the toolbar and a nested
 * binding for the included profile layout. The inflate overloads inflate that layout and pass its
 * root to bind, which can also be called directly on a root inflated elsewhere. bind looks the
 * views up one after another and calls the private constructor only once all of them are found;
 * the first missing ID stops the search with an exception naming it.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

/**
 * Binding class generated at compile-time based on fragment_accessibility.xml.
 */
public final class FragmentAccessibilityBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;

    /**
     * Field representing view with ID btn_save.
     */
    public final MSMaterialButton btnSave;

    /**
     * Field representing view with ID btn_skip.
     */
    public final MaterialButton btnSkip;

    /**
     * Field representing view with ID button_next_profile.
     */
    public final MaterialButton buttonNextProfile;

    /**
     * Field representing view with ID button_previous_profile.
     */
    public final MaterialButton buttonPreviousProfile;

    /**
     * Field representing view with ID footer_border.
     */
    public final View footerBorder;

    /**
     * Field representing view with ID include_new_profile_layout.
     */
    public final NewProfileCommonLayoutBinding includeNewProfileLayout;

    /**
     * Field representing view with ID ll_edit_footer.
     */
    public final LinearLayout llEditFooter;

    /**
     * Field representing view with ID ll_save_changes_footer.
     */
    public final LinearLayout llSaveChangesFooter;

    /**
     * Field representing view with ID ll_skip_footer.
     */
    public final LinearLayout llSkipFooter;

    /**
     * Field representing view with ID secondary_profile_footer.
     */
    public final LinearLayout secondaryProfileFooter;

    /**
     * Field representing view with ID text_view_accessibility_footer.
     */
    public final MaterialTextView textViewAccessibilityFooter;

    /**
     * Field representing view with ID toolbar.
     */
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after a non-null check on every view, so no public field of a built
     * binding is null.
     */
    private FragmentAccessibilityBinding(ConstraintLayout rootView, MSMaterialButton btnSave,
            MaterialButton btnSkip, MaterialButton buttonNextProfile,
            MaterialButton buttonPreviousProfile, View footerBorder,
            NewProfileCommonLayoutBinding includeNewProfileLayout, LinearLayout llEditFooter,
            LinearLayout llSaveChangesFooter, LinearLayout llSkipFooter,
            LinearLayout secondaryProfileFooter, MaterialTextView textViewAccessibilityFooter,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnSkip = btnSkip;
        this.buttonNextProfile = buttonNextProfile;
        this.buttonPreviousProfile = buttonPreviousProfile;
        this.footerBorder = footerBorder;
        this.includeNewProfileLayout = includeNewProfileLayout;
        this.llEditFooter = llEditFooter;
        this.llSaveChangesFooter = llSaveChangesFooter;
        this.llSkipFooter = llSkipFooter;
        this.secondaryProfileFooter = secondaryProfileFooter;
        this.textViewAccessibilityFooter = textViewAccessibilityFooter;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is left detached.
     */
    public static FragmentAccessibilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccessibilityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Handing the parent to the inflater with attachToRoot false lets it build layout params
        // for that parent while still returning the layout's own root, which bind needs; attaching
        // is then done by addView, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_accessibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields null
     * on no match; its result is cast to the local's declared type, so a view with the right ID
     * but another class throws ClassCastException instead of taking the missing-ID path.
     */
    public static FragmentAccessibilityBinding bind(View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Every break leaves the block before the constructor and keeps id at the value being
        // looked up; for example, if btn_save is found but btn_skip is not, id equals
        // R.id.btn_skip and the ten later lookups never run.
        missingId: {
            id = R.id.btn_save;
            MSMaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.button_next_profile;
            MaterialButton buttonNextProfile = ViewBindings.findChildViewById(rootView, id);
            if (buttonNextProfile == null) {
                break missingId;
            }

            id = R.id.button_previous_profile;
            MaterialButton buttonPreviousProfile = ViewBindings.findChildViewById(rootView, id);
            if (buttonPreviousProfile == null) {
                break missingId;
            }

            id = R.id.footer_border;
            View footerBorder = ViewBindings.findChildViewById(rootView, id);
            if (footerBorder == null) {
                break missingId;
            }

            id = R.id.include_new_profile_layout;
            View includeNewProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeNewProfileLayout == null) {
                break missingId;
            }
            // Wraps the included view in its own binding, so its children are reached through
            // includeNewProfileLayout; this runs before the later lookups, even if one of them
            // then fails.
            NewProfileCommonLayoutBinding binding_includeNewProfileLayout = NewProfileCommonLayoutBinding.bind(includeNewProfileLayout);

            id = R.id.ll_edit_footer;
            LinearLayout llEditFooter = ViewBindings.findChildViewById(rootView, id);
            if (llEditFooter == null) {
                break missingId;
            }

            id = R.id.ll_save_changes_footer;
            LinearLayout llSaveChangesFooter = ViewBindings.findChildViewById(rootView, id);
            if (llSaveChangesFooter == null) {
                break missingId;
            }

            id = R.id.ll_skip_footer;
            LinearLayout llSkipFooter = ViewBindings.findChildViewById(rootView, id);
            if (llSkipFooter == null) {
                break missingId;
            }

            id = R.id.secondary_profile_footer;
            LinearLayout secondaryProfileFooter = ViewBindings.findChildViewById(rootView, id);
            if (secondaryProfileFooter == null) {
                break missingId;
            }

            id = R.id.text_view_accessibility_footer;
            MaterialTextView textViewAccessibilityFooter = ViewBindings.findChildViewById(rootView, id);
            if (textViewAccessibilityFooter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast is where a root that is not
            // a ConstraintLayout fails.
            return new FragmentAccessibilityBinding((ConstraintLayout) rootView, btnSave, btnSkip,
                    buttonNextProfile, buttonPreviousProfile, footerBorder,
                    binding_includeNewProfileLayout, llEditFooter, llSaveChangesFooter, llSkipFooter,
                    secondaryProfileFooter, textViewAccessibilityFooter, toolbar);
        }
        // Turns the numeric ID left by the failed lookup into its full package:type/entry resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing was dereferenced here; the NullPointerException simply signals a required view
        // absent from the inflated tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
