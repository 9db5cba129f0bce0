/*
 * Turns one early identification record into the widget view models a card row shows. All values
 * are set once in the constructor: the category text from the helper, the creation time formatted
 * as date and time, and a "task created" text naming the translated role. The task icon becomes
 * visible only when an organization is present. Nothing is refreshed after construction. A click
 * opens the early identification screen for the wrapped record.
 */
package com.privivio.cura.client.component.earlyidentification.cards;

import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationHelper;
import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationNavigationParameter;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

public class EarlyIdentificationItemViewModel implements ButtonViewModelCallback {

    /**
     * Passes this as the callback, so a press on the row ends up in onClick below.
     */
    private final ButtonViewModel onClickViewModel = new ButtonViewModel(this);
    private final DateLabelWidgetViewModel dateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    /**
     * Starts GONE and is switched on in the constructor only when taskCreatedForOrganization is
     * non-empty.
     */
    private final VisibilityAndEnablementViewModel taskIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * The task label is built with the same visibility model instance as the icon, which ties the
     * label to that visibility state.
     */
    private final LabelWidgetViewModel taskViewModel = new LabelWidgetViewModel(taskIconVisibilityViewModel);
    private final LabelWidgetViewModel categoriesViewModel = new LabelWidgetViewModel();
    private final NavigationService navigationService;

    private final EarlyIdentificationDTO earlyIdentification;

    public EarlyIdentificationItemViewModel(EarlyIdentificationDTO earlyIdentification, ResourceManager resourceManager, NavigationService navigationService) {

        this.earlyIdentification = earlyIdentification;
        this.navigationService = navigationService;

        categoriesViewModel.setValue(EarlyIdentificationHelper.getSubCategoriesText(earlyIdentification.categories));
        dateViewModel.setValue(earlyIdentification.createdTime);
        // Without a role the task text is left at the label model's initial value.
        if (earlyIdentification.taskCreatedForRole != null) {
            // The translated role is passed as the format argument of the
            // "earlyidentification_task_created" resource.
            taskViewModel.setValue(resourceManager.getResource("earlyidentification_task_created",
                    UserRoleUtil.getTranslatedString(resourceManager, earlyIdentification.taskCreatedForRole)));
        }
        // Gated on organization rather than role, so a record with a role but a null or empty
        // organization shows task text while the icon stays GONE.
        if (StringUtils.isNotEmpty(earlyIdentification.taskCreatedForOrganization)) {
            taskIconVisibilityViewModel.setVisibleAndEnabled();
        }
    }

    @Override
    public void onClick() {
        // Hands the whole record to the target screen instead of just an id.
        navigationService.navigateTo(NavigationNameValue.EARLY_IDENTIFICATION, new EarlyIdentificationNavigationParameter(earlyIdentification));
    }

    public ButtonViewModel getOnClickViewModel() {
        return onClickViewModel;
    }

    public DateLabelWidgetViewModel getDateViewModel() {
        return dateViewModel;
    }

    public LabelWidgetViewModel getTaskViewModel() {
        return taskViewModel;
    }

    public LabelWidgetViewModel getCategoriesViewModel() {
        return categoriesViewModel;
    }

    public VisibilityAndEnablementViewModel getTaskIconVisibilityViewModel() {
        return taskIconVisibilityViewModel;
    }
}
