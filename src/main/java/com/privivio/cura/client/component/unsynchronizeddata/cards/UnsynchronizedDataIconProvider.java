/*
 * Maps each synchronization StatusType to the CuraFont glyph shown on an unsynchronized-data card.
 * Waiting, offline and merge conflict each get their own glyph, while the remaining error statuses
 * share one of two glyphs.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class UnsynchronizedDataIconProvider implements IconicsIconAdapter.IconSelector<LocalFHIRDBResource.StatusType> {
    @Override
    public IIcon getIconImage(LocalFHIRDBResource.StatusType statusType) {
        switch (statusType) {
            case WAITING:
                return CuraFont.Icon.Cura_font_Retransmit;
            case SERVER_NOT_AVAILABLE:
                return CuraFont.Icon.Cura_font_Offline;
            case MERGE_CONFLICT:
                return CuraFont.Icon.Cura_font_DataConflict;
            case TECHNICAL_ERROR:
            case UNKNOWN_ERROR:
            case BLOCKED_BY_OTHER_RESOURCE:
            case WRITING_TO_LOCKED_RESOURCE:
            case MISSING_USER_PERMISSIONS:
                return CuraFont.Icon.Cura_font_NotRelevant_On;
            case BAD_REQUEST:
            case VALIDATION_ERROR:
            case RESOURCE_GONE:
                return CuraFont.Icon.Cura_font_NotRelevant_Off;
            default:
                // Any StatusType without a case above ends here with an exception naming the
                // status, so every new constant needs a case. A null status fails earlier, because
                // a Java switch on a null enum throws a NullPointerException.
                throw new IllegalArgumentException("Unknown status : " + statusType);
        }
    }
}
