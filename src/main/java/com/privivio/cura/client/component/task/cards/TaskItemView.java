/*
 * Builds and fills task cards from the card_item_task_view layout. Each task view model is bound
 * to a fixed set of description text slots, a type icon, a popup menu, highlight and click
 * handling through the shared widget adapters. createCitizenTaskItem and createSimpleTaskItem
 * inflate a new card and bind it, while setViewModelForOverview fills an already inflated card for
 * the overview page. For AbstractTaskViewModel tasks the overview path goes through
 * addTaskSpecificDescription, which picks a per-type helper by instanceof. Every helper writes
 * through the same slot setters, so the mapping from slot to view id is shared by all card types.
 * Adapter install calls return Uninstaller handles, which are gathered into the list handed down
 * the call chain.
 */
package com.privivio.cura.client.component.task.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.task.items.AbstractSimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.AbstractTaskViewModel;
import com.privivio.cura.client.component.task.items.AdmissionTaskViewModel;
import com.privivio.cura.client.component.task.items.DischargeTaskViewModel;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.GenericCitizenOverviewTaskModelViewModel;
import com.privivio.cura.client.component.task.items.HousingTaskItemViewModel;
import com.privivio.cura.client.component.task.items.IncomingCommunicationTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.InvoicingErrorTaskViewModel;
import com.privivio.cura.client.component.task.items.KombitImportTaskViewModel;
import com.privivio.cura.client.component.task.items.NewMessageTaskViewModel;
import com.privivio.cura.client.component.task.items.OrganizationalTaskItemViewModel;
import com.privivio.cura.client.component.task.items.OutgoingCommunicationTaskViewModel;
import com.privivio.cura.client.component.task.items.ReminderTaskItemViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskWithDeadlineViewModel;
import com.privivio.cura.client.component.task.items.TaskAdministrationNoteFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskAppointmentViewModel;
import com.privivio.cura.client.component.task.items.TaskCaseWorkFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskDecisionViewModel;
import com.privivio.cura.client.component.task.items.TaskDynamicObservationFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskEarlyIdentificationFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskSimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.TaskSingleVisitDeviationViewModel;
import com.privivio.cura.client.component.task.overview.TaskOverviewItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineUrgency;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines which labels should be visible and which strings should be populated in the current card according to the specific card view model
 */

public class TaskItemView {

    private static void addTaskSpecificDescription(View cardView, AbstractTaskViewModel taskViewModel, List<Uninstaller> uninstallers) {
        if (taskViewModel instanceof TaskAppointmentViewModel) {
            addAppointmentTaskDescription(cardView, (TaskAppointmentViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof IncomingCommunicationTaskViewModel) {
            addIncomingCommunicationDescription(cardView, (IncomingCommunicationTaskViewModel) taskViewModel, uninstallers);
            // The style change runs after the helper has bound its texts, and only in the four
            // communication branches; other card types keep whatever text appearances the view
            // already has.
            updateCommunicationCardTextStyles(cardView);

        } else if (taskViewModel instanceof OutgoingCommunicationTaskViewModel) {
            addOutgoingCommunicationDescription(cardView, (OutgoingCommunicationTaskViewModel) taskViewModel, uninstallers);
            updateCommunicationCardTextStyles(cardView);

        } else if (taskViewModel instanceof FailedDigitalPostTaskViewModel) {
            addFailedDigitalPostDescription(cardView, (FailedDigitalPostTaskViewModel) taskViewModel, uninstallers);
            updateCommunicationCardTextStyles(cardView);

        } else if (taskViewModel instanceof IncomingDigitalPostTaskViewModel) {
            addIncomingDigitalPostDescription(cardView, (IncomingDigitalPostTaskViewModel) taskViewModel, uninstallers);
            updateCommunicationCardTextStyles(cardView);

        } else if (taskViewModel instanceof TaskDynamicObservationFollowUpViewModel) {
            addDynamicObservationDescription(cardView, (TaskDynamicObservationFollowUpViewModel) taskViewModel, uninstallers);

        } else if (taskViewModel instanceof TaskAdministrationNoteFollowUpViewModel) {
            addAdministrationNoteDescription(cardView, (TaskAdministrationNoteFollowUpViewModel) taskViewModel, uninstallers);

        } else if (taskViewModel instanceof TaskCaseWorkFollowUpViewModel) {
            addCaseWorkDescription(cardView, (TaskCaseWorkFollowUpViewModel) taskViewModel, uninstallers);

        } else if (taskViewModel instanceof TaskDecisionViewModel) {
            addDecisionTaskDescription(cardView, (TaskDecisionViewModel) taskViewModel, uninstallers);

        } else if (taskViewModel instanceof ReminderTaskItemViewModel) {
            addReminderTaskDescription(cardView, (ReminderTaskItemViewModel) taskViewModel, uninstallers);

        } else if (taskViewModel instanceof TaskSingleVisitDeviationViewModel) {
            addSingleVisitDeviationTaskDescription(cardView, (TaskSingleVisitDeviationViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof OrganizationalTaskItemViewModel) {
            addOrganizationalTaskDescription(cardView, (OrganizationalTaskItemViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof HousingTaskItemViewModel) {
            addHousingTaskDescription(cardView, (HousingTaskItemViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof TaskEarlyIdentificationFollowUpViewModel) {
            addEarlyIdentificationTaskDescription(cardView, (TaskEarlyIdentificationFollowUpViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof SimpleTaskWithDeadlineViewModel) {
            addSimpleTaskWithDeadlineDescription(cardView, (SimpleTaskWithDeadlineViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof InvoicingErrorTaskViewModel) {
            addInvoicingErrorViewModel(cardView, (InvoicingErrorTaskViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof NewMessageTaskViewModel) {
            addNewMessageViewModel(cardView, (NewMessageTaskViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof KombitImportTaskViewModel) {
            addKombitImportViewModel(cardView, (KombitImportTaskViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof AdmissionTaskViewModel) {
            addAdmissionTaskViewModel(cardView, (AdmissionTaskViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof DischargeTaskViewModel) {
            addDischargedTaskViewModel(cardView, (DischargeTaskViewModel) taskViewModel, uninstallers);
        } else if (taskViewModel instanceof TaskSimpleTaskViewModel) {
            addSimpleTaskViewModel(cardView, (TaskSimpleTaskViewModel) taskViewModel, uninstallers);
        } else {
            // Callers must pass only the listed task types; the message embeds the model's
            // toString so the failing type can be identified.
            throw new IllegalArgumentException("Unsupported task type " + taskViewModel);
        }

    }

    private static void addIncomingCommunicationDescription(View view, IncomingCommunicationTaskViewModel viewModel, List<Uninstaller> uninstallers) {

        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getCommunicationTypeViewModel()));
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getReceivedOnViewModel()));
        uninstallers.add(TaskItemView.setCategoryText(view, viewModel.getCategoryViewModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getCommunicationSubTypeViewModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSenderViewModel()));
    }

    /**
     * Restyles the second and third description lines and the managing-organization label, and
     * enables that label, for the communication card types. Each lookup casts the found view to
     * TextView, so the layout must declare these ids as TextViews or the cast fails at runtime.
     */
    private static void updateCommunicationCardTextStyles(View view) {
        ((TextView) view.findViewById(com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_2)).setTextAppearance(R.style.Style_Cura_CardContentItem);
        ((TextView) view.findViewById(com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_3)).setTextAppearance(R.style.Style_Cura_CardContentItemText);
        ((TextView) view.findViewById(com.privivio.cura.client.androidcomponents.R.id.task_managing_organization)).setTextAppearance(R.style.Style_Cura_CardContentItemText);
        ((TextView) view.findViewById(com.privivio.cura.client.androidcomponents.R.id.task_managing_organization)).setEnabled(true);
    }

    private static void addOutgoingCommunicationDescription(View view, OutgoingCommunicationTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getCommunicationTypeViewModel()));
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getSentOnViewModel()));
        uninstallers.add(TaskItemView.setCategoryText(view, viewModel.getCategoryViewModel()));

        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getReceiverViewModel()));
    }

    private static void addFailedDigitalPostDescription(View view, FailedDigitalPostTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getCommunicationTypeViewModel()));
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getSentOnViewModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getReceiverViewModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSubjectViewModel()));
    }

    private static void addIncomingDigitalPostDescription(View view, IncomingDigitalPostTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getCommunicationTypeViewModel()));
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getReceivedOnViewModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSubjectViewModel()));
    }

    private static void addSimpleTaskViewModel(View view, TaskSimpleTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getCreatedDateModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getTextModel()));
    }

    private static void addReminderTaskDescription(View view, ReminderTaskItemViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTitleModel()));
    }

    private static void addHousingTaskDescription(View view, HousingTaskItemViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTimeModel()));
    }

    private static void addDynamicObservationDescription(View view, TaskDynamicObservationFollowUpViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTimeModel()));
    }

    private static void addAdministrationNoteDescription(View view, TaskAdministrationNoteFollowUpViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTimeModel()));
    }

    private static void addCaseWorkDescription(View view, TaskCaseWorkFollowUpViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTimeModel()));
    }

    private static void addAppointmentTaskDescription(View view, TaskAppointmentViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getAppointmentTimeModel()));
    }

    private static void addDecisionTaskDescription(View view, TaskDecisionViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getCaseTypeLevel1Model()));
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getReminderTypeModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getDecisionTimeModel()));
    }

    private static void addSingleVisitDeviationTaskDescription(View view, TaskSingleVisitDeviationViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTimeModel()));
    }

    private static void addOrganizationalTaskDescription(View view, OrganizationalTaskItemViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getItemTitleViewModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getPeriodModel()));
    }

    private static void addEarlyIdentificationTaskDescription(View view, TaskEarlyIdentificationFollowUpViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTimeModel()));
        uninstallers.add(TaskItemView.setPriorityText(view, viewModel.getPriorityTextModel()));
    }

    private static void addSimpleTaskWithDeadlineDescription(View view, SimpleTaskWithDeadlineViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getTextModel()));
    }

    private static void addInvoicingErrorViewModel(View view, InvoicingErrorTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTextModel()));
    }

    private static void addNewMessageViewModel(View view, NewMessageTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setContentText(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSentDateModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getTextModel()));
    }

    private static void addAdmissionTaskViewModel(View view, AdmissionTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSentDateModel()));
    }

    private static void addDischargedTaskViewModel(View view, DischargeTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSentDateModel()));
    }


    /**
     * Binds a freshly inflated card for a generic citizen-overview task. It sets the type icon,
     * the actions menu, the citizen name and id, the role and organization labels, the description
     * slots, priority and highlight, and finally the click handler. The type view is made visible
     * before its icon is installed, so the icon shows whatever the layout default is. Only
     * createCitizenTaskItem calls this method; the instanceof dispatcher has no branch for this
     * model type.
     */
    private static void addGenericCitizenOverviewTaskViewModel(View view, GenericCitizenOverviewTaskModelViewModel viewModel, List<Uninstaller> uninstallers) {
        // Cards on citizen page should have icons and popup menu

        // ID header is always shown on task list views
        VisibilityAdapter.showView(view, com.privivio.cura.client.androidcomponents.R.id.task_item_type);

        // The same task_item_type view gets its icon from CitizenTaskTypeIconProvider here, from
        // TaskOverviewTypeIconProvider on the overview page and from SimpleTaskTypeIconProvider
        // for simple tasks.
        uninstallers.add(IconicsImageViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_type, viewModel.getCitizenTaskTypeModel(), new CitizenTaskTypeIconProvider()));
        uninstallers.add(PopupMenuAdapter.installViewModelWithAutoVisibility(view, com.privivio.cura.client.androidcomponents.R.id.task_item_menu, viewModel.getActions()));
        // CitizenNameAndIdAdapter receives the list and adds its own handles, which is why this
        // call is not wrapped in uninstallers.add.
        CitizenNameAndIdAdapter.installViewModel(view, viewModel.getCitizenNameModel(), uninstallers);
        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_user_role, viewModel.getUserRoleLabel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_managing_organization, viewModel.getOrganizationLabel()));

        // The description slots go through the shared setters, with the same title, text and
        // sent-date mapping as the admission, discharge and import cards.
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSentDateModel()));
        uninstallers.add(TaskItemView.setPriorityText(view, viewModel.getPriorityModel()));
        uninstallers.add(ItemHighlightAdapter.installHighlightAdapter(view, viewModel.getHighlightViewModel()));

        // The item click model is bound to the task_item_layout view after all texts and icons are
        // in place.
        ViewClickAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_layout, viewModel.getOnItemClickModel());
    }

    private static void addKombitImportViewModel(View view, KombitImportTaskViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TaskItemView.setSubHeader(view, viewModel.getTitleModel()));
        uninstallers.add(TaskItemView.setAdditionalContentText(view, viewModel.getTextModel()));
        uninstallers.add(TaskItemView.setDateOrAdditionalText(view, viewModel.getSentDateModel()));
    }


    /**
     * Slot setters bind one model to a fixed id: the subheader to line_1, content to line_2,
     * category to line_3, date or extra text to line_4, additional content to line_5 and priority
     * to high_priority. All per-type helpers go through these, so moving a field to another line
     * means changing the helper call rather than an id.
     */
    private static Uninstaller setSubHeader(View view, LabelWidgetViewModel model) {
        return TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_1, model);
    }

    private static Uninstaller setContentText(View view, ValueWidgetViewModel model) {
        return TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_2, model);
    }

    private static Uninstaller setCategoryText(View view, ValueWidgetViewModel model) {
        return TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_3, model);
    }

    /**
     * Writes into the high_priority label; used by early identification, generic citizen-overview
     * and simple-task cards.
     */
    private static Uninstaller setPriorityText(View view, ValueWidgetViewModel model) {
        return TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.high_priority, model);
    }

    /**
     * Despite the setter's position in the naming, this fills line_5, the last description line.
     */
    private static Uninstaller setAdditionalContentText(View view, ValueWidgetViewModel model) {
        return TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_5, model);
    }

    /**
     * Fills line_4, which most helpers use for a time or date.
     */
    private static Uninstaller setDateOrAdditionalText(View view, ValueWidgetViewModel model) {
        return TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_4, model);
    }

    /**
     * Only ever makes an icon visible. WARNING shows the warning icon, CRITICAL shows the critical
     * one, and any other urgency, or a model without deadline urgency support, leaves both icons
     * as they are. A reused card must therefore have both icons hidden first, as
     * setViewModelForOverview does.
     */
    private static void setVisibilityOfDeadlineUrgencyIcon(SimpleTaskViewModel taskViewModel, View cardView) {
        if (taskViewModel.hasSupportForDeadlineUrgency()) {
            if (taskViewModel.getDeadlineUrgency() == DeadlineUrgency.WARNING) {
                cardView.findViewById(com.privivio.cura.client.androidcomponents.R.id.deadline_urgency_warning_icon).setVisibility(View.VISIBLE);
            } else if (taskViewModel.getDeadlineUrgency() == DeadlineUrgency.CRITICAL) {
                cardView.findViewById(com.privivio.cura.client.androidcomponents.R.id.deadline_urgency_critical_icon).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @param viewModel    The taskviewmodel to set the view for
     * @param group        The View Group Container to attach the view to
     * @return The constructed task item view
     */
    public static View createCitizenTaskItem(ViewGroup group, GenericCitizenOverviewTaskModelViewModel viewModel) {


        // Find relevant view objects
        View view = ItemHighlightAdapter.wrapWithoutAdapter(LayoutInflater.from(group.getContext()).inflate(com.privivio.cura.client.androidcomponents.R.layout.card_item_task_view, group, false), group);

        // Inflation above passes attachToRoot false, so the card takes layout parameters from
        // group but is not added to it; the caller must attach the returned view.
        final List<Uninstaller> uninstallers = new ArrayList<>();
        // All card content is bound before the practitioner line, which PractitionerTextProvider
        // then adds from the same view model into the same handle list.
        TaskItemView.addGenericCitizenOverviewTaskViewModel(view, viewModel, uninstallers);
        PractitionerTextProvider.addPractitionerInformation(view, viewModel, uninstallers);
        // Returns the view produced by wrapWithoutAdapter, not the bare inflated layout.
        return view;
    }


    /**
     * Fills an existing card for the overview page. Three layouts are possible: an
     * AbstractSimpleTaskViewModel subtype, an organizational task, or a plain SimpleTaskViewModel.
     * The type icon is installed without the explicit showView call that the create methods make.
     */
    public static void setViewModelForOverview(View view, TaskOverviewItemViewModel viewModel) {
        // Cards on overview page should have icons only and no popup menu

        // Set icon according to task type
        IconicsImageViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_type, viewModel.getOverviewTypeModel(), new TaskOverviewTypeIconProvider());

        // A reused card may still show the urgency icons of a previous task
        VisibilityAdapter.hideView(view, com.privivio.cura.client.androidcomponents.R.id.deadline_urgency_warning_icon);
        VisibilityAdapter.hideView(view, com.privivio.cura.client.androidcomponents.R.id.deadline_urgency_critical_icon);

        // Populate texts, some texts may be invisible according to task type
        if (viewModel.getTaskViewModel() instanceof AbstractTaskViewModel) {


            // Every AbstractTaskViewModel path ends in the shared dispatcher after the role and
            // organization labels have been set.
            AbstractTaskViewModel nonSimpleTask = (AbstractTaskViewModel) viewModel.getTaskViewModel();

            // AbstractSimpleTaskViewModel subtypes carry both a user role label and an
            // organization label.
            if (nonSimpleTask instanceof AbstractSimpleTaskViewModel) {
                AbstractSimpleTaskViewModel simpleTask = (AbstractSimpleTaskViewModel) nonSimpleTask;
                TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_user_role, simpleTask.getUserRoleLabel());
                TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_managing_organization, simpleTask.getOrganizationLabel());

            } else {
                // Any other AbstractTaskViewModel is cast to OrganizationalTaskItemViewModel, so a
                // non-simple subtype of another kind throws ClassCastException here. The role
                // label is hidden because this branch has no role model to bind.
                OrganizationalTaskItemViewModel organizationalTask = (OrganizationalTaskItemViewModel) nonSimpleTask;
                VisibilityAdapter.hideView(view, com.privivio.cura.client.androidcomponents.R.id.task_user_role);
                TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_managing_organization, organizationalTask.getOrganizationViewModel());
            }


            // The dispatcher receives a new list created just for this call, and this method keeps
            // no reference to it afterwards.
            TaskItemView.addTaskSpecificDescription(view, nonSimpleTask, new ArrayList<>());
        } else {
            // Anything that is not an AbstractTaskViewModel must be a SimpleTaskViewModel or the
            // cast fails. The fields bound match createSimpleTaskItem, except for the citizen
            // name, owner line, highlight and click handler.
            SimpleTaskViewModel simpleTask = (SimpleTaskViewModel) viewModel.getTaskViewModel();
            TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_1, simpleTask.getTitleViewModel());
            TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_3, simpleTask.getDateViewModel());
            TextColorChangeAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_3, simpleTask.getIsDeadlineTaskUrgencyCritical(), R.color.curaTextColorPrimary, R.color.curaImportantRed);
            TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_4, simpleTask.getTextViewModel());
            TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_user_role, simpleTask.getUserRoleViewModel());
            TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_managing_organization, simpleTask.getManagingOrganizationViewModel());
            TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.high_priority, simpleTask.getRoutineTaskViewModel());
            // Runs after both urgency icons were hidden above, so only the current task's urgency
            // can appear.
            setVisibilityOfDeadlineUrgencyIcon(simpleTask, view);
        }

        // Setup button on card but in overview all buttons are hidden
        PopupMenuAdapter.installViewModelWithAutoVisibility(view, com.privivio.cura.client.androidcomponents.R.id.task_item_menu, viewModel.getTaskViewModel().getActions());
    }

    /**
     * Inflates and fully binds a card for a SimpleTaskViewModel, following the same
     * inflate-and-wrap steps as createCitizenTaskItem. The texts come straight from the model
     * rather than through the slot helpers, except priority, and the owner line is built here
     * instead of by PractitionerTextProvider.
     */
    public static View createSimpleTaskItem(ViewGroup group, SimpleTaskViewModel viewModel) {

        // Find relevant view objects
        View view = ItemHighlightAdapter.wrapWithoutAdapter(LayoutInflater.from(group.getContext()).inflate(com.privivio.cura.client.androidcomponents.R.layout.card_item_task_view, group, false), group);

        final List<Uninstaller> uninstallers = new ArrayList<>();

        // Cards on citizen page should have icons and popup menu

        // ID header is always shown on task list views
        VisibilityAdapter.showView(view, com.privivio.cura.client.androidcomponents.R.id.task_item_type);

        // The type view is shown just above, so this icon is visible regardless of the layout
        // default.
        uninstallers.add(IconicsImageViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_type, viewModel.getIcon(), new SimpleTaskTypeIconProvider()));
        uninstallers.add(PopupMenuAdapter.installViewModelWithAutoVisibility(view, com.privivio.cura.client.androidcomponents.R.id.task_item_menu, viewModel.getActions()));
        CitizenNameAndIdAdapter.installViewModel(view, viewModel.getCitizenNameModel(), uninstallers);
        // The routine-task model goes into the high_priority label through the shared priority
        // setter.
        uninstallers.add(setPriorityText(view, viewModel.getRoutineTaskViewModel()));
        uninstallers.add(ItemHighlightAdapter.installHighlightAdapter(view, viewModel.getHighlightViewModel()));

        ViewClickAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_layout, viewModel.getOnItemClickModel());

        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_1, viewModel.getTitleViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_3, viewModel.getDateViewModel()));
        TextColorChangeAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_3, viewModel.getIsDeadlineTaskUrgencyCritical(), R.color.curaTextColorPrimary, R.color.curaImportantRed);
        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_item_description_line_4, viewModel.getTextViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_managing_organization, viewModel.getManagingOrganizationViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_user_role, viewModel.getUserRoleViewModel()));
        // Picks one colour for both the owner name and its user icon. For example, a task owned by
        // the signed-in practitioner gets curaColorAccent for both, while any other owner gets
        // curaColorPrimary.
        int color = viewModel.ownerIsCurrentPractitioner() ? R.color.curaColorAccent : R.color.curaColorPrimary;
        uninstallers.add(TextViewAdapter.installViewModel(view, com.privivio.cura.client.androidcomponents.R.id.task_practitioner_text, viewModel.getOwnerViewModel(), color));
        // The user icon receives the owner model's visibility and enablement model, the same owner
        // model that drives the practitioner text.
        uninstallers.add(IconicsImageViewAdapter.installColoredIcon(view, com.privivio.cura.client.androidcomponents.R.id.icon_for_practitioner, CuraFont.Icon.Cura_font_User, color, viewModel.getOwnerViewModel().getVisibilityAndEnablementViewModel()));

        // On a freshly inflated card the urgency icons are in their layout default state, and this
        // call can only turn one of them on.
        setVisibilityOfDeadlineUrgencyIcon(viewModel, view);

        // Returns the wrapped card; the caller adds it to group, because inflation did not attach
        // it.
        return view;
    }
}
