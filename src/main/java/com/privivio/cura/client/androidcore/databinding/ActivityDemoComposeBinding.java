/*
 * Holds typed references to the six views of the activity_demo_compose layout: a button, a text
 * field, a FloatingLabelView, a spinner and two text views under a NestedScrollView root. inflate
 * creates the layout unattached, adds it to the parent only on request, and always finishes in
 * bind. bind is the only place an instance is built. It finds each view by id and throws a
 * NullPointerException naming the first id it cannot find, so callers can rely on every public
 * field being non-null.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ActivityDemoComposeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button demoButton;

  @NonNull
  public final EditText demoEdittext;

  /**
   * Declared with the project's own FloatingLabelView type, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final FloatingLabelView sampleEndReasonLayout;

  @NonNull
  public final Spinner sampleSpinner;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ActivityDemoComposeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button demoButton, @NonNull EditText demoEdittext,
      @NonNull FloatingLabelView sampleEndReasonLayout, @NonNull Spinner sampleSpinner,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.demoButton = demoButton;
    this.demoEdittext = demoEdittext;
    this.sampleEndReasonLayout = sampleEndReasonLayout;
    this.sampleSpinner = sampleSpinner;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as the layout root rather
    // than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_demo_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoComposeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order, and the first miss leaves the block. For example, if
    // both subtitle and title are absent, id still holds subtitle's id and the message names only
    // subtitle.
    missingId: {
      id = R.id.demo_button;
      Button demoButton = ViewBindings.findChildViewById(rootView, id);
      if (demoButton == null) {
        break missingId;
      }

      id = R.id.demo_edittext;
      EditText demoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (demoEdittext == null) {
        break missingId;
      }

      id = R.id.sample_end_reason_layout;
      FloatingLabelView sampleEndReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sampleEndReasonLayout == null) {
        break missingId;
      }

      id = R.id.sample_spinner;
      // findChildViewById is generic, so the result is cast to Spinner here. A view with this id
      // but another class throws a ClassCastException instead of taking the missing-view path.
      Spinner sampleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sampleSpinner == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs the layout's top view to be a NestedScrollView; any other type fails this cast.
      return new ActivityDemoComposeBinding((NestedScrollView) rootView, demoButton, demoEdittext,
          sampleEndReasonLayout, sampleSpinner, subtitle, title);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
