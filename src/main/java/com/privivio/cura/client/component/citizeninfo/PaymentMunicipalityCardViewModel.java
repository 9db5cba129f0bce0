/*
 * Loads the data for the payment municipality card. It looks up the citizen currently in context,
 * picks that citizen's active payment municipality period, and wraps the period's municipality in
 * at most one item view model. The remaining overrides give the base class a help identifier, the
 * wrapper classes the card reads and the user roles it requires.
 */
package com.privivio.cura.client.component.citizeninfo;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MunicipalityPeriodUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

public class PaymentMunicipalityCardViewModel extends AbstractCitizenContextCardListViewModel<PaymentMunicipalityCardItemViewModel> {

    /**
     * Used only by getDataInBackground to fetch the current citizen.
     */
    private final CitizenService citizenService;

    @Inject
    public PaymentMunicipalityCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, CitizenService citizenService) {
        // The base class receives the shared services; only citizenService is kept here.
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.citizenService = citizenService;
    }

    @Override
    protected List<PaymentMunicipalityCardItemViewModel> getDataInBackground() throws ServiceException {
        // Any ServiceException from the lookup propagates to the caller of getDataInBackground, as
        // the method's throws clause allows.
        CuraCitizen citizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
        // MunicipalityPeriodUtil.getActivePeriod chooses among the citizen's payment periods, and
        // a null result is treated below as having no period to show.
        CuraMunicipalityPeriod activeMunicipalityPeriod = MunicipalityPeriodUtil.getActivePeriod(citizen.getPaymentMunicipalityPeriods());

        // Returns a list of size zero or one: with no active period the card gets an empty list,
        // otherwise one item built from the period's municipality, which the item itself copes
        // with if it is null.
        return activeMunicipalityPeriod != null ? Collections.singletonList(new PaymentMunicipalityCardItemViewModel(activeMunicipalityPeriod.getMunicipality())) : Collections.emptyList();
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_PAYMENT_MUNICIPALITY_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Lists CuraExternalOrganization alongside CuraCitizen; what is done with these classes is
        // up to the base class.
        return Arrays.asList(CuraCitizen.class, CuraExternalOrganization.class);
    }

    @Override
    protected Optional<List<UserRole>> getRequiredUserRoles() {
        // Returns both roles in one list; whether a user needs one of them or all of them is
        // decided by whatever calls this method.
        return Optional.of(Arrays.asList(CuraUserRoleEnum.ASSESSOR, CuraUserRoleEnum.ADMINISTRATIVE_ASSESSOR));
    }


}
