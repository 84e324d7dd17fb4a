/*
 * Binds the horizontal layout, a LinearLayout root with one nested RecyclerView, and exposes that
 * list as a final field. bind has a single lookup, so the holder is built only when
 * inner_recyclerView exists; otherwise the thrown message names that id.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class HorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView innerRecyclerView;

  private HorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView innerRecyclerView) {
    this.rootView = rootView;
    this.innerRecyclerView = innerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns the new root, not the
    // parent.
    View root = inflater.inflate(R.layout.horizontal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inner_recyclerView;
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new HorizontalBinding((LinearLayout) rootView, innerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
