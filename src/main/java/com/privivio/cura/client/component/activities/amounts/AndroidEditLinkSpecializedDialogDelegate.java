package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.domain.activity.LinkDTO;

/**
 * Callback for the edit-link dialog.
 */
public interface AndroidEditLinkSpecializedDialogDelegate {
    void linkSelected(LinkDTO selectedLink);//called when a link has been selected
}
