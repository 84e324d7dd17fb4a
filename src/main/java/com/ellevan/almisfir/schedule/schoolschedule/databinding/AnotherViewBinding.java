/*
 * Binds the another_view layout: a ConstraintLayout root with a CheckBox, two Buttons and a
 * Spinner. Its linearLayout field holds the root itself. bind looks up the four children in order,
 * reuses rootView for linearLayout, and throws with the first missing ID. inflate supplies the
 * root.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class AnotherViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allnameCheck;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button dismiss;

  /**
   * Holds the same ConstraintLayout as rootView, because bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Spinner namesSpin;

  private AnotherViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox allnameCheck,
      @NonNull Button cancelBtn, @NonNull Button dismiss,
      @NonNull ConstraintLayout linearLayout, @NonNull Spinner namesSpin) {
    this.rootView = rootView;
    this.allnameCheck = allnameCheck;
    this.cancelBtn = cancelBtn;
    this.dismiss = dismiss;
    this.linearLayout = linearLayout;
    this.namesSpin = namesSpin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnotherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static AnotherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.another_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnotherViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The lookup order is allname_check, cancel_btn, dismiss, then names_spin. The id variable
    // holds whichever lookup is current, so the first one that fails is the one reported.
    missingId: {
      id = R.id.allname_check;
      CheckBox allnameCheck = ViewBindings.findChildViewById(rootView, id);
      if (allnameCheck == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // This cast sits between the dismiss and names_spin lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, before names_spin is ever
      // searched.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.names_spin;
      Spinner namesSpin = ViewBindings.findChildViewById(rootView, id);
      if (namesSpin == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views. The linearLayout argument and the
      // root are the same object.
      return new AnotherViewBinding((ConstraintLayout) rootView, allnameCheck, cancelBtn, dismiss,
          linearLayout, namesSpin);
    }
    // The id from the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
