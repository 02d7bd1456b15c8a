/*
 * Holds typed, final references to the fragment_add_avatar layout: a portfolio image, retake and
 * use-photo buttons, a floating action button, a crop image view, a button group, nested bindings
 * for two included layouts, and the root itself exposed as layoutAddAvatar. inflate inflates the
 * layout and passes its root to bind; bind searches the views in declaration order, wraps each
 * include in its own binding as soon as it is found, and constructs the binding only when every
 * lookup succeeded. A missing ID stops the search with an exception that names it.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adamstyrc.cookiecutter.CookieCutterImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Binding class generated at compile-time based on fragment_add_avatar.xml.
 */
public final class FragmentAddAvatarBinding implements ViewBinding {
    /**
     * Same object as layoutAddAvatar; both come from casting the view passed to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Field representing view with ID btn_add_portfolio.
     */
    public final ImageView btnAddPortfolio;

    /**
     * Field representing view with ID button_retake_addpicture.
     */
    public final Button buttonRetakeAddpicture;

    /**
     * Field representing view with ID button_usephoto_addpicture.
     */
    public final Button buttonUsephotoAddpicture;

    /**
     * Field representing view with ID fab_add_picture.
     */
    public final FloatingActionButton fabAddPicture;

    /**
     * Field representing view with ID include_next_btn_layout.
     */
    public final ProRegCommonNextButtonBinding includeNextBtnLayout;

    /**
     * Field representing view with ID include_registration_title.
     */
    public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

    /**
     * Field representing view with ID iv_crop.
     */
    public final CookieCutterImageView ivCrop;

    /**
     * Field representing the root view of the layout.
     */
    public final ConstraintLayout layoutAddAvatar;

    /**
     * Field representing view with ID linearLayout_buttongroup_addavatar.
     */
    public final LinearLayout linearLayoutButtongroupAddavatar;

    private FragmentAddAvatarBinding(ConstraintLayout rootView, ImageView btnAddPortfolio,
            Button buttonRetakeAddpicture, Button buttonUsephotoAddpicture,
            FloatingActionButton fabAddPicture, ProRegCommonNextButtonBinding includeNextBtnLayout,
            ViewgroupRegistrationTitleBinding includeRegistrationTitle, CookieCutterImageView ivCrop,
            ConstraintLayout layoutAddAvatar, LinearLayout linearLayoutButtongroupAddavatar) {
        this.rootView = rootView;
        this.btnAddPortfolio = btnAddPortfolio;
        this.buttonRetakeAddpicture = buttonRetakeAddpicture;
        this.buttonUsephotoAddpicture = buttonUsephotoAddpicture;
        this.fabAddPicture = fabAddPicture;
        this.includeNextBtnLayout = includeNextBtnLayout;
        this.includeRegistrationTitle = includeRegistrationTitle;
        this.ivCrop = ivCrop;
        this.layoutAddAvatar = layoutAddAvatar;
        this.linearLayoutButtongroupAddavatar = linearLayoutButtongroupAddavatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddAvatarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent;
        // the parent still supplies layout params, and addView attaches the root only when
        // attachToParent is true, in which case parent cannot be null.
        View root = inflater.inflate(R.layout.fragment_add_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById looks only below rootView and returns null when nothing has the ID; a
     * match of the wrong class fails its cast with ClassCastException rather than reaching the
     * missing-ID report.
     */
    public static FragmentAddAvatarBinding bind(View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Breaking out skips the constructor with id still set to the failed lookup; for example,
        // a layout lacking fab_add_picture leaves id at R.id.fab_add_picture, and the includes,
        // crop view and button group are never searched.
        missingId: {
            id = R.id.btn_add_portfolio;
            ImageView btnAddPortfolio = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPortfolio == null) {
                break missingId;
            }

            id = R.id.button_retake_addpicture;
            Button buttonRetakeAddpicture = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetakeAddpicture == null) {
                break missingId;
            }

            id = R.id.button_usephoto_addpicture;
            Button buttonUsephotoAddpicture = ViewBindings.findChildViewById(rootView, id);
            if (buttonUsephotoAddpicture == null) {
                break missingId;
            }

            id = R.id.fab_add_picture;
            FloatingActionButton fabAddPicture = ViewBindings.findChildViewById(rootView, id);
            if (fabAddPicture == null) {
                break missingId;
            }

            id = R.id.include_next_btn_layout;
            View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeNextBtnLayout == null) {
                break missingId;
            }
            // Each include is found as a plain View by its include ID and then handed to its own
            // binding's bind, so its inner views are reached through the nested field.
            ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

            id = R.id.include_registration_title;
            View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeRegistrationTitle == null) {
                break missingId;
            }
            ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

            id = R.id.iv_crop;
            CookieCutterImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivCrop == null) {
                break missingId;
            }

            // The root is the layoutAddAvatar view itself, so it needs no lookup and no null
            // check; a root that is not a ConstraintLayout throws ClassCastException here, before
            // linearLayout_buttongroup_addavatar is searched.
            ConstraintLayout layoutAddAvatar = (ConstraintLayout) rootView;

            id = R.id.linearLayout_buttongroup_addavatar;
            LinearLayout linearLayoutButtongroupAddavatar = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutButtongroupAddavatar == null) {
                break missingId;
            }

            // rootView and layoutAddAvatar receive the same object, so getRoot and the public
            // field are interchangeable.
            return new FragmentAddAvatarBinding((ConstraintLayout) rootView, btnAddPortfolio,
                    buttonRetakeAddpicture, buttonUsephotoAddpicture, fabAddPicture,
                    binding_includeNextBtnLayout, binding_includeRegistrationTitle, ivCrop,
                    layoutAddAvatar, linearLayoutButtongroupAddavatar);
        }
        // The numeric ID left by the failed lookup becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
