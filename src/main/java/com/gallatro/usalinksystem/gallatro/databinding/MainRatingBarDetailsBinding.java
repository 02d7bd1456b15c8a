/*
 * Binds main_rating_bar_details, a layout whose root is itself an MSRatingBar with no child
 * lookups. bind only checks the view for null and casts it, so rootView and mainRatingBarDetails
 * refer to the same object.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar;

public final class MainRatingBarDetailsBinding implements ViewBinding {
  @NonNull
  private final MSRatingBar rootView;

  /**
   * Same instance as rootView, because the rating bar is the layout root rather than a child found
   * by id.
   */
  @NonNull
  public final MSRatingBar mainRatingBarDetails;

  private MainRatingBarDetailsBinding(@NonNull MSRatingBar rootView,
      @NonNull MSRatingBar mainRatingBarDetails) {
    this.rootView = rootView;
    this.mainRatingBarDetails = mainRatingBarDetails;
  }

  @Override
  @NonNull
  public MSRatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRatingBarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRatingBarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the MSRatingBar itself rather than parent, which bind casts; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_rating_bar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRatingBarDetailsBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the null check takes the place of the missing-id error, and
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an MSRatingBar.
    MSRatingBar mainRatingBarDetails = (MSRatingBar) rootView;

    return new MainRatingBarDetailsBinding((MSRatingBar) rootView, mainRatingBarDetails);
  }
}
