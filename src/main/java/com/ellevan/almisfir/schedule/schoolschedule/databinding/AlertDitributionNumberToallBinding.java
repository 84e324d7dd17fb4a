/*
 * Binds the alert_ditribution_number_toall layout: a LinearLayout root holding a CheckBox, an
 * ImageButton and a TextView. Both inflate overloads end in bind, which requires all three IDs and
 * reports the first one absent in a NullPointerException message.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

/**
 * The constructor is private and every field is final, so bind alone creates instances, and their
 * references never change.
 */
public final class AlertDitributionNumberToallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox distCheck;

  @NonNull
  public final ImageButton saveBtn;

  @NonNull
  public final TextView textView8;

  private AlertDitributionNumberToallBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox distCheck, @NonNull ImageButton saveBtn, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.distCheck = distCheck;
    this.saveBtn = saveBtn;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDitributionNumberToallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters while inflating. The root is added to it
   * afterward, and only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static AlertDitributionNumberToallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_ditribution_number_toall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDitributionNumberToallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The checks run in the order dist_check, save_btn, textView8, and id holds the current one.
    // With save_btn and textView8 both absent, the message names save_btn.
    missingId: {
      id = R.id.dist_check;
      CheckBox distCheck = ViewBindings.findChildViewById(rootView, id);
      if (distCheck == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all three children were found. The LinearLayout cast happens only here,
      // after the lookups.
      return new AlertDitributionNumberToallBinding((LinearLayout) rootView, distCheck, saveBtn,
          textView8);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
