/*
 * Base for background tasks that change a citizen's admission state. A subclass supplies
 * handleAction, which runBackground runs before returning null because the task yields no value.
 * onSuccess then posts an UpdateCitizenToolbarInfoEvent for the citizen on the bus. The busy lock
 * goes to the superclass.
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

public abstract class AbstractCitizenAdmissionTask extends CuraProgressAsyncTask2<Void> {

    private final Reference<CuraCitizen> citizenReference;
    private final AdmissionService admissionService;
    private final CuraBus curaBus;

    public AbstractCitizenAdmissionTask(BusyLock lock, Reference<CuraCitizen> citizenReference, AdmissionService admissionService, CuraBus curaBus) {
        super(lock);
        this.citizenReference = citizenReference;
        this.admissionService = admissionService;
        this.curaBus = curaBus;
    }

    @Override
    public Void runBackground() throws ServiceException {
        // A ServiceException from the subclass propagates out of runBackground unchanged.
        handleAction();
        return null;
    }

    @Override
    public void onSuccess(Void result) {
        // The event carries the citizen reference given at construction, so a subclass must pass
        // the citizen whose admission it changes.
        curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenReference));
    }

    /**
     * Method for calling the admission service
     * @throws ServiceException
     */
    protected abstract void handleAction() throws ServiceException;
}
