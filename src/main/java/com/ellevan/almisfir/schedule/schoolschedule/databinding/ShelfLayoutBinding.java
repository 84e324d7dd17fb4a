/*
 * Binds the shelf_layout layout, a LinearLayout root containing two text views and a nested
 * LinearLayout named line. bind finds lesson_txt, line and name_txt in order, then reuses the root
 * as shlfLayt. It either builds the holder or throws naming the first id that was missing.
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

public final class ShelfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonTxt;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView nameTxt;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout shlfLayt;

  private ShelfLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lessonTxt,
      @NonNull LinearLayout line, @NonNull TextView nameTxt, @NonNull LinearLayout shlfLayt) {
    this.rootView = rootView;
    this.lessonTxt = lessonTxt;
    this.line = line;
    this.nameTxt = nameTxt;
    this.shlfLayt = shlfLayt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no attach at inflation, so the returned view is the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lesson_txt;
      TextView lessonTxt = ViewBindings.findChildViewById(rootView, id);
      if (lessonTxt == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // No lookup is done for the root: child-id searches look only inside its children, so the
      // root is cast and stored as shlfLayt directly.
      LinearLayout shlfLayt = (LinearLayout) rootView;

      return new ShelfLayoutBinding((LinearLayout) rootView, lessonTxt, line, nameTxt, shlfLayt);
    }
    // Reached only after a break, so id is one of lesson_txt, line or name_txt, never the root's
    // own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
