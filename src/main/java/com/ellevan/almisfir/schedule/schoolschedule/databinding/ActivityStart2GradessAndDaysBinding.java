/*
 * Binds the activity_start2_gradess_and_days layout into one object whose final fields hold a
 * banner, five TextViews, a guideline, previous and next image buttons and nine spinners. Callers
 * can inflate the layout with either inflate overload, or hand an already inflated root to bind.
 * Both paths end in bind, which looks up each required child by ID and passes them all to the
 * private constructor. The object keeps no other state, and getRoot returns the ConstraintLayout
 * the lookups started from.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final and fixed
 * once at construction.
 */
public final class ActivityStart2GradessAndDaysBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It stays private and is reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final TextView classes;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView days2;

  @NonNull
  public final TextView grades;

  /**
   * A Guideline is a ConstraintLayout helper. Here it is held and required like any other child,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final Spinner numDays;

  @NonNull
  public final Spinner numGrades;

  @NonNull
  public final Spinner numLessonsInClass;

  @NonNull
  public final ImageButton prevBtn;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final Spinner spinner5;

  @NonNull
  public final Spinner spinner6;

  @NonNull
  public final TextView titleActionbar;

  /**
   * Only stores references and checks nothing, because bind has already rejected any null child
   * before calling it.
   */
  private ActivityStart2GradessAndDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout banner, @NonNull TextView classes, @NonNull TextView days,
      @NonNull TextView days2, @NonNull TextView grades, @NonNull Guideline guideline2,
      @NonNull ImageButton nextBtn, @NonNull Spinner numDays, @NonNull Spinner numGrades,
      @NonNull Spinner numLessonsInClass, @NonNull ImageButton prevBtn, @NonNull Spinner spinner1,
      @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull Spinner spinner4,
      @NonNull Spinner spinner5, @NonNull Spinner spinner6, @NonNull TextView titleActionbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.classes = classes;
    this.days = days;
    this.days2 = days2;
    this.grades = grades;
    this.guideline2 = guideline2;
    this.nextBtn = nextBtn;
    this.numDays = numDays;
    this.numGrades = numGrades;
    this.numLessonsInClass = numLessonsInClass;
    this.prevBtn = prevBtn;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.spinner6 = spinner6;
    this.titleActionbar = titleActionbar;
  }

  /**
   * Returns the same object bind received, so it is the view every field was found under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, exactly like the three-argument form called with null and
   * false.
   */
  @NonNull
  public static ActivityStart2GradessAndDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only for its layout parameters, with attach set to
   * false there. The root is added with addView only when attachToParent is true. A null parent
   * with attachToParent true fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityStart2GradessAndDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start2_gradess_and_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that has these IDs below it. The final cast still requires rootView to be a
   * ConstraintLayout, so another root type raises ClassCastException, but only after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityStart2GradessAndDaysBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it still holds the ID that was not found when the break runs.
    // For example, if banner and classes exist but days is absent, id is R.id.days at the break
    // and the message names that resource.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.classes;
      TextView classes = ViewBindings.findChildViewById(rootView, id);
      if (classes == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.days2;
      TextView days2 = ViewBindings.findChildViewById(rootView, id);
      if (days2 == null) {
        break missingId;
      }

      id = R.id.grades;
      TextView grades = ViewBindings.findChildViewById(rootView, id);
      if (grades == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.num_days;
      Spinner numDays = ViewBindings.findChildViewById(rootView, id);
      if (numDays == null) {
        break missingId;
      }

      id = R.id.num_grades;
      Spinner numGrades = ViewBindings.findChildViewById(rootView, id);
      if (numGrades == null) {
        break missingId;
      }

      id = R.id.numLessonsInClass;
      Spinner numLessonsInClass = ViewBindings.findChildViewById(rootView, id);
      if (numLessonsInClass == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      ImageButton prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      Spinner spinner4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.spinner5;
      Spinner spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.id.spinner6;
      Spinner spinner6 = ViewBindings.findChildViewById(rootView, id);
      if (spinner6 == null) {
        break missingId;
      }

      id = R.id.title_actionbar;
      TextView titleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityStart2GradessAndDaysBinding((ConstraintLayout) rootView, banner, classes,
          days, days2, grades, guideline2, nextBtn, numDays, numGrades, numLessonsInClass, prevBtn,
          spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, titleActionbar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so bind and inflate never hand out a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
