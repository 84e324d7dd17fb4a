/*
 * Binds the horizontal_single_row layout, whose root is a CardView, to typed references for two
 * text views and a ConstraintLayout named linearLayout3. inflate creates the tree and passes its
 * root to bind. bind requires class_letter, grade_num and linearLayout3 in that order and throws
 * with the resource name of the first one it cannot find.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class HorizontalSingleRowBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a CardView rather than a plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView classLetter;

  @NonNull
  public final TextView gradeNum;

  @NonNull
  public final ConstraintLayout linearLayout3;

  private HorizontalSingleRowBinding(@NonNull CardView rootView,
      @NonNull TextView classLetter, @NonNull TextView gradeNum,
      @NonNull ConstraintLayout linearLayout3) {
    this.rootView = rootView;
    this.classLetter = classLetter;
    this.gradeNum = gradeNum;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, and attaching by hand afterwards, makes the inflater return the CardView
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.horizontal_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSingleRowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten just before each lookup, the throw after the block always reports
    // the lookup that failed, e.g. grade_num when class_letter exists but grade_num does not.
    missingId: {
      id = R.id.class_letter;
      TextView classLetter = ViewBindings.findChildViewById(rootView, id);
      if (classLetter == null) {
        break missingId;
      }

      id = R.id.grade_num;
      TextView gradeNum = ViewBindings.findChildViewById(rootView, id);
      if (gradeNum == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      return new HorizontalSingleRowBinding((CardView) rootView, classLetter, gradeNum,
          linearLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
