/*
 * Wraps a single EarlyIdentificationDTO as one row of the early identification history list. The
 * constructor fills a date-and-time label from the DTO's created time and a categories label from
 * EarlyIdentificationHelper's sub-category text. It also shows a task icon when the DTO names an
 * organization the task was created for. Clicking the row selects it in the owning
 * EarlyIdentificationHistoryViewModel's ItemSelectionViewModel, so selection state is kept by the
 * parent and not by the row.
 */
package com.privivio.cura.client.component.earlyidentification.history;

import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationHelper;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.SelectableItemViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

public class EarlyIdentificationHistoryItemViewModel extends SelectableItemViewModel {

    private final EarlyIdentificationDTO earlyIdentification;
    /**
     * Starts as GONE. Only the constructor can make it visible, and nothing in this class hides it
     * again.
     */
    private final VisibilityAndEnablementViewModel taskIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final DateLabelWidgetViewModel dateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final LabelWidgetViewModel categoriesViewModel = new LabelWidgetViewModel();
    private final ButtonViewModel listItemClickedViewModel = new ButtonViewModel(new EarlyIdentificationHistoryItemClick());
    /**
     * Owning list view model, read only by the click callback to reach the shared selection.
     */
    private final EarlyIdentificationHistoryViewModel viewModel;

    public EarlyIdentificationHistoryItemViewModel(EarlyIdentificationDTO earlyIdentification, EarlyIdentificationHistoryViewModel viewModel, ResourceManager resourceManager) {
        this.earlyIdentification = earlyIdentification;
        this.viewModel = viewModel;
        // Both labels are computed once here, and nothing in this class refreshes them afterwards.
        categoriesViewModel.setValue(EarlyIdentificationHelper.getSubCategoriesText(earlyIdentification.categories));
        dateViewModel.setValue(earlyIdentification.createdTime);

        // isNotEmpty is false for both null and "", so either value leaves the task icon hidden.
        if (StringUtils.isNotEmpty(earlyIdentification.taskCreatedForOrganization)) {
            taskIconVisibilityViewModel.setVisibleAndEnabled();
        }

    }

    public DateLabelWidgetViewModel getDateViewModel() {
        return dateViewModel;
    }

    public LabelWidgetViewModel getCategoriesViewModel() {
        return categoriesViewModel;
    }

    public VisibilityAndEnablementViewModel getTaskIconVisibilityViewModel() {
        return taskIconVisibilityViewModel;
    }

    public ButtonViewModel getListItemClickedViewModel() {
        return listItemClickedViewModel;
    }

    /**
     * Non-static inner class so that it can reach viewModel.
     * EarlyIdentificationHistoryItemViewModel.this passes the row itself to select, not this
     * callback object.
     */
    private class EarlyIdentificationHistoryItemClick implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            viewModel.getItemSelectionViewModel().select(EarlyIdentificationHistoryItemViewModel.this);
        }
    }

    /**
     * The parent reads this in convertFromModels to save the list's DTOs when its state is saved.
     */
    public EarlyIdentificationDTO getEarlyIdentification() {
        return earlyIdentification;
    }
}
