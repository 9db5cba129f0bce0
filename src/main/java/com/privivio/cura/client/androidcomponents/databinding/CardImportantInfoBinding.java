/*
 * Binds the card_important_info layout, whose LinearLayout root also serves as
 * deceaseCitizenContentLayout and must contain four TextViews: a date, its label, a note and its
 * label. bind checks the four children in a fixed order and throws a NullPointerException naming
 * the first absent id. When all are present it returns one binding with the root stored twice. The
 * two inflate overloads differ only in whether a parent supplies layout params and receives the
 * view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CardImportantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout deceaseCitizenContentLayout;

  @NonNull
  public final TextView deceaseCitizenDate;

  @NonNull
  public final TextView deceaseCitizenDateLabel;

  @NonNull
  public final TextView deceaseCitizenNote;

  @NonNull
  public final TextView deceaseCitizenNoteLabel;

  private CardImportantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deceaseCitizenContentLayout, @NonNull TextView deceaseCitizenDate,
      @NonNull TextView deceaseCitizenDateLabel, @NonNull TextView deceaseCitizenNote,
      @NonNull TextView deceaseCitizenNoteLabel) {
    this.rootView = rootView;
    this.deceaseCitizenContentLayout = deceaseCitizenContentLayout;
    this.deceaseCitizenDate = deceaseCitizenDate;
    this.deceaseCitizenDateLabel = deceaseCitizenDateLabel;
    this.deceaseCitizenNote = deceaseCitizenNote;
    this.deceaseCitizenNoteLabel = deceaseCitizenNoteLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImportantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImportantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind. With attachToRoot true the returned
    // view would be parent, and the cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.card_important_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImportantInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if all four children exist.
      LinearLayout deceaseCitizenContentLayout = (LinearLayout) rootView;

      // The checks run in the order date, date label, note, note label. The first one missing in
      // that order names the error.
      id = R.id.decease_citizen_date;
      TextView deceaseCitizenDate = ViewBindings.findChildViewById(rootView, id);
      if (deceaseCitizenDate == null) {
        break missingId;
      }

      id = R.id.decease_citizen_date_label;
      TextView deceaseCitizenDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (deceaseCitizenDateLabel == null) {
        break missingId;
      }

      id = R.id.decease_citizen_note;
      TextView deceaseCitizenNote = ViewBindings.findChildViewById(rootView, id);
      if (deceaseCitizenNote == null) {
        break missingId;
      }

      id = R.id.decease_citizen_note_label;
      TextView deceaseCitizenNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deceaseCitizenNoteLabel == null) {
        break missingId;
      }

      return new CardImportantInfoBinding((LinearLayout) rootView, deceaseCitizenContentLayout,
          deceaseCitizenDate, deceaseCitizenDateLabel, deceaseCitizenNote, deceaseCitizenNoteLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
