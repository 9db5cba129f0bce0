/*
 * Shows one record-access usage entry in a read-only dialog. loadDataForReadOnly takes the entry
 * from the navigation parameter, and modelToViewModel copies it into a title, two date pickers,
 * two text widgets, a list of translated category names and a created-timestamp widget. The date
 * and text widgets share a single disabled visibility view model, so none of them can be edited.
 * hasUnsavedChanges, saveModel and viewModelToModel keep the base dialog's save path inert:
 * nothing ever counts as changed, nothing is written and the model comes back as it was.
 */
package com.privivio.cura.client.component.recordaccess;

import com.privivio.cura.client.core.domain.recordaccess.RecordAccessUsageDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

import javax.inject.Inject;

public class RecordAccessUsageViewModel extends DialogViewModel2<RecordAccessUsageDTO> {

    /**
     * Filled with the same resource text on every modelToViewModel call, independent of the
     * model's content.
     */
    private final StringViewModel titleViewModel = new StringViewModel();

    // The mode doesn't change and the VisibilityAndEnablement is only used here so just reusing it.
    private final VisibilityAndEnablementViewModel disabled = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
    private final DatePickerWidgetViewModel startDate = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME,disabled);

    private final DatePickerWidgetViewModel endDate = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, disabled);

    private final TextValueWidgetViewModel purpose = new TextValueWidgetViewModel(disabled);

    private final TextValueWidgetViewModel included = new TextValueWidgetViewModel(disabled);

    /**
     * Not final; its contents are cleared and rebuilt on each modelToViewModel call, so the list
     * object stays the same for anyone observing it.
     */
    private ObservableArrayList<String> categories = new ObservableArrayList<>();

    private final ResourceManager resourceManager;

    private final TimestampWidgetViewModel createdTimestampViewModel;

    @Inject
    public RecordAccessUsageViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        // Starts empty and only gets its data when modelToViewModel initializes it with
        // model.createdDTO.
        createdTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    @Override
    protected void modelToViewModel(RecordAccessUsageDTO model) {
        titleViewModel.setValue(resourceManager.getResource("recordaccess_usage"));
        startDate.setValue(model.startDate);
        endDate.setValue(model.endDate);
        purpose.setValue(model.purpose);
        // External communication takes priority even when caseText is also set; otherwise a
        // non-null caseText gives the case-based text plus a space and the case text, for example
        // caseText "X" gives "<case-based text> X"; otherwise the complete-journal text is used.
        if (model.isExternalCommunication) {
            included.setValue(resourceManager.getResource("recordaccess_usage_external_communication"));
        } else if ( model.caseText != null) {
            included.setValue(resourceManager.getResource("recordaccess_usage_case_based") + " " + model.caseText);
        } else {
            included.setValue(resourceManager.getResource("recordaccess_usage_complete_journal"));
        }
        // Clearing first keeps a reload from appending to the previous entries; each code c is
        // shown through resource key "record_access." + c, so "abc" becomes key
        // "record_access.abc", and a null model.categories would throw a NullPointerException
        // here.
        categories.clear();
        model.categories.stream().forEach( c -> categories.add(resourceManager.getResource("record_access." + c)));
        createdTimestampViewModel.initialize(model.createdDTO);
    }

    @Override
    protected RecordAccessUsageDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // The cast requires a RecordAccessUsageNavigationParameter; any other parameter type
        // throws ClassCastException.
        return ((RecordAccessUsageNavigationParameter)navigationParameter).getUsageDTO();
    }

    @Override
    protected boolean hasUnsavedChanges(RecordAccessUsageDTO model) {
        // All widgets are disabled, so the user cannot produce changes to report.
        return false;
    }

    /**
     * Intentionally empty because the dialog is display-only.
     */
    @Override
    protected void saveModel(RecordAccessUsageDTO workModel) throws ServiceException {

    }

    @Override
    protected RecordAccessUsageDTO viewModelToModel(RecordAccessUsageDTO model) {
        // Returns the same instance unchanged, since no widget value is written back.
        return model;
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public TextValueWidgetViewModel getPurpose() {
        return purpose;
    }

    public TextValueWidgetViewModel getIncluded() {
        return included;
    }

    public TimestampWidgetViewModel getCreatedTimestampViewModel() {
        return createdTimestampViewModel;
    }

    public DatePickerWidgetViewModel getStartDate() {
        return startDate;
    }

    public DatePickerWidgetViewModel getEndDate() {
        return endDate;
    }

    /**
     * Exposes the categories through their ObservableItems instead of handing out the mutable list
     * itself.
     */
    public ObservableItems<String> getCategories() {
        return categories.getObservableItems();
    }
}
