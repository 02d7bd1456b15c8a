/*
 * Binds the secondary profile section: a RecyclerView for sub users, an included section title
 * wrapped in its own binding, an add row and a plus-sign text. Inflation and direct binding both
 * go through bind. bind checks each child in order and throws for the first one absent. The root
 * has to be a ConstraintLayout for the final cast to succeed.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupSecondaryProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSubusers;

  /**
   * Nested binding of the included title layout; its views are reached through this object rather
   * than through this class's own fields.
   */
  @NonNull
  public final GenericProfileSectionTitleBinding secondaryProfileTitleInclude;

  @NonNull
  public final RelativeLayout txtAddSecondaryProfile;

  @NonNull
  public final MaterialTextView txtPlusSign;

  private ViewGroupSecondaryProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSubusers,
      @NonNull GenericProfileSectionTitleBinding secondaryProfileTitleInclude,
      @NonNull RelativeLayout txtAddSecondaryProfile, @NonNull MaterialTextView txtPlusSign) {
    this.rootView = rootView;
    this.recyclerViewSubusers = recyclerViewSubusers;
    this.secondaryProfileTitleInclude = secondaryProfileTitleInclude;
    this.txtAddSecondaryProfile = txtAddSecondaryProfile;
    this.txtPlusSign = txtPlusSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupSecondaryProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but without attaching, then attaches manually when asked; the
   * returned binding wraps the new root either way.
   */
  @NonNull
  public static ViewGroupSecondaryProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_secondary_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupSecondaryProfileBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.recycler_view_subusers;
      RecyclerView recyclerViewSubusers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubusers == null) {
        break missingId;
      }

      id = R.id.secondary_profile_title_include;
      View secondaryProfileTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProfileTitleInclude == null) {
        break missingId;
      }
      // Wraps the found include through the title binding's bind; this runs only after the null
      // check, so that bind never receives a null view.
      GenericProfileSectionTitleBinding binding_secondaryProfileTitleInclude = GenericProfileSectionTitleBinding.bind(secondaryProfileTitleInclude);

      id = R.id.txt_add_secondary_profile;
      RelativeLayout txtAddSecondaryProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtAddSecondaryProfile == null) {
        break missingId;
      }

      id = R.id.txt_plus_sign;
      MaterialTextView txtPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (txtPlusSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewGroupSecondaryProfileBinding((ConstraintLayout) rootView, recyclerViewSubusers,
          binding_secondaryProfileTitleInclude, txtAddSecondaryProfile, txtPlusSign);
    }
    // Reached only via break; for example, if recycler_view_subusers is missing, binding stops at
    // the first lookup and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
