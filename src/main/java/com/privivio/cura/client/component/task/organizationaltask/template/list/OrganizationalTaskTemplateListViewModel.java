/*
 * Keeps the list of organizational task templates shown for the logged-in organization.
 * loadDataForReadOnly fetches the template DTOs for that organization's id. modelToViewModel wraps
 * each DTO in its own item view model and sorts them by title. viewModelToModel copies the edited
 * title, dates and target organization back into the DTOs, matching items by id part.
 * onTemplateCreated and onTemplateEdited keep the base class's model and the observable item list
 * in step after a template dialog returns, dropping templates whose end date has passed or whose
 * target organization is not the login organization.
 */
package com.privivio.cura.client.component.task.organizationaltask.template.list;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateListItemDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class OrganizationalTaskTemplateListViewModel extends DialogViewModel2<OrganizationalTaskTemplateListModel> {
    private final NavigationService navigationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    /**
     * Backs the list the view binds to. The view reaches it only through getObservableItems, and
     * the create and edit handlers change it in place.
     */
    private final ObservableArrayList<OrganizationalTaskTemplateListItemViewModel> itemViewModels = new ObservableArrayList<>();
    private final UserContext userContext;
    private final TaskService taskService;
    /**
     * Held as a provider, not a single instance, so each get() call can hand out a separate item
     * view model, one per DTO.
     */
    private final Provider<OrganizationalTaskTemplateListItemViewModel> itemViewModelProvider;

    @Inject
    public OrganizationalTaskTemplateListViewModel(NavigationService navigationService, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, TaskService taskService, Provider<OrganizationalTaskTemplateListItemViewModel> itemViewModelProvider) {
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.userContext = userContext;
        this.taskService = taskService;
        this.itemViewModelProvider = itemViewModelProvider;
    }

    public ObservableItems<OrganizationalTaskTemplateListItemViewModel> getOrganizationalTaskTemplateItemViewModels() {
        return itemViewModels.getObservableItems();
    }

    @Override
    protected OrganizationalTaskTemplateListModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        List<OrganizationTaskTemplateListItemDTO> organizationalTaskTemplatesForOrg = taskService.getOrganizationalTaskTemplatesForOrg(userContext.getLoginOrganization().getId());
        OrganizationalTaskTemplateListModel model = new OrganizationalTaskTemplateListModel();
        model.setTemplateListItemDTOs(organizationalTaskTemplatesForOrg);
        return model;
    }

    @Override
    protected void modelToViewModel(OrganizationalTaskTemplateListModel model) {
        List<OrganizationalTaskTemplateListItemViewModel> list = new ArrayList<>();
        for(OrganizationTaskTemplateListItemDTO dto : model.getTemplateListItemDTOs()){
            // setModel returns the item view model itself, so each new item can be added straight
            // to the list.
            list.add(itemViewModelProvider.get().setModel(dto));
        }
        // Replaces the whole list in one step, ordered by template title.
        itemViewModels.replaceAllSorted(list, new TemplateItemListComparator());
    }

    @Override
    protected OrganizationalTaskTemplateListModel viewModelToModel(OrganizationalTaskTemplateListModel model) {
        Map<String, OrganizationalTaskTemplateListItemViewModel> itemViewModelMap = getItemViewModelMap();

        for(OrganizationTaskTemplateListItemDTO dto : model.getTemplateListItemDTOs()){
            // Looks items up by id part only, so two DTOs sharing an id part are filled from the
            // same item.
            OrganizationalTaskTemplateListItemViewModel itemViewModel = itemViewModelMap.get(dto.id.getIdPart());
            dto.title = itemViewModel.getTemplateTitleViewModel().getValue();
            dto.startDate = itemViewModel.getTemplateStartViewModel().getValue();
            dto.endDate = itemViewModel.getTemplateEndViewModel().getValue();
            dto.organizationTargetName = itemViewModel.getTemplateOrganizationViewModel().getValue();

        }

        return model;
    }

    public Map<String, OrganizationalTaskTemplateListItemViewModel> getItemViewModelMap(){
        Map<String, OrganizationalTaskTemplateListItemViewModel> map = new HashMap<>();

        for(OrganizationalTaskTemplateListItemViewModel model : itemViewModels){
            // A later item with the same id part overwrites an earlier one in the map.
            map.put(model.getTemplateId().getIdPart(), model);
        }
        return map;
    }


    @Override
    protected boolean hasUnsavedChanges(OrganizationalTaskTemplateListModel model) {
        return false;
    }

    @Override
    protected void saveModel(OrganizationalTaskTemplateListModel model) throws ServiceException {

    }

    protected void navigateToCreateTemplate(){
        // Opens the template dialog in create mode and waits for its result, tagged with this
        // fixed number.
        navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK_TEMPLATE),
                new CreateNavigationParameter(), 72056);
    }

    public void onTemplateCreated(OrganizationTaskTemplateListItemDTO dto){
        // A new template that would be hidden is neither added to the model nor shown.
        if(templateShouldBeHiddenFromList(dto)){
            return;
        }
        model.addTemplateListItemDTO(dto);
        itemViewModels.add(itemViewModelProvider.get().setModel(dto));
        // Sorts again after appending, so the new title lands in its alphabetical place.
        itemViewModels.sort(new TemplateItemListComparator());
    }

    public void onTemplateEdited(OrganizationTaskTemplateListItemDTO dto){

        // Matches on id part and handles only the first match. An edit whose id is not in the list
        // changes nothing, even if the template would now be visible.
        for(OrganizationalTaskTemplateListItemViewModel model : itemViewModels){
            if(!Objects.equals(model.getTemplateId().getIdPart(), dto.id.getIdPart())){
                continue;
            }

            if(templateShouldBeHiddenFromList(dto)){
                // Removes the template from both the model and the item list, so the next
                // viewModelToModel still finds an item for every DTO.
                this.model.removeTemplateListItemDTOById(dto.id);
                itemViewModels.remove(model);
            }else{
                model.setModel(dto);
                // A changed title can move the item, so the list is sorted again.
                itemViewModels.sort(new TemplateItemListComparator());
            }

            return;
        }

    }

    /**
     * Hidden when the end date is before today's aligned date, or when the target organization
     * name differs from the login organization's name. For example, a template that ended
     * yesterday is hidden, and a null end date leaves only the organization check.
     */
    private boolean templateShouldBeHiddenFromList(OrganizationTaskTemplateListItemDTO dto){
        return (dto.endDate != null && dto.endDate.before(DateUtil.createAlignedDate(new Date())))
                || !dto.organizationTargetName.equals(OrganizationUtil.getName((CuraOrganization) userContext.getLoginOrganization().getResource(CuraOrganization.class)));
    }

    /**
     * Orders items alphabetically through AlphabeticComparator, using the current value of each
     * item's title view model.
     */
    private static class TemplateItemListComparator extends AlphabeticComparator<OrganizationalTaskTemplateListItemViewModel> {
        @Override
        protected String getCompareText(OrganizationalTaskTemplateListItemViewModel model) {
            return model.getTemplateTitleViewModel().getValue();
        }
    }
}
