/*
 * Binds the activity_addcasereport layout: three EditTexts, a Toolbar and the tv_save TextView
 * under a LinearLayout root. inflate creates the view tree detached, optionally adds it to a
 * parent, and passes it to bind. bind finds the five views by ID and throws NullPointerException
 * naming the first one it cannot find.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

/**
 * Instances are made only through bind, so every public field is non-null once a binding exists.
 */
public final class ActivityAddcasereportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReportContent;

  @NonNull
  public final EditText etReportTitle;

  @NonNull
  public final EditText etReportType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  private ActivityAddcasereportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReportContent, @NonNull EditText etReportTitle,
      @NonNull EditText etReportType, @NonNull Toolbar toolbar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etReportContent = etReportContent;
    this.etReportTitle = etReportTitle;
    this.etReportType = etReportType;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddcasereportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds getRoot to the hierarchy itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddcasereportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_addcasereport, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddcasereportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go et_report_content, et_report_title, et_report_type, toolbar, tv_save; a layout
    // lacking both et_report_title and toolbar fails with a message naming et_report_title, the
    // first one reached.
    missingId: {
      id = R.id.et_report_content;
      // The generic lookup casts to the declared type, so a view with this ID that is not an
      // EditText throws ClassCastException instead of breaking out.
      EditText etReportContent = ViewBindings.findChildViewById(rootView, id);
      if (etReportContent == null) {
        break missingId;
      }

      id = R.id.et_report_title;
      EditText etReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (etReportTitle == null) {
        break missingId;
      }

      id = R.id.et_report_type;
      EditText etReportType = ViewBindings.findChildViewById(rootView, id);
      if (etReportType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityAddcasereportBinding((LinearLayout) rootView, etReportContent,
          etReportTitle, etReportType, toolbar, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
