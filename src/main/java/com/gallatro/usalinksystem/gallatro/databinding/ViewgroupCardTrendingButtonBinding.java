/*
 * Wraps the layout R.layout.viewgroup_card_trending_button, a LinearLayout root holding four
 * MaterialButton children, in one typed holder. Either inflate overload builds the view tree and
 * hands the root to bind, which finds each button by id and then calls the private constructor.
 * Callers can also call bind directly on a view they inflated themselves. Every field is final and
 * set once, so a binding keeps pointing at the views found when bind ran.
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

import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupCardTrendingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonTrending1;

  @NonNull
  public final MaterialButton buttonTrending2;

  @NonNull
  public final MaterialButton buttonTrending3;

  @NonNull
  public final MaterialButton buttonTrending4;

  private ViewgroupCardTrendingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonTrending1, @NonNull MaterialButton buttonTrending2,
      @NonNull MaterialButton buttonTrending3, @NonNull MaterialButton buttonTrending4) {
    this.rootView = rootView;
    this.buttonTrending1 = buttonTrending1;
    this.buttonTrending2 = buttonTrending2;
    this.buttonTrending3 = buttonTrending3;
    this.buttonTrending4 = buttonTrending4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupCardTrendingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupCardTrendingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done separately below, while the parent is
    // still used to work out the root's layout params. When attachToParent is true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.viewgroup_card_trending_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupCardTrendingButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id names
    // the first button not found, checked in order from button 1 to button 4.
    missingId: {
      id = R.id.button_trending_1;
      MaterialButton buttonTrending1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrending1 == null) {
        break missingId;
      }

      id = R.id.button_trending_2;
      MaterialButton buttonTrending2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrending2 == null) {
        break missingId;
      }

      id = R.id.button_trending_3;
      MaterialButton buttonTrending3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrending3 == null) {
        break missingId;
      }

      id = R.id.button_trending_4;
      MaterialButton buttonTrending4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrending4 == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewgroupCardTrendingButtonBinding((LinearLayout) rootView, buttonTrending1,
          buttonTrending2, buttonTrending3, buttonTrending4);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
