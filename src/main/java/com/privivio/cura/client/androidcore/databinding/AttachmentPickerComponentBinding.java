/*
 * Binds the attachment_picker_component layout, a LinearLayout holding a ClearableEditText and a
 * FloatingLabelView, both of the project's own widget types. inflate always inflates the layout
 * unattached, then attaches it on request and delegates to bind. bind looks up both widgets by id
 * and constructs the binding only when both exist. If either is absent, it throws a
 * NullPointerException that names the resource.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class AttachmentPickerComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearableEditText, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final ClearableEditText attachmentPickerEdittext;

  @NonNull
  public final FloatingLabelView attachmentPickerTextinputlayout;

  private AttachmentPickerComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText attachmentPickerEdittext,
      @NonNull FloatingLabelView attachmentPickerTextinputlayout) {
    this.rootView = rootView;
    this.attachmentPickerEdittext = attachmentPickerEdittext;
    this.attachmentPickerTextinputlayout = attachmentPickerTextinputlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentPickerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_picker_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentPickerComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attachment_picker_edittext;
      // The generic lookup is assigned to a ClearableEditText, which inserts a cast. A view with
      // this id but of a plain EditText type throws a ClassCastException rather than the
      // missing-view error.
      ClearableEditText attachmentPickerEdittext = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPickerEdittext == null) {
        break missingId;
      }

      id = R.id.attachment_picker_textinputlayout;
      // Checked second, so it is reported only when the edit text was found.
      FloatingLabelView attachmentPickerTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPickerTextinputlayout == null) {
        break missingId;
      }

      // Needs the layout's top view to be a LinearLayout, or the cast fails.
      return new AttachmentPickerComponentBinding((LinearLayout) rootView,
          attachmentPickerEdittext, attachmentPickerTextinputlayout);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
