/*
 * Checks the end-date rule of EditTrustViewModel: an end exactly two years after the start passes
 * validation, and one day more fails with the localized maximum-duration message. The start date
 * must be set first because the end is judged against it. The expected message comes from the same
 * ResourceManager the view model is given, so the comparison holds whatever the text is.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A trust lasts at most two years from its start date.
 */
public class EditTrustViewModelTest {

    /**
     * English fixes which text both sides resolve for the message key.
     */
    private final ResourceManager resourceManager = ResourceManager.create(Locale.ENGLISH);

    @Test
    public void theEndMayBeTwoYearsAfterTheStartButNotADayMore() {
        // The other collaborators are null, so this test can only pass if setting dates and
        // validating the end never touch them.
        EditTrustViewModel viewModel = new EditTrustViewModel(null, null, null, null, resourceManager);
        Date start = new GregorianCalendar(2026, Calendar.JANUARY, 10).getTime();
        viewModel.getStartDate().setValue(start);

        // Boundary case: start plus exactly two years is inclusive and must validate.
        viewModel.getEndDate().setValue(DateUtil.addYears(start, 2));
        assertTrue(viewModel.getEndDate().getValueViewModel().ensureValid());

        // One day past the two-year mark is the first date that must be refused.
        viewModel.getEndDate().setValue(DateUtil.addDays(DateUtil.addYears(start, 2), 1));
        assertFalse(viewModel.getEndDate().getValueViewModel().ensureValid());
        // String.valueOf turns a null error text into "null", so a missing message fails the
        // assert instead of throwing.
        assertEquals(resourceManager.getResource("medication_authorizations_maximum_duration_message"),
                String.valueOf(viewModel.getEndDate().getErrorText()));
    }
}
