/*
 * Binds the fragment_total_appt layout's inner container and four text views into final fields
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves the
 * five children by id in a fixed order and throws on the first one absent, so no field of a
 * constructed binding is null.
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

public final class FragmentTotalApptBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view, so the layout's root must be a
   * ConstraintLayout or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayoutAmountDue;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textViewDue;

  @NonNull
  public final MaterialTextView textViewTotal;

  private FragmentTotalApptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayoutAmountDue, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textView2, @NonNull MaterialTextView textViewDue,
      @NonNull MaterialTextView textViewTotal) {
    this.rootView = rootView;
    this.linearLayoutAmountDue = linearLayoutAmountDue;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewDue = textViewDue;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalApptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalApptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and attached by hand below, so the returned root is this layout
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_total_appt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalApptBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return, leaving its id for the error message.
    int id;
    missingId: {
      // If text_view1 were missing, the break leaves id at R.id.text_view1 and the exception names
      // text_view1; text_view2 and later ids are then never checked.
      id = R.id.linear_layout_amount_due;
      ConstraintLayout linearLayoutAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAmountDue == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_due;
      MaterialTextView textViewDue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDue == null) {
        break missingId;
      }

      id = R.id.text_view_total;
      MaterialTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      return new FragmentTotalApptBinding((ConstraintLayout) rootView, linearLayoutAmountDue,
          textView1, textView2, textViewDue, textViewTotal);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
