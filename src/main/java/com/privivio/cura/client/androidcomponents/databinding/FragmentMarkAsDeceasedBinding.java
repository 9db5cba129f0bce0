/*
 * Binds the fragment_mark_as_deceased layout, exposing a date picker and a note field under a
 * scrolling root. inflate builds the tree and bind fetches both views by id, throwing a
 * NullPointerException that names the first one not found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class FragmentMarkAsDeceasedBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Both fields are non-null on any instance, since the private constructor is reached only after
   * bind has checked them.
   */
  public final DateAndTimePicker deceaseCitizenDate;

  public final EditText deceaseCitizenNote;

  private FragmentMarkAsDeceasedBinding(NestedScrollView rootView,
      DateAndTimePicker deceaseCitizenDate, EditText deceaseCitizenNote) {
    this.rootView = rootView;
    this.deceaseCitizenDate = deceaseCitizenDate;
    this.deceaseCitizenNote = deceaseCitizenNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkAsDeceasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkAsDeceasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mark_as_deceased, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true, and requires a non-null parent then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkAsDeceasedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The date picker is looked up first, so if both views are missing the message names
      // decease_citizen_date.
      id = R.id.decease_citizen_date;
      DateAndTimePicker deceaseCitizenDate = ViewBindings.findChildViewById(rootView, id);
      if (deceaseCitizenDate == null) {
        break missingId;
      }

      id = R.id.decease_citizen_note;
      EditText deceaseCitizenNote = ViewBindings.findChildViewById(rootView, id);
      if (deceaseCitizenNote == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentMarkAsDeceasedBinding((NestedScrollView) rootView, deceaseCitizenDate,
          deceaseCitizenNote);
    }
    // id holds the id of the lookup that returned null, because each step set it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
