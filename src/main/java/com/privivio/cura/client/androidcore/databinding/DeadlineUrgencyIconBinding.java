/*
 * Inflates or wraps the deadline_urgency_icon layout and exposes six views: for both critical and
 * warning, a FrameLayout plus two IconicsImageViews, alert and frame. Both inflate overloads end
 * in bind, which resolves all six ids under the FrameLayout root in a fixed order, critical views
 * first and warning views after. A binding is built only when every lookup succeeds. Otherwise the
 * first missing id is reported in a NullPointerException.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class DeadlineUrgencyIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deadlineUrgencyCriticalIcon;

  @NonNull
  public final IconicsImageView deadlineUrgencyCriticalIconAlert;

  @NonNull
  public final IconicsImageView deadlineUrgencyCriticalIconFrame;

  @NonNull
  public final FrameLayout deadlineUrgencyWarningIcon;

  @NonNull
  public final IconicsImageView deadlineUrgencyWarningIconAlert;

  @NonNull
  public final IconicsImageView deadlineUrgencyWarningIconFrame;

  private DeadlineUrgencyIconBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deadlineUrgencyCriticalIcon,
      @NonNull IconicsImageView deadlineUrgencyCriticalIconAlert,
      @NonNull IconicsImageView deadlineUrgencyCriticalIconFrame,
      @NonNull FrameLayout deadlineUrgencyWarningIcon,
      @NonNull IconicsImageView deadlineUrgencyWarningIconAlert,
      @NonNull IconicsImageView deadlineUrgencyWarningIconFrame) {
    this.rootView = rootView;
    this.deadlineUrgencyCriticalIcon = deadlineUrgencyCriticalIcon;
    this.deadlineUrgencyCriticalIconAlert = deadlineUrgencyCriticalIconAlert;
    this.deadlineUrgencyCriticalIconFrame = deadlineUrgencyCriticalIconFrame;
    this.deadlineUrgencyWarningIcon = deadlineUrgencyWarningIcon;
    this.deadlineUrgencyWarningIconAlert = deadlineUrgencyWarningIconAlert;
    this.deadlineUrgencyWarningIconFrame = deadlineUrgencyWarningIconFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeadlineUrgencyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeadlineUrgencyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout parameters. The view
    // joins parent only through the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.deadline_urgency_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeadlineUrgencyIconBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the reported name is always the earliest missing view in
    // this order. For example, if both warning icons are absent, the message names
    // deadline_urgency_warning_icon_alert and the frame lookup never runs.
    int id;
    missingId: {
      id = R.id.deadline_urgency_critical_icon;
      FrameLayout deadlineUrgencyCriticalIcon = ViewBindings.findChildViewById(rootView, id);
      if (deadlineUrgencyCriticalIcon == null) {
        break missingId;
      }

      id = R.id.deadline_urgency_critical_icon_alert;
      IconicsImageView deadlineUrgencyCriticalIconAlert = ViewBindings.findChildViewById(rootView, id);
      if (deadlineUrgencyCriticalIconAlert == null) {
        break missingId;
      }

      id = R.id.deadline_urgency_critical_icon_frame;
      IconicsImageView deadlineUrgencyCriticalIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (deadlineUrgencyCriticalIconFrame == null) {
        break missingId;
      }

      // The warning views are looked up only after all three critical views have been found.
      id = R.id.deadline_urgency_warning_icon;
      FrameLayout deadlineUrgencyWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (deadlineUrgencyWarningIcon == null) {
        break missingId;
      }

      id = R.id.deadline_urgency_warning_icon_alert;
      IconicsImageView deadlineUrgencyWarningIconAlert = ViewBindings.findChildViewById(rootView, id);
      if (deadlineUrgencyWarningIconAlert == null) {
        break missingId;
      }

      id = R.id.deadline_urgency_warning_icon_frame;
      IconicsImageView deadlineUrgencyWarningIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (deadlineUrgencyWarningIconFrame == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two views of the same type swapped
      // here would still compile but would be stored in the wrong fields.
      return new DeadlineUrgencyIconBinding((FrameLayout) rootView, deadlineUrgencyCriticalIcon,
          deadlineUrgencyCriticalIconAlert, deadlineUrgencyCriticalIconFrame,
          deadlineUrgencyWarningIcon, deadlineUrgencyWarningIconAlert,
          deadlineUrgencyWarningIconFrame);
    }
    // getResourceName gives the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
