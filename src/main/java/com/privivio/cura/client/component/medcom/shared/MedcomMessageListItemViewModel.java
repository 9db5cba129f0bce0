/*
 * Holds the display state of one MedCom message row: text labels, a highlight, an indentation
 * flag, popup actions and a click handler. setModel fills all of these from a
 * MedComMessageListItemDTO, resolving type and status names through the ResourceManager. It
 * returns the same instance, so creating and filling can be chained.
 * MedcomMessageListItemViewFactory reads the getters to bind the row's views.
 */
package com.privivio.cura.client.component.medcom.shared;

import com.privivio.cura.client.component.medcom.shared.actions.items.CommunicationPopupAction;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;

import java.util.List;

import javax.inject.Inject;

public class MedcomMessageListItemViewModel {

    private final LabelWidgetViewModel typeAndStatusViewModel = new LabelWidgetViewModel();
    /**
     * Unlike the other labels, the subtitle starts out visible and enabled.
     */
    private final LabelWidgetViewModel subTitleViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    private final LabelWidgetViewModel subjectViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel dateViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel organizationNameViewModel = new LabelWidgetViewModel();

    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel();
    /**
     * Starts as false, so a row is not indented until setModel sets it.
     */
    private final BooleanViewModel indentationViewModel = new BooleanViewModel(false);


    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final ResourceManager resourceManager;

    /**
     * This stays null until setModel runs, which is why executeDefaultAction checks for null.
     */
    private CommunicationPopupAction defaultAction;
    /**
     * A click that arrives before setModel does nothing, because executeDefaultAction skips a null
     * default action.
     */
    private final ButtonViewModel itemClickedButtonViewModel = new ButtonViewModel(this::executeDefaultAction);

    @Inject
    public MedcomMessageListItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    private void executeDefaultAction() {
        if (defaultAction != null) {
            defaultAction.execute();
        }
    }

    public LabelWidgetViewModel getTypeAndStatusViewModel() {
        return typeAndStatusViewModel;
    }

    public LabelWidgetViewModel getSubTitleViewModel() {
        return subTitleViewModel;
    }

    public LabelWidgetViewModel getSubjectViewModel() {
        return subjectViewModel;
    }

    public LabelWidgetViewModel getDateViewModel() {
        return dateViewModel;
    }

    public LabelWidgetViewModel getOrganizationNameViewModel() {
        return organizationNameViewModel;
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    public BooleanViewModel getIndentationViewModel() {
        return indentationViewModel;
    }

    public ObservableArrayList<PopupAction> getActions() {
        return actions;
    }

    public ButtonViewModel getItemClickedButtonViewModel() {
        return itemClickedButtonViewModel;
    }

    public MedcomMessageListItemViewModel setModel(MedComMessageListItemDTO medcomMessageListItemDTO,
                                                   CommunicationPopupAction defaultAction,
                                                   List<CommunicationPopupAction> popupActions) {
        // Builds "type (status)": with resource texts T and S, the label reads "T (S)".
        typeAndStatusViewModel.setValue(resourceManager.getResource(medcomMessageListItemDTO.getType().getResourceKey())
                + " (" + resourceManager.getResource(medcomMessageListItemDTO.getStatus().getResourceKey()) + ")");
        subTitleViewModel.setValueAndChangeVisibility(medcomMessageListItemDTO.getSubTitle());

        subjectViewModel.setValueAndChangeVisibility(medcomMessageListItemDTO.getSubject());

        // The DTO's date is converted to a java.util.Date and then formatted with the shared
        // date-and-time pattern.
        dateViewModel.setValueAndChangeVisibility(DateUtil.DATE_AND_TIME.format(DateTimeExtensions_jvmKt.toDate(medcomMessageListItemDTO.getDate())));

        organizationNameViewModel.setValueAndChangeVisibility(medcomMessageListItemDTO.getOrganizationName());

        // The highlight is set only for failed items. For other items it keeps whatever value it
        // already had.
        if(medcomMessageListItemDTO.isFailed()) {
            highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        }

        // A level of 1 gives no indentation, while a level of 2 or more gives an indented row.
        indentationViewModel.setValue(medcomMessageListItemDTO.getLevel().intValue() > 1);
        this.defaultAction = defaultAction;
        // Popup actions are appended to the existing list. A second setModel call on the same
        // instance therefore adds to the earlier actions instead of replacing them.
        this.actions.addAll(popupActions);
        return this;
    }
}
