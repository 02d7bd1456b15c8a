/*
 * Wraps the strikes-profile layout so callers reach its views through typed fields instead of
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves seven
 * child views in a fixed order. For the included statistics section it builds a nested
 * StrikesStatisticsTableBinding. It fails fast with a NullPointerException naming the first id it
 * cannot find, so a returned binding has every field set. The object keeps no state beyond these
 * final view references.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentProfileStrikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContactUs;

  @NonNull
  public final LinearLayout footerContactUs;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ScrollView nstd;

  @NonNull
  public final LinearLayout strikeEmptyView;

  /**
   * Holds a nested binding for the included statistics layout rather than the include's view
   * itself; bind builds it from the view found under strikes_statistics_include.
   */
  @NonNull
  public final StrikesStatisticsTableBinding strikesStatisticsInclude;

  @NonNull
  public final MaterialToolbar strikesToolbar;

  private FragmentProfileStrikesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactUs, @NonNull LinearLayout footerContactUs,
      @NonNull ImageView img, @NonNull ScrollView nstd, @NonNull LinearLayout strikeEmptyView,
      @NonNull StrikesStatisticsTableBinding strikesStatisticsInclude,
      @NonNull MaterialToolbar strikesToolbar) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.footerContactUs = footerContactUs;
    this.img = img;
    this.nstd = nstd;
    this.strikeEmptyView = strikeEmptyView;
    this.strikesStatisticsInclude = strikesStatisticsInclude;
    this.strikesToolbar = strikesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileStrikesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, and the root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStrikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attachment, when requested, happens through the explicit addView below. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_strikes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStrikesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding exactly the missing
    // view's id. For example, if btn_contact_us is found but footer_contact_us is absent, the
    // exception names footer_contact_us and no later id is tried.
    missingId: {
      id = R.id.btn_contact_us;
      MaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.footer_contact_us;
      LinearLayout footerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (footerContactUs == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nstd;
      ScrollView nstd = ViewBindings.findChildViewById(rootView, id);
      if (nstd == null) {
        break missingId;
      }

      id = R.id.strike_empty_view;
      LinearLayout strikeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (strikeEmptyView == null) {
        break missingId;
      }

      id = R.id.strikes_statistics_include;
      View strikesStatisticsInclude = ViewBindings.findChildViewById(rootView, id);
      if (strikesStatisticsInclude == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout propagates out of this bind
      // unchanged.
      StrikesStatisticsTableBinding binding_strikesStatisticsInclude = StrikesStatisticsTableBinding.bind(strikesStatisticsInclude);

      id = R.id.strikes_toolbar;
      MaterialToolbar strikesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (strikesToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException even when every child was found.
      return new FragmentProfileStrikesBinding((ConstraintLayout) rootView, btnContactUs,
          footerContactUs, img, nstd, strikeEmptyView, binding_strikesStatisticsInclude,
          strikesToolbar);
    }
    // This is reached only through a break, so id is the first missing id in lookup order.
    // getResourceName turns that integer into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
