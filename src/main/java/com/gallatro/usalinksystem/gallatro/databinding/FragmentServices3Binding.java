/*
 * Holds the three views of the fragment_services3 layout: a LinearLayout root, a toolbar, a title
 * text and a list. inflate builds the layout and calls bind, which finds each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find; the private
 * constructor is called only when all three are found.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentServices3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPros;

  @NonNull
  public final MaterialTextView textViewToolbarTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentServices3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPros, @NonNull MaterialTextView textViewToolbarTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewPros = recyclerViewPros;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServices3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServices3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater returns the new root that bind
    // needs rather than the parent.
    View root = inflater.inflate(R.layout.fragment_services3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServices3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // If toolbar is the only missing view, id still equals R.id.toolbar when the break lands after
    // this block, and the message names that entry.
    missingId: {
      id = R.id.recycler_view_pros;
      RecyclerView recyclerViewPros = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPros == null) {
        break missingId;
      }

      id = R.id.text_view_toolbar_title;
      MaterialTextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of fragment_services3 is not a
      // LinearLayout.
      return new FragmentServices3Binding((LinearLayout) rootView, recyclerViewPros,
          textViewToolbarTitle, toolbar);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
