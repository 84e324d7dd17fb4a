/*
 * Binds the fragment_main layout, a ConstraintLayout root holding a list view and two buttons, to
 * typed final fields. inflate produces the tree and defers to bind. bind finds classes_lst,
 * next_btn3 and prev_btn3 in that order and either builds the holder or throws with the name of
 * the first absent id.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView classesLst;

  @NonNull
  public final Button nextBtn3;

  @NonNull
  public final Button prevBtn3;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ListView classesLst,
      @NonNull Button nextBtn3, @NonNull Button prevBtn3) {
    this.rootView = rootView;
    this.classesLst = classesLst;
    this.nextBtn3 = nextBtn3;
    this.prevBtn3 = prevBtn3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the result is a standalone tree that is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout's root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for the error: with both buttons missing, the block breaks on
      // next_btn3 first.
      id = R.id.classes_lst;
      ListView classesLst = ViewBindings.findChildViewById(rootView, id);
      if (classesLst == null) {
        break missingId;
      }

      id = R.id.next_btn3;
      Button nextBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn3 == null) {
        break missingId;
      }

      id = R.id.prev_btn3;
      Button prevBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn3 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new FragmentMainBinding((ConstraintLayout) rootView, classesLst, nextBtn3, prevBtn3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
