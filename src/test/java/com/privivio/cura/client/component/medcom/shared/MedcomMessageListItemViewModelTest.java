/*
 * Tests MedcomMessageListItemViewModel built from a MedComMessageListItemDTO. A failed message at
 * level 2 is indented and highlighted as important. Its type and status read as two resource texts
 * with the status in parentheses, and its time is shown as day.month.two-digit year followed by
 * hours:minutes. A level 1 message that did not fail gets neither indentation nor highlight. The
 * message helper builds the same sent care communication each time and varies only the level and
 * the failed flag.
 */
package com.privivio.cura.client.component.medcom.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageStatus;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType;

import org.junit.Test;

import java.util.Collections;
import java.util.Locale;

import kotlinx.datetime.LocalDateTime;

/**
 * A MedCom message row: type with status, indentation of replies below the first level, and the
 * highlight of a failed message.
 */
public class MedcomMessageListItemViewModelTest {

    private final ResourceManager resourceManager = ResourceManager.create(Locale.ENGLISH);

    private MedComMessageListItemDTO message(int level, boolean failed) {
        MedComMessageListItemDTO dto = new MedComMessageListItemDTO(new Id("Communication", "1", null),
                new Id("Patient", "2", null), MedComMessageType.CARE_COMMUNICATION, MedComMessageStatus.SENT,
                new LocalDateTime(2026, 3, 4, 10, 30, 0, 0), true);
        // Level and failure are set after construction because the constructor call above does not
        // take them.
        dto.setLevel(level);
        dto.setFailed(failed);
        return dto;
    }

    @Test
    public void aFailedReplyIsIndentedAndHighlighted() {
        // setModel returns a view model exposing the row getters, which lets it chain directly
        // onto the constructor.
        MedcomMessageListItemViewModel row = new MedcomMessageListItemViewModel(resourceManager)
                .setModel(message(2, true), null, Collections.emptyList());

        assertTrue(row.getIndentationViewModel().getValue());
        assertTrue(row.getHighlightViewModel().highlightedAsImportant());
        // For a sent care communication this gives the type text, a space, then the sent state
        // text in parentheses.
        assertEquals(resourceManager.getResource("care_communication") + " ("
                + resourceManager.getResource("communication_state_sent") + ")", row.getTypeAndStatusViewModel().getValue());
        // 10:30 on 4 March 2026 renders as 04.03.26 10:30: two-digit day, month and year, then
        // 24-hour time.
        assertEquals("04.03.26 10:30", row.getDateViewModel().getValue());
    }

    @Test
    public void aFirstLevelMessageIsNeitherIndentedNorHighlighted() {
        MedcomMessageListItemViewModel row = new MedcomMessageListItemViewModel(resourceManager)
                .setModel(message(1, false), null, Collections.emptyList());

        // A level 1 message sits at the top of the list, so it is not indented.
        assertFalse(row.getIndentationViewModel().getValue());
        assertFalse(row.getHighlightViewModel().highlightedAsImportant());
    }
}
