/*
 * Gives typed access to the ClearableAutoCompleteTextView and its FloatingLabelView in the
 * component_municipality_search layout, whose root is a LinearLayout. inflate builds the tree and
 * calls bind. bind finds both children by id and fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ComponentMunicipalitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableAutoCompleteTextView municipalitySearchEditText;

  @NonNull
  public final FloatingLabelView municipalitySearchEditTextLabel;

  private ComponentMunicipalitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableAutoCompleteTextView municipalitySearchEditText,
      @NonNull FloatingLabelView municipalitySearchEditTextLabel) {
    this.rootView = rootView;
    this.municipalitySearchEditText = municipalitySearchEditText;
    this.municipalitySearchEditTextLabel = municipalitySearchEditTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMunicipalitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMunicipalitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_municipality_search, parent, false);
    // With attachToParent true, parent must not be null, because it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMunicipalitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The text field is looked up before its label, so if both are missing, the error names the
      // text field's id.
      id = R.id.municipality_search_edit_text;
      ClearableAutoCompleteTextView municipalitySearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (municipalitySearchEditText == null) {
        break missingId;
      }

      id = R.id.municipality_search_edit_text_label;
      FloatingLabelView municipalitySearchEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (municipalitySearchEditTextLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ComponentMunicipalitySearchBinding((LinearLayout) rootView,
          municipalitySearchEditText, municipalitySearchEditTextLabel);
    }
    // Reached only through a break; id then holds the lookup that returned null, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
