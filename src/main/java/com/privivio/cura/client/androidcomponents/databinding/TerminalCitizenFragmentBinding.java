/*
 * Inflates the terminal_citizen_fragment layout, or wraps an existing view tree, and exposes its
 * NestedScrollView root and four children as final typed fields: two timestamp TextViews, an
 * EditText for notes and a DateAndTimePicker. Both inflate overloads delegate to bind. bind finds
 * each child by id, stops at the first one that is missing and reports it by resource name, so the
 * private constructor only ever receives views that were found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

/**
 * ViewBinding for terminal_citizen_fragment.xml
 */
public final class TerminalCitizenFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView terminalCitizenCreatedTimestamp;

  @NonNull
  public final EditText terminalCitizenNotes;

  @NonNull
  public final DateAndTimePicker terminalCitizenStartDate;

  @NonNull
  public final TextView terminalCitizenUpdatedTimestamp;

  /**
   * Reachable only from bind, after all four lookups have succeeded.
   */
  private TerminalCitizenFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView terminalCitizenCreatedTimestamp, @NonNull EditText terminalCitizenNotes,
      @NonNull DateAndTimePicker terminalCitizenStartDate,
      @NonNull TextView terminalCitizenUpdatedTimestamp) {
    this.rootView = rootView;
    this.terminalCitizenCreatedTimestamp = terminalCitizenCreatedTimestamp;
    this.terminalCitizenNotes = terminalCitizenNotes;
    this.terminalCitizenStartDate = terminalCitizenStartDate;
    this.terminalCitizenUpdatedTimestamp = terminalCitizenUpdatedTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalCitizenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalCitizenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, because LayoutInflater returns the
    // parent when it attaches, and bind needs the layout root itself. The parent is still passed
    // so that its layout params apply.
    View root = inflater.inflate(R.layout.terminal_citizen_fragment, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalCitizenFragmentBinding bind(@NonNull View rootView) {
    // The first absent child breaks out to report its resource name.
    int id;
    missingId: {
      // The four ids are checked in the order created timestamp, notes, start date, updated
      // timestamp. If, say, the first two are found but the start date is not, id holds
      // terminal_citizen_start_date and that is the name reported.
      id = R.id.terminal_citizen_created_timestamp;
      TextView terminalCitizenCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenCreatedTimestamp == null) {
        break missingId;
      }

      id = R.id.terminal_citizen_notes;
      EditText terminalCitizenNotes = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenNotes == null) {
        break missingId;
      }

      id = R.id.terminal_citizen_start_date;
      // The declared type fixes what findChildViewById returns, so a view with this id that is not
      // a DateAndTimePicker throws ClassCastException instead of being reported as missing.
      DateAndTimePicker terminalCitizenStartDate = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenStartDate == null) {
        break missingId;
      }

      id = R.id.terminal_citizen_updated_timestamp;
      TextView terminalCitizenUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (terminalCitizenUpdatedTimestamp == null) {
        break missingId;
      }

      // The root is cast only here, after all the children are found; a root that is not a
      // NestedScrollView throws ClassCastException.
      return new TerminalCitizenFragmentBinding((NestedScrollView) rootView,
          terminalCitizenCreatedTimestamp, terminalCitizenNotes, terminalCitizenStartDate,
          terminalCitizenUpdatedTimestamp);
    }
    // Only a break reaches here. The numeric id is converted to its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
