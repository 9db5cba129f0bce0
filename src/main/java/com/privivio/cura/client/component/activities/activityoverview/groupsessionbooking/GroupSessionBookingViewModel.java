/*
 * Holds the state of the group-session booking screen for one activity. loadGroupSessions fetches
 * the active sessions asynchronously, and setData wraps each model in an item view model. The full
 * list is kept privately; a filtered observable copy is what the UI shows. The filter depends on
 * the show-all checkbox. Unchecked keeps only sessions provided by the login organization, and
 * checked shows all of them, with every checkbox change re-running the filter through a listener.
 * Saved state holds the raw models, the activity and the flag, so restore can rebuild the list.
 * Activity must be set before loading or restoring data.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GroupSessionBookingService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupSessionBookingViewModel {

    private Activity activity;
    /**
     * Starts unchecked, so by default the list is narrowed to the login organization's own
     * sessions.
     */
    private final CheckBoxValueWidgetViewModel shouldShowAllGroupSessions = new CheckBoxValueWidgetViewModel(false);
    /**
     * Complete list of every item built so far; the filtered list below is always a subset of it
     * that is pushed to observers.
     */
    private final List<GroupSessionBookingItemViewModel> groupSessionViewModels = new ArrayList<>();
    private final ObservableArrayList<GroupSessionBookingItemViewModel> filteredGroupSessionViewModels = new ObservableArrayList<>();
    private final GroupSessionBookingService groupSessionBookingService;
    private final NavigationService navigationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final UserContext userContext;

    @Inject
    public GroupSessionBookingViewModel(GroupSessionBookingService groupSessionBookingService,
                                        NavigationService navigationService,
                                        AsyncExecutor asyncExecutor,
                                        DialogService dialogService,
                                        ResourceManager resourceManager,
                                        UserContext userContext) {
        this.groupSessionBookingService = groupSessionBookingService;
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.userContext = userContext;

        // Re-filters on every checkbox change, using the new value, so the UI list follows the
        // checkbox without a reload.
        shouldShowAllGroupSessions.setViewModelCallback(new ValueViewModelChangeListener<Boolean>() {
            @Override
            public void valueChanged(Boolean oldValue, Boolean newValue) {
                filterGroupSessions(newValue);
            }
        });
    }

    public CheckBoxValueWidgetViewModel getShouldShowAllGroupSessions() {
        return shouldShowAllGroupSessions;
    }

    public ObservableItems<GroupSessionBookingItemViewModel> getFilteredGroupSessionViewModels() {
        return filteredGroupSessionViewModels.getObservableItems();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void loadGroupSessions() {
        // The fetch runs through the async executor under the busy lock returned by
        // busyLockFinishActivityOnError, and the results are applied in onSuccess.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<GroupSessionModel>>(this.dialogService.busyLockFinishActivityOnError()) {

            @Override
            public List<GroupSessionModel> runBackground() throws ServiceException {
                // Uses the current activity field, so setActivity must have been called first.
                return groupSessionBookingService.getAllActiveGroupSessionsForActivity(activity);
            }

            @Override
            public void onSuccess(List<GroupSessionModel> models) {
                setData(models);
            }
        });
    }

    public void setSaveState(Object saveInstanceState) {
        GroupSessionBookingState state = (GroupSessionBookingState) saveInstanceState;
        // Set silently so the change listener does not filter the still-empty list; setData
        // filters once at its end, using this value.
        shouldShowAllGroupSessions.setValueSilently(state.shouldShowAllGroupSessions);
        setActivity(state.activity);
        setData(state.groupSessionModels);
    }

    public GroupSessionBookingState getSaveInstanceState() {
        List<GroupSessionModel> models = new ArrayList<>();

        // Saves the models of the full list, not the filtered one, so a restore with a different
        // checkbox value still has every session.
        for (GroupSessionBookingItemViewModel vm : groupSessionViewModels) {
            models.add(vm.getModel());
        }
        return new GroupSessionBookingState(models, activity, shouldShowAllGroupSessions.getValue());
    }

    /**
     * Appends to the existing list without clearing it, so each call adds another set of items.
     */
    void setData(List<GroupSessionModel> groupSessionModels) {

        for (GroupSessionModel m : groupSessionModels) {
            // The remaining grants come from the activity's first amount, cast to CuraAmountType
            // and truncated with intValue; an amount of 4 gives 4. An activity with no amounts
            // fails at get(0).
            groupSessionViewModels.add(new GroupSessionBookingItemViewModel(activity.getId(),
                    ((CuraAmountType) activity.getAmounts().get(0)).getAmount().intValue(),
                    m,
                    navigationService,
                    resourceManager));
        }

        filterGroupSessions(shouldShowAllGroupSessions.getValue());
    }

    private void filterGroupSessions(Boolean showAll) {

        // The Boolean is unboxed here, so a null checkbox value would throw.
        if (showAll) {
            filteredGroupSessionViewModels.replaceAll(groupSessionViewModels);
        } else {
            // Matching compares only the id parts of the two references. For example,
            // "Organization/42" and a full URL ending in "Organization/42" both yield "42" and
            // match.
            Reference<CuraOrganization> citizenOrganization = userContext.getLoginOrganization();
            List<GroupSessionBookingItemViewModel> filteredGroupSessions = new ArrayList<>();

            for (GroupSessionBookingItemViewModel sessionViewModel : groupSessionViewModels) {

                ResourceReferenceDt providedBy = sessionViewModel.getModel().getProvidedById();
                if (citizenOrganization.getId().getIdPart().equals(providedBy.getReference().getIdPart())) {
                    filteredGroupSessions.add(sessionViewModel);
                }
            }
            // The visible list's contents are replaced in one call with the matching subset, in
            // the original order.
            filteredGroupSessionViewModels.replaceAll(filteredGroupSessions);
        }
    }
}
