/*
 * Supplies the guardian rows for the citizen-context card and manages the toggle between
 * current-only and all guardians. getDataInBackground first asks GuardianService whether the
 * current citizen has any guardian and stores the answer in shouldShowCard, which
 * shouldShowEmptyLabel returns. It then loads either all guardians or only current ones, depending
 * on showExpired, and maps each GuardianInfoDTO through the item factory. The constructor adds a
 * create action only for users holding the GuardianAdministrator permission, and always adds the
 * show/hide-expired popup action. That action flips showExpired, swaps itself for a freshly
 * labelled copy and reloads through fetchDataNow.
 */
package com.privivio.cura.client.component.guardian.card;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.services.api.resources.wrapper.Guardian;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class GuardianCardViewModel extends AbstractCitizenContextCardListViewModel<GuardianCardItemViewModel> {
    private final GuardianService guardianService;
    private final GuardianCardItemViewModelFactory itemViewModelFactory;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;

    /**
     * Starts false, so the first load shows only current guardians; only
     * ShowExpiredGuardiansAction changes it.
     */
    private boolean showExpired = false;
    /**
     * Starts true until the first background load replaces it with the result of hasGuardian for
     * the current citizen.
     */
    private boolean shouldShowCard = true;

    @Inject
    public GuardianCardViewModel(AsyncExecutor asyncExecutor, CitizenContext citizenContext, CuraBus curaBus, DialogService dialogService, GuardianCardItemViewModelFactory itemViewModelFactory, GuardianService guardianService, ResourceManager resourceManager, UserContext userContext, UserAuthorizer userAuthorizer) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.guardianService = guardianService;
        this.itemViewModelFactory = itemViewModelFactory;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;

        // The check uses the userAuthorizer constructor parameter, so it does not depend on any
        // member injected after construction.
        if (userAuthorizer.hasPermission(CuraPermissions.GuardianAdministrator)) {
            actions.add(new CreateGuardianAction());
        }
        // Added for every user; at this point showExpired is false, so its label comes from
        // guardian_show_expired_title.
        popupActions.add(new ShowExpiredGuardiansAction());

    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_GUARDIANS_CARD_APP;
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return this.shouldShowCard;
    }

    @Override
    public List<GuardianCardItemViewModel> getDataInBackground() throws ServiceException {
        // Refreshed on every load, so the empty label tracks whether the citizen currently has any
        // guardian at all, expired or not.
        this.shouldShowCard = this.guardianService.hasGuardian(citizenContext.getCurrentCitizenId());
        // For example, with showExpired false the call is findCurrentGuardiansByCitizenId, which
        // takes the id's getIdDt() value. With showExpired true, findGuardiansByCitizenId takes
        // the citizen id itself.
        Collection<GuardianInfoDTO> data = showExpired ?
                guardianService.findGuardiansByCitizenId(citizenContext.getCurrentCitizenId()) :
                guardianService.findCurrentGuardiansByCitizenId(citizenContext.getCurrentCitizenId().getIdDt());
        // Produces one item view model per DTO in the collection's iteration order; an empty
        // collection yields an empty list.
        return data.stream().map(itemViewModelFactory::createViewModel).collect(Collectors.toList());
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Reports Guardian as the only FHIR wrapper type this card uses.
        return Collections.singletonList(Guardian.class);
    }

    private class CreateGuardianAction extends FABNavigationAction {
        public CreateGuardianAction() {
            // Labels the floating action with the add_guardian resource and targets EDIT_GUARDIAN,
            // passing a create parameter that names the CITIZEN_CONTEXT target for
            // BasicInfoPageViewModel.
            super(resourceManager.getResource("add_guardian"),
                    new NavigationTarget(NavigationNameValue.EDIT_GUARDIAN),
                    new CreateNavigationParameter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
        }
    }

    private class ShowExpiredGuardiansAction extends DefaultPopupAction {

        public ShowExpiredGuardiansAction() {
            // The label is fixed when the action is built from the current showExpired value, so
            // changing the label needs a new instance.
            super(resourceManager.getResource(showExpired ? "guardian_hide_expired_title" : "guardian_show_expired_title"));
        }

        @Override
        public void execute() {
            // Flipping before building the replacement makes the new label match the new state.
            // For example, going from false to true yields guardian_hide_expired_title.
            showExpired = !showExpired;
            // Hands popupActions a list holding only the new action, so this card keeps a single
            // popup entry.
            popupActions.replaceAll(Collections.singletonList(new ShowExpiredGuardiansAction()));
            // Reloads after the flip so getDataInBackground picks the service call that matches
            // the new showExpired value.
            fetchDataNow();
        }
    }
}
