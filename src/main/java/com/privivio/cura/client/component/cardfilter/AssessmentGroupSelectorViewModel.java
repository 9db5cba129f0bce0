/*
 * Assessment card filter: takes the side menu entries from the assessment side menu service, keeps
 * those whose code is in a given set, and applies stored per-card enablement to them. Edit loading
 * reads that set from the CardFilterNavigationParameter it is given.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuEntryDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentFloatingSideMenuService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AssessmentGroupSelectorViewModel extends CardFilterViewModel {

    private final AssessmentFloatingSideMenuService assessmentFloatingSideMenuService;

    @Inject
    public AssessmentGroupSelectorViewModel(DialogService dialogService, DeviceConfigurationProvider deviceConfigurationProvider, AsyncExecutor asyncExecutor, CuraBus curaBus, AssessmentFloatingSideMenuService assessmentFloatingSideMenuService, UserContext userContext) {
        super(deviceConfigurationProvider, dialogService, asyncExecutor, curaBus, userContext);
        this.assessmentFloatingSideMenuService = assessmentFloatingSideMenuService;
    }

    @Override
    protected CardFilterMenuEntries loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        // The cast fails with ClassCastException if any other EditNavigationParameter subtype is
        // passed.
        return new CardFilterMenuEntries(getSideMenuEntries(((CardFilterNavigationParameter) editNavigationParameter).availableCardCodes));
    }

    @Override
    public List<FloatingSideMenuEntryDTO> getSideMenuEntries(Set<String> availableCardCodes) throws ServiceException {
        // Entries keep the service's order, and any entry whose code is not in availableCardCodes
        // is dropped, so an empty set yields an empty list.
        List<FloatingSideMenuEntryDTO> authorizedEntries = assessmentFloatingSideMenuService.getSideMenuEntries().stream()
                .filter(e -> availableCardCodes.contains(e.code))
                .collect(Collectors.toList());

        // Stored state is read only when at least one entry remains, and an empty preference map
        // leaves the entries as the service returned them.
        if(!authorizedEntries.isEmpty()) {
            Map<String, Boolean> preferenceMap = readCardsState();
            if (!preferenceMap.isEmpty()) {
                updateCardsEnablement(authorizedEntries, preferenceMap);
            }
        }

        return authorizedEntries;
    }

    @Override
    public String getCardFilterPreferencePrefix() {
        // A fixed value handed to the inherited card-filter logic on every call.
        return "ASSESSMENT_CARD_FILTER_";
    }
}
