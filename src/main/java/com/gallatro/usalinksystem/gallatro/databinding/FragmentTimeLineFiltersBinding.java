/*
 * Binds the fragment_time_line_filters layout: inflate produces the tree, and bind resolves ten
 * children by id before calling the private constructor. The first three, action_pending,
 * as_client and as_pro, are roots of included layouts, and each is wrapped in its own
 * ViewgroupFilterUserTypeBinding. Those three fields therefore share one type and are told apart
 * only by the id each was bound from. The other fields are direct view references, and bind exits
 * early on any absent id, so no field of a returned instance is null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class FragmentTimeLineFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of these three holds its own nested binding over a separate include root, found in this
   * order: action_pending, as_client, as_pro.
   */
  @NonNull
  public final ViewgroupFilterUserTypeBinding actionPending;

  @NonNull
  public final ViewgroupFilterUserTypeBinding asClient;

  @NonNull
  public final ViewgroupFilterUserTypeBinding asPro;

  /**
   * divider7 and divider8 share a type, so only their ids keep them apart.
   */
  @NonNull
  public final MSDividerLine divider7;

  @NonNull
  public final MSDividerLine divider8;

  @NonNull
  public final LinearLayout llUserType;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final LinearLayout statusesLayout;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialToolbar toolbarAppointmentFilter;

  /**
   * Private, so bind is the only way to obtain an instance. It assigns the arguments as given.
   */
  private FragmentTimeLineFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupFilterUserTypeBinding actionPending,
      @NonNull ViewgroupFilterUserTypeBinding asClient,
      @NonNull ViewgroupFilterUserTypeBinding asPro, @NonNull MSDividerLine divider7,
      @NonNull MSDividerLine divider8, @NonNull LinearLayout llUserType,
      @NonNull MaterialTextView statusText, @NonNull LinearLayout statusesLayout,
      @NonNull MaterialTextView text, @NonNull MaterialToolbar toolbarAppointmentFilter) {
    this.rootView = rootView;
    this.actionPending = actionPending;
    this.asClient = asClient;
    this.asPro = asPro;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.llUserType = llUserType;
    this.statusText = statusText;
    this.statusesLayout = statusesLayout;
    this.text = text;
    this.toolbarAppointmentFilter = toolbarAppointmentFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeLineFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no container to apply to and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeLineFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_line_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeLineFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Worked case: if as_client is absent, action_pending has already been found and wrapped, and
    // id holds R.id.as_client at the break. The exception then names as_client, and the earlier
    // binding object is discarded.
    missingId: {
      id = R.id.action_pending;
      View actionPending = ViewBindings.findChildViewById(rootView, id);
      if (actionPending == null) {
        break missingId;
      }
      // Wrapped straight after its null check, so this nested bind runs before the as_client
      // lookup.
      ViewgroupFilterUserTypeBinding binding_actionPending = ViewgroupFilterUserTypeBinding.bind(actionPending);

      id = R.id.as_client;
      View asClient = ViewBindings.findChildViewById(rootView, id);
      if (asClient == null) {
        break missingId;
      }
      ViewgroupFilterUserTypeBinding binding_asClient = ViewgroupFilterUserTypeBinding.bind(asClient);

      id = R.id.as_pro;
      View asPro = ViewBindings.findChildViewById(rootView, id);
      if (asPro == null) {
        break missingId;
      }
      ViewgroupFilterUserTypeBinding binding_asPro = ViewgroupFilterUserTypeBinding.bind(asPro);

      id = R.id.divider7;
      // The typed assignment makes findChildViewById cast its result, so a view with this id but
      // of another class throws ClassCastException instead of the missing-view error.
      MSDividerLine divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      MSDividerLine divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.ll_user_type;
      LinearLayout llUserType = ViewBindings.findChildViewById(rootView, id);
      if (llUserType == null) {
        break missingId;
      }

      id = R.id.status_text;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statuses_layout;
      LinearLayout statusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusesLayout == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar_appointment_filter;
      MaterialToolbar toolbarAppointmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppointmentFilter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten lookups succeed.
      return new FragmentTimeLineFiltersBinding((ConstraintLayout) rootView, binding_actionPending,
          binding_asClient, binding_asPro, divider7, divider8, llUserType, statusText, statusesLayout,
          text, toolbarAppointmentFilter);
    }
    // getResourceName yields the package:type/entry form of the failing id, for example
    // <package>:id/as_client.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
