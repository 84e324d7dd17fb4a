/*
 * Turns the custom_actionbar layout into a holder with typed references to its banner layout, two
 * buttons and two text views. Both inflate overloads end in bind, which finds each required child
 * by resource id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. The final fields are set only in the private constructor.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class CustomActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final Button prevBtn;

  @NonNull
  public final Button saveBtn1;

  @NonNull
  public final TextView titleActionbar;

  @NonNull
  public final TextView titleActionbar1;

  private CustomActionbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banner,
      @NonNull Button prevBtn, @NonNull Button saveBtn1, @NonNull TextView titleActionbar,
      @NonNull TextView titleActionbar1) {
    this.rootView = rootView;
    this.banner = banner;
    this.prevBtn = prevBtn;
    this.saveBtn1 = saveBtn1;
    this.titleActionbar = titleActionbar;
    this.titleActionbar1 = titleActionbar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, because an attaching inflate returns
    // the parent rather than the new root that bind needs; a non-null parent still lends its
    // layout parameters.
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was absent; if
    // prev_btn and save_btn1 were both missing, only prev_btn would be reported.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      Button prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.save_btn1;
      Button saveBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn1 == null) {
        break missingId;
      }

      id = R.id.title_actionbar;
      TextView titleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar == null) {
        break missingId;
      }

      id = R.id.title_actionbar1;
      TextView titleActionbar1 = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar1 == null) {
        break missingId;
      }

      return new CustomActionbarBinding((LinearLayout) rootView, banner, prevBtn, saveBtn1,
          titleActionbar, titleActionbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
