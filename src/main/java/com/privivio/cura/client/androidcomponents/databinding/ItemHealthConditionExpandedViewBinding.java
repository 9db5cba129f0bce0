/*
 * Wraps the expanded detail layout: bind runs eighteen id lookups beneath a LinearLayout root and
 * exposes their results, plus the root itself, as nineteen public final fields. Both inflate
 * overloads inflate the layout detached and then call bind, so every instance passes the same
 * checks. Lookups run in a fixed order, and the first one that finds nothing ends bind with a
 * NullPointerException naming that id. Since the fields are final and the constructor private, a
 * binding never changes which views it holds.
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

public final class ItemHealthConditionExpandedViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView healthConditionConditionCauseDisplay;

    @NonNull
    public final TextView healthConditionConditionCauseLabelDisplay;

    @NonNull
    public final TextView healthConditionFullAssessement;

    @NonNull
    public final TextView healthConditionFullAssessementHeader;

    @NonNull
    public final TextView healthConditionFullCause;

    @NonNull
    public final TextView healthConditionFullCauseHeader;

    @NonNull
    public final TextView healthConditionFullCreationDate;

    @NonNull
    public final TextView healthConditionFullCreationDateHeader;

    /**
     * One of only two LinearLayout fields, and the only one found by lookup; a view of another
     * type at this id makes bind fail with a ClassCastException when the lookup result is
     * assigned.
     */
    @NonNull
    public final LinearLayout healthConditionFullDiagnosisReasons;

    @NonNull
    public final TextView healthConditionFullExpectedCondition;

    @NonNull
    public final TextView healthConditionFullExpectedHeader;

    @NonNull
    public final TextView healthConditionFullFollowup;

    @NonNull
    public final TextView healthConditionFullFollowupHeader;

    /**
     * Not looked up by id: bind takes it from the root itself, so it is the same object as
     * rootView and getRoot.
     */
    @NonNull
    public final LinearLayout healthConditionFullItem;

    @NonNull
    public final TextView healthConditionFullSeverity;

    @NonNull
    public final TextView healthConditionFullSeverityHeader;

    @NonNull
    public final TextView healthConditionFullWishGoal;

    @NonNull
    public final TextView healthConditionFullWishGoalHeader;

    @NonNull
    public final TextView healthConditionUserTimestamp;

    /**
     * Private, so instances come only from bind. Most parameters share the type TextView, so the
     * argument order in bind must match this list exactly; swapping two of them still compiles but
     * puts views in the wrong fields.
     */
    private ItemHealthConditionExpandedViewBinding(@NonNull LinearLayout rootView,
                                                   @NonNull TextView healthConditionConditionCauseDisplay,
                                                   @NonNull TextView healthConditionConditionCauseLabelDisplay,
                                                   @NonNull TextView healthConditionFullAssessement,
                                                   @NonNull TextView healthConditionFullAssessementHeader,
                                                   @NonNull TextView healthConditionFullCause,
                                                   @NonNull TextView healthConditionFullCauseHeader,
                                                   @NonNull TextView healthConditionFullCreationDate,
                                                   @NonNull TextView healthConditionFullCreationDateHeader,
                                                   @NonNull LinearLayout healthConditionFullDiagnosisReasons,
                                                   @NonNull TextView healthConditionFullExpectedCondition,
                                                   @NonNull TextView healthConditionFullExpectedHeader,
                                                   @NonNull TextView healthConditionFullFollowup,
                                                   @NonNull TextView healthConditionFullFollowupHeader,
                                                   @NonNull LinearLayout healthConditionFullItem,
                                                   @NonNull TextView healthConditionFullSeverity,
                                                   @NonNull TextView healthConditionFullSeverityHeader,
                                                   @NonNull TextView healthConditionFullWishGoal,
                                                   @NonNull TextView healthConditionFullWishGoalHeader,
                                                   @NonNull TextView healthConditionUserTimestamp) {
        this.rootView = rootView;
        this.healthConditionConditionCauseDisplay = healthConditionConditionCauseDisplay;
        this.healthConditionConditionCauseLabelDisplay = healthConditionConditionCauseLabelDisplay;
        this.healthConditionFullAssessement = healthConditionFullAssessement;
        this.healthConditionFullAssessementHeader = healthConditionFullAssessementHeader;
        this.healthConditionFullCause = healthConditionFullCause;
        this.healthConditionFullCauseHeader = healthConditionFullCauseHeader;
        this.healthConditionFullCreationDate = healthConditionFullCreationDate;
        this.healthConditionFullCreationDateHeader = healthConditionFullCreationDateHeader;
        this.healthConditionFullDiagnosisReasons = healthConditionFullDiagnosisReasons;
        this.healthConditionFullExpectedCondition = healthConditionFullExpectedCondition;
        this.healthConditionFullExpectedHeader = healthConditionFullExpectedHeader;
        this.healthConditionFullFollowup = healthConditionFullFollowup;
        this.healthConditionFullFollowupHeader = healthConditionFullFollowupHeader;
        this.healthConditionFullItem = healthConditionFullItem;
        this.healthConditionFullSeverity = healthConditionFullSeverity;
        this.healthConditionFullSeverityHeader = healthConditionFullSeverityHeader;
        this.healthConditionFullWishGoal = healthConditionFullWishGoal;
        this.healthConditionFullWishGoalHeader = healthConditionFullWishGoalHeader;
        this.healthConditionUserTimestamp = healthConditionUserTimestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthConditionExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthConditionExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's own root rather than
        // the parent, which bind needs; passing the parent still lets its layout params apply.
        View root = inflater.inflate(R.layout.item_health_condition_expanded_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthConditionExpandedViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return at the end of this block, so control reaches the throw below
        // only when a lookup finds nothing, with id still holding the id that failed.
        missingId: {
            // The lookup searches the root's children and their descendants, not the root itself;
            // a root that is not a ViewGroup finds nothing, so bind then reports this first id.
            id = R.id.health_condition_condition_cause_display;
            TextView healthConditionConditionCauseDisplay = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionConditionCauseDisplay == null) {
                break missingId;
            }

            id = R.id.health_condition_condition_cause_label_display;
            TextView healthConditionConditionCauseLabelDisplay = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionConditionCauseLabelDisplay == null) {
                break missingId;
            }

            id = R.id.health_condition_full_assessement;
            TextView healthConditionFullAssessement = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullAssessement == null) {
                break missingId;
            }

            id = R.id.health_condition_full_assessement_header;
            TextView healthConditionFullAssessementHeader = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullAssessementHeader == null) {
                break missingId;
            }

            id = R.id.health_condition_full_cause;
            TextView healthConditionFullCause = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullCause == null) {
                break missingId;
            }

            id = R.id.health_condition_full_cause_header;
            TextView healthConditionFullCauseHeader = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullCauseHeader == null) {
                break missingId;
            }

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

            // Assigning the lookup result to LinearLayout checks its type here, before any later
            // lookup runs.
            id = R.id.health_condition_full_diagnosis_reasons;
            LinearLayout healthConditionFullDiagnosisReasons = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullDiagnosisReasons == null) {
                break missingId;
            }

            id = R.id.health_condition_full_expected_condition;
            TextView healthConditionFullExpectedCondition = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullExpectedCondition == null) {
                break missingId;
            }

            id = R.id.health_condition_full_expected_header;
            TextView healthConditionFullExpectedHeader = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullExpectedHeader == null) {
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

            // The root is used directly because the lookups only search below it. id is left
            // unchanged here, which is harmless since no break follows before the next assignment
            // to id.
            LinearLayout healthConditionFullItem = (LinearLayout) rootView;

            id = R.id.health_condition_full_severity;
            TextView healthConditionFullSeverity = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullSeverity == null) {
                break missingId;
            }

            id = R.id.health_condition_full_severity_header;
            TextView healthConditionFullSeverityHeader = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullSeverityHeader == null) {
                break missingId;
            }

            id = R.id.health_condition_full_wish_goal;
            TextView healthConditionFullWishGoal = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullWishGoal == null) {
                break missingId;
            }

            id = R.id.health_condition_full_wish_goal_header;
            TextView healthConditionFullWishGoalHeader = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionFullWishGoalHeader == null) {
                break missingId;
            }

            // The eighteenth and last lookup; construction happens only after it succeeds.
            id = R.id.health_condition_user_timestamp;
            TextView healthConditionUserTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionUserTimestamp == null) {
                break missingId;
            }

            // rootView is passed twice in effect: cast here for the rootView parameter and,
            // earlier, as healthConditionFullItem. The remaining arguments follow the
            // constructor's parameter order one for one.
            return new ItemHealthConditionExpandedViewBinding((LinearLayout) rootView,
                    healthConditionConditionCauseDisplay, healthConditionConditionCauseLabelDisplay,
                    healthConditionFullAssessement, healthConditionFullAssessementHeader,
                    healthConditionFullCause, healthConditionFullCauseHeader, healthConditionFullCreationDate,
                    healthConditionFullCreationDateHeader, healthConditionFullDiagnosisReasons,
                    healthConditionFullExpectedCondition, healthConditionFullExpectedHeader,
                    healthConditionFullFollowup, healthConditionFullFollowupHeader,
                    healthConditionFullItem, healthConditionFullSeverity, healthConditionFullSeverityHeader,
                    healthConditionFullWishGoal, healthConditionFullWishGoalHeader,
                    healthConditionUserTimestamp);
        }
        // Only the first failed lookup is named. For example, if both full_cause (fifth lookup)
        // and full_followup (twelfth) are absent, the message names full_cause alone, and
        // full_followup is reported only once full_cause is found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
