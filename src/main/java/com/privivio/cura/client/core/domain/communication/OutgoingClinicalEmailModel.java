/*
 * Presents an outgoing clinical email request with its type fixed to CLINICAL_EMAIL; emails are
 * not threaded, so the thread id is empty, the message always counts as newest and the setter
 * ignores its argument.
 */
package com.privivio.cura.client.core.domain.communication;

import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;

public class OutgoingClinicalEmailModel extends OutgoingCommunicationRequestModel {

    public OutgoingClinicalEmailModel(CuraCommunicationRequest curaCommunicationRequest) {
        super(curaCommunicationRequest, GenericCommunicationType.CLINICAL_EMAIL);
    }

    @Override
    public String getThreadId() {
        return "";
    }
    @Override
    public Boolean getIsNewestMessageInThread() {
        return true;
    }
    @Override
    public void setIsNewestMessageInThread(Boolean isNewestMessageInThread) {
    }
}
