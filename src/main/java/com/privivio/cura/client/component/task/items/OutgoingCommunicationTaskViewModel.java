/*
 * Turns an outgoing-communication task model into the label view models a task card binds to: the
 * receiver, the communication type, the sent-on date and the category. All four are filled once in
 * the constructor from the model, after the base class has been set up. Clicking through leads to
 * the correspondence page. The type parameter lets a subclass supply a richer model, and the
 * protected communication-type label lets it change that label's content.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.task.items.models.OutgoingCommunicationTaskModel;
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
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class OutgoingCommunicationTaskViewModel<M extends OutgoingCommunicationTaskModel> extends AbstractSimpleTaskViewModel<M> {
    /**
     * Created in the gone state. Its value and visibility are changed only through the
     * setValueAndChangeVisibility call at the end of the constructor, so the category row depends
     * entirely on what the model reports.
     */
    private final LabelWidgetViewModel categoryViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final LabelWidgetViewModel receiverViewModel;
    /**
     * Protected rather than private so subclasses can reach the communication-type label directly.
     */
    protected final LabelWidgetViewModel communicationTypeViewModel;
    private final DateLabelWidgetViewModel sentOnViewModel;

    public OutgoingCommunicationTaskViewModel(NavigationService navigationService,
                                              CitizenContext citizenContext,
                                              CitizenSwitcherService citizenSwitcherService,
                                              ResourceManager resourceManager,
                                              TaskService taskService,
                                              UserContext userContext,
                                              CuraBus curaBus,
                                              DialogService dialogService,
                                              AsyncExecutor asyncExecutor,
                                              M model,
                                              OrganizationService organizationService,
                                              CitizenService citizenService,
                                              UserRoleService userRoleService) {
        super(navigationService,
              citizenContext,
              citizenSwitcherService,
              resourceManager,
              taskService,
              userContext,
              curaBus,
              dialogService,
              asyncExecutor,
              model,
              organizationService,
              citizenService,
              userRoleService);

        // Only a null receiver is replaced, and it is replaced with the localized recipient-error
        // text, so the card shows that message rather than nothing. An empty string is not null
        // and is passed through as it is.
        String receiver = model.getReceiver() == null
                ? resourceManager.getResource("admission_report_validation_recipient_error")
                : model.getReceiver();

        receiverViewModel = new LabelWidgetViewModel(receiver, new VisibilityAndEnablementViewModel());

        // The text is taken once from the model's communication-type string; later changes to the
        // model do not reach this label.
        this.communicationTypeViewModel = new LabelWidgetViewModel(model.getCommunicationTypeString(),
                                                                   new VisibilityAndEnablementViewModel());

        // The date is shown in date-and-time format. This label is built as explicitly visible and
        // enabled, while the other labels use the default visibility view model.
        sentOnViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getSentOn(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));


        // This runs after every other label is built, so the category is the last field whose
        // state depends on the model.
        this.categoryViewModel.setValueAndChangeVisibility(model.getCategory());
    }

    public LabelWidgetViewModel getReceiverViewModel() {
        return receiverViewModel;
    }

    public LabelWidgetViewModel getCommunicationTypeViewModel() {
        return communicationTypeViewModel;
    }

    public LabelWidgetViewModel getCategoryViewModel() {
        return categoryViewModel;
    }

    public DateLabelWidgetViewModel getSentOnViewModel() {
        return sentOnViewModel;
    }

    /**
     * Tells the base class which page to open as the overview for this task type: the
     * correspondence page.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CorrespondencePageViewModel.class;
    }
}
