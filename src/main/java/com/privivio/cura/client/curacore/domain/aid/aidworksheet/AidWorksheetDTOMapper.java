/*
 * Converts a depot aid worksheet into its client DTO. It carries over the time used as an integer,
 * the reason's code and display text, the comment, the creation time, and the author's name built
 * from the referenced practitioner.
 */
package com.privivio.cura.client.curacore.domain.aid.aidworksheet;

import com.privivio.cura.client.core.domain.aid.worksheet.AidWorksheetDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.DepotAidWorksheet;
import com.privivio.cura.services.api.resources.wrapper.common.Name;

public class AidWorksheetDTOMapper {

    public static AidWorksheetDTO map(DepotAidWorksheet aidWorksheet) {
        AidWorksheetDTO aidWorksheetDTO = new AidWorksheetDTO();
        aidWorksheetDTO.timeSpentInMinutes = aidWorksheet.getTimeUsed().getValueAsInteger();
        // Reads the reason twice to copy its code and its display text into separate DTO fields.
        aidWorksheetDTO.reasonCode = aidWorksheet.getReason().getCode();
        aidWorksheetDTO.reasonDisplay = aidWorksheet.getReason().getDisplay();
        aidWorksheetDTO.comment = aidWorksheet.getComment();
        CuraPractitioner curaPractitioner = aidWorksheet.getAuthor().getResource(CuraPractitioner.class);
        Name name = curaPractitioner.getName();
        // Given name and family name are joined by one space, the same way the service report
        // mapper builds the technician's name.
        aidWorksheetDTO.authorName = name.getGiven() + " " + name.getFamily();
        aidWorksheetDTO.created = aidWorksheet.getCreated();

        return aidWorksheetDTO;
    }
}
