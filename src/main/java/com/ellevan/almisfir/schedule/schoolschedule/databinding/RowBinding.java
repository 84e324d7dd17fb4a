/*
 * Binds the row layout, a LinearLayout with an index text view, an image button and an editable
 * text field, to typed final fields. bind finds indx_tv, minus_btn and titleTv in order and passes
 * them to the private constructor, or throws with the resource name of the first missing one.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indxTv;

  @NonNull
  public final ImageButton minusBtn;

  /**
   * Typed as EditText rather than TextView, so callers get the editable-text API directly.
   */
  @NonNull
  public final EditText titleTv;

  private RowBinding(@NonNull LinearLayout rootView, @NonNull TextView indxTv,
      @NonNull ImageButton minusBtn, @NonNull EditText titleTv) {
    this.rootView = rootView;
    this.indxTv = indxTv;
    this.minusBtn = minusBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the row's own root, while a non-null
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw below, with id still holding the
    // id just searched.
    missingId: {
      id = R.id.indx_tv;
      TextView indxTv = ViewBindings.findChildViewById(rootView, id);
      if (indxTv == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      ImageButton minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      EditText titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new RowBinding((LinearLayout) rootView, indxTv, minusBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
