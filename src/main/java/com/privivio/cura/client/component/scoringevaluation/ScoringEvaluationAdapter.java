/*
 * Binds a ScoringEvaluationViewModel to a scoring row inside an Android view. The row has a header
 * icon, five level icons for levels 0 to 4, an optional text label and an optional error label.
 * Each public entry point picks a set of view IDs (severity or target severity) and a header
 * glyph, then calls the private installer. It returns the Uninstaller handles that the installer
 * collected, and the caller keeps them to undo the bindings. Icon looks follow the model's
 * evaluation state. In editable rows, clicks on the level icons drive the model's per-level
 * BooleanViewModels; read-only rows skip those handlers and use the small icon size.
 */
package com.privivio.cura.client.component.scoringevaluation;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SeverityEvaluationViewModel;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import static com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationState.SCORING_0;
import static com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationState.SCORING_1;
import static com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationState.SCORING_2;
import static com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationState.SCORING_3;
import static com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationState.SCORING_4;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation0_off;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation0_on;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation1_off;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation1_on;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation2_off;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation2_on;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation3_off;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation3_on;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation4_off;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Evaluation4_on;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Goal;
import static com.privivio.cura.client.core.uihelpers.CuraFont.Icon.Cura_font_Grading;

/**
 * Holds only static helpers; the private constructor stops anyone from creating an instance.
 */
public class ScoringEvaluationAdapter {
    /**
     * Accent color shared by the "on" level icons and the evaluation text label, so the selected
     * icons and the label always match.
     */
    private static final int SELECTED_COLOR = R.color.curaColorAccent;

    private ScoringEvaluationAdapter() {
    }

    /**
     * Editable pair of rows in one container: the current severity row with the grading header and
     * the target severity row with the goal header. Both rows add their uninstallers to the same
     * returned list, so one cleanup pass undoes both.
     */
    public static List<Uninstaller> installSeverityEvaluationViewModels(View container, SeverityEvaluationViewModel model, SeverityEvaluationViewModel targetModel) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createSeverityIdentifierModel(Cura_font_Grading), model, true, null, uninstallers);
        installScoringEvaluationViewModel(container, createTargetSeverityIdentifierModel(Cura_font_Goal), targetModel, true, null, uninstallers);

        return uninstallers;
    }

    /**
     * Both severity models must be readonly
     */
    public static List<Uninstaller> installReadOnlySeverityEvaluationViewModels(View container, SeverityEvaluationViewModel model, SeverityEvaluationViewModel targetModel) {
        // Same two rows as the editable pair, but with updatable false: no click or focus handlers
        // are installed, and the icons get the small size.
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createSeverityIdentifierModel(Cura_font_Grading), model, false, null, uninstallers);
        installScoringEvaluationViewModel(container, createTargetSeverityIdentifierModel(Cura_font_Goal), targetModel, false, null, uninstallers);

        return uninstallers;
    }

    /**
     * Single read-only row using the severity view IDs and the grading header icon.
     */
    public static List<Uninstaller> installReadOnlySeverityScoringEvaluationViewModel(View container, ScoringEvaluationViewModel<?> model) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createSeverityIdentifierModel(Cura_font_Grading), model, false, null, uninstallers);

        return uninstallers;
    }

    /**
     * Single read-only row using the target_* view IDs and the goal header icon.
     */
    public static List<Uninstaller> installReadOnlyTargetSeverityScoringEvaluationViewModel(View container, ScoringEvaluationViewModel<?> model) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createTargetSeverityIdentifierModel(Cura_font_Goal), model, false, null, uninstallers);

        return uninstallers;
    }

    /**
     * Read-only row on the severity view IDs with a header glyph chosen by the caller instead of
     * the grading icon.
     */
    public static List<Uninstaller> installReadOnlyScoringEvaluationViewModel(View container, ScoringEvaluationViewModel<?> model, IIcon headerIcon) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createSeverityIdentifierModel(headerIcon), model, false, null, uninstallers);

        return uninstallers;
    }


    /**
     * Editable severity row; visibilityAndEnablement is passed as null to each click handler.
     */
    public static List<Uninstaller> installSeverityScoringEvaluationViewModel(View container, ScoringEvaluationViewModel<?> model) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createSeverityIdentifierModel(Cura_font_Grading), model, true, null, uninstallers);

        return uninstallers;
    }

    /**
     * Editable row on the target_* view IDs with the goal header; click handlers get a null
     * visibilityAndEnablement.
     */
    public static List<Uninstaller> installTargetSeverityScoringEvaluationViewModel(View container, ScoringEvaluationViewModel<?> model) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createTargetSeverityIdentifierModel(Cura_font_Goal), model, true, null, uninstallers);

        return uninstallers;
    }

    /**
     * Editable severity-ID row with a custom header glyph; the given visibilityAndEnablement is
     * passed on to every level icon's click handler.
     */
    public static List<Uninstaller> installScoringEvaluationViewModel(View container, ScoringEvaluationViewModel<?> model, IIcon headerIcon, VisibilityAndEnablementViewModel visibilityAndEnablement) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installScoringEvaluationViewModel(container, createSeverityIdentifierModel(headerIcon), model, true, visibilityAndEnablement, uninstallers);

        return uninstallers;
    }

    /**
     * Icons are installed before setIconSizes runs, because setIconSizes only resizes views that
     * already hold an icon. The header icon is part of the sizing list but gets no click handler.
     */
    private static void installScoringEvaluationViewModel(View container, ScoringIdentifierModel identifiers, ScoringEvaluationViewModel<?> model, boolean updatable, VisibilityAndEnablementViewModel visibilityAndEnablement, List<Uninstaller> uninstallers) {
        installIconModels(container, model, identifiers, uninstallers);
        addTextFields(container, identifiers.textFieldID, identifiers.errorFieldID, model, uninstallers);
        setIconSizes(container, updatable, new int[]{identifiers.headerIconId, identifiers.field0ID, identifiers.field1ID, identifiers.field2ID, identifiers.field3ID, identifiers.field4ID});
        if (updatable) {
            // Level icon k is tied to getIcondEnabledViewModel(k); only indices 0 to 4 exist, and
            // any other index throws. Keeping only one level on at a time is the job of the view
            // model's mutually exclusive group, not of this adapter.
            ViewClickAdapter.installBooleanViewModelSelectionHandler(container, identifiers.field0ID, model.getIcondEnabledViewModel(0), visibilityAndEnablement);
            ViewClickAdapter.installBooleanViewModelSelectionHandler(container, identifiers.field1ID, model.getIcondEnabledViewModel(1), visibilityAndEnablement);
            ViewClickAdapter.installBooleanViewModelSelectionHandler(container, identifiers.field2ID, model.getIcondEnabledViewModel(2), visibilityAndEnablement);
            ViewClickAdapter.installBooleanViewModelSelectionHandler(container, identifiers.field3ID, model.getIcondEnabledViewModel(3), visibilityAndEnablement);
            ViewClickAdapter.installBooleanViewModelSelectionHandler(container, identifiers.field4ID, model.getIcondEnabledViewModel(4), visibilityAndEnablement);

            FocusRemovingAdapter.installListener(container, identifiers.field0ID, identifiers.field1ID, identifiers.field2ID, identifiers.field3ID, identifiers.field4ID);
        }
    }

    /**
     * Uses the large dimension for editable rows and the small one for read-only rows. Every ID
     * passed in must resolve to an IconicsImageView in view, because the lookup result is used
     * without a null check; views whose icon is still null are left unsized.
     */
    private static void setIconSizes(View view, boolean large, int[] fields) {
        for (int field : fields) {
            IconicsImageView fieldView = view.findViewById(field);
            if (fieldView.getIcon() != null) {
                int resourceId = large ? R.dimen.curaSeverityEvaluationLargeIcon : R.dimen.curaSeverityEvaluationSmallIcon;
                IconicsConvertersKt.setSizeRes(fieldView.getIcon(), resourceId);
            }
        }
    }

    /**
     * The header icon is tinted with the primary color whatever the state. Level icon k counts as
     * "on" for states SCORING_k through SCORING_4, but gets the highlighted background only for
     * SCORING_k. Example: with state SCORING_2, icons 0, 1 and 2 show their on glyph in the accent
     * color and icons 3 and 4 show off glyphs; only icon 2 gets the input-field background and the
     * rest stay white. NO_EVALUATION is in none of the sets, so every icon is off on a white
     * background.
     */
    private static void installIconModels(View container, ScoringEvaluationViewModel<?> model, ScoringIdentifierModel identifiers, List<Uninstaller> uninstallers) {
        uninstallers.add(IconicsImageViewAdapter.installColoredIcon(container, identifiers.headerIconId, identifiers.headerIcon, R.color.curaColorPrimary));

        uninstallers.add(IconicsImageViewAdapter.installViewModelWithBackgroundColor(container, identifiers.field0ID,
                model.getEvaluationStateViewModel(),
                new ScoringEvaluationIconSelector(EnumSet.of(SCORING_0, SCORING_1, SCORING_2, SCORING_3, SCORING_4),
                        Cura_font_Evaluation0_on, Cura_font_Evaluation0_off),
                new ScoringEvaluationBackgroundColorSelector(EnumSet.of(SCORING_0))));
        uninstallers.add(IconicsImageViewAdapter.installViewModelWithBackgroundColor(container, identifiers.field1ID,
                model.getEvaluationStateViewModel(),
                new ScoringEvaluationIconSelector(EnumSet.of(SCORING_1, SCORING_2, SCORING_3, SCORING_4),
                        Cura_font_Evaluation1_on, Cura_font_Evaluation1_off),
                new ScoringEvaluationBackgroundColorSelector(EnumSet.of(SCORING_1))));
        uninstallers.add(IconicsImageViewAdapter.installViewModelWithBackgroundColor(container, identifiers.field2ID,
                model.getEvaluationStateViewModel(),
                new ScoringEvaluationIconSelector(EnumSet.of(SCORING_2, SCORING_3, SCORING_4),
                        Cura_font_Evaluation2_on, Cura_font_Evaluation2_off),
                new ScoringEvaluationBackgroundColorSelector(EnumSet.of(SCORING_2))));
        uninstallers.add(IconicsImageViewAdapter.installViewModelWithBackgroundColor(container, identifiers.field3ID,
                model.getEvaluationStateViewModel(),
                new ScoringEvaluationIconSelector(EnumSet.of(SCORING_3, SCORING_4),
                        Cura_font_Evaluation3_on, Cura_font_Evaluation3_off),
                new ScoringEvaluationBackgroundColorSelector(EnumSet.of(SCORING_3))));
        uninstallers.add(IconicsImageViewAdapter.installViewModelWithBackgroundColor(container, identifiers.field4ID,
                model.getEvaluationStateViewModel(),
                new ScoringEvaluationIconSelector(EnumSet.of(SCORING_4),
                        Cura_font_Evaluation4_on, Cura_font_Evaluation4_off),
                new ScoringEvaluationBackgroundColorSelector(EnumSet.of(SCORING_4))));

        EnablementAdapter.clearColorFilter(container, identifiers.field0ID, identifiers.field1ID, identifiers.field2ID, identifiers.field3ID, identifiers.field4ID);
    }

    /**
     * Plain holder for one row's view IDs and header glyph, so the same install code can serve
     * both the severity and the target severity layouts.
     */
    private static class ScoringIdentifierModel {
        int headerIconId;
        IIcon headerIcon;
        int field0ID;
        int field1ID;
        int field2ID;
        int field3ID;
        int field4ID;
        int textFieldID;
        int errorFieldID;

        public ScoringIdentifierModel(int headerId, IIcon headerIcon, int field0ID, int field1ID, int field2ID, int field3ID, int field4ID, int textID, int errorID) {
            this.headerIconId = headerId;
            this.headerIcon = headerIcon;
            this.field0ID = field0ID;
            this.field1ID = field1ID;
            this.field2ID = field2ID;
            this.field3ID = field3ID;
            this.field4ID = field4ID;
            this.textFieldID = textID;
            this.errorFieldID = errorID;
        }
    }

    /**
     * IDs come from the components module's R class, so the container must contain these
     * severity_* views. The text and error IDs may be missing, because addTextFields checks both
     * for null.
     */
    private static ScoringIdentifierModel createSeverityIdentifierModel(IIcon headerIcon) {
        return new ScoringIdentifierModel(com.privivio.cura.client.androidcomponents.R.id.severity_assessment_icon, headerIcon, com.privivio.cura.client.androidcomponents.R.id.severity_0_icon, com.privivio.cura.client.androidcomponents.R.id.severity_1_icon, com.privivio.cura.client.androidcomponents.R.id.severity_2_icon, com.privivio.cura.client.androidcomponents.R.id.severity_3_icon, com.privivio.cura.client.androidcomponents.R.id.severity_4_icon, com.privivio.cura.client.androidcomponents.R.id.severity_text, com.privivio.cura.client.androidcomponents.R.id.severity_error);
    }

    /**
     * Counterpart built on target_* IDs, which lets a current row and a target row share one
     * container without ID clashes.
     */
    private static ScoringIdentifierModel createTargetSeverityIdentifierModel(IIcon headerIcon) {
        return new ScoringIdentifierModel(com.privivio.cura.client.androidcomponents.R.id.target_severity_assessment_icon, headerIcon, com.privivio.cura.client.androidcomponents.R.id.target_severity_0_icon, com.privivio.cura.client.androidcomponents.R.id.target_severity_1_icon, com.privivio.cura.client.androidcomponents.R.id.target_severity_2_icon, com.privivio.cura.client.androidcomponents.R.id.target_severity_3_icon, com.privivio.cura.client.androidcomponents.R.id.target_severity_4_icon, com.privivio.cura.client.androidcomponents.R.id.target_severity_text, com.privivio.cura.client.androidcomponents.R.id.target_severity_error);
    }

    /**
     * Picks the glyph and foreground color of one level icon. A state in selectedOrHigherStates
     * gives the on glyph in the accent color; any other state, NO_EVALUATION included, gives the
     * off glyph in the input-field color.
     */
    private static class ScoringEvaluationIconSelector implements IconicsIconAdapter.ColoredIconSelector<ScoringEvaluationState> {
        private final Set<ScoringEvaluationState> selectedOrHigherStates;
        private final IIcon onIcon;
        private final IIcon offIcon;

        public ScoringEvaluationIconSelector(Set<ScoringEvaluationState> selectedOrHigherStates, IIcon onIcon, IIcon offIcon) {
            this.selectedOrHigherStates = selectedOrHigherStates;
            this.onIcon = onIcon;
            this.offIcon = offIcon;
        }

        @Override
        public IIcon getIconImage(ScoringEvaluationState value) {
            if (selectedOrHigherStates.contains(value)) {
                return onIcon;
            }
            return offIcon;
        }

        @Override
        public int getIconColor(ScoringEvaluationState value) {
            if (selectedOrHigherStates.contains(value)) {
                return SELECTED_COLOR;
            }
            return R.color.curaColorInputFields;
        }
    }

    /**
     * Background rule for one level icon: only the exact states in selectedState (one level per
     * icon here) give the input-field color, and every other state gives white.
     */
    private static class ScoringEvaluationBackgroundColorSelector implements IconicsIconAdapter.ColorSelector<ScoringEvaluationState> {
        private final Set<ScoringEvaluationState> selectedState;

        public ScoringEvaluationBackgroundColorSelector(Set<ScoringEvaluationState> selectedState) {
            this.selectedState = selectedState;
        }

        @Override
        public int getIconColor(ScoringEvaluationState value) {
            if (selectedState.contains(value)) {
                return R.color.curaColorInputFields;
            }
            return R.color.curaColorWhite;
        }
    }

    /**
     * Both labels are optional: a view missing from the container is skipped and adds no
     * uninstaller. The state text is drawn in the accent color, while the error label binds to the
     * validation error model with no color argument.
     */
    private static void addTextFields(View container, int textFieldID, int errorFieldID, ScoringEvaluationViewModel<?> model, List<Uninstaller> uninstallers) {
        TextView textView = container.findViewById(textFieldID);
        if (textView != null) {
            uninstallers.add(TextViewAdapter.installViewModel(textView, model.getEvaluationStateText(), SELECTED_COLOR));
        }
        TextView errorView = container.findViewById(errorFieldID);
        if (errorView != null) {
            uninstallers.add(TextViewAdapter.installViewModel(errorView, model.getValidationErrorModel()));
        }
    }
}
