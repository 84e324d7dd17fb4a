/*
 * Wraps the custom_actionbar_displaying layout in a holder that exposes its four buttons and one
 * checkbox as typed final fields. inflate builds the tree and hands its root to bind. bind looks
 * the five views up in order and passes them to the private constructor, and if any lookup comes
 * back null it throws with the resource name of that id instead.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

public final class CustomActionbarDisplayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button prevBtn;

  @NonNull
  public final CheckBox renameCheckBox;

  @NonNull
  public final Button saveBtn1;

  @NonNull
  public final Button saveBtn2;

  @NonNull
  public final Button saveImgBtn;

  private CustomActionbarDisplayingBinding(@NonNull LinearLayout rootView, @NonNull Button prevBtn,
      @NonNull CheckBox renameCheckBox, @NonNull Button saveBtn1, @NonNull Button saveBtn2,
      @NonNull Button saveImgBtn) {
    this.rootView = rootView;
    this.prevBtn = prevBtn;
    this.renameCheckBox = renameCheckBox;
    this.saveBtn1 = saveBtn1;
    this.saveBtn2 = saveBtn2;
    this.saveImgBtn = saveImgBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarDisplayingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a detached tree whose root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarDisplayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because letting the inflater attach would make it return
    // the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.custom_actionbar_displaying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarDisplayingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit: break jumps straight to the throw,
    // carrying whichever id was assigned last.
    missingId: {
      id = R.id.prev_btn;
      Button prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.rename_check_box;
      CheckBox renameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (renameCheckBox == null) {
        break missingId;
      }

      id = R.id.save_btn1;
      Button saveBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn1 == null) {
        break missingId;
      }

      id = R.id.save_btn2;
      Button saveBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn2 == null) {
        break missingId;
      }

      id = R.id.save_img_btn;
      Button saveImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveImgBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root makes this cast throw ClassCastException.
      return new CustomActionbarDisplayingBinding((LinearLayout) rootView, prevBtn,
          renameCheckBox, saveBtn1, saveBtn2, saveImgBtn);
    }
    // For a missing rename_check_box the message ends with the qualified name
    // package:id/rename_check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
