/*
 * Wraps the activity_start6_calculating layout: a ConstraintLayout root whose only required child
 * is a ProgressBar under R.id.calc_prog_bar. inflate creates the views and bind checks for that
 * one child before building the object.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityStart6CalculatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar calcProgBar;

  private ActivityStart6CalculatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar calcProgBar) {
    this.rootView = rootView;
    this.calcProgBar = calcProgBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStart6CalculatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true. That case needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityStart6CalculatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start6_calculating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStart6CalculatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // There is only one lookup, so a failure always reports R.id.calc_prog_bar.
    missingId: {
      id = R.id.calc_prog_bar;
      ProgressBar calcProgBar = ViewBindings.findChildViewById(rootView, id);
      if (calcProgBar == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new ActivityStart6CalculatingBinding((ConstraintLayout) rootView, calcProgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
