/*
 * Builds the toolbar subtitle model for the current citizen and keeps it current. When no model is
 * set yet, setValueFromCurrentContext shows one at once that holds only the citizen. It then reads
 * the consent flag, active admission, linked record and guardians in a background task and
 * replaces the model on success. Each instance registers on the bus when built and re-reads
 * whenever a synchronization event names the current citizen, until unregister is called.
 */
package com.privivio.cura.client.core.base;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenSubtitleModel;
import com.privivio.cura.client.core.citizencontext.CitizenToolbarSubtitleViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageDTO;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.CitizenSubtitleViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Keeps the toolbar subtitle of the current citizen: the identifier at once, then the citizen's
 * state (no resuscitation, admission, guardian, linked valid record) once it has been read in the
 * background, and again whenever the citizen is synchronized.
 */
public class AndroidCitizenToolbarSubtitleViewModel implements CitizenToolbarSubtitleViewModel, CuraBusUser {

    private final CuraBus curaBus;
    private final CitizenContext citizenContext;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenService citizenService;
    private final AdmissionService admissionService;
    private final GuardianService guardianService;
    private final CitizenLinkageService citizenLinkageService;
    private final FhirServiceWrapper fhirService;

    /**
     * This is the single value the toolbar binds to; each new model replaces the whole value
     * rather than changing parts of it.
     */
    private final CitizenSubtitleViewModel citizenSubtitleViewModel = new CitizenSubtitleViewModel();

    @Inject
    public AndroidCitizenToolbarSubtitleViewModel(CuraBus curaBus, CitizenContext citizenContext, AsyncExecutor asyncExecutor,
                                                  DialogService dialogService, CitizenService citizenService,
                                                  AdmissionService admissionService, GuardianService guardianService,
                                                  CitizenLinkageService citizenLinkageService, FhirServiceWrapper fhirService) {
        this.curaBus = curaBus;
        this.citizenContext = citizenContext;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenService = citizenService;
        this.admissionService = admissionService;
        this.guardianService = guardianService;
        this.citizenLinkageService = citizenLinkageService;
        this.fhirService = fhirService;
        // Registering in the constructor means an instance receives synchronization events from
        // the moment it exists until unregister.
        curaBus.registerReceiver(this);
    }

    @Override
    public void setValueFromCurrentContext() {
        CuraCitizen currentCitizen = citizenContext.getCurrentCitizen();
        // Outside a citizen context there is nothing to show, and no background read starts.
        if (currentCitizen == null) {
            return;
        }
        // The first model is set only once, so a re-read after synchronization keeps the last full
        // subtitle until the new one arrives instead of falling back to the identifier alone.
        if (citizenSubtitleViewModel.getValue() == null) {
            citizenSubtitleViewModel.setValue(new CitizenSubtitleModel(new Citizen(currentCitizen), citizenContext, null, null, false, false));
        }
        // The task does not block the page. A later call can start another read, and whichever
        // read succeeds last sets the value.
        asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<CitizenSubtitleModel>(AndroidCitizenToolbarSubtitleViewModel.class) {
            @Override
            public CitizenSubtitleModel runBackground() throws ServiceException {
                // The id comes from the citizen captured when the call started.
                return readSubtitleModel(currentCitizen.getId());
            }

            @Override
            public void onSuccess(CitizenSubtitleModel model) {
                citizenSubtitleViewModel.setValue(model);
            }

            @Override
            public void onFailure(ServiceException e) {
                // The subtitle keeps the identifier it already shows.
                dialogService.getErrorStringAndLog(e);
            }
        });
    }

    private CitizenSubtitleModel readSubtitleModel(IdDt citizenId) throws ServiceException {
        // The citizen is read again from the service instead of reusing the object held by the
        // context.
        Citizen citizen = new Citizen(citizenService.findCitizenById(citizenId));
        // Only the first consent flag found for the citizen is used; when there is none, null goes
        // into the model.
        CuraClinicalConsentFlag clinicalConsentFlag = fhirService.searchForType(CuraClinicalConsentFlag.class,
                CuraClinicalConsentFlag.SUBJECT.hasId(citizenId)).stream().findFirst().orElse(null);
        CitizenAdmissionFlagModel admissionFlag = admissionService.getActiveAdmissionFlag(citizen.getReference());
        CitizenLinkageDTO validRecord = citizenLinkageService.findValidRecordForCitizen(citizenId.getIdPart());
        // A linked record counts only when one is found and its source id is present and
        // non-empty.
        boolean hasValidRecord = validRecord != null && validRecord.idSource != null && !validRecord.idSource.isEmpty();
        boolean hasGuardian = guardianService.citizenHasActiveGuardians(new FHIRId(citizenId));
        return new CitizenSubtitleModel(citizen, citizenContext, clinicalConsentFlag, admissionFlag, hasValidRecord, hasGuardian);
    }

    /**
     * The event is delivered on the main thread, so the re-read starts from the UI thread like the
     * first one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void citizenSynchronized(CitizenSynchronizedEvent event) {
        CuraCitizen currentCitizen = citizenContext.getCurrentCitizen();
        // Ids are compared by their id part only, so references to the same citizen that differ in
        // base URL or version still match.
        if (currentCitizen != null && event.getCitizenId() != null
                && currentCitizen.getId().getIdPart().equals(event.getCitizenId().getIdPart())) {
            setValueFromCurrentContext();
        }
    }

    @Override
    public CitizenSubtitleViewModel getCitizenSubtitleViewModel() {
        return citizenSubtitleViewModel;
    }

    @Override
    public boolean hasValidRecord() {
        CitizenSubtitleModel model = citizenSubtitleViewModel.getValue();
        // This stays false until a full model with a valid record has arrived, including while the
        // first model with only the citizen is shown.
        return model != null && model.hasValidRecord();
    }

    @Override
    public void unregister() {
        // This stops the re-reads on synchronization; the subtitle keeps its last value.
        curaBus.unregisterReceiver(this);
    }
}
