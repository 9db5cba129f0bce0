/*
 * Binds the group session delivery overview layout. Its scrolling root holds text views for
 * session title, time, location, therapists and a note, plus a meeting form row and a video
 * meeting row with a button and an icon. bind looks up thirteen children in a fixed order, stops
 * at the first missing one and throws with its resource name; the scroll field is filled from the
 * root instead of a lookup. The inflate overloads create the tree and defer to bind, so every
 * creation path goes through the same checks.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class FragmentGroupSessionDeliveryOverviewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to NestedScrollView; the scroll field below refers to the same
   * object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout groupSessionDeliveryOverviewList;

  @NonNull
  public final TextView groupSessionDeliveryOverviewLocation;

  @NonNull
  public final TextView groupSessionDeliveryOverviewNoteComment;

  @NonNull
  public final TextView groupSessionDeliveryOverviewNoteTitle;

  /**
   * Not looked up by id: bind assigns the root to it, so it equals getRoot().
   */
  @NonNull
  public final NestedScrollView groupSessionDeliveryOverviewScroll;

  @NonNull
  public final TextView groupSessionDeliveryOverviewSessionTitle;

  @NonNull
  public final TextView groupSessionDeliveryOverviewTherapists;

  @NonNull
  public final TextView groupSessionDeliveryOverviewTime;

  @NonNull
  public final TextView groupsessionDeliveryMeetingForm;

  @NonNull
  public final TextView groupsessionDeliveryMeetingFormLabel;

  /**
   * The meeting form and video meeting section containers are bound as fields of their own,
   * separate from the label, text, button and icon views, so callers can reach each row container
   * as a single view.
   */
  @NonNull
  public final RelativeLayout groupsessionDeliveryMeetingFormSection;

  @NonNull
  public final Button groupsessionDeliveryStartVideoMeetingButton;

  /**
   * The lookup is generic, so a view of another class at this id would pass the null check and
   * then fail with a ClassCastException on assignment.
   */
  @NonNull
  public final IconicsImageView groupsessionDeliveryStartVideoMeetingIcon;

  @NonNull
  public final RelativeLayout groupsessionDeliveryStartVideoMeetingSection;

  private FragmentGroupSessionDeliveryOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout groupSessionDeliveryOverviewList,
      @NonNull TextView groupSessionDeliveryOverviewLocation,
      @NonNull TextView groupSessionDeliveryOverviewNoteComment,
      @NonNull TextView groupSessionDeliveryOverviewNoteTitle,
      @NonNull NestedScrollView groupSessionDeliveryOverviewScroll,
      @NonNull TextView groupSessionDeliveryOverviewSessionTitle,
      @NonNull TextView groupSessionDeliveryOverviewTherapists,
      @NonNull TextView groupSessionDeliveryOverviewTime,
      @NonNull TextView groupsessionDeliveryMeetingForm,
      @NonNull TextView groupsessionDeliveryMeetingFormLabel,
      @NonNull RelativeLayout groupsessionDeliveryMeetingFormSection,
      @NonNull Button groupsessionDeliveryStartVideoMeetingButton,
      @NonNull IconicsImageView groupsessionDeliveryStartVideoMeetingIcon,
      @NonNull RelativeLayout groupsessionDeliveryStartVideoMeetingSection) {
    this.rootView = rootView;
    this.groupSessionDeliveryOverviewList = groupSessionDeliveryOverviewList;
    this.groupSessionDeliveryOverviewLocation = groupSessionDeliveryOverviewLocation;
    this.groupSessionDeliveryOverviewNoteComment = groupSessionDeliveryOverviewNoteComment;
    this.groupSessionDeliveryOverviewNoteTitle = groupSessionDeliveryOverviewNoteTitle;
    this.groupSessionDeliveryOverviewScroll = groupSessionDeliveryOverviewScroll;
    this.groupSessionDeliveryOverviewSessionTitle = groupSessionDeliveryOverviewSessionTitle;
    this.groupSessionDeliveryOverviewTherapists = groupSessionDeliveryOverviewTherapists;
    this.groupSessionDeliveryOverviewTime = groupSessionDeliveryOverviewTime;
    this.groupsessionDeliveryMeetingForm = groupsessionDeliveryMeetingForm;
    this.groupsessionDeliveryMeetingFormLabel = groupsessionDeliveryMeetingFormLabel;
    this.groupsessionDeliveryMeetingFormSection = groupsessionDeliveryMeetingFormSection;
    this.groupsessionDeliveryStartVideoMeetingButton = groupsessionDeliveryStartVideoMeetingButton;
    this.groupsessionDeliveryStartVideoMeetingIcon = groupsessionDeliveryStartVideoMeetingIcon;
    this.groupsessionDeliveryStartVideoMeetingSection = groupsessionDeliveryStartVideoMeetingSection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSessionDeliveryOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSessionDeliveryOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout params, and addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_session_delivery_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads meet here, so the required-view checks in bind apply however the binding is
    // created.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSessionDeliveryOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments, and only the first absent id
      // is reported; with the location view missing, id holds
      // group_session_delivery_overview_location when the break exits.
      id = R.id.group_session_delivery_overview_list;
      LinearLayout groupSessionDeliveryOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewList == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_location;
      TextView groupSessionDeliveryOverviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewLocation == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_note_comment;
      TextView groupSessionDeliveryOverviewNoteComment = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewNoteComment == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_note_title;
      TextView groupSessionDeliveryOverviewNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewNoteTitle == null) {
        break missingId;
      }

      // This step sits among the lookups but leaves id untouched, so a later missing view is still
      // reported by its own id; the root is cast because the child search does not include the
      // root itself.
      NestedScrollView groupSessionDeliveryOverviewScroll = (NestedScrollView) rootView;

      id = R.id.group_session_delivery_overview_session_title;
      TextView groupSessionDeliveryOverviewSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewSessionTitle == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_therapists;
      TextView groupSessionDeliveryOverviewTherapists = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewTherapists == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_time;
      TextView groupSessionDeliveryOverviewTime = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewTime == null) {
        break missingId;
      }

      id = R.id.groupsession_delivery_meeting_form;
      TextView groupsessionDeliveryMeetingForm = ViewBindings.findChildViewById(rootView, id);
      if (groupsessionDeliveryMeetingForm == null) {
        break missingId;
      }

      id = R.id.groupsession_delivery_meeting_form_label;
      TextView groupsessionDeliveryMeetingFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupsessionDeliveryMeetingFormLabel == null) {
        break missingId;
      }

      id = R.id.groupsession_delivery_meeting_form_section;
      RelativeLayout groupsessionDeliveryMeetingFormSection = ViewBindings.findChildViewById(rootView, id);
      if (groupsessionDeliveryMeetingFormSection == null) {
        break missingId;
      }

      id = R.id.groupsession_delivery_start_video_meeting_button;
      Button groupsessionDeliveryStartVideoMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (groupsessionDeliveryStartVideoMeetingButton == null) {
        break missingId;
      }

      id = R.id.groupsession_delivery_start_video_meeting_icon;
      IconicsImageView groupsessionDeliveryStartVideoMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupsessionDeliveryStartVideoMeetingIcon == null) {
        break missingId;
      }

      id = R.id.groupsession_delivery_start_video_meeting_section;
      RelativeLayout groupsessionDeliveryStartVideoMeetingSection = ViewBindings.findChildViewById(rootView, id);
      if (groupsessionDeliveryStartVideoMeetingSection == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing the scroll local; both give the same object,
      // and the cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentGroupSessionDeliveryOverviewBinding((NestedScrollView) rootView,
          groupSessionDeliveryOverviewList, groupSessionDeliveryOverviewLocation,
          groupSessionDeliveryOverviewNoteComment, groupSessionDeliveryOverviewNoteTitle,
          groupSessionDeliveryOverviewScroll, groupSessionDeliveryOverviewSessionTitle,
          groupSessionDeliveryOverviewTherapists, groupSessionDeliveryOverviewTime,
          groupsessionDeliveryMeetingForm, groupsessionDeliveryMeetingFormLabel,
          groupsessionDeliveryMeetingFormSection, groupsessionDeliveryStartVideoMeetingButton,
          groupsessionDeliveryStartVideoMeetingIcon, groupsessionDeliveryStartVideoMeetingSection);
    }
    // Reached only through a break; the message is the fixed prefix plus the full resource name,
    // for example ending in id/groupsession_delivery_start_video_meeting_icon when that icon is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
