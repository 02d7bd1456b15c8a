/*
 * Holds typed, final references to the fragment_add_picture_success layout: edit and next buttons,
 * a circular image, a button group, a nested binding for the registration-title include, and the
 * root itself exposed as constraintSuccessAddImage. inflate inflates the layout and passes its
 * root to bind; bind looks the IDs up in order and builds the binding only once all are found,
 * reporting the first missing ID by name.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding class generated at compile-time based on fragment_add_picture_success.xml.
 */
public final class FragmentAddPictureSuccessBinding implements ViewBinding {
    /**
     * Refers to the same object as constraintSuccessAddImage; both come from casting the one view
     * given to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Field representing view with ID button_edit_addpicturesucc.
     */
    public final Button buttonEditAddpicturesucc;

    /**
     * Field representing view with ID button_next_addpicturesucc.
     */
    public final Button buttonNextAddpicturesucc;

    /**
     * Field representing the root view of the layout.
     */
    public final ConstraintLayout constraintSuccessAddImage;

    /**
     * Field representing view with ID imageView_add_success.
     */
    public final CircleImageView imageViewAddSuccess;

    /**
     * Field representing view with ID include_registration_title.
     */
    public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

    /**
     * Field representing view with ID linearLayout_buttongroup_addavatar.
     */
    public final LinearLayout linearLayoutButtongroupAddavatar;

    private FragmentAddPictureSuccessBinding(ConstraintLayout rootView,
            Button buttonEditAddpicturesucc, Button buttonNextAddpicturesucc,
            ConstraintLayout constraintSuccessAddImage, CircleImageView imageViewAddSuccess,
            ViewgroupRegistrationTitleBinding includeRegistrationTitle,
            LinearLayout linearLayoutButtongroupAddavatar) {
        this.rootView = rootView;
        this.buttonEditAddpicturesucc = buttonEditAddpicturesucc;
        this.buttonNextAddpicturesucc = buttonNextAddpicturesucc;
        this.constraintSuccessAddImage = constraintSuccessAddImage;
        this.imageViewAddSuccess = imageViewAddSuccess;
        this.includeRegistrationTitle = includeRegistrationTitle;
        this.linearLayoutButtongroupAddavatar = linearLayoutButtongroupAddavatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddPictureSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddPictureSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params because attachToRoot is false; the
        // layout root is returned for bind and attached by addView afterwards, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_picture_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddPictureSuccessBinding bind(View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A break jumps past the constructor with id still holding the searched ID; for example, a
        // tree lacking button_next_addpicturesucc leaves id at that ID, and the image, include and
        // button group are never looked up.
        missingId: {
            id = R.id.button_edit_addpicturesucc;
            Button buttonEditAddpicturesucc = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditAddpicturesucc == null) {
                break missingId;
            }

            id = R.id.button_next_addpicturesucc;
            Button buttonNextAddpicturesucc = ViewBindings.findChildViewById(rootView, id);
            if (buttonNextAddpicturesucc == null) {
                break missingId;
            }

            // The root needs no lookup or null check; this cast runs after the two button lookups,
            // so a non-ConstraintLayout root throws ClassCastException here before
            // imageView_add_success is searched.
            ConstraintLayout constraintSuccessAddImage = (ConstraintLayout) rootView;

            id = R.id.imageView_add_success;
            CircleImageView imageViewAddSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAddSuccess == null) {
                break missingId;
            }

            id = R.id.include_registration_title;
            View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeRegistrationTitle == null) {
                break missingId;
            }
            // The include is found as a plain View by its include ID and then wrapped by its own
            // binding, so its inner views are reached through includeRegistrationTitle.
            ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

            id = R.id.linearLayout_buttongroup_addavatar;
            LinearLayout linearLayoutButtongroupAddavatar = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutButtongroupAddavatar == null) {
                break missingId;
            }

            // Runs only when all five lookups succeeded; rootView and constraintSuccessAddImage
            // receive the same object.
            return new FragmentAddPictureSuccessBinding((ConstraintLayout) rootView,
                    buttonEditAddpicturesucc, buttonNextAddpicturesucc, constraintSuccessAddImage,
                    imageViewAddSuccess, binding_includeRegistrationTitle,
                    linearLayoutButtongroupAddavatar);
        }
        // The failed ID is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
