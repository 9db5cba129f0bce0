/*
 * Loads the followup outputs for one citizen, plus the display name of their topic, and turns them
 * into item view models and a screen title. loadDataForReadOnly fills a serializable SaveState
 * from the two services. modelToViewModel then maps that state into the observable item list and
 * the title, which the fragment binds to. The inherited members, such as the logger and the dialog
 * service, are set by member injection after the constructor runs.
 */
package com.privivio.cura.client.component.followup.seefollowups;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.LoadFollowupOutputDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SeeFollowupsViewModel extends OverviewViewModel<SeeFollowupsViewModel.SaveState, SeeFollowupsNavigationParameter> {

    private final ResourceManager resourceManager;
    private final FollowupOutputService followupOutputService;
    private final FollowupOutputTopicService followupOutputTopicService;

    /**
     * This list object lives as long as the view model. modelToViewModel replaces its contents
     * rather than the list itself, so views bound to its observable items stay attached.
     */
    private ObservableArrayList<SeeFollowupItemViewModel> itemViewModels = new ObservableArrayList<>();
    private StringViewModel title = new StringViewModel();

    @Inject
    public SeeFollowupsViewModel(AsyncExecutor asyncExecutor,
                                 CuraLogger logger,
                                 DialogService dialogService,
                                 ResourceManager resourceManager,
                                 FollowupOutputService followupOutputService,
                                 FollowupOutputTopicService followupOutputTopicService) {
        this.resourceManager = resourceManager;
        this.followupOutputService = followupOutputService;
        this.followupOutputTopicService = followupOutputTopicService;
    }

    public ObservableItems<SeeFollowupItemViewModel> getFollowupsViewModels() {
        return itemViewModels.getObservableItems();
    }

    @Override
    protected void modelToViewModel(SaveState model) {
        List<SeeFollowupItemViewModel> items = new ArrayList<>();

        for(LoadFollowupOutputDTO item : model.items) {
            items.add(new SeeFollowupItemViewModel(item, resourceManager));
        }
        // All items are swapped in with one replaceAll call, made only after the whole new list
        // has been built.
        itemViewModels.replaceAll(items);
        // The followups_for resource receives the topic name as its argument.
        String title = this.resourceManager.getResource("followups_for", model.topicDisplayText);
        this.title.setDisplayText(title);
    }

    public StringViewModel getTitle() {
        return title;
    }

    @Override
    protected SaveState loadDataForReadOnly(SeeFollowupsNavigationParameter parameters) throws ServiceException {
        IdDt id = parameters.getId();

        // The navigation id is treated as the citizen whose followup outputs are fetched.
        Reference<?> citizenId = new Reference<>(id);

        SaveState model = new SaveState();

        model.items = followupOutputService.findFollowupOutputs(citizenId);

        // The topic lookup takes a map. Here the map holds exactly one entry: the followup type
        // mapped to the id list, which is the citizen id and, if set, the condition id.
        Map<FollowupItemType, List<IdDt>> followupTypeListMap = new HashMap<>();
        followupTypeListMap.put(parameters.getFollowupType(), parameters.getIds());
        List<FollowupTopic> followupTopics = followupOutputTopicService.loadTopicForEdit(followupTypeListMap);
        // Only the first returned topic names the screen. An empty result makes get(0) throw
        // IndexOutOfBoundsException.
        model.topicDisplayText = followupTopics.get(0).getReferencedResourceName();
        return model;
    }

    /**
     * Holds the loaded data between loading and display. Serializing it also needs every DTO in
     * items to be serializable.
     */
    static class SaveState implements Serializable {
        private List<LoadFollowupOutputDTO> items;
        private String topicDisplayText;
    }
}
