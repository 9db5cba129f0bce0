/*
 * Holds typed references to the views of the request decision layout, so callers can use them
 * without looking each one up again. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up the fifteen child views in a fixed order and then builds the instance. The root must be a
 * NestedScrollView and every listed id must exist under it, or bind throws before any instance
 * exists. Once built, every field is final and points into that one inflated view tree.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Instances are created only inside bind, because the constructor is private, so any instance that
 * exists has passed every lookup.
 */
public final class FragmentRequestDecisionBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out through getRoot with its
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field below is filled by bind from the id that matches its name and is never
   * null once the instance exists.
   */
  @NonNull
  public final ViewSwitcher decidedDateViewSwitcher;

  @NonNull
  public final LinearLayout grantedActivitiesList;

  @NonNull
  public final LinearLayout nonGrantedActivitiesList;

  @NonNull
  public final Button requestDecisionAddNonGrantedActivities;

  @NonNull
  public final TextView requestDecisionCase;

  @NonNull
  public final EditText requestDecisionComment;

  @NonNull
  public final DateAndTimePicker requestDecisionDateEditable;

  @NonNull
  public final TextView requestDecisionDateOldReadonly;

  @NonNull
  public final LinearLayout requestDecisionEditableContent;

  @NonNull
  public final TextView requestDecisionGrantedActivitiesLabel;

  @NonNull
  public final TextView requestDecisionNonGrantedActivitiesLabel;

  @NonNull
  public final FloatingLabelView requestDecisionOldView;

  @NonNull
  public final RadioButton requestDecisionTypeDecisionRadioButton;

  @NonNull
  public final FloatingLabelView requestDecisionTypeLabel;

  @NonNull
  public final RadioButton requestDecisionTypeRefusalRadioButton;

  /**
   * Only stores the references; it does no checking, because bind has already rejected every null
   * lookup before calling it.
   */
  private FragmentRequestDecisionBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewSwitcher decidedDateViewSwitcher, @NonNull LinearLayout grantedActivitiesList,
      @NonNull LinearLayout nonGrantedActivitiesList,
      @NonNull Button requestDecisionAddNonGrantedActivities,
      @NonNull TextView requestDecisionCase, @NonNull EditText requestDecisionComment,
      @NonNull DateAndTimePicker requestDecisionDateEditable,
      @NonNull TextView requestDecisionDateOldReadonly,
      @NonNull LinearLayout requestDecisionEditableContent,
      @NonNull TextView requestDecisionGrantedActivitiesLabel,
      @NonNull TextView requestDecisionNonGrantedActivitiesLabel,
      @NonNull FloatingLabelView requestDecisionOldView,
      @NonNull RadioButton requestDecisionTypeDecisionRadioButton,
      @NonNull FloatingLabelView requestDecisionTypeLabel,
      @NonNull RadioButton requestDecisionTypeRefusalRadioButton) {
    this.rootView = rootView;
    this.decidedDateViewSwitcher = decidedDateViewSwitcher;
    this.grantedActivitiesList = grantedActivitiesList;
    this.nonGrantedActivitiesList = nonGrantedActivitiesList;
    this.requestDecisionAddNonGrantedActivities = requestDecisionAddNonGrantedActivities;
    this.requestDecisionCase = requestDecisionCase;
    this.requestDecisionComment = requestDecisionComment;
    this.requestDecisionDateEditable = requestDecisionDateEditable;
    this.requestDecisionDateOldReadonly = requestDecisionDateOldReadonly;
    this.requestDecisionEditableContent = requestDecisionEditableContent;
    this.requestDecisionGrantedActivitiesLabel = requestDecisionGrantedActivitiesLabel;
    this.requestDecisionNonGrantedActivitiesLabel = requestDecisionNonGrantedActivitiesLabel;
    this.requestDecisionOldView = requestDecisionOldView;
    this.requestDecisionTypeDecisionRadioButton = requestDecisionTypeDecisionRadioButton;
    this.requestDecisionTypeLabel = requestDecisionTypeLabel;
    this.requestDecisionTypeRefusalRadioButton = requestDecisionTypeRefusalRadioButton;
  }

  /**
   * Fulfils ViewBinding by returning the root, and the narrower NestedScrollView return type lets
   * callers use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static FragmentRequestDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentRequestDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the layout root. Attaching inside this call would make inflate
    // return the parent instead, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_request_decision, parent, false);
    if (attachToParent) {
      // The root is attached before binding, so if a view turns out to be missing, the root is
      // already in the parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of an existing root in field order and throws on the first one
   * that is absent. The root must be a NestedScrollView, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRequestDecisionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // id is reassigned before each lookup, so at any break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.decided_date_view_switcher;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but a different class throws ClassCastException here
      // rather than reaching the missing-view error.
      ViewSwitcher decidedDateViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (decidedDateViewSwitcher == null) {
        break missingId;
      }

      id = R.id.granted_activities_list;
      LinearLayout grantedActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (grantedActivitiesList == null) {
        break missingId;
      }

      id = R.id.nonGranted_activities_list;
      LinearLayout nonGrantedActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (nonGrantedActivitiesList == null) {
        break missingId;
      }

      id = R.id.request_decision_add_non_granted_activities;
      Button requestDecisionAddNonGrantedActivities = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionAddNonGrantedActivities == null) {
        break missingId;
      }

      id = R.id.request_decision_case;
      TextView requestDecisionCase = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionCase == null) {
        break missingId;
      }

      id = R.id.request_decision_comment;
      EditText requestDecisionComment = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionComment == null) {
        break missingId;
      }

      id = R.id.request_decision_date_editable;
      DateAndTimePicker requestDecisionDateEditable = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionDateEditable == null) {
        break missingId;
      }

      id = R.id.request_decision_date_old_readonly;
      TextView requestDecisionDateOldReadonly = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionDateOldReadonly == null) {
        break missingId;
      }

      id = R.id.request_decision_editable_content;
      LinearLayout requestDecisionEditableContent = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionEditableContent == null) {
        break missingId;
      }

      id = R.id.request_decision_granted_activities_label;
      TextView requestDecisionGrantedActivitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionGrantedActivitiesLabel == null) {
        break missingId;
      }

      id = R.id.request_decision_non_granted_activities_label;
      TextView requestDecisionNonGrantedActivitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionNonGrantedActivitiesLabel == null) {
        break missingId;
      }

      id = R.id.request_decision_old_view;
      FloatingLabelView requestDecisionOldView = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionOldView == null) {
        break missingId;
      }

      id = R.id.request_decision_type_decision_radio_button;
      RadioButton requestDecisionTypeDecisionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionTypeDecisionRadioButton == null) {
        break missingId;
      }

      id = R.id.request_decision_type_label;
      FloatingLabelView requestDecisionTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionTypeLabel == null) {
        break missingId;
      }

      id = R.id.request_decision_type_refusal_radio_button;
      RadioButton requestDecisionTypeRefusalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionTypeRefusalRadioButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast here, after its children
      // were found.
      return new FragmentRequestDecisionBinding((NestedScrollView) rootView,
          decidedDateViewSwitcher, grantedActivitiesList, nonGrantedActivitiesList,
          requestDecisionAddNonGrantedActivities, requestDecisionCase, requestDecisionComment,
          requestDecisionDateEditable, requestDecisionDateOldReadonly,
          requestDecisionEditableContent, requestDecisionGrantedActivitiesLabel,
          requestDecisionNonGrantedActivitiesLabel, requestDecisionOldView,
          requestDecisionTypeDecisionRadioButton, requestDecisionTypeLabel,
          requestDecisionTypeRefusalRadioButton);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // request_decision_comment is absent, the first five lookups succeed, the sixth breaks with id
    // still set to that view, and the reported name ends in id/request_decision_comment.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
