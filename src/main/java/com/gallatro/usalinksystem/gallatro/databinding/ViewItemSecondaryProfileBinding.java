/*
 * Gives typed access to a sub-user item layout: a card, three text views and an accessibility
 * icon. Both inflate overloads inflate the layout and pass its root to bind. bind looks up five
 * child ids in a fixed order and reuses the root itself as contentLayout. It builds the instance
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id. Every field is final and set once in the private constructor.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewItemSecondaryProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewSubUser;

  /**
   * Has no id lookup of its own. It references the same object as rootView, so getRoot() and this
   * field are interchangeable, and changes made through one show in the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView subProfileAccessibility;

  @NonNull
  public final MaterialTextView txtSubuserGender;

  @NonNull
  public final MaterialTextView txtSubuserName;

  @NonNull
  public final MaterialTextView txtSubuserOld;

  private ViewItemSecondaryProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewSubUser, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView subProfileAccessibility, @NonNull MaterialTextView txtSubuserGender,
      @NonNull MaterialTextView txtSubuserName, @NonNull MaterialTextView txtSubuserOld) {
    this.rootView = rootView;
    this.cardViewSubUser = cardViewSubUser;
    this.contentLayout = contentLayout;
    this.subProfileAccessibility = subProfileAccessibility;
    this.txtSubuserGender = txtSubuserGender;
    this.txtSubuserName = txtSubuserName;
    this.txtSubuserOld = txtSubuserOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSecondaryProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSecondaryProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root instead of the parent. The parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.view_item_secondary_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSecondaryProfileBinding bind(@NonNull View rootView) {
    // Holds the id under test. After a break, it still names the first child that was not found.
    int id;
    missingId: {
      id = R.id.card_view_sub_user;
      MaterialCardView cardViewSubUser = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubUser == null) {
        break missingId;
      }

      // The root view itself serves as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast in the line above runs before this lookup. So a root that is not a
      // ConstraintLayout throws ClassCastException before sub_profile_accessibility or any later
      // id is checked.
      id = R.id.sub_profile_accessibility;
      ImageView subProfileAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (subProfileAccessibility == null) {
        break missingId;
      }

      id = R.id.txt_subuser_gender;
      MaterialTextView txtSubuserGender = ViewBindings.findChildViewById(rootView, id);
      if (txtSubuserGender == null) {
        break missingId;
      }

      id = R.id.txt_subuser_name;
      MaterialTextView txtSubuserName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubuserName == null) {
        break missingId;
      }

      id = R.id.txt_subuser_old;
      MaterialTextView txtSubuserOld = ViewBindings.findChildViewById(rootView, id);
      if (txtSubuserOld == null) {
        break missingId;
      }

      // Casts the root again. The result is the same object already stored as contentLayout.
      return new ViewItemSecondaryProfileBinding((ConstraintLayout) rootView, cardViewSubUser,
          contentLayout, subProfileAccessibility, txtSubuserGender, txtSubuserName, txtSubuserOld);
    }
    // Example: if txt_subuser_name is the first absent id, the lookups for txt_subuser_old never
    // run, and the message names txt_subuser_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
