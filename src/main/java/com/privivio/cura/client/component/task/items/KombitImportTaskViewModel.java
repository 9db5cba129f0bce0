/*
 * Builds the view model for a Kombit import task item, exposing three display widgets: a fixed
 * title looked up by resource key, the task description and the date the task was sent. The
 * constructor forwards its dependencies to the simple-task base class and then fills the widgets
 * from the model. The overview target is the user overview page. KombitImportTaskViewModel_Factory
 * creates instances by calling the injected constructor directly.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.task.items.models.KombitImportTaskModel;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class KombitImportTaskViewModel extends AbstractSimpleTaskViewModel<KombitImportTaskModel> {

    /**
     * These widgets are created by field initializers. Java runs those after the super(...) call
     * returns and before the constructor body, so the fields are still null while the base-class
     * constructor runs but are ready when the setters below use them.
     */
    private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Given DateUtil.DATE_AND_TIME as its format; the date value itself is only supplied later, in
     * the constructor.
     */
    private final DateLabelWidgetViewModel sentDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());

    @Inject
    public KombitImportTaskViewModel(NavigationService navigationService, CitizenContext citizenContext,
                                     CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager,
                                     TaskService taskService, UserContext userContext, CuraBus curaBus,
                                     DialogService dialogService, AsyncExecutor asyncExecutor,
                                     KombitImportTaskModel model, OrganizationService organizationService,
                                     CitizenService citizenService, UserRoleService userRoleService) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext,
                curaBus, dialogService, asyncExecutor, model, organizationService, citizenService, userRoleService);
        // The title does not depend on the model: every Kombit import task gets whatever text
        // resourceManager returns for this one key.
        titleModel.setValue(resourceManager.getResource("TASK.TYPE.KOMBIT_INVALID_MOUNTING_POINT"));
        textModel.setValue(model.getDescription());
        // Called after setValue, so the emptiness rule is applied to a label that already holds
        // the description. The title and sent date get no such rule.
        textModel.hideIfEmpty();
        sentDateModel.setValue(model.getSentDate());
    }

    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    public DateLabelWidgetViewModel getSentDateModel() {
        return sentDateModel;
    }

    /**
     * Unlike the invoicing-error task, which targets the citizen overview, this task names the
     * user overview page class.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return UserOverviewPageViewModel.class;
    }
}
