/*
 * Backs the citizen master-data card. On a background load it fetches the master data and the
 * lockable organizations for the current citizen from the citizen context. It sorts the
 * organizations alphabetically by text and passes both to the item factory, which yields a single
 * card item. The loading flow and the handling of the item list belong to
 * AbstractCitizenContextCardListViewModel, which this class feeds through its overrides.
 * onTouchHeader reads the citizen id back from that single item to open the master-data page.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.factory.CitizenMasterdataCardItemViewModelFactory;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CitizenMasterdataCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenMasterdataCardItemViewModel> {
    private final CitizenMasterdataService citizenMasterdataService;
    private final LockableOrganizationService lockableOrganizationService;
    private final NavigationService navigationService;
    private final CitizenMasterdataCardItemViewModelFactory itemViewModelFactory;

    @Inject
    public CitizenMasterdataCardViewModel(AsyncExecutor asyncExecutor, CitizenContext context, CitizenMasterdataService citizenMasterdataService, LockableOrganizationService lockableOrganizationService, CuraBus bus, DialogService dialogService, NavigationService navigationService, UserContext userContext, CitizenMasterdataCardItemViewModelFactory itemViewModelFactory) {
        super(bus, asyncExecutor, dialogService, context, userContext);
        this.citizenMasterdataService = citizenMasterdataService;
        this.lockableOrganizationService = lockableOrganizationService;
        this.navigationService = navigationService;
        this.itemViewModelFactory = itemViewModelFactory;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_ABOUT_THE_CITIZEN_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Declares to the base class the three FHIR wrapper types this card uses: care providers,
        // citizens and external organizations.
        return Arrays.asList(CitizenCareProvider.class, CuraCitizen.class, CuraExternalOrganization.class);
    }

    @Override
    protected List<CitizenMasterdataCardItemViewModel> getDataInBackground() throws ServiceException {
        // Both service calls read the current citizen id from the context, and a ServiceException
        // from either one propagates to the base class instead of producing a partial item.
        CitizenMasterdataDTO citizenMasterdata = citizenMasterdataService.getCitizenMasterdata(citizenContext.getCurrentCitizenId());
        // The alphabetical order set here by LockableOrganizationComparator is the order in which
        // organization names appear on the card.
        List<LockableOrganization> lockableOrganizations = lockableOrganizationService.getLockableOrganizations(citizenContext.getCurrentCitizenId()).stream().sorted(new LockableOrganizationComparator()).collect(Collectors.toList());

        // Always returns exactly one item, which onTouchHeader depends on when it takes the only
        // element.
        return Collections.singletonList(itemViewModelFactory.createViewModel(citizenMasterdata, lockableOrganizations));
    }

    public void onTouchHeader() {
        // Takes the citizen id from the loaded item rather than from the citizen context, so the
        // header must be touched only after getDataInBackground has produced its single item.
        CitizenMasterdataCardItemViewModel itemViewModel = Iterables.getOnlyElement(getItemViewModels());

        // Opens the master-data page with the citizen's IdDt, plus a NavigationTarget pointing at
        // the citizen-context basic info page.
        navigationService.navigateTo(NavigationNameValue.CITIZEN_MASTERDATA, new ReadOnlyNavigationParameter(itemViewModel.getCitizenId().getIdDt(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
    }

    /**
     * Provides only the text to compare, which is each organization's getText; the comparison
     * rules themselves come from AlphabeticComparator.
     */
    private static class LockableOrganizationComparator extends AlphabeticComparator<LockableOrganization> {

        @Override
        protected String getCompareText(LockableOrganization lockableOrganization) {
            return lockableOrganization.getText();
        }

    }
}
