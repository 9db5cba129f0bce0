/*
 * Gives typed access to the views of the record_access_usage_fragment layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each required child by id, wraps the timestamp child in its own TimestampLayoutBinding
 * and hands everything to the private constructor. The first child it cannot find stops the lookup
 * with a NullPointerException naming that resource. Once built, the instance only holds final
 * references, and getRoot returns the inflated root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class RecordAccessUsageFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; consentOverviewScroll refers to this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconicsImageView consentAttachmentPaperClipIcon;

  /**
   * This is not a separate child: bind fills it by casting the root, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final NestedScrollView consentOverviewScroll;

  @NonNull
  public final LinearLayout recordAccessUsageCategories;

  @NonNull
  public final LinearLayout recordAccessUsageContent;

  @NonNull
  public final DateAndTimePicker recordAccessUsageEndDate;

  @NonNull
  public final ClearableEditText recordAccessUsageIncludedInReport;

  @NonNull
  public final FloatingLabelView recordAccessUsageIncludedInReportLabel;

  @NonNull
  public final ClearableEditText recordAccessUsagePurpose;

  @NonNull
  public final FloatingLabelView recordAccessUsagePurposeLabel;

  @NonNull
  public final DateAndTimePicker recordAccessUsageStartDate;

  @NonNull
  public final LinearLayout recordAccessUsageTimePickers;

  /**
   * This is a nested binding, not a View. It is built from the child with id
   * record_access_usage_timestamp, and the views inside that child are reached through it.
   */
  @NonNull
  public final TimestampLayoutBinding recordAccessUsageTimestamp;

  /**
   * Only bind calls this constructor, and only after every view lookup has returned non-null.
   */
  private RecordAccessUsageFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull IconicsImageView consentAttachmentPaperClipIcon,
      @NonNull NestedScrollView consentOverviewScroll,
      @NonNull LinearLayout recordAccessUsageCategories,
      @NonNull LinearLayout recordAccessUsageContent,
      @NonNull DateAndTimePicker recordAccessUsageEndDate,
      @NonNull ClearableEditText recordAccessUsageIncludedInReport,
      @NonNull FloatingLabelView recordAccessUsageIncludedInReportLabel,
      @NonNull ClearableEditText recordAccessUsagePurpose,
      @NonNull FloatingLabelView recordAccessUsagePurposeLabel,
      @NonNull DateAndTimePicker recordAccessUsageStartDate,
      @NonNull LinearLayout recordAccessUsageTimePickers,
      @NonNull TimestampLayoutBinding recordAccessUsageTimestamp) {
    this.rootView = rootView;
    this.consentAttachmentPaperClipIcon = consentAttachmentPaperClipIcon;
    this.consentOverviewScroll = consentOverviewScroll;
    this.recordAccessUsageCategories = recordAccessUsageCategories;
    this.recordAccessUsageContent = recordAccessUsageContent;
    this.recordAccessUsageEndDate = recordAccessUsageEndDate;
    this.recordAccessUsageIncludedInReport = recordAccessUsageIncludedInReport;
    this.recordAccessUsageIncludedInReportLabel = recordAccessUsageIncludedInReportLabel;
    this.recordAccessUsagePurpose = recordAccessUsagePurpose;
    this.recordAccessUsagePurposeLabel = recordAccessUsagePurposeLabel;
    this.recordAccessUsageStartDate = recordAccessUsageStartDate;
    this.recordAccessUsageTimePickers = recordAccessUsageTimePickers;
    this.recordAccessUsageTimestamp = recordAccessUsageTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAccessUsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAccessUsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params while
    // leaving the adding to the next step. A call with attachToParent true and a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.record_access_usage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAccessUsageFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      // Lookups run in this fixed order, so when several views are missing only the first one is
      // reported, here the paper clip icon.
      id = R.id.consent_attachment_paper_clip_icon;
      // findChildViewById searches the views below the root, skipping the root itself, and returns
      // null when no descendant has the id. Assigning its result to this type throws
      // ClassCastException if the view found is of another class.
      IconicsImageView consentAttachmentPaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (consentAttachmentPaperClipIcon == null) {
        break missingId;
      }

      // The root gets no lookup because it is this scroll view. The cast throws ClassCastException
      // if the inflated root is not a NestedScrollView.
      NestedScrollView consentOverviewScroll = (NestedScrollView) rootView;

      id = R.id.record_access_usage_categories;
      LinearLayout recordAccessUsageCategories = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageCategories == null) {
        break missingId;
      }

      id = R.id.record_access_usage_content;
      LinearLayout recordAccessUsageContent = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageContent == null) {
        break missingId;
      }

      id = R.id.record_access_usage_end_date;
      DateAndTimePicker recordAccessUsageEndDate = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageEndDate == null) {
        break missingId;
      }

      id = R.id.record_access_usage_included_in_report;
      ClearableEditText recordAccessUsageIncludedInReport = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageIncludedInReport == null) {
        break missingId;
      }

      id = R.id.record_access_usage_included_in_report_label;
      FloatingLabelView recordAccessUsageIncludedInReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageIncludedInReportLabel == null) {
        break missingId;
      }

      id = R.id.record_access_usage_purpose;
      ClearableEditText recordAccessUsagePurpose = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsagePurpose == null) {
        break missingId;
      }

      id = R.id.record_access_usage_purpose_label;
      FloatingLabelView recordAccessUsagePurposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsagePurposeLabel == null) {
        break missingId;
      }

      id = R.id.record_access_usage_start_date;
      DateAndTimePicker recordAccessUsageStartDate = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageStartDate == null) {
        break missingId;
      }

      id = R.id.record_access_usage_time_pickers;
      LinearLayout recordAccessUsageTimePickers = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageTimePickers == null) {
        break missingId;
      }

      id = R.id.record_access_usage_timestamp;
      // This is kept as a plain View because its own children are reached through
      // TimestampLayoutBinding rather than through this class.
      View recordAccessUsageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageTimestamp == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so TimestampLayoutBinding.bind is never
      // handed a missing view.
      TimestampLayoutBinding binding_recordAccessUsageTimestamp = TimestampLayoutBinding.bind(recordAccessUsageTimestamp);

      // This point is reached only when all eleven child lookups have succeeded.
      return new RecordAccessUsageFragmentBinding((NestedScrollView) rootView,
          consentAttachmentPaperClipIcon, consentOverviewScroll, recordAccessUsageCategories,
          recordAccessUsageContent, recordAccessUsageEndDate, recordAccessUsageIncludedInReport,
          recordAccessUsageIncludedInReportLabel, recordAccessUsagePurpose,
          recordAccessUsagePurposeLabel, recordAccessUsageStartDate, recordAccessUsageTimePickers,
          binding_recordAccessUsageTimestamp);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, a layout lacking record_access_usage_purpose yields a
    // message ending in id/record_access_usage_purpose.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it. A layout
    // that does not match these fields fails here, at bind time, rather than when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
