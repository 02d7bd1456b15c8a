/*
 * Holds typed, final references to the fragment_add_bio layout: a content LinearLayout, a
 * NestedScrollView, and nested bindings for the next-button and title includes. inflate inflates
 * the layout and hands its root to bind, which looks the four IDs up in order, binds each include
 * as soon as it is found, and builds the binding only if none is missing.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

/**
 * Binding class generated at compile-time based on fragment_add_bio.xml.
 */
public final class FragmentAddBioBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Field representing view with ID content_layout.
     */
    public final LinearLayout contentLayout;

    /**
     * Field representing view with ID include_next_btn_layout.
     */
    public final ProRegCommonNextButtonBinding includeNextBtnLayout;

    /**
     * Field representing view with ID include_title_add_bio.
     */
    public final ViewgroupRegistrationTitleBinding includeTitleAddBio;

    /**
     * Field representing view with ID nestedScrollView.
     */
    public final NestedScrollView nestedScrollView;

    private FragmentAddBioBinding(ConstraintLayout rootView, LinearLayout contentLayout,
            ProRegCommonNextButtonBinding includeNextBtnLayout,
            ViewgroupRegistrationTitleBinding includeTitleAddBio, NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.includeNextBtnLayout = includeNextBtnLayout;
        this.includeTitleAddBio = includeTitleAddBio;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddBioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddBioBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind while the parent
        // still shapes its layout params; attaching is left to addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_add_bio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddBioBinding bind(View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Any break skips the constructor, leaving id at the ID just searched; if content_layout
        // and both includes exist but nestedScrollView does not, id is R.id.nestedScrollView and
        // the message names it.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.include_next_btn_layout;
            View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeNextBtnLayout == null) {
                break missingId;
            }
            // The include is found as a plain View and wrapped by its own binding, which is built
            // before the later lookups, so it is created even when a later view is missing.
            ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

            id = R.id.include_title_add_bio;
            View includeTitleAddBio = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleAddBio == null) {
                break missingId;
            }
            ViewgroupRegistrationTitleBinding binding_includeTitleAddBio = ViewgroupRegistrationTitleBinding.bind(includeTitleAddBio);

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentAddBioBinding((ConstraintLayout) rootView, contentLayout,
                    binding_includeNextBtnLayout, binding_includeTitleAddBio, nestedScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with the resource name of the failed ID, so the message identifies which view the
        // inflated tree lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
