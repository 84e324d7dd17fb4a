/*
 * Binds the activity_start5_report layout, whose root is a LinearLayout, to eleven typed child
 * references. These are the banner and linearLayout4 containers, a ListView, next and previous
 * image buttons, four TextViews named numClasses..., and two title TextViews. The layout is
 * created with inflate and checked by bind, which fills every field or throws, so no partly built
 * object leaves this class.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

/**
 * Unlike the ConstraintLayout-rooted bindings in this package, this one's getRoot returns a
 * LinearLayout, so bind needs a LinearLayout root.
 */
public final class ActivityStart5ReportBinding implements ViewBinding {
  /**
   * This is the view passed to bind after the cast to LinearLayout. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageButton nextBtn5;

  @NonNull
  public final TextView numClassesInfo1;

  @NonNull
  public final TextView numClassesInfo2;

  @NonNull
  public final TextView numClassesTxt;

  @NonNull
  public final TextView numClassesTxt2;

  @NonNull
  public final ImageButton prevBtn5;

  @NonNull
  public final TextView titleActionbar;

  @NonNull
  public final TextView titleActionbar2;

  /**
   * Takes the eleven children in the same order bind finds them and keeps them without further
   * checks.
   */
  private ActivityStart5ReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banner,
      @NonNull LinearLayout linearLayout4, @NonNull ListView listView,
      @NonNull ImageButton nextBtn5, @NonNull TextView numClassesInfo1,
      @NonNull TextView numClassesInfo2, @NonNull TextView numClassesTxt,
      @NonNull TextView numClassesTxt2, @NonNull ImageButton prevBtn5,
      @NonNull TextView titleActionbar, @NonNull TextView titleActionbar2) {
    this.rootView = rootView;
    this.banner = banner;
    this.linearLayout4 = linearLayout4;
    this.listView = listView;
    this.nextBtn5 = nextBtn5;
    this.numClassesInfo1 = numClassesInfo1;
    this.numClassesInfo2 = numClassesInfo2;
    this.numClassesTxt = numClassesTxt;
    this.numClassesTxt2 = numClassesTxt2;
    this.prevBtn5 = prevBtn5;
    this.titleActionbar = titleActionbar;
    this.titleActionbar2 = titleActionbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityStart5ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. The root is added to it
   * afterward, and only when attachToParent is true, which needs a non-null parent or
   * parent.addView throws.
   */
  @NonNull
  public static ActivityStart5ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start5_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStart5ReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run in field order, and id is set before each one. If list_view and next_btn5 were
    // both absent, id would be R.id.list_view at the break, so only that name would be reported.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.next_btn5;
      ImageButton nextBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn5 == null) {
        break missingId;
      }

      id = R.id.num_classes_info1;
      TextView numClassesInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesInfo1 == null) {
        break missingId;
      }

      id = R.id.num_classes_info2;
      TextView numClassesInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesInfo2 == null) {
        break missingId;
      }

      id = R.id.num_classes_txt;
      TextView numClassesTxt = ViewBindings.findChildViewById(rootView, id);
      if (numClassesTxt == null) {
        break missingId;
      }

      id = R.id.num_classes_txt2;
      TextView numClassesTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesTxt2 == null) {
        break missingId;
      }

      id = R.id.prev_btn5;
      ImageButton prevBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn5 == null) {
        break missingId;
      }

      id = R.id.title_actionbar;
      TextView titleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar == null) {
        break missingId;
      }

      id = R.id.title_actionbar2;
      TextView titleActionbar2 = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Only then is rootView cast, so a root that
      // is not a LinearLayout throws ClassCastException here.
      return new ActivityStart5ReportBinding((LinearLayout) rootView, banner, linearLayout4,
          listView, nextBtn5, numClassesInfo1, numClassesInfo2, numClassesTxt, numClassesTxt2,
          prevBtn5, titleActionbar, titleActionbar2);
    }
    // Turns the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
