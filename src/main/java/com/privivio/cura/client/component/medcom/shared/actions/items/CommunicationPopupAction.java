/*
 * Base for popup actions on communication list items. It holds the title and always reports itself
 * enabled. It also provides the version comparison and the out-of-sync dialog that the answer and
 * forward actions call after loading a communication.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.kotlin.basictypes.types.Id;

import org.apache.commons.lang3.StringUtils;

public abstract class CommunicationPopupAction implements PopupAction {

    protected final String actionTitle;

    public CommunicationPopupAction(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    @Override
    public String getTitle() {
        return actionTitle;
    }

    @Override
    public boolean isEnable() {
        return true;
    }

    /**
     * Builds "idPart/version" for both ids and compares the texts, so id "42" at version 3 matches
     * only "42/3". A null part becomes the text "null" through concatenation rather than failing.
     */
    protected boolean areResourcesInSync(IdDt versionedIdFromClient, Id lastIdFromServer) {
        String idFromClient = versionedIdFromClient.getIdPart()+"/"+versionedIdFromClient.getVersionIdPart();
        String idFromServer = lastIdFromServer.getIdPart()+"/"+lastIdFromServer.getVersion();
        return StringUtils.equals(idFromClient, idFromServer);
    }

    /**
     * Resource keys are resolved through the resource manager; the button uses the "ok" key.
     */
    protected void showResourcesNotInSyncDialog(DialogService dialogService, ResourceManager resourceManager){
        dialogService.showInformation(resourceManager.getResource("resources_not_in_sync_dialog_message"),
                        resourceManager.getResource("resources_not_in_sync_dialog_title"),
                        resourceManager.getResource("ok"));
    }

}
