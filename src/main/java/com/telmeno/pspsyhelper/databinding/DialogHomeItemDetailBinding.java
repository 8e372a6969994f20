/*
 * Wraps the views of the dialog_home_item_detail layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads lead into bind. Bind looks up each
 * required child view by resource id in a fixed order and, only when every one is found, passes
 * them all to the private constructor. A layout whose root is not a CardView, or that lacks any
 * listed id, fails in bind with an exception instead of producing a partly filled binding.
 * Instances hold nothing but these view references, which are set once and never reassigned.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

/**
 * Meets the ViewBinding getRoot contract with the CardView that bind received, and that same view
 * is the ancestor searched for every field below.
 */
public final class DialogHomeItemDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot replace the root after
   * binding.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind throws before
   * reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView ageValueText;

  @NonNull
  public final TextView basicInfoText;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNameValue;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contactPhoneValue;

  @NonNull
  public final TextView contactRelation;

  @NonNull
  public final TextView contactRelationValue;

  @NonNull
  public final TextView counselorDate;

  @NonNull
  public final TextView counselorDateValue;

  @NonNull
  public final TextView counselorHistory;

  @NonNull
  public final TextView counselorHistoryValue;

  @NonNull
  public final TextView counselorInfo;

  @NonNull
  public final TextView counselorTheme;

  @NonNull
  public final TextView counselorThemeValue;

  @NonNull
  public final TextView counselorTime;

  @NonNull
  public final TextView counselorTimeValue;

  @NonNull
  public final TextView counselorWay;

  @NonNull
  public final TextView counselorWayValue;

  @NonNull
  public final TextView discription;

  @NonNull
  public final TextView discriptionValue;

  /**
   * Declared as a plain View, unlike the TextView fields around it, so bind accepts any view type
   * under this id. The other fields require a TextView or subclass, and a mismatched type fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView marriageText;

  @NonNull
  public final TextView marriageValueText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView perPhone;

  @NonNull
  public final TextView perPhoneValue;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView sexValueText;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the same order as
   * the fields, with the root first and the rest in alphabetical order of name.
   */
  private DialogHomeItemDetailBinding(@NonNull CardView rootView, @NonNull TextView ageText,
      @NonNull TextView ageValueText, @NonNull TextView basicInfoText, @NonNull TextView contactInfo,
      @NonNull TextView contactName, @NonNull TextView contactNameValue,
      @NonNull TextView contactPhone, @NonNull TextView contactPhoneValue,
      @NonNull TextView contactRelation, @NonNull TextView contactRelationValue,
      @NonNull TextView counselorDate, @NonNull TextView counselorDateValue,
      @NonNull TextView counselorHistory, @NonNull TextView counselorHistoryValue,
      @NonNull TextView counselorInfo, @NonNull TextView counselorTheme,
      @NonNull TextView counselorThemeValue, @NonNull TextView counselorTime,
      @NonNull TextView counselorTimeValue, @NonNull TextView counselorWay,
      @NonNull TextView counselorWayValue, @NonNull TextView discription,
      @NonNull TextView discriptionValue, @NonNull View line, @NonNull TextView marriageText,
      @NonNull TextView marriageValueText, @NonNull TextView nameText, @NonNull TextView perPhone,
      @NonNull TextView perPhoneValue, @NonNull TextView sexText,
      @NonNull TextView sexValueText) {
    // Each argument is stored as given; no view is inspected or changed here.
    this.rootView = rootView;
    this.ageText = ageText;
    this.ageValueText = ageValueText;
    this.basicInfoText = basicInfoText;
    this.contactInfo = contactInfo;
    this.contactName = contactName;
    this.contactNameValue = contactNameValue;
    this.contactPhone = contactPhone;
    this.contactPhoneValue = contactPhoneValue;
    this.contactRelation = contactRelation;
    this.contactRelationValue = contactRelationValue;
    this.counselorDate = counselorDate;
    this.counselorDateValue = counselorDateValue;
    this.counselorHistory = counselorHistory;
    this.counselorHistoryValue = counselorHistoryValue;
    this.counselorInfo = counselorInfo;
    this.counselorTheme = counselorTheme;
    this.counselorThemeValue = counselorThemeValue;
    this.counselorTime = counselorTime;
    this.counselorTimeValue = counselorTimeValue;
    this.counselorWay = counselorWay;
    this.counselorWayValue = counselorWayValue;
    this.discription = discription;
    this.discriptionValue = discriptionValue;
    this.line = line;
    this.marriageText = marriageText;
    this.marriageValueText = marriageValueText;
    this.nameText = nameText;
    this.perPhone = perPhone;
    this.perPhoneValue = perPhoneValue;
    this.sexText = sexText;
    this.sexValueText = sexValueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows the ViewBinding return type from View to CardView, so callers can use card-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogHomeItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated layout comes back detached and its root
    // layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root. Passing
    // true would make it return the parent instead, and bind would then search and cast the wrong
    // view. The parent is still passed so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.dialog_home_item_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same view that now
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogHomeItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id is
    // assigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even if several are absent. For example, if both ageText and sexText were
      // missing, the message names ageText.
      id = R.id.ageText;
      // findChildViewById returns null when no view with the id is found under rootView. Its
      // generic return type makes this assignment an implicit cast, so a view of another type
      // under this id throws ClassCastException instead of breaking out.
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.ageValueText;
      TextView ageValueText = ViewBindings.findChildViewById(rootView, id);
      if (ageValueText == null) {
        break missingId;
      }

      id = R.id.basicInfoText;
      TextView basicInfoText = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText == null) {
        break missingId;
      }

      id = R.id.contactInfo;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactNameValue;
      TextView contactNameValue = ViewBindings.findChildViewById(rootView, id);
      if (contactNameValue == null) {
        break missingId;
      }

      id = R.id.contactPhone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contactPhoneValue;
      TextView contactPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneValue == null) {
        break missingId;
      }

      id = R.id.contactRelation;
      TextView contactRelation = ViewBindings.findChildViewById(rootView, id);
      if (contactRelation == null) {
        break missingId;
      }

      id = R.id.contactRelationValue;
      TextView contactRelationValue = ViewBindings.findChildViewById(rootView, id);
      if (contactRelationValue == null) {
        break missingId;
      }

      id = R.id.counselorDate;
      TextView counselorDate = ViewBindings.findChildViewById(rootView, id);
      if (counselorDate == null) {
        break missingId;
      }

      id = R.id.counselorDateValue;
      TextView counselorDateValue = ViewBindings.findChildViewById(rootView, id);
      if (counselorDateValue == null) {
        break missingId;
      }

      id = R.id.counselorHistory;
      TextView counselorHistory = ViewBindings.findChildViewById(rootView, id);
      if (counselorHistory == null) {
        break missingId;
      }

      id = R.id.counselorHistoryValue;
      TextView counselorHistoryValue = ViewBindings.findChildViewById(rootView, id);
      if (counselorHistoryValue == null) {
        break missingId;
      }

      id = R.id.counselorInfo;
      TextView counselorInfo = ViewBindings.findChildViewById(rootView, id);
      if (counselorInfo == null) {
        break missingId;
      }

      id = R.id.counselorTheme;
      TextView counselorTheme = ViewBindings.findChildViewById(rootView, id);
      if (counselorTheme == null) {
        break missingId;
      }

      id = R.id.counselorThemeValue;
      TextView counselorThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (counselorThemeValue == null) {
        break missingId;
      }

      id = R.id.counselorTime;
      TextView counselorTime = ViewBindings.findChildViewById(rootView, id);
      if (counselorTime == null) {
        break missingId;
      }

      id = R.id.counselorTimeValue;
      TextView counselorTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (counselorTimeValue == null) {
        break missingId;
      }

      id = R.id.counselorWay;
      TextView counselorWay = ViewBindings.findChildViewById(rootView, id);
      if (counselorWay == null) {
        break missingId;
      }

      id = R.id.counselorWayValue;
      TextView counselorWayValue = ViewBindings.findChildViewById(rootView, id);
      if (counselorWayValue == null) {
        break missingId;
      }

      id = R.id.discription;
      TextView discription = ViewBindings.findChildViewById(rootView, id);
      if (discription == null) {
        break missingId;
      }

      id = R.id.discriptionValue;
      TextView discriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (discriptionValue == null) {
        break missingId;
      }

      // This lookup accepts any View, so only absence, not type, can make it fail.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.marriageText;
      TextView marriageText = ViewBindings.findChildViewById(rootView, id);
      if (marriageText == null) {
        break missingId;
      }

      id = R.id.marriageValueText;
      TextView marriageValueText = ViewBindings.findChildViewById(rootView, id);
      if (marriageValueText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.perPhone;
      TextView perPhone = ViewBindings.findChildViewById(rootView, id);
      if (perPhone == null) {
        break missingId;
      }

      id = R.id.perPhoneValue;
      TextView perPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (perPhoneValue == null) {
        break missingId;
      }

      id = R.id.sexText;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.sexValueText;
      TextView sexValueText = ViewBindings.findChildViewById(rootView, id);
      if (sexValueText == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly. Nearly all of them are
      // TextView, so swapping two still compiles but wires fields to the wrong views. The cast
      // throws ClassCastException if the layout root is not a CardView.
      return new DialogHomeItemDetailBinding((CardView) rootView, ageText, ageValueText,
          basicInfoText, contactInfo, contactName, contactNameValue, contactPhone,
          contactPhoneValue, contactRelation, contactRelationValue, counselorDate,
          counselorDateValue, counselorHistory, counselorHistoryValue, counselorInfo,
          counselorTheme, counselorThemeValue, counselorTime, counselorTimeValue, counselorWay,
          counselorWayValue, discription, discriptionValue, line, marriageText, marriageValueText,
          nameText, perPhone, perPhoneValue, sexText, sexValueText);
    }
    // Reached only through a break. getResourceName turns the remembered id into a name of the
    // form package:id/entry, so a missing ageText yields a message ending in id/ageText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that wants to handle a missing view must catch
    // that type; nothing is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
