/*
 * Tests SeverityEvaluationViewModel. Switching on one level's enabled model turns off the level
 * chosen before and updates both the state and the scoring state. With no level chosen, validation
 * fails only while the linked enablement model is true, and the error then carries the
 * evaluation_mandatory resource text.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationState;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningLevelValueSet;

import org.junit.Test;

import java.util.Locale;

/**
 * The five severity levels of a functioning condition: one level at a time, shown as its scoring
 * state, and mandatory while validation is on.
 */
public class SeverityEvaluationViewModelTest {

    private final ResourceManager resourceManager = ResourceManager.create(Locale.ENGLISH);

    @Test
    public void pickingALevelReplacesTheEarlierOne() {
        // The test treats index 1 as the level of the initial SLIGHT_LIMITATIONS and index 3 as
        // SEVERE_LIMITATIONS, whose scoring state is SCORING_3.
        SeverityEvaluationViewModel viewModel = new SeverityEvaluationViewModel(FSIIIFunctioningLevelValueSet.SLIGHT_LIMITATIONS, resourceManager);

        // Only the new level is switched on here; clearing the earlier level is left to the view
        // model.
        viewModel.getIcondEnabledViewModel(3).setValue(true);

        assertFalse(viewModel.getIcondEnabledViewModel(1).getValue());
        assertEquals(FSIIIFunctioningLevelValueSet.SEVERE_LIMITATIONS, viewModel.getState());
        assertEquals(ScoringEvaluationState.SCORING_3, viewModel.getEvaluationStateViewModel().getValue());
    }

    @Test
    public void noLevelIsAnErrorOnlyWhileValidationIsOn() {
        SeverityEvaluationViewModel viewModel = new SeverityEvaluationViewModel(resourceManager);
        // The validation switch is a plain BooleanViewModel that the test flips, so one view model
        // can be checked with validation both off and on.
        BooleanViewModel validationOn = new BooleanViewModel(false);
        viewModel.setValidationEnablementModel(validationOn);

        // With validation off and no level chosen, ensureValid passes and leaves the error model
        // at null.
        assertEquals(true, viewModel.ensureValid());
        assertNull(viewModel.getValidationErrorModel().getValue());

        // Changing the shared model is enough; the next ensureValid sees validation as on without
        // registering the model again.
        validationOn.setValue(true);
        assertFalse(viewModel.ensureValid());
        assertEquals(resourceManager.getResource("evaluation_mandatory"), viewModel.getValidationErrorModel().getValue());
    }
}
