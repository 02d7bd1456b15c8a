/*
 * Binds the fragment_profile layout, a ConstraintLayout root, to typed fields for its views. Seven
 * children are looked up directly. One more, communication_view, is found as a plain View and
 * passed to NotificationItemLayoutBinding.bind, so the field holds that nested binding instead of
 * the view. inflate creates the layout and calls bind. bind works through the ids in order and
 * throws a NullPointerException naming the first one that is absent. Only when all of them are
 * found does it build the instance, so no field of a returned binding is null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Instances are created only by bind, through the private constructor.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. bind casts the passed view to ConstraintLayout after the
   * lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  /**
   * This field is a nested binding for the included notification item layout. The included view's
   * own children are reached through it.
   */
  @NonNull
  public final NotificationItemLayoutBinding communicationView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RecyclerView recyclerViewProfileSettings;

  @NonNull
  public final MaterialTextView signProUp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView textView17;

  @NonNull
  public final MaterialToolbar toolbarProfile;

  /**
   * The constructor is private, so each argument has passed the checks in bind. For
   * communicationView, that means it is the result of the nested bind.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull NotificationItemLayoutBinding communicationView,
      @NonNull LinearLayout mainContainer, @NonNull RecyclerView recyclerViewProfileSettings,
      @NonNull MaterialTextView signProUp, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialTextView textView17, @NonNull MaterialToolbar toolbarProfile) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.communicationView = communicationView;
    this.mainContainer = mainContainer;
    this.recyclerViewProfileSettings = recyclerViewProfileSettings;
    this.signProUp = signProUp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView17 = textView17;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params from it without attaching, and the
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.communication_view;
      // Looked up as a plain View because only the nested binding's bind needs it.
      View communicationView = ViewBindings.findChildViewById(rootView, id);
      if (communicationView == null) {
        break missingId;
      }
      // The nested bind runs as soon as communication_view is found, before main_container and the
      // later ids are checked. It therefore happens even when a later lookup goes on to fail.
      NotificationItemLayoutBinding binding_communicationView = NotificationItemLayoutBinding.bind(communicationView);

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_profile_settings;
      RecyclerView recyclerViewProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfileSettings == null) {
        break missingId;
      }

      id = R.id.sign_pro_up;
      MaterialTextView signProUp = ViewBindings.findChildViewById(rootView, id);
      if (signProUp == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView17;
      MaterialTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      MaterialToolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw view. All eight lookups succeeded before
      // this line.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnLogout,
          binding_communicationView, mainContainer, recyclerViewProfileSettings, signProUp,
          swipeRefreshLayout, textView17, toolbarProfile);
    }
    // id holds the first missing id. For example, an absent sign_pro_up leaves id equal to
    // R.id.sign_pro_up, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
