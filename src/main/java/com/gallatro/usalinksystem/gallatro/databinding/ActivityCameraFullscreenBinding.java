/*
 * Holds typed references to the views of the activity_camera_fullscreen layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind, and callers may also call bind directly with a root inflated elsewhere. bind resolves
 * ten child views by id in a fixed order. It stops at the first one that is absent and throws with
 * that id's resource name, so a returned binding never holds a null field. The root must be a
 * ConstraintLayout, since bind casts it, and the same object also fills fullscreenContent.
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
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.utils.camera_utils.AutoFitSurfaceView;

/**
 * Camera activity layout binding.
 */
public final class ActivityCameraFullscreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns exactly the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cameraFooter;

  @NonNull
  public final LinearLayout cameraHeader;

  @NonNull
  public final MaterialButton cameraRetake;

  @NonNull
  public final MaterialButton cameraSave;

  @NonNull
  public final LinearLayout cameraSaveLayout;

  @NonNull
  public final MaterialButton cameraShot;

  @NonNull
  public final MaterialButton flashCamera;

  @NonNull
  public final MaterialButton flipCamera;

  /**
   * Not a looked-up child: bind fills it with the root itself, so this field and getRoot are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final ImageView imageToSave;

  /**
   * bind assigns the generic findChildViewById result to this type, so a view of another class
   * under surface_camera_texture fails there with ClassCastException.
   */
  @NonNull
  public final AutoFitSurfaceView surfaceCameraTexture;

  /**
   * Private, so every instance comes from bind after all references were checked non-null.
   */
  private ActivityCameraFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cameraFooter, @NonNull LinearLayout cameraHeader,
      @NonNull MaterialButton cameraRetake, @NonNull MaterialButton cameraSave,
      @NonNull LinearLayout cameraSaveLayout, @NonNull MaterialButton cameraShot,
      @NonNull MaterialButton flashCamera, @NonNull MaterialButton flipCamera,
      @NonNull ConstraintLayout fullscreenContent, @NonNull ImageView imageToSave,
      @NonNull AutoFitSurfaceView surfaceCameraTexture) {
    this.rootView = rootView;
    this.cameraFooter = cameraFooter;
    this.cameraHeader = cameraHeader;
    this.cameraRetake = cameraRetake;
    this.cameraSave = cameraSave;
    this.cameraSaveLayout = cameraSaveLayout;
    this.cameraShot = cameraShot;
    this.flashCamera = flashCamera;
    this.flipCamera = flipCamera;
    this.fullscreenContent = fullscreenContent;
    this.imageToSave = imageToSave;
    this.surfaceCameraTexture = surfaceCameraTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_camera_fullscreen, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFullscreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If several views are absent, only the first in this order is reported; with camera_footer
    // and flip_camera both missing, the error names camera_footer.
    missingId: {
      id = R.id.camera_footer;
      LinearLayout cameraFooter = ViewBindings.findChildViewById(rootView, id);
      if (cameraFooter == null) {
        break missingId;
      }

      id = R.id.camera_header;
      LinearLayout cameraHeader = ViewBindings.findChildViewById(rootView, id);
      if (cameraHeader == null) {
        break missingId;
      }

      id = R.id.camera_retake;
      MaterialButton cameraRetake = ViewBindings.findChildViewById(rootView, id);
      if (cameraRetake == null) {
        break missingId;
      }

      id = R.id.camera_save;
      MaterialButton cameraSave = ViewBindings.findChildViewById(rootView, id);
      if (cameraSave == null) {
        break missingId;
      }

      id = R.id.camera_save_layout;
      LinearLayout cameraSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraSaveLayout == null) {
        break missingId;
      }

      id = R.id.camera_shot;
      MaterialButton cameraShot = ViewBindings.findChildViewById(rootView, id);
      if (cameraShot == null) {
        break missingId;
      }

      id = R.id.flash_camera;
      MaterialButton flashCamera = ViewBindings.findChildViewById(rootView, id);
      if (flashCamera == null) {
        break missingId;
      }

      id = R.id.flip_camera;
      MaterialButton flipCamera = ViewBindings.findChildViewById(rootView, id);
      if (flipCamera == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, when the root is not a
      // ConstraintLayout.
      ConstraintLayout fullscreenContent = (ConstraintLayout) rootView;

      id = R.id.image_to_save;
      ImageView imageToSave = ViewBindings.findChildViewById(rootView, id);
      if (imageToSave == null) {
        break missingId;
      }

      id = R.id.surface_camera_texture;
      AutoFitSurfaceView surfaceCameraTexture = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCameraTexture == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is cast again for the private
      // rootView field.
      return new ActivityCameraFullscreenBinding((ConstraintLayout) rootView, cameraFooter,
          cameraHeader, cameraRetake, cameraSave, cameraSaveLayout, cameraShot, flashCamera,
          flipCamera, fullscreenContent, imageToSave, surfaceCameraTexture);
    }
    // getResourceName returns the package:type/entry form, so a missing camera_shot gives a
    // message ending in :id/camera_shot.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
