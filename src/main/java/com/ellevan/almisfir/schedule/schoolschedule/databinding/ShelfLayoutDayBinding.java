/*
 * Binds the shelf_layout_day layout: a LinearLayout root that holds day and lesson text views and
 * a nested LinearLayout named line. bind looks up day_txt, lesson_txt2 and line, stores the root
 * itself as shlfLayt, and returns the holder or throws with the first missing id.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class ShelfLayoutDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTxt;

  @NonNull
  public final TextView lessonTxt2;

  /**
   * A descendant found by id, so unlike shlfLayt it is never the root itself.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout shlfLayt;

  private ShelfLayoutDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTxt,
      @NonNull TextView lessonTxt2, @NonNull LinearLayout line, @NonNull LinearLayout shlfLayt) {
    this.rootView = rootView;
    this.dayTxt = dayTxt;
    this.lessonTxt2 = lessonTxt2;
    this.line = line;
    this.shlfLayt = shlfLayt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfLayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a tree outside any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfLayoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shelf_layout_day, parent, false);
    if (attachToParent) {
      // Only here is the root attached; with attachToParent true, a null parent makes addView fail
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfLayoutDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_txt;
      TextView dayTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTxt == null) {
        break missingId;
      }

      id = R.id.lesson_txt2;
      TextView lessonTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTxt2 == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // shlfLayt is the root cast again, so getRoot() and shlfLayt return the same view.
      LinearLayout shlfLayt = (LinearLayout) rootView;

      return new ShelfLayoutDayBinding((LinearLayout) rootView, dayTxt, lessonTxt2, line,
          shlfLayt);
    }
    // With day_txt present and lesson_txt2 absent, id is lesson_txt2 and its qualified name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
