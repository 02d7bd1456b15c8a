/*
 * Gives typed access to the status_group_view layout, a MaterialCardView holding two text views.
 * bind looks up statusTxt and then viewBadge. It either returns an instance holding both or throws
 * a NullPointerException naming the first one that is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class StatusGroupViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView statusTxt;

  @NonNull
  public final MaterialTextView viewBadge;

  private StatusGroupViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView statusTxt, @NonNull MaterialTextView viewBadge) {
    this.rootView = rootView;
    this.statusTxt = statusTxt;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_group_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_txt;
      MaterialTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.view_badge;
      MaterialTextView viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so bind accepts only a view whose root is a card,
      // and getRoot returns it with that type.
      return new StatusGroupViewBinding((MaterialCardView) rootView, statusTxt, viewBadge);
    }
    // For a missing badge, id is still view_badge here, so the message names that view and not
    // status_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
