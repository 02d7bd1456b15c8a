/*
 * Connects the fragment_pro_first layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id, wraps the title include
 * and the three stacked-text includes in their own bindings, and returns one immutable holder.
 * Every reference is resolved once, in bind; afterwards callers read the public final fields and
 * getRoot with no further lookups. If the layout lacks any of the eight looked-up ids, bind throws
 * instead of returning a partial object, so the layout file and this class must change together.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentProFirstBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot; bind casts the view
   * it receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGetstartedProFirst;

  /**
   * Holds a binding for the included title layout rather than a raw View, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * Three fields share one binding type because the layout includes the same stacked-text layout
   * three times, each under its own id.
   */
  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview1;

  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview2;

  @NonNull
  public final ViewgroupTextviewsStackedBinding includeTextview3;

  @NonNull
  public final LinearLayout linearLayoutProFirst;

  @NonNull
  public final ScrollView scrollProfirst;

  @NonNull
  public final MaterialTextView textViewBottomTextProfirst;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked for null.
   */
  private FragmentProFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGetstartedProFirst,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview1,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview2,
      @NonNull ViewgroupTextviewsStackedBinding includeTextview3,
      @NonNull LinearLayout linearLayoutProFirst, @NonNull ScrollView scrollProfirst,
      @NonNull MaterialTextView textViewBottomTextProfirst) {
    this.rootView = rootView;
    this.buttonGetstartedProFirst = buttonGetstartedProFirst;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.includeTextview1 = includeTextview1;
    this.includeTextview2 = includeTextview2;
    this.includeTextview3 = includeTextview3;
    this.linearLayoutProFirst = linearLayoutProFirst;
    this.scrollProfirst = scrollProfirst;
    this.textViewBottomTextProfirst = textViewBottomTextProfirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the call returns the layout's own root, which bind
    // needs, rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_pro_first, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProFirstBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Lookups run in the order written, so the first absent id decides the error; e.g. if the
      // button is found but include_registration_title is absent, the message names
      // include_registration_title and nothing later is searched.
      id = R.id.button_getstarted_pro_first;
      MaterialButton buttonGetstartedProFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetstartedProFirst == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // The included root goes straight to its own binding's bind, so that binding resolves its
      // children here, before the remaining lookups run.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.include_textview_1;
      View includeTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview1 == null) {
        break missingId;
      }
      ViewgroupTextviewsStackedBinding binding_includeTextview1 = ViewgroupTextviewsStackedBinding.bind(includeTextview1);

      id = R.id.include_textview_2;
      View includeTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview2 == null) {
        break missingId;
      }
      ViewgroupTextviewsStackedBinding binding_includeTextview2 = ViewgroupTextviewsStackedBinding.bind(includeTextview2);

      id = R.id.include_textview_3;
      View includeTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (includeTextview3 == null) {
        break missingId;
      }
      ViewgroupTextviewsStackedBinding binding_includeTextview3 = ViewgroupTextviewsStackedBinding.bind(includeTextview3);

      id = R.id.linearLayout_pro_first;
      LinearLayout linearLayoutProFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProFirst == null) {
        break missingId;
      }

      id = R.id.scroll_profirst;
      ScrollView scrollProfirst = ViewBindings.findChildViewById(rootView, id);
      if (scrollProfirst == null) {
        break missingId;
      }

      id = R.id.textView_bottom_text_profirst;
      MaterialTextView textViewBottomTextProfirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomTextProfirst == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentProFirstBinding((ConstraintLayout) rootView, buttonGetstartedProFirst,
          binding_includeRegistrationTitle, binding_includeTextview1, binding_includeTextview2,
          binding_includeTextview3, linearLayoutProFirst, scrollProfirst, textViewBottomTextProfirst);
    }
    // getResourceName returns the full package:id/entry name, so the exception tells exactly which
    // layout id is absent, and the caller gets an exception rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
