/*
 * Binds the views of the fragment_client_pro_schedule layout to typed fields. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up the week view, bottom bar,
 * three buttons and toolbar by id in a fixed order. Only when all six are found does it hand them,
 * with the root, to the private constructor. The first lookup that returns null throws a
 * NullPointerException naming that id, so a constructed binding holds no null view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.week.AvaWeekView;

public final class FragmentClientProScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvaWeekView avaWeekView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final MSMaterialButton btnContactUs;

  @NonNull
  public final MSMaterialButton btnReset;

  @NonNull
  public final MSMaterialButton btnSave;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentClientProScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvaWeekView avaWeekView, @NonNull RelativeLayout bottomBar,
      @NonNull MSMaterialButton btnContactUs, @NonNull MSMaterialButton btnReset,
      @NonNull MSMaterialButton btnSave, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.avaWeekView = avaWeekView;
    this.bottomBar = bottomBar;
    this.btnContactUs = btnContactUs;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientProScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree stays detached and gets no parent-derived layout params, so the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientProScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater only uses parent to build layout
    // params; the addView below does the attaching, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_client_pro_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientProScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this labelled block with id still set to the failed lookup and falls through
    // to the error below; the return inside is the only normal exit.
    missingId: {
      id = R.id.ava_week_view;
      AvaWeekView avaWeekView = ViewBindings.findChildViewById(rootView, id);
      if (avaWeekView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      MSMaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MSMaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MSMaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new FragmentClientProScheduleBinding((ConstraintLayout) rootView, avaWeekView,
          bottomBar, btnContactUs, btnReset, btnSave, toolbar);
    }
    // If btn_reset and toolbar were both absent, only btn_reset is reported, because it is checked
    // first and the chain stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
