/*
 * Holds the six required children of the activity_start3_classes_numbers layout (a banner, two
 * image buttons, a RecyclerView and two title TextViews) together with its ConstraintLayout root.
 * Both inflate overloads lead into bind, which finds each child by ID in a fixed order and then
 * either builds the object or throws, naming the first missing ID.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and the fields never
 * change afterward.
 */
public final class ActivityStart3ClassesNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final ImageButton nextBtn2;

  @NonNull
  public final ImageButton prevBtn2;

  /**
   * This field is looked up under R.id.recycler_View. The field name and the ID differ in case, so
   * any code that searches by ID must use the ID's own spelling.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleActionbar;

  @NonNull
  public final TextView titleActionbar3;

  private ActivityStart3ClassesNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout banner, @NonNull ImageButton nextBtn2, @NonNull ImageButton prevBtn2,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleActionbar,
      @NonNull TextView titleActionbar3) {
    this.rootView = rootView;
    this.banner = banner;
    this.nextBtn2 = nextBtn2;
    this.prevBtn2 = prevBtn2;
    this.recyclerView = recyclerView;
    this.titleActionbar = titleActionbar;
    this.titleActionbar3 = titleActionbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStart3ClassesNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The root is attached later by
   * addView, and only when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static ActivityStart3ClassesNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start3_classes_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStart3ClassesNumbersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Checks stop at the first null. If both title views were absent, only R.id.title_actionbar
    // would appear in the message.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.next_btn2;
      ImageButton nextBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn2 == null) {
        break missingId;
      }

      id = R.id.prev_btn2;
      ImageButton prevBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn2 == null) {
        break missingId;
      }

      id = R.id.recycler_View;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_actionbar;
      TextView titleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar == null) {
        break missingId;
      }

      id = R.id.title_actionbar3;
      TextView titleActionbar3 = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has passed. A root of
      // another type fails with ClassCastException rather than with the missing-view message.
      return new ActivityStart3ClassesNumbersBinding((ConstraintLayout) rootView, banner, nextBtn2,
          prevBtn2, recyclerView, titleActionbar, titleActionbar3);
    }
    // The id left from the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
