/*
 * Binds the alert_explanation layout: a LinearLayoutCompat root with one required ImageView child.
 * bind looks up only exp_image and takes linearLayout2 straight from the root, so getRoot and
 * linearLayout2 return the same object.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class AlertExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView expImage;

  /**
   * Always the same object as rootView, because bind obtains it by casting the root, not by a
   * child lookup.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout2;

  private AlertExplanationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView expImage, @NonNull LinearLayoutCompat linearLayout2) {
    this.rootView = rootView;
    this.expImage = expImage;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only lookup that can fail is exp_image, so that is the only ID the error path can report.
   * The cast needs rootView to be a LinearLayoutCompat.
   */
  @NonNull
  public static AlertExplanationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.exp_image;
      ImageView expImage = ViewBindings.findChildViewById(rootView, id);
      if (expImage == null) {
        break missingId;
      }

      // This is a cast, not a search, so it has no null check and can never trigger the
      // missing-view branch. A root of another type fails here with ClassCastException.
      LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) rootView;

      return new AlertExplanationBinding((LinearLayoutCompat) rootView, expImage, linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
