/*
 * Base for background tasks that change a citizen's admission state. A subclass supplies
 * handleAction, which runBackground runs before returning null. onSuccess then posts an
 * UpdateCitizenToolbarInfoEvent for the citizen given at construction. The busy lock goes to the
 * superclass.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions;

import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public abstract class CitizenAdmissionTask extends CuraProgressAsyncTask2<Void> {

    private final Reference<CuraCitizen> citizenReference;
    private final AdmissionService admissionService;
    private final CuraBus curaBus;

    public CitizenAdmissionTask(BusyLock lock, Reference<CuraCitizen> citizenReference, AdmissionService admissionService, CuraBus curaBus) {
        super(lock);
        this.citizenReference = citizenReference;
        this.admissionService = admissionService;
        this.curaBus = curaBus;
    }

    @Override
    public Void runBackground() throws ServiceException {
        // A ServiceException thrown by the subclass propagates out of runBackground unchanged.
        handleAction();
        return null;
    }

    @Override
    public void onSuccess(Void result) {
        // Uses the stored citizen reference, so subclasses must pass the citizen whose admission
        // they change.
        curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenReference));
    }

    protected abstract void handleAction() throws ServiceException;
}
