/*
 * Holds references to the ratings screen: a ConstraintLayout root with a MaterialToolbar, a
 * RecyclerView and an empty-state LinearLayout whose image, title and subtitle are also exposed.
 * inflate builds the pro_ratings_layout layout and delegates to bind, which looks up all six
 * children below the root in a fixed order and throws on the first one missing. The binding stores
 * views only and sets no adapter, text or visibility, so choosing between the list and the empty
 * state is up to the code that holds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ProRatingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyRatingViewImage;

  @NonNull
  public final LinearLayout emptyRatingViewLayout;

  @NonNull
  public final MaterialTextView emptyRatingViewSubtitle;

  @NonNull
  public final MaterialTextView emptyRatingViewTitle;

  /**
   * Holds the RecyclerView view itself, found under R.id.proRatingAdapter; an adapter must be set
   * on it separately.
   */
  @NonNull
  public final RecyclerView proRatingAdapter;

  @NonNull
  public final MaterialToolbar ratingsToolbar;

  private ProRatingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyRatingViewImage, @NonNull LinearLayout emptyRatingViewLayout,
      @NonNull MaterialTextView emptyRatingViewSubtitle,
      @NonNull MaterialTextView emptyRatingViewTitle, @NonNull RecyclerView proRatingAdapter,
      @NonNull MaterialToolbar ratingsToolbar) {
    this.rootView = rootView;
    this.emptyRatingViewImage = emptyRatingViewImage;
    this.emptyRatingViewLayout = emptyRatingViewLayout;
    this.emptyRatingViewSubtitle = emptyRatingViewSubtitle;
    this.emptyRatingViewTitle = emptyRatingViewTitle;
    this.proRatingAdapter = proRatingAdapter;
    this.ratingsToolbar = ratingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProRatingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProRatingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the returned view the
    // inflated layout itself, which bind then casts; passing true would make inflate return parent
    // instead.
    View root = inflater.inflate(R.layout.pro_ratings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProRatingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so a break reports exactly that view; if
    // emptyRatingViewTitle is absent, the message names it, and proRatingAdapter and
    // ratingsToolbar are skipped.
    missingId: {
      id = R.id.emptyRatingViewImage;
      ImageView emptyRatingViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyRatingViewImage == null) {
        break missingId;
      }

      id = R.id.emptyRatingViewLayout;
      LinearLayout emptyRatingViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyRatingViewLayout == null) {
        break missingId;
      }

      id = R.id.emptyRatingViewSubtitle;
      MaterialTextView emptyRatingViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyRatingViewSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyRatingViewTitle;
      MaterialTextView emptyRatingViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyRatingViewTitle == null) {
        break missingId;
      }

      id = R.id.proRatingAdapter;
      RecyclerView proRatingAdapter = ViewBindings.findChildViewById(rootView, id);
      if (proRatingAdapter == null) {
        break missingId;
      }

      id = R.id.ratingsToolbar;
      MaterialToolbar ratingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingsToolbar == null) {
        break missingId;
      }

      return new ProRatingsLayoutBinding((ConstraintLayout) rootView, emptyRatingViewImage,
          emptyRatingViewLayout, emptyRatingViewSubtitle, emptyRatingViewTitle, proRatingAdapter,
          ratingsToolbar);
    }
    // Every path out of the labeled block without a return ends here, so bind never returns a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
