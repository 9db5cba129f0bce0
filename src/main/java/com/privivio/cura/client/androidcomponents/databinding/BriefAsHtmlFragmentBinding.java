/*
 * Binds the brief-as-HTML fragment layout: a NestedScrollView root holding an image button, a
 * context text view, a WebView and a date and time picker. inflate creates the tree from the
 * layout resource and passes it to bind. bind looks up the four children in a fixed order, stops
 * at the first one that is absent and throws with that id's resource name. Every public field is
 * therefore non-null once construction succeeds.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class BriefAsHtmlFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton briefAiErrorButton;

  @NonNull
  public final TextView briefAppointmentContext;

  @NonNull
  public final WebView briefAsHtml;

  @NonNull
  public final DateAndTimePicker briefStartDate;

  /**
   * The constructor is private, so instances come only from bind after all four lookups have
   * passed.
   */
  private BriefAsHtmlFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton briefAiErrorButton, @NonNull TextView briefAppointmentContext,
      @NonNull WebView briefAsHtml, @NonNull DateAndTimePicker briefStartDate) {
    this.rootView = rootView;
    this.briefAiErrorButton = briefAiErrorButton;
    this.briefAppointmentContext = briefAppointmentContext;
    this.briefAsHtml = briefAsHtml;
    this.briefStartDate = briefStartDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BriefAsHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BriefAsHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params; attaching is left to the next step, so
    // bind receives the inflated view and not the parent.
    View root = inflater.inflate(R.layout.brief_as_html_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BriefAsHtmlFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block takes the place of a flag: any break leaves id at the lookup that failed
    // and skips the return below.
    missingId: {
      id = R.id.brief_ai_error_button;
      ImageButton briefAiErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (briefAiErrorButton == null) {
        break missingId;
      }

      id = R.id.brief_appointment_context;
      TextView briefAppointmentContext = ViewBindings.findChildViewById(rootView, id);
      if (briefAppointmentContext == null) {
        break missingId;
      }

      id = R.id.brief_as_html;
      WebView briefAsHtml = ViewBindings.findChildViewById(rootView, id);
      if (briefAsHtml == null) {
        break missingId;
      }

      id = R.id.brief_start_date;
      DateAndTimePicker briefStartDate = ViewBindings.findChildViewById(rootView, id);
      if (briefStartDate == null) {
        break missingId;
      }

      return new BriefAsHtmlFragmentBinding((NestedScrollView) rootView, briefAiErrorButton,
          briefAppointmentContext, briefAsHtml, briefStartDate);
    }
    // Example: with the button and context text present but no brief_as_html view, id is
    // R.id.brief_as_html here. The message is then "Missing required view with ID: " followed by
    // its package:id/brief_as_html name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
