/*
 * Binds the area_doc_expanded_in_accordion layout to final fields: a LinearLayout root, an
 * included three-dot menu held as a ThreeDotMenuBinding, two LinearLayout title rows and seven
 * TextViews. It has every field of AreaDocCompactInAccordionBinding, looked up by the same IDs,
 * plus five health_condition TextViews. inflate passes the new tree to bind, which runs ten child
 * lookups in fixed order and wraps the menu view in its binding. Only then does bind call the
 * private constructor, and any missing child makes it throw.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class AreaDocExpandedInAccordionBinding implements ViewBinding {
  /**
   * Same object as areaDocFullItem, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaDocFullItem;

  /**
   * A nested binding rather than a view; the menu's own root view is not kept in this class.
   */
  @NonNull
  public final ThreeDotMenuBinding areaDocMenuButton;

  @NonNull
  public final LinearLayout areaDocTitleAndUnfinished;

  @NonNull
  public final LinearLayout areaDocTitleLine;

  @NonNull
  public final TextView healthAreaCitizenWishGoal;

  @NonNull
  public final TextView healthAreaCitizenWishGoalHeader;

  @NonNull
  public final TextView healthConditionFullCreationDate;

  @NonNull
  public final TextView healthConditionFullCreationDateHeader;

  @NonNull
  public final TextView healthConditionFullFollowup;

  @NonNull
  public final TextView healthConditionFullFollowupHeader;

  @NonNull
  public final TextView healthConditionUserTimestamp;

  /**
   * Private, so instances come only from bind, which fills every argument after its null checks.
   */
  private AreaDocExpandedInAccordionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaDocFullItem, @NonNull ThreeDotMenuBinding areaDocMenuButton,
      @NonNull LinearLayout areaDocTitleAndUnfinished, @NonNull LinearLayout areaDocTitleLine,
      @NonNull TextView healthAreaCitizenWishGoal,
      @NonNull TextView healthAreaCitizenWishGoalHeader,
      @NonNull TextView healthConditionFullCreationDate,
      @NonNull TextView healthConditionFullCreationDateHeader,
      @NonNull TextView healthConditionFullFollowup,
      @NonNull TextView healthConditionFullFollowupHeader,
      @NonNull TextView healthConditionUserTimestamp) {
    this.rootView = rootView;
    this.areaDocFullItem = areaDocFullItem;
    this.areaDocMenuButton = areaDocMenuButton;
    this.areaDocTitleAndUnfinished = areaDocTitleAndUnfinished;
    this.areaDocTitleLine = areaDocTitleLine;
    this.healthAreaCitizenWishGoal = healthAreaCitizenWishGoal;
    this.healthAreaCitizenWishGoalHeader = healthAreaCitizenWishGoalHeader;
    this.healthConditionFullCreationDate = healthConditionFullCreationDate;
    this.healthConditionFullCreationDateHeader = healthConditionFullCreationDateHeader;
    this.healthConditionFullFollowup = healthConditionFullFollowup;
    this.healthConditionFullFollowupHeader = healthConditionFullFollowupHeader;
    this.healthConditionUserTimestamp = healthConditionUserTimestamp;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaDocExpandedInAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaDocExpandedInAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind casts rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.area_doc_expanded_in_accordion, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaDocExpandedInAccordionBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming the failed view, so the
    // constructor runs only when all ten are found.
    missingId: {
      // Taken by cast because findChildViewById searches only below the root; a root that is not a
      // LinearLayout raises ClassCastException.
      LinearLayout areaDocFullItem = (LinearLayout) rootView;

      id = R.id.area_doc_menu_button;
      View areaDocMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (areaDocMenuButton == null) {
        break missingId;
      }
      // Runs only after the null check, so ThreeDotMenuBinding.bind never gets null; the raw view
      // is not kept after this.
      ThreeDotMenuBinding binding_areaDocMenuButton = ThreeDotMenuBinding.bind(areaDocMenuButton);

      id = R.id.area_doc_title_and_unfinished;
      LinearLayout areaDocTitleAndUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (areaDocTitleAndUnfinished == null) {
        break missingId;
      }

      id = R.id.area_doc_title_line;
      LinearLayout areaDocTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (areaDocTitleLine == null) {
        break missingId;
      }

      id = R.id.health_area_citizen_wish_goal;
      TextView healthAreaCitizenWishGoal = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaCitizenWishGoal == null) {
        break missingId;
      }

      id = R.id.health_area_citizen_wish_goal_header;
      TextView healthAreaCitizenWishGoalHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaCitizenWishGoalHeader == null) {
        break missingId;
      }

      // The lookups from here on cover the views the compact binding does not have. If the
      // creation-date view were absent, for example, bind would report
      // health_condition_full_creation_date even though every earlier lookup succeeded.
      id = R.id.health_condition_full_creation_date;
      TextView healthConditionFullCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionFullCreationDate == null) {
        break missingId;
      }

      id = R.id.health_condition_full_creation_date_header;
      TextView healthConditionFullCreationDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionFullCreationDateHeader == null) {
        break missingId;
      }

      id = R.id.health_condition_full_followup;
      TextView healthConditionFullFollowup = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionFullFollowup == null) {
        break missingId;
      }

      id = R.id.health_condition_full_followup_header;
      TextView healthConditionFullFollowupHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionFullFollowupHeader == null) {
        break missingId;
      }

      id = R.id.health_condition_user_timestamp;
      TextView healthConditionUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionUserTimestamp == null) {
        break missingId;
      }

      return new AreaDocExpandedInAccordionBinding((LinearLayout) rootView, areaDocFullItem,
          binding_areaDocMenuButton, areaDocTitleAndUnfinished, areaDocTitleLine,
          healthAreaCitizenWishGoal, healthAreaCitizenWishGoalHeader,
          healthConditionFullCreationDate, healthConditionFullCreationDateHeader,
          healthConditionFullFollowup, healthConditionFullFollowupHeader,
          healthConditionUserTimestamp);
    }
    // getResourceName maps the numeric ID back to its declared name, so the message shows the
    // view's name rather than a bare integer. Only the first failing lookup in the order above is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
