/*
 * Binds the item_municipality_letter_request_reference layout, whose root is a FloatingLabelView,
 * to typed fields. The root holds a LinearLayout, two EditText fields and a remove icon. inflate
 * creates the tree and passes its root to bind. bind checks the four child views in order and
 * throws a NullPointerException naming the first one absent. The container field is the root
 * itself rather than a separate child, so it always refers to the same object as getRoot.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ItemMunicipalityLetterRequestReferenceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FloatingLabelView. getRoot returns it.
   */
  @NonNull
  private final FloatingLabelView rootView;

  @Nullable
  public final LinearLayout municipalityLetterRequestReference;

  /**
   * Set from the root view in bind, not from a child lookup, so it is the same object as rootView.
   */
  @Nullable
  public final FloatingLabelView municipalityLetterRequestReferenceContainer;

  @Nullable
  public final EditText municipalityLetterRequestReferenceDescription;

  @Nullable
  public final EditText municipalityLetterRequestReferenceUrl;

  @Nullable
  public final IconicsImageView municipalityLetterRequestRemoveReference;

  private ItemMunicipalityLetterRequestReferenceBinding(@NonNull FloatingLabelView rootView,
      @Nullable LinearLayout municipalityLetterRequestReference,
      @Nullable FloatingLabelView municipalityLetterRequestReferenceContainer,
      @Nullable EditText municipalityLetterRequestReferenceDescription,
      @Nullable EditText municipalityLetterRequestReferenceUrl,
      @Nullable IconicsImageView municipalityLetterRequestRemoveReference) {
    this.rootView = rootView;
    this.municipalityLetterRequestReference = municipalityLetterRequestReference;
    this.municipalityLetterRequestReferenceContainer = municipalityLetterRequestReferenceContainer;
    this.municipalityLetterRequestReferenceDescription = municipalityLetterRequestReferenceDescription;
    this.municipalityLetterRequestReferenceUrl = municipalityLetterRequestReferenceUrl;
    this.municipalityLetterRequestRemoveReference = municipalityLetterRequestRemoveReference;
  }

  @Override
  @NonNull
  public FloatingLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMunicipalityLetterRequestReferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived LayoutParams and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMunicipalityLetterRequestReferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so the returned view is the layout root that bind expects; the
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_municipality_letter_request_reference, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMunicipalityLetterRequestReferenceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.municipality_letter_request_reference;
      LinearLayout municipalityLetterRequestReference = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestReference == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a FloatingLabelView
      // throws ClassCastException even if a later child is missing.
      FloatingLabelView municipalityLetterRequestReferenceContainer = (FloatingLabelView) rootView;

      // id still holds the reference row's ID from the step before the cast and is only reassigned
      // here, so the failure message always matches the lookup that failed.
      id = R.id.municipality_letter_request_reference_description;
      EditText municipalityLetterRequestReferenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestReferenceDescription == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_reference_url;
      EditText municipalityLetterRequestReferenceUrl = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestReferenceUrl == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_remove_reference;
      IconicsImageView municipalityLetterRequestRemoveReference = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestRemoveReference == null) {
        break missingId;
      }

      return new ItemMunicipalityLetterRequestReferenceBinding((FloatingLabelView) rootView,
          municipalityLetterRequestReference, municipalityLetterRequestReferenceContainer,
          municipalityLetterRequestReferenceDescription, municipalityLetterRequestReferenceUrl,
          municipalityLetterRequestRemoveReference);
    }
    // For example, a missing URL field gives a message ending in
    // id/municipality_letter_request_reference_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
