/*
 * Binds the diagnosis search layout: a text field, its floating label and three radio buttons
 * named for free text, Icd10 and Icpc2, all under a LinearLayout root. Each inflate overload loads
 * the layout and calls bind. bind fetches the five children in a fixed order, stops at the first
 * missing one and reports its resource name in a NullPointerException. Only when all five are
 * found does it call the private constructor. The binding only holds references, so reading or
 * changing the option state is left to callers.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ComponentDiagnosisSearchBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableAutoCompleteTextView diagnosisSearchEditText;

  @NonNull
  public final FloatingLabelView diagnosisSearchEditTextLabel;

  /**
   * The three radio buttons share one type, so the compiler cannot catch a swap between them in
   * bind or the constructor. Keep the lookup ids and argument order aligned.
   */
  @NonNull
  public final RadioButton diagnosisSearchOptionFreeText;

  @NonNull
  public final RadioButton diagnosisSearchOptionIcd10;

  @NonNull
  public final RadioButton diagnosisSearchOptionIcpc2;

  private ComponentDiagnosisSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableAutoCompleteTextView diagnosisSearchEditText,
      @NonNull FloatingLabelView diagnosisSearchEditTextLabel,
      @NonNull RadioButton diagnosisSearchOptionFreeText,
      @NonNull RadioButton diagnosisSearchOptionIcd10,
      @NonNull RadioButton diagnosisSearchOptionIcpc2) {
    this.rootView = rootView;
    this.diagnosisSearchEditText = diagnosisSearchEditText;
    this.diagnosisSearchEditTextLabel = diagnosisSearchEditTextLabel;
    this.diagnosisSearchOptionFreeText = diagnosisSearchOptionFreeText;
    this.diagnosisSearchOptionIcd10 = diagnosisSearchOptionIcd10;
    this.diagnosisSearchOptionIcpc2 = diagnosisSearchOptionIcpc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDiagnosisSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDiagnosisSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached by hand, because with true LayoutInflater
    // returns the parent and bind would search the wrong tree. The parent is still passed so the
    // root gets matching layout params.
    View root = inflater.inflate(R.layout.component_diagnosis_search, parent, false);
    // A true attachToParent with a null parent is not supported, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDiagnosisSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The text field is checked first, so it is reported first when several views are missing.
      id = R.id.diagnosis_search_edit_text;
      ClearableAutoCompleteTextView diagnosisSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSearchEditText == null) {
        break missingId;
      }

      // The label is a separate view from the text field, so both ids must exist in the layout.
      id = R.id.diagnosis_search_edit_text_label;
      FloatingLabelView diagnosisSearchEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSearchEditTextLabel == null) {
        break missingId;
      }

      id = R.id.diagnosis_search_option_free_text;
      RadioButton diagnosisSearchOptionFreeText = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSearchOptionFreeText == null) {
        break missingId;
      }

      id = R.id.diagnosis_search_option_icd10;
      RadioButton diagnosisSearchOptionIcd10 = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSearchOptionIcd10 == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field the constructor needs is non-null.
      id = R.id.diagnosis_search_option_icpc2;
      RadioButton diagnosisSearchOptionIcpc2 = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSearchOptionIcpc2 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before
      // any root type mismatch.
      return new ComponentDiagnosisSearchBinding((LinearLayout) rootView,
          diagnosisSearchEditText, diagnosisSearchEditTextLabel, diagnosisSearchOptionFreeText,
          diagnosisSearchOptionIcd10, diagnosisSearchOptionIcpc2);
    }
    // Reached only by a break. The int id is turned into its resource name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
