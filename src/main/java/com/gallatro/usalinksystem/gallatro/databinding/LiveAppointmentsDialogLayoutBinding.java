/*
 * Binds live_appointments_dialog_layout, a ConstraintLayout holding a RecyclerView and a
 * MaterialToolbar. inflate builds the tree and passes the root to bind. bind finds appt_recycler
 * before toolbar and returns a binding with both, or throws a NullPointerException naming
 * whichever id was missing first.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class LiveAppointmentsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView apptRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  private LiveAppointmentsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView apptRecycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.apptRecycler = apptRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAppointmentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAppointmentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the dialog's own root instead of parent so bind receives it;
    // attaching happens by hand only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.live_appointments_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAppointmentsDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.appt_recycler;
      // The lookup result is cast to RecyclerView on assignment; a view of another class under
      // appt_recycler throws ClassCastException instead of reaching the missing-id error.
      RecyclerView apptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (apptRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type fails here.
      return new LiveAppointmentsDialogLayoutBinding((ConstraintLayout) rootView, apptRecycler,
          toolbar);
    }
    // Example: recycler found, toolbar missing, so id holds R.id.toolbar and the message names
    // toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
