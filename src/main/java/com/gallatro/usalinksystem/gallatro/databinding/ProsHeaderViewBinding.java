/*
 * Binds the pros_header_view layout to typed fields. inflate builds the view tree from that layout
 * and passes its root to bind, which looks up eight child views by id and stores them, with the
 * ConstraintLayout root, in one immutable instance. Callers read the public final fields to reach
 * the two schedule buttons, their two LinearLayout containers, the search card, the clear-text
 * image and two text views, and call getRoot to place the tree on screen. bind can also be called
 * directly on a tree inflated elsewhere, provided that tree carries every id it checks.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ProsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonScheduleAsapRequest;

  @NonNull
  public final MaterialButton buttonScheduleRegularRequest;

  @NonNull
  public final MaterialCardView cardLayoutSearch;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final LinearLayout layoutAsap;

  @NonNull
  public final LinearLayout layoutRegular;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView tvGenericAutosuggestion;

  /**
   * Private, so instances come only from bind, which returns one only after every lookup has
   * succeeded.
   */
  private ProsHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonScheduleAsapRequest,
      @NonNull MaterialButton buttonScheduleRegularRequest,
      @NonNull MaterialCardView cardLayoutSearch, @NonNull ImageView clearText,
      @NonNull LinearLayout layoutAsap, @NonNull LinearLayout layoutRegular,
      @NonNull MaterialTextView textView1, @NonNull MaterialTextView tvGenericAutosuggestion) {
    this.rootView = rootView;
    this.buttonScheduleAsapRequest = buttonScheduleAsapRequest;
    this.buttonScheduleRegularRequest = buttonScheduleRegularRequest;
    this.cardLayoutSearch = cardLayoutSearch;
    this.clearText = clearText;
    this.layoutAsap = layoutAsap;
    this.layoutRegular = layoutRegular;
    this.textView1 = textView1;
    this.tvGenericAutosuggestion = tvGenericAutosuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout parameters
    // from it without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.pros_header_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share bind, so a layout missing a required id fails here just as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ProsHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each step sets id before searching, so when a check breaks out of this block, id still names
    // the view that was not found. Lookups run in field order and stop at the first miss. Example:
    // if card_layout_search is absent, both button lookups succeed, the third lookup returns null,
    // and the error reports the card's resource name.
    missingId: {
      id = R.id.button_schedule_asap_request;
      MaterialButton buttonScheduleAsapRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonScheduleAsapRequest == null) {
        break missingId;
      }

      id = R.id.button_schedule_regular_request;
      MaterialButton buttonScheduleRegularRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonScheduleRegularRequest == null) {
        break missingId;
      }

      id = R.id.card_layout_search;
      MaterialCardView cardLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutSearch == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.layout_asap;
      LinearLayout layoutAsap = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsap == null) {
        break missingId;
      }

      id = R.id.layout_regular;
      LinearLayout layoutRegular = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegular == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_generic_autosuggestion;
      MaterialTextView tvGenericAutosuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericAutosuggestion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new ProsHeaderViewBinding((ConstraintLayout) rootView, buttonScheduleAsapRequest,
          buttonScheduleRegularRequest, cardLayoutSearch, clearText, layoutAsap, layoutRegular,
          textView1, tvGenericAutosuggestion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
