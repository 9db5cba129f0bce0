package com.privivio.cura.client.component.task.cards.citizen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.task.cards.PractitionerTextProvider;
import com.privivio.cura.client.component.task.items.AbstractSimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.AbstractTaskViewModel;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingCommunicationTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.OutgoingCommunicationTaskViewModel;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 *   Help class for UI mapping of correspondence task view models
 */
public class CitizenCorrespondenceTaskItemView {

    /**
     * Each of these helpers binds one view model to one fixed TextView id and returns the
     * binding's Uninstaller. The sub-header takes a LabelWidgetViewModel, while the other lines
     * take ValueWidgetViewModels.
     */
    private static Uninstaller setSubHeader(View viewHolder, LabelWidgetViewModel header) {
        return TextViewAdapter.installViewModel(viewHolder, R.id.task_item_description_line_1, header);
    }

    private static Uninstaller setDateText(View viewHolder, ValueWidgetViewModel header) {
        return TextViewAdapter.installViewModel(viewHolder, R.id.task_item_description_line_2, header);
    }

    private static Uninstaller setCategoryText(View viewHolder, ValueWidgetViewModel text) {
        return TextViewAdapter.installViewModel(viewHolder, R.id.task_item_description_line_3, text);
    }

    /**
     * Targets the high_priority view rather than a numbered description line.
     */
    private static Uninstaller setPriorityText(View viewHolder, ValueWidgetViewModel text) {
        return TextViewAdapter.installViewModel(viewHolder, R.id.high_priority, text);
    }

    private static Uninstaller setText(View viewHolder, ValueWidgetViewModel text) {
        return TextViewAdapter.installViewModel(viewHolder, R.id.task_item_description_line_4, text);
    }

    private static Uninstaller setSenderText(View viewHolder, ValueWidgetViewModel sender) {
        return TextViewAdapter.installViewModel(viewHolder, R.id.task_item_description_line_5, sender);
    }

    /**
     * Create a view programmatically from the correspondance task model
     *
     * @param parent Parent viewgroup
     * @param correspondenceTask the view model from which to create the view
     * @return the created view
     */
    public static View createTaskItem(ViewGroup parent, AbstractTaskViewModel correspondenceTask) {
        // Inflates a blank item and binds it in one step. The bindings go into a new local list,
        // so this method returns only the view.
        View rootView = createEmptyTaskItem(parent);
        setViewModel(rootView, correspondenceTask, new ArrayList<>());
        return rootView;
    }

    public static View createEmptyTaskItem(ViewGroup parent) {
        // Inflates with attachToRoot set to false, so the parent only supplies layout parameters
        // and the caller decides when to attach the view. The result is then wrapped by
        // ItemHighlightAdapter.
        return ItemHighlightAdapter.wrapWithoutAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_correspondance_task_view, parent, false), parent);
    }

    /**
     * Appends to activeBindings and never clears it. A caller that rebinds a recycled view must
     * run and clear the earlier uninstallers itself, or old and new bindings build up in the same
     * list.
     */
    public static void setViewModel(View correspondenceTaskItemView, AbstractTaskViewModel correspondenceTask, List<Uninstaller> activeBindings) {
        // Only AbstractSimpleTaskViewModel tasks have an organization label bound here. For other
        // tasks this method leaves that view's text untouched.
        if (correspondenceTask instanceof AbstractSimpleTaskViewModel) {
            AbstractSimpleTaskViewModel task = (AbstractSimpleTaskViewModel) correspondenceTask;
            activeBindings.add(TextViewAdapter.installViewModel(correspondenceTaskItemView, R.id.task_managing_organization, task.getOrganizationLabel()));
        }

        // The popup menu shows or hides itself according to the task's actions.
        activeBindings.add(PopupMenuAdapter.installViewModelWithAutoVisibility(correspondenceTaskItemView, R.id.task_item_menu, correspondenceTask.getActions()));
        // Runs before the highlight binding. If it throws for an unsupported type, the
        // organization and menu uninstallers are already in activeBindings, and the highlight,
        // click and practitioner bindings are never installed.
        addTaskSpecificDescription(correspondenceTaskItemView, correspondenceTask, activeBindings);
        activeBindings.add(ItemHighlightAdapter.installHighlightAdapter(correspondenceTaskItemView, correspondenceTask.getHighlightViewModel()));
        ViewClickAdapter.installViewModel(correspondenceTaskItemView, R.id.correspondence_task_item_layout, correspondenceTask.getOnItemClickModel());
        // PractitionerTextProvider appends its own uninstallers to the same list.
        PractitionerTextProvider.addPractitionerInformation(correspondenceTaskItemView, correspondenceTask, activeBindings);
    }

    private static void addTaskSpecificDescription(View correspondenceTaskItemView, AbstractTaskViewModel correspondenceTask, List<Uninstaller> activeBindings) {
        // The checks run in this order and the first match wins, so a task matching several of
        // these types gets the description of the earliest one.
        if (correspondenceTask instanceof IncomingCommunicationTaskViewModel) {
            addIncomingCommunicationDescription(correspondenceTaskItemView, (IncomingCommunicationTaskViewModel) correspondenceTask, activeBindings);
        } else if (correspondenceTask instanceof OutgoingCommunicationTaskViewModel) {
            addOutgoingCommunicationDescription(correspondenceTaskItemView, (OutgoingCommunicationTaskViewModel) correspondenceTask, activeBindings);
        } else if (correspondenceTask instanceof FailedDigitalPostTaskViewModel) {
            addFailedDigitalPostDescription(correspondenceTaskItemView, (FailedDigitalPostTaskViewModel) correspondenceTask, activeBindings);
        } else if (correspondenceTask instanceof IncomingDigitalPostTaskViewModel) {
            addIncomingDigitalPostDescription(correspondenceTaskItemView, (IncomingDigitalPostTaskViewModel) correspondenceTask, activeBindings);
        } else {
            throw new IllegalArgumentException("Unsupported correpondance task type " + correspondenceTask);
        }

        // Reached only for the four supported types, each of which ends with the organization view
        // enabled.
        correspondenceTaskItemView.findViewById(R.id.task_managing_organization).setEnabled(true);
    }


    /**
     * The only layout that fills all five description lines: type, received date, category,
     * subtype and sender.
     */
    private static void addIncomingCommunicationDescription(View correspondenceTaskItemView, IncomingCommunicationTaskViewModel incomingCommunicationTask, List<Uninstaller> activeBindings) {
        activeBindings.add(setSubHeader(correspondenceTaskItemView, incomingCommunicationTask.getCommunicationTypeViewModel()));
        activeBindings.add(setDateText(correspondenceTaskItemView, incomingCommunicationTask.getReceivedOnViewModel()));
        activeBindings.add(setCategoryText(correspondenceTaskItemView, incomingCommunicationTask.getCategoryViewModel()));
        activeBindings.add(setText(correspondenceTaskItemView, incomingCommunicationTask.getCommunicationSubTypeViewModel()));
        activeBindings.add(setSenderText(correspondenceTaskItemView, incomingCommunicationTask.getSenderViewModel()));
    }


    private static void addOutgoingCommunicationDescription(View correspondenceTaskItemView, OutgoingCommunicationTaskViewModel outgoingCommunicationTask, List<Uninstaller> activeBindings) {
        activeBindings.add(setSubHeader(correspondenceTaskItemView, outgoingCommunicationTask.getCommunicationTypeViewModel()));
        activeBindings.add(setDateText(correspondenceTaskItemView, outgoingCommunicationTask.getSentOnViewModel()));
        activeBindings.add(setCategoryText(correspondenceTaskItemView, outgoingCommunicationTask.getCategoryViewModel()));
        activeBindings.add(setSenderText(correspondenceTaskItemView, outgoingCommunicationTask.getReceiverViewModel()));

    }

    private static void addFailedDigitalPostDescription(View correspondenceTaskItemView, FailedDigitalPostTaskViewModel failedDigitalPostTask, List<Uninstaller> activeBindings) {
        activeBindings.add(setSubHeader(correspondenceTaskItemView, failedDigitalPostTask.getCommunicationTypeViewModel()));
        activeBindings.add(setDateText(correspondenceTaskItemView, failedDigitalPostTask.getSentOnViewModel()));
        activeBindings.add(setText(correspondenceTaskItemView, failedDigitalPostTask.getSubjectViewModel()));
        activeBindings.add(setSenderText(correspondenceTaskItemView, failedDigitalPostTask.getReceiverViewModel()));
    }


    private static void addIncomingDigitalPostDescription(View correspondenceTaskItemView, IncomingDigitalPostTaskViewModel task, List<Uninstaller> activeBindings) {
        activeBindings.add(setSubHeader(correspondenceTaskItemView, task.getCommunicationTypeViewModel()));
        activeBindings.add(setDateText(correspondenceTaskItemView, task.getReceivedOnViewModel()));
        activeBindings.add(setSenderText(correspondenceTaskItemView, task.getSubjectViewModel()));
    }

}
