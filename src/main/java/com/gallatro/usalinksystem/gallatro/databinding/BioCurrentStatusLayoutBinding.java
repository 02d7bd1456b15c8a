/*
 * Binds the bio current-status layout, whose root is a LinearLayout, to typed references for its
 * two text views. Unlike the other fields, llStatus is not looked up: it is the root itself, so
 * llStatus and getRoot return the same object. inflate creates the tree and delegates to bind,
 * which throws on the first missing text view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

@SuppressWarnings({"all", "deprecation"})
public final class BioCurrentStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final MaterialTextView tvBioState;

  @NonNull
  public final MaterialTextView tvStatus;

  private BioCurrentStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull MaterialTextView tvBioState,
      @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvBioState = tvBioState;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BioCurrentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BioCurrentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bio_current_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BioCurrentStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, since a child lookup only searches beneath the
      // root and never matches the root view itself; a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout llStatus = (LinearLayout) rootView;

      id = R.id.tv_bio_state;
      MaterialTextView tvBioState = ViewBindings.findChildViewById(rootView, id);
      if (tvBioState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding root and once as llStatus.
      return new BioCurrentStatusLayoutBinding((LinearLayout) rootView, llStatus, tvBioState,
          tvStatus);
    }
    // Only tv_bio_state or tv_status can be named here, since they are the only IDs looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
