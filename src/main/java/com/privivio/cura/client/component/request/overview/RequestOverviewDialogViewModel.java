/*
 * Drives the request overview dialog. Request overview models are loaded in the background and
 * wrapped in a serializable state model. They are then grouped by type or by date interval, and
 * each group is turned into item view models for display. The base class
 * AbstractOverviewDialogViewModel holds the current grouping, the state model and the grouping
 * icons. This class supplies the data source, the header text for each group key, construction of
 * item models and item view models, and the FHIR wrapper class the dialog shows. The two groupings
 * passed to the base class fix which cases the grouping switch accepts.
 */
package com.privivio.cura.client.component.request.overview;

import androidx.annotation.NonNull;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogItemViewModel;
import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogElementViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogItemViewModelFactory;
import com.privivio.cura.client.component.request.overview.model.RequestOverviewRequestItemModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.context.overview.model.OverviewStateModel;
import com.privivio.cura.client.core.domain.request.RequestGroupType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.RequestOverviewModel;
import com.privivio.cura.client.core.service.fhir.RequestOverviewService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.TouchableIconViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RequestOverviewDialogViewModel extends AbstractOverviewDialogViewModel<RequestOverviewModel, RequestOverviewDialogViewModel.RequestOverviewStateModel, RequestOverviewRequestItemModel> {
    /**
     * Case type value set handed to each state model and each request item model created by this
     * class.
     */
    private ValueSet<CuraCaseTypes> caseTypes;
    private final RequestOverviewService requestOverviewService;
    private final ValueSetService valueSetService;
    private final UserContext userContext;
    private final CitizenSwitcherService citizenSwitcherService;

    @Inject
    public RequestOverviewDialogViewModel(@NonNull final AsyncExecutor asyncExecutor,
                                          @NonNull final DialogService dialogService,
                                          @NonNull final ResourceManager resourceManager,
                                          @NonNull final CitizenContext citizenContext,
                                          @NonNull final CuraBus eventBus,
                                          @NonNull final RequestOverviewService requestOverviewService,
                                          @NonNull final ValueSetService valueSetService,
                                          @NonNull final UserContext userContext,
                                          @NonNull final CitizenSwitcherService citizenSwitcherService,
                                          @NonNull final AdmissionService admissionService) {
        // The list holds BY_TYPE first and BY_DATE_INTERVAL second. The icon getters at the end of
        // this class read groupingIconViewModels at indexes 0 and 1 in that same order, so
        // reordering one without the other would swap the icons.
        super(asyncExecutor,
                dialogService,
                citizenContext,
                eventBus,
                Arrays.asList(DefaultOverviewListGrouping.BY_TYPE, DefaultOverviewListGrouping.BY_DATE_INTERVAL),
                resourceManager,
                "request_overview_title",
                admissionService);
        this.requestOverviewService = requestOverviewService;
        this.valueSetService = valueSetService;
        this.userContext = userContext;
        this.citizenSwitcherService = citizenSwitcherService;
    }

    @Override
    protected List<RequestOverviewModel> getDataInBackground() throws ServiceException {
        return requestOverviewService.getRequestModelsForOverview();
    }

    @Override
    protected String getHeaderFromEnum(Enum headerKey) {
        if (headerKey instanceof RequestGroupType) {
            return resourceManager.getResource(((RequestGroupType) headerKey).getResourceKey());
        } else if (headerKey instanceof OverviewItemDateIntervalType) {
            return resourceManager.getResource(((OverviewItemDateIntervalType) headerKey).getResourceKey());
        }
        return "";
    }

    @Override
    protected List<AbstractOverviewDialogItemViewModel> convertModelsToViewModels() {
        // Raw list, because it holds whatever groupElements returns for either grouping before the
        // factory consumes it.
        List sortedModels;
        // listGrouping is kept by the base class. Only the two groupings registered in the
        // constructor are handled; any other value throws IllegalArgumentException.
        switch (listGrouping) {
            case BY_TYPE:
                // Both branches regroup the list items already held in the current state model, so
                // switching the grouping re-sorts existing data without fetching it again.
                sortedModels = groupElements(requestOverviewService.groupOverviewModelsByType(getModel().listItems));
                break;
            case BY_DATE_INTERVAL:
                sortedModels = groupElements(requestOverviewService.groupOverviewModelsByDateInterval(getModel().listItems));
                break;
            default:
                throw new IllegalArgumentException("Unexpected list grouping: " + listGrouping);
        }

        // The factory wraps each grouped element with a view model made by
        // RequestOverviewItemViewModelCreator. It also receives the citizen context, the citizen
        // switcher service and CaseManagementPageViewModel.class as the page type.
        return OverviewDialogItemViewModelFactory.createViewModelsForGroups(sortedModels,
                citizenContext,
                citizenSwitcherService,
                new RequestOverviewItemViewModelCreator(), CaseManagementPageViewModel.class);
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> fhirClassesShown() {
        return Collections.singletonList(CuraRequest.class);
    }

    @Override
    protected RequestOverviewStateModel createModel(DefaultOverviewListGrouping listGrouping, List<RequestOverviewModel> listItems) {
        return new RequestOverviewStateModel(listGrouping, listItems, caseTypes, getAdmissionFlagState());
    }

    @Override
    protected RequestOverviewRequestItemModel createOverviewItemModel(RequestOverviewModel listItem,
                                                                      ResourceManager resourceManager,
                                                                      final CitizenAdmissionFlagModel admissionFlagModel) {
        // Builds the item model for one request from the overview entry, the citizen context, the
        // case types and that item's admission flag model.
        return new RequestOverviewRequestItemModel(listItem, citizenContext, caseTypes, admissionFlagModel);
    }

    /**
     * A non-static inner class, so it can reach the outer resourceManager when building each
     * RequestOverviewRequestItemViewModel.
     */
    private class RequestOverviewItemViewModelCreator extends OverviewDialogElementViewModel.OverviewItemViewModelCreator<RequestOverviewRequestItemViewModel, RequestOverviewRequestItemModel> {

        @Override
        protected RequestOverviewRequestItemViewModel createViewModel(RequestOverviewRequestItemModel requestOverviewItemModel) {
            return new RequestOverviewRequestItemViewModel(requestOverviewItemModel, resourceManager);
        }
    }

    /**
     * A static nested Serializable class, so the state can be serialized apart from the dialog
     * view model. It adds the case type value set to the grouping, items and admission flags kept
     * by OverviewStateModel.
     */
    public static class RequestOverviewStateModel extends OverviewStateModel<RequestOverviewModel> implements Serializable {
        ValueSet<CuraCaseTypes> caseTypes;

        public RequestOverviewStateModel(DefaultOverviewListGrouping listGrouping,
                                         List<RequestOverviewModel> listItems,
                                         ValueSet<CuraCaseTypes> caseTypes,
                                         final List<CitizenAdmissionFlagModel> admissionFlagState) {
            super(listGrouping, listItems, admissionFlagState);
            this.caseTypes = caseTypes;
        }
    }

    @Override
    protected Enum getIconType(Enum itemGroup) {
        return null;
    }

    @Override
    public TouchableIconViewModel getByTypeIconViewModel() {
        // Index 0 corresponds to BY_TYPE, the first grouping passed to the base constructor.
        return groupingIconViewModels.get(0);
    }

    @Override
    public TouchableIconViewModel getByDateIconViewModel() {
        // Index 1 corresponds to BY_DATE_INTERVAL, the second grouping passed to the base
        // constructor.
        return groupingIconViewModels.get(1);
    }
}
