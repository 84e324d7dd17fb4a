/*
 * Holds typed references to the widgets of one screen layout, so callers use fields instead of
 * repeated id lookups. The layout has fifteen numbered rows of four spinners each (teacherSpin,
 * subSpin, numClassesSpin, perioritySpin), plus navigation buttons, a banner, a title and four
 * text views. The flow is inflate, then bind, then construction. inflate builds the view tree from
 * the layout resource and may attach it to a parent. bind then finds every required child by id in
 * a fixed order. It builds the object only if all are found; otherwise it throws a
 * NullPointerException naming the first id it could not find. Once built, the fields never change.
 */
package com.ellevan.almisfir.schedule.schoolschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellevan.almisfir.schedule.schoolschedule.R;

/**
 * Only one instance is built per bind call, and it holds no state other than the view references.
 * It is safe to keep only as long as the view tree it came from is in use, because the fields
 * point straight into that tree.
 */
public final class ActivityTeachersDistributionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Every other field is public and final, so
   * callers can read widgets but cannot swap them out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container found under the root, not the root itself. bind requires it to exist, like every
   * other field.
   */
  @NonNull
  public final LinearLayout banner;

  /**
   * infoBtn, nextBtn4 and prevBtn4 are the ImageButton fields. The layout must declare them as
   * ImageButton, or as a subclass, because bind assigns them to ImageButton locals.
   */
  @NonNull
  public final ImageButton infoBtn;

  /**
   * lecRequiredTxt, lecSumTxt, lecSumTxt2 and lecSumTxt4 are plain TextView references. This class
   * only locates them and never sets their text.
   */
  @NonNull
  public final TextView lecRequiredTxt;

  @NonNull
  public final TextView lecSumTxt;

  @NonNull
  public final TextView lecSumTxt2;

  @NonNull
  public final TextView lecSumTxt4;

  @NonNull
  public final ImageButton nextBtn4;

  /**
   * The numClassesSpin fields run from 1 to 15. Each number pairs with the teacherSpin, subSpin
   * and perioritySpin field of the same number, through the shared suffix. Fields are declared in
   * string order, so 10 through 15 come right after 1 and before 2.
   */
  @NonNull
  public final Spinner numClassesSpin1;

  @NonNull
  public final Spinner numClassesSpin10;

  @NonNull
  public final Spinner numClassesSpin11;

  @NonNull
  public final Spinner numClassesSpin12;

  @NonNull
  public final Spinner numClassesSpin13;

  @NonNull
  public final Spinner numClassesSpin14;

  @NonNull
  public final Spinner numClassesSpin15;

  @NonNull
  public final Spinner numClassesSpin2;

  @NonNull
  public final Spinner numClassesSpin3;

  @NonNull
  public final Spinner numClassesSpin4;

  @NonNull
  public final Spinner numClassesSpin5;

  @NonNull
  public final Spinner numClassesSpin6;

  @NonNull
  public final Spinner numClassesSpin7;

  @NonNull
  public final Spinner numClassesSpin8;

  @NonNull
  public final Spinner numClassesSpin9;

  /**
   * The perioritySpin series uses the spelling of its layout ids (periority_spin1 and so on).
   * Renaming a field without renaming the id in the layout breaks the link between them.
   */
  @NonNull
  public final Spinner perioritySpin1;

  @NonNull
  public final Spinner perioritySpin10;

  @NonNull
  public final Spinner perioritySpin11;

  @NonNull
  public final Spinner perioritySpin12;

  @NonNull
  public final Spinner perioritySpin13;

  @NonNull
  public final Spinner perioritySpin14;

  @NonNull
  public final Spinner perioritySpin15;

  @NonNull
  public final Spinner perioritySpin2;

  @NonNull
  public final Spinner perioritySpin3;

  @NonNull
  public final Spinner perioritySpin4;

  @NonNull
  public final Spinner perioritySpin5;

  @NonNull
  public final Spinner perioritySpin6;

  @NonNull
  public final Spinner perioritySpin7;

  @NonNull
  public final Spinner perioritySpin8;

  @NonNull
  public final Spinner perioritySpin9;

  /**
   * prevBtn4 sits between the perioritySpin and subSpin series only because members are ordered by
   * name. The constructor parameters and the lookups in bind follow the same order.
   */
  @NonNull
  public final ImageButton prevBtn4;

  /**
   * The subSpin fields also run from 1 to 15, following the same numbering and ordering rule as
   * the other spinner series.
   */
  @NonNull
  public final Spinner subSpin1;

  @NonNull
  public final Spinner subSpin10;

  @NonNull
  public final Spinner subSpin11;

  @NonNull
  public final Spinner subSpin12;

  @NonNull
  public final Spinner subSpin13;

  @NonNull
  public final Spinner subSpin14;

  @NonNull
  public final Spinner subSpin15;

  @NonNull
  public final Spinner subSpin2;

  @NonNull
  public final Spinner subSpin3;

  @NonNull
  public final Spinner subSpin4;

  @NonNull
  public final Spinner subSpin5;

  @NonNull
  public final Spinner subSpin6;

  @NonNull
  public final Spinner subSpin7;

  @NonNull
  public final Spinner subSpin8;

  @NonNull
  public final Spinner subSpin9;

  /**
   * The teacherSpin fields are the last numbered series. teacherSpin9 is the last spinner that
   * bind looks up.
   */
  @NonNull
  public final Spinner teacherSpin1;

  @NonNull
  public final Spinner teacherSpin10;

  @NonNull
  public final Spinner teacherSpin11;

  @NonNull
  public final Spinner teacherSpin12;

  @NonNull
  public final Spinner teacherSpin13;

  @NonNull
  public final Spinner teacherSpin14;

  @NonNull
  public final Spinner teacherSpin15;

  @NonNull
  public final Spinner teacherSpin2;

  @NonNull
  public final Spinner teacherSpin3;

  @NonNull
  public final Spinner teacherSpin4;

  @NonNull
  public final Spinner teacherSpin5;

  @NonNull
  public final Spinner teacherSpin6;

  @NonNull
  public final Spinner teacherSpin7;

  @NonNull
  public final Spinner teacherSpin8;

  @NonNull
  public final Spinner teacherSpin9;

  /**
   * The title view is the last field and the last lookup. So it is only reached when every other
   * required view has already been found.
   */
  @NonNull
  public final TextView titleActionbar;

  /**
   * The constructor is private, so the only way to get an instance is bind, which has already
   * checked every view for null. The constructor itself does no checks. It relies on the caller
   * passing the seventy arguments in exactly the declared order, because many of them share a type
   * and a swap would still compile.
   */
  private ActivityTeachersDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout banner, @NonNull ImageButton infoBtn,
      @NonNull TextView lecRequiredTxt, @NonNull TextView lecSumTxt,
      @NonNull TextView lecSumTxt2, @NonNull TextView lecSumTxt4, @NonNull ImageButton nextBtn4,
      @NonNull Spinner numClassesSpin1, @NonNull Spinner numClassesSpin10,
      @NonNull Spinner numClassesSpin11, @NonNull Spinner numClassesSpin12,
      @NonNull Spinner numClassesSpin13, @NonNull Spinner numClassesSpin14,
      @NonNull Spinner numClassesSpin15, @NonNull Spinner numClassesSpin2,
      @NonNull Spinner numClassesSpin3, @NonNull Spinner numClassesSpin4,
      @NonNull Spinner numClassesSpin5, @NonNull Spinner numClassesSpin6,
      @NonNull Spinner numClassesSpin7, @NonNull Spinner numClassesSpin8,
      @NonNull Spinner numClassesSpin9, @NonNull Spinner perioritySpin1,
      @NonNull Spinner perioritySpin10, @NonNull Spinner perioritySpin11,
      @NonNull Spinner perioritySpin12, @NonNull Spinner perioritySpin13,
      @NonNull Spinner perioritySpin14, @NonNull Spinner perioritySpin15,
      @NonNull Spinner perioritySpin2, @NonNull Spinner perioritySpin3,
      @NonNull Spinner perioritySpin4, @NonNull Spinner perioritySpin5,
      @NonNull Spinner perioritySpin6, @NonNull Spinner perioritySpin7,
      @NonNull Spinner perioritySpin8, @NonNull Spinner perioritySpin9,
      @NonNull ImageButton prevBtn4, @NonNull Spinner subSpin1, @NonNull Spinner subSpin10,
      @NonNull Spinner subSpin11, @NonNull Spinner subSpin12, @NonNull Spinner subSpin13,
      @NonNull Spinner subSpin14, @NonNull Spinner subSpin15, @NonNull Spinner subSpin2,
      @NonNull Spinner subSpin3, @NonNull Spinner subSpin4, @NonNull Spinner subSpin5,
      @NonNull Spinner subSpin6, @NonNull Spinner subSpin7, @NonNull Spinner subSpin8,
      @NonNull Spinner subSpin9, @NonNull Spinner teacherSpin1, @NonNull Spinner teacherSpin10,
      @NonNull Spinner teacherSpin11, @NonNull Spinner teacherSpin12,
      @NonNull Spinner teacherSpin13, @NonNull Spinner teacherSpin14,
      @NonNull Spinner teacherSpin15, @NonNull Spinner teacherSpin2, @NonNull Spinner teacherSpin3,
      @NonNull Spinner teacherSpin4, @NonNull Spinner teacherSpin5, @NonNull Spinner teacherSpin6,
      @NonNull Spinner teacherSpin7, @NonNull Spinner teacherSpin8, @NonNull Spinner teacherSpin9,
      @NonNull TextView titleActionbar) {
    // The root is stored as the LinearLayout that bind cast it to, which is what lets getRoot
    // return that type.
    this.rootView = rootView;
    this.banner = banner;
    this.infoBtn = infoBtn;
    this.lecRequiredTxt = lecRequiredTxt;
    this.lecSumTxt = lecSumTxt;
    this.lecSumTxt2 = lecSumTxt2;
    this.lecSumTxt4 = lecSumTxt4;
    this.nextBtn4 = nextBtn4;
    this.numClassesSpin1 = numClassesSpin1;
    this.numClassesSpin10 = numClassesSpin10;
    this.numClassesSpin11 = numClassesSpin11;
    this.numClassesSpin12 = numClassesSpin12;
    this.numClassesSpin13 = numClassesSpin13;
    this.numClassesSpin14 = numClassesSpin14;
    this.numClassesSpin15 = numClassesSpin15;
    this.numClassesSpin2 = numClassesSpin2;
    this.numClassesSpin3 = numClassesSpin3;
    this.numClassesSpin4 = numClassesSpin4;
    this.numClassesSpin5 = numClassesSpin5;
    this.numClassesSpin6 = numClassesSpin6;
    this.numClassesSpin7 = numClassesSpin7;
    this.numClassesSpin8 = numClassesSpin8;
    this.numClassesSpin9 = numClassesSpin9;
    this.perioritySpin1 = perioritySpin1;
    this.perioritySpin10 = perioritySpin10;
    this.perioritySpin11 = perioritySpin11;
    this.perioritySpin12 = perioritySpin12;
    this.perioritySpin13 = perioritySpin13;
    this.perioritySpin14 = perioritySpin14;
    this.perioritySpin15 = perioritySpin15;
    this.perioritySpin2 = perioritySpin2;
    this.perioritySpin3 = perioritySpin3;
    this.perioritySpin4 = perioritySpin4;
    this.perioritySpin5 = perioritySpin5;
    this.perioritySpin6 = perioritySpin6;
    this.perioritySpin7 = perioritySpin7;
    this.perioritySpin8 = perioritySpin8;
    this.perioritySpin9 = perioritySpin9;
    this.prevBtn4 = prevBtn4;
    this.subSpin1 = subSpin1;
    this.subSpin10 = subSpin10;
    this.subSpin11 = subSpin11;
    this.subSpin12 = subSpin12;
    this.subSpin13 = subSpin13;
    this.subSpin14 = subSpin14;
    this.subSpin15 = subSpin15;
    this.subSpin2 = subSpin2;
    this.subSpin3 = subSpin3;
    this.subSpin4 = subSpin4;
    this.subSpin5 = subSpin5;
    this.subSpin6 = subSpin6;
    this.subSpin7 = subSpin7;
    this.subSpin8 = subSpin8;
    this.subSpin9 = subSpin9;
    this.teacherSpin1 = teacherSpin1;
    this.teacherSpin10 = teacherSpin10;
    this.teacherSpin11 = teacherSpin11;
    this.teacherSpin12 = teacherSpin12;
    this.teacherSpin13 = teacherSpin13;
    this.teacherSpin14 = teacherSpin14;
    this.teacherSpin15 = teacherSpin15;
    this.teacherSpin2 = teacherSpin2;
    this.teacherSpin3 = teacherSpin3;
    this.teacherSpin4 = teacherSpin4;
    this.teacherSpin5 = teacherSpin5;
    this.teacherSpin6 = teacherSpin6;
    this.teacherSpin7 = teacherSpin7;
    this.teacherSpin8 = teacherSpin8;
    this.teacherSpin9 = teacherSpin9;
    this.titleActionbar = titleActionbar;
  }

  /**
   * Returns the same root view object on every call. An activity would typically pass this to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view bind received, not a child found by id.
    return rootView;
  }

  /**
   * A shortcut for the case with no parent. It passes a null parent and false, so the inflated
   * root gets no layout params from any parent and stays detached.
   */
  @NonNull
  public static ActivityTeachersDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so there is one inflation path for both entry
    // points.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout activity_teachers_distribution and binds it. If parent is not null,
   * LayoutInflater still uses it to create layout params for the root, even though attachment is
   * handled separately below.
   */
  @NonNull
  public static ActivityTeachersDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here. This makes inflate return the layout's own
    // root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_teachers_distribution, parent, false);
    // The root is added to the parent only when asked. With attachToParent false, the caller must
    // add the returned root to a view hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id fails in bind, after inflation and after any attachment. So a parent
    // may already hold the new root when the exception is thrown.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists, such as one inflated elsewhere. Each required child is
   * looked up in turn, and the first one that is missing stops the search. For example, if
   * sub_spin3 and teacher_spin1 are both absent, only sub_spin3 is reported, because it is checked
   * first.
   */
  @NonNull
  public static ActivityTeachersDistributionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. The error message is built from that id.
    int id;
    // Any break out of this block skips construction and falls through to the exception below. The
    // block only exits normally through the return statement.
    missingId: {
      // Each step sets id before its lookup. This order matters: if the assignment came after the
      // null check, a failure would report the previous view's id instead.
      id = R.id.banner;
      // findChildViewById searches beneath rootView. The assignment to a LinearLayout local only
      // works if the view found under this id is a LinearLayout.
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.lec_required_txt;
      TextView lecRequiredTxt = ViewBindings.findChildViewById(rootView, id);
      if (lecRequiredTxt == null) {
        break missingId;
      }

      id = R.id.lec_sum_txt;
      TextView lecSumTxt = ViewBindings.findChildViewById(rootView, id);
      if (lecSumTxt == null) {
        break missingId;
      }

      id = R.id.lec_sum_txt2;
      TextView lecSumTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (lecSumTxt2 == null) {
        break missingId;
      }

      id = R.id.lec_sum_txt4;
      TextView lecSumTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (lecSumTxt4 == null) {
        break missingId;
      }

      id = R.id.next_btn4;
      ImageButton nextBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn4 == null) {
        break missingId;
      }

      // The numbered lookups follow string order, not numeric order. The sequence is spin1, spin10
      // through spin15, then spin2 through spin9. This decides which id the error names when
      // several views are absent.
      id = R.id.num_classes_spin1;
      Spinner numClassesSpin1 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin1 == null) {
        break missingId;
      }

      // Comes right after spin1 because "10" sorts before "2" as text.
      id = R.id.num_classes_spin10;
      Spinner numClassesSpin10 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin10 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin11;
      Spinner numClassesSpin11 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin11 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin12;
      Spinner numClassesSpin12 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin12 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin13;
      Spinner numClassesSpin13 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin13 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin14;
      Spinner numClassesSpin14 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin14 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin15;
      Spinner numClassesSpin15 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin15 == null) {
        break missingId;
      }

      // spin2 is checked only after spin15 has passed. The same pattern repeats for each of the
      // four spinner series.
      id = R.id.num_classes_spin2;
      Spinner numClassesSpin2 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin2 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin3;
      Spinner numClassesSpin3 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin3 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin4;
      Spinner numClassesSpin4 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin4 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin5;
      Spinner numClassesSpin5 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin5 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin6;
      Spinner numClassesSpin6 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin6 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin7;
      Spinner numClassesSpin7 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin7 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin8;
      Spinner numClassesSpin8 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin8 == null) {
        break missingId;
      }

      id = R.id.num_classes_spin9;
      Spinner numClassesSpin9 = ViewBindings.findChildViewById(rootView, id);
      if (numClassesSpin9 == null) {
        break missingId;
      }

      // The perioritySpin lookups use the ids periority_spin1 through periority_spin15, in the
      // same 1, 10–15, 2–9 order as the series before.
      id = R.id.periority_spin1;
      Spinner perioritySpin1 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin1 == null) {
        break missingId;
      }

      id = R.id.periority_spin10;
      Spinner perioritySpin10 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin10 == null) {
        break missingId;
      }

      id = R.id.periority_spin11;
      Spinner perioritySpin11 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin11 == null) {
        break missingId;
      }

      id = R.id.periority_spin12;
      Spinner perioritySpin12 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin12 == null) {
        break missingId;
      }

      id = R.id.periority_spin13;
      Spinner perioritySpin13 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin13 == null) {
        break missingId;
      }

      id = R.id.periority_spin14;
      Spinner perioritySpin14 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin14 == null) {
        break missingId;
      }

      id = R.id.periority_spin15;
      Spinner perioritySpin15 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin15 == null) {
        break missingId;
      }

      id = R.id.periority_spin2;
      Spinner perioritySpin2 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin2 == null) {
        break missingId;
      }

      id = R.id.periority_spin3;
      Spinner perioritySpin3 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin3 == null) {
        break missingId;
      }

      id = R.id.periority_spin4;
      Spinner perioritySpin4 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin4 == null) {
        break missingId;
      }

      id = R.id.periority_spin5;
      Spinner perioritySpin5 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin5 == null) {
        break missingId;
      }

      id = R.id.periority_spin6;
      Spinner perioritySpin6 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin6 == null) {
        break missingId;
      }

      id = R.id.periority_spin7;
      Spinner perioritySpin7 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin7 == null) {
        break missingId;
      }

      id = R.id.periority_spin8;
      Spinner perioritySpin8 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin8 == null) {
        break missingId;
      }

      id = R.id.periority_spin9;
      Spinner perioritySpin9 = ViewBindings.findChildViewById(rootView, id);
      if (perioritySpin9 == null) {
        break missingId;
      }

      // The previous button is checked between the perioritySpin and subSpin series. Its place in
      // this sequence comes from its name, not its position on screen.
      id = R.id.prev_btn4;
      ImageButton prevBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn4 == null) {
        break missingId;
      }

      // The subSpin lookups begin here. These are the fifteen ids sub_spin1 through sub_spin15.
      id = R.id.sub_spin1;
      Spinner subSpin1 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin1 == null) {
        break missingId;
      }

      id = R.id.sub_spin10;
      Spinner subSpin10 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin10 == null) {
        break missingId;
      }

      id = R.id.sub_spin11;
      Spinner subSpin11 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin11 == null) {
        break missingId;
      }

      id = R.id.sub_spin12;
      Spinner subSpin12 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin12 == null) {
        break missingId;
      }

      id = R.id.sub_spin13;
      Spinner subSpin13 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin13 == null) {
        break missingId;
      }

      id = R.id.sub_spin14;
      Spinner subSpin14 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin14 == null) {
        break missingId;
      }

      id = R.id.sub_spin15;
      Spinner subSpin15 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin15 == null) {
        break missingId;
      }

      id = R.id.sub_spin2;
      Spinner subSpin2 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin2 == null) {
        break missingId;
      }

      id = R.id.sub_spin3;
      Spinner subSpin3 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin3 == null) {
        break missingId;
      }

      id = R.id.sub_spin4;
      Spinner subSpin4 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin4 == null) {
        break missingId;
      }

      id = R.id.sub_spin5;
      Spinner subSpin5 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin5 == null) {
        break missingId;
      }

      id = R.id.sub_spin6;
      Spinner subSpin6 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin6 == null) {
        break missingId;
      }

      id = R.id.sub_spin7;
      Spinner subSpin7 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin7 == null) {
        break missingId;
      }

      id = R.id.sub_spin8;
      Spinner subSpin8 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin8 == null) {
        break missingId;
      }

      id = R.id.sub_spin9;
      Spinner subSpin9 = ViewBindings.findChildViewById(rootView, id);
      if (subSpin9 == null) {
        break missingId;
      }

      // The teacherSpin lookups begin here. Together with the three series before, they make sixty
      // spinner checks in all.
      id = R.id.teacher_spin1;
      Spinner teacherSpin1 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin1 == null) {
        break missingId;
      }

      id = R.id.teacher_spin10;
      Spinner teacherSpin10 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin10 == null) {
        break missingId;
      }

      id = R.id.teacher_spin11;
      Spinner teacherSpin11 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin11 == null) {
        break missingId;
      }

      id = R.id.teacher_spin12;
      Spinner teacherSpin12 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin12 == null) {
        break missingId;
      }

      id = R.id.teacher_spin13;
      Spinner teacherSpin13 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin13 == null) {
        break missingId;
      }

      id = R.id.teacher_spin14;
      Spinner teacherSpin14 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin14 == null) {
        break missingId;
      }

      id = R.id.teacher_spin15;
      Spinner teacherSpin15 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin15 == null) {
        break missingId;
      }

      id = R.id.teacher_spin2;
      Spinner teacherSpin2 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin2 == null) {
        break missingId;
      }

      id = R.id.teacher_spin3;
      Spinner teacherSpin3 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin3 == null) {
        break missingId;
      }

      id = R.id.teacher_spin4;
      Spinner teacherSpin4 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin4 == null) {
        break missingId;
      }

      id = R.id.teacher_spin5;
      Spinner teacherSpin5 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin5 == null) {
        break missingId;
      }

      id = R.id.teacher_spin6;
      Spinner teacherSpin6 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin6 == null) {
        break missingId;
      }

      id = R.id.teacher_spin7;
      Spinner teacherSpin7 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin7 == null) {
        break missingId;
      }

      id = R.id.teacher_spin8;
      Spinner teacherSpin8 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin8 == null) {
        break missingId;
      }

      id = R.id.teacher_spin9;
      Spinner teacherSpin9 = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpin9 == null) {
        break missingId;
      }

      // The final lookup. If it succeeds, every one of the sixty-nine child views has been found
      // and none is null.
      id = R.id.title_actionbar;
      TextView titleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (titleActionbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point. A root of another type therefore
      // throws ClassCastException here, not the NullPointerException below, and only after all
      // child lookups have passed. The argument order must match the constructor's parameter list
      // exactly.
      return new ActivityTeachersDistributionBinding((LinearLayout) rootView, banner, infoBtn,
          lecRequiredTxt, lecSumTxt, lecSumTxt2, lecSumTxt4, nextBtn4, numClassesSpin1,
          numClassesSpin10, numClassesSpin11, numClassesSpin12, numClassesSpin13, numClassesSpin14,
          numClassesSpin15, numClassesSpin2, numClassesSpin3, numClassesSpin4, numClassesSpin5,
          numClassesSpin6, numClassesSpin7, numClassesSpin8, numClassesSpin9, perioritySpin1,
          perioritySpin10, perioritySpin11, perioritySpin12, perioritySpin13, perioritySpin14,
          perioritySpin15, perioritySpin2, perioritySpin3, perioritySpin4, perioritySpin5,
          perioritySpin6, perioritySpin7, perioritySpin8, perioritySpin9, prevBtn4, subSpin1,
          subSpin10, subSpin11, subSpin12, subSpin13, subSpin14, subSpin15, subSpin2, subSpin3,
          subSpin4, subSpin5, subSpin6, subSpin7, subSpin8, subSpin9, teacherSpin1, teacherSpin10,
          teacherSpin11, teacherSpin12, teacherSpin13, teacherSpin14, teacherSpin15, teacherSpin2,
          teacherSpin3, teacherSpin4, teacherSpin5, teacherSpin6, teacherSpin7, teacherSpin8,
          teacherSpin9, titleActionbar);
    }
    // This line is reached only through a break. getResourceName turns the failing id into its
    // full resource name (package, type and entry) so the message says which view is absent. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to signal that a required view is absent. Callers of inflate
    // and bind see this exception, not a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
