/*
 * Wraps the ratings footer item, a ConstraintLayout root with a single footer text view. Inflating
 * delegates to bind, which either finds txt_footer and builds the binding or throws naming that
 * id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class UserProfileRatingsFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtFooter;

  private UserProfileRatingsFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtFooter) {
    this.rootView = rootView;
    this.txtFooter = txtFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileRatingsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileRatingsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent afterwards only when asked, so bind
    // sees the layout root.
    View root = inflater.inflate(R.layout.user_profile_ratings_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileRatingsFooterItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // With a single required child, txt_footer is the only id this error path can ever report.
    missingId: {
      id = R.id.txt_footer;
      MaterialTextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new UserProfileRatingsFooterItemBinding((ConstraintLayout) rootView, txtFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
