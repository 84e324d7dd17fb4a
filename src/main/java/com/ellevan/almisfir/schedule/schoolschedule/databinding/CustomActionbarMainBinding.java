/*
 * Binds the custom_actionbar_main layout, whose root LinearLayout doubles as the banner field and
 * which holds one required text view. bind casts the root, looks up title_actionbar, and returns
 * the holder or throws naming that id.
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

public final class CustomActionbarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final TextView titleActionbar;

  private CustomActionbarMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout banner, @NonNull TextView titleActionbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleActionbar = titleActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_actionbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as banner; a child-id lookup searches only inside the root's
      // children and would not match the root, so it is cast instead of searched for.
      LinearLayout banner = (LinearLayout) rootView;

      id = R.id.title_actionbar;
      TextView titleActionbar = ViewBindings.findChildViewById(rootView, id);
      // This is the only exit to the throw, so a failure always names title_actionbar.
      if (titleActionbar == null) {
        break missingId;
      }

      // rootView and banner are passed as the same object, so getRoot() and banner refer to one
      // view.
      return new CustomActionbarMainBinding((LinearLayout) rootView, banner, titleActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
