/*
 * Inflates the terminal_citizen_card_item layout, or wraps a view tree that is already inflated,
 * and exposes its root LinearLayout and four TextViews as final typed fields. Both inflate
 * overloads end in bind, which is the only path to the private constructor. bind looks up each
 * child by resource id and throws before construction if any of them is absent, so callers can use
 * the child fields without null checks.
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

/**
 * ViewBinding for terminal_citizen_card_item.xml
 */
public final class TerminalCitizenCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout terminalCitizenContentLayout;

  @NonNull
  public final TextView terminalCitizenDate;

  @NonNull
  public final TextView terminalCitizenDateLabel;

  @NonNull
  public final TextView terminalCitizenNote;

  @NonNull
  public final TextView terminalCitizenNoteLabel;

  /**
   * Only bind calls this, and only after every child lookup has returned a non-null view.
   */
  private TerminalCitizenCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout terminalCitizenContentLayout, @NonNull TextView terminalCitizenDate,
      @NonNull TextView terminalCitizenDateLabel, @NonNull TextView terminalCitizenNote,
      @NonNull TextView terminalCitizenNoteLabel) {
    this.rootView = rootView;
    this.terminalCitizenContentLayout = terminalCitizenContentLayout;
    this.terminalCitizenDate = terminalCitizenDate;
    this.terminalCitizenDateLabel = terminalCitizenDateLabel;
    this.terminalCitizenNote = terminalCitizenNote;
    this.terminalCitizenNoteLabel = terminalCitizenNoteLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalCitizenCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalCitizenCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so that layout params can be built from
    // it. With attachToRoot true, LayoutInflater would return the parent instead of the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.terminal_citizen_card_item, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalCitizenCardItemBinding bind(@NonNull View rootView) {
    // The first absent child breaks out to report its resource name.
    int id;
    missingId: {
      // The root itself serves as the content layout, so it is cast rather than looked up among
      // the children. A root of any other class throws ClassCastException.
      LinearLayout terminalCitizenContentLayout = (LinearLayout) rootView;

      // The lookups run in the order date, date label, note, note label, and id is overwritten
      // before each one. For example, if the date view is found but the date label is not, id
      // still holds terminal_citizen_date_label when control breaks out.
      id = R.id.terminal_citizen_date;
      TextView terminalCitizenDate = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenDate == null) {
        break missingId;
      }

      id = R.id.terminal_citizen_date_label;
      TextView terminalCitizenDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenDateLabel == null) {
        break missingId;
      }

      id = R.id.terminal_citizen_note;
      TextView terminalCitizenNote = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenNote == null) {
        break missingId;
      }

      id = R.id.terminal_citizen_note_label;
      TextView terminalCitizenNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenNoteLabel == null) {
        break missingId;
      }

      return new TerminalCitizenCardItemBinding((LinearLayout) rootView, terminalCitizenContentLayout,
          terminalCitizenDate, terminalCitizenDateLabel, terminalCitizenNote,
          terminalCitizenNoteLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which the exception message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
