/*
 * Backs one row of the observation drill-down list, built from a single observation and its parent
 * drill-down view model. The constructor turns the observation into date and title text, a
 * preliminary icon shown only for preliminary observations, and a checkbox shown only when the
 * parent is in select-for-letter mode. Clicking the row asks the parent's details model to select
 * this row. Every row listens to that model and sets its own selected flag by comparing the new
 * value with itself. Checkbox changes go back to the parent through setAllFieldsSelection.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.SelectableItemViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class DynamicObservationDrillDownItemViewModel extends SelectableItemViewModel
{
    private final StringViewModel date;
    private final StringViewModel title;
    private final DynamicObservationWithDefinition dynamicObservation;
    private final DynamicObservationDrillDownViewModel viewModel;
    /**
     * Starts false and is changed only by SelectionChangeListener, so a row shows as selected only
     * after the details model reports it.
     */
    private final BooleanViewModel selected = new BooleanViewModel(false);
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
    private final ButtonViewModel listItemClickedViewModel = new ButtonViewModel(new DynamicObservationDrillDownItemClick());
    private final VisibilityAndEnablementViewModel preliminaryIconVisibilityViewModel;
    private final CheckBoxValueWidgetViewModel listItemCheckedViewModel;

    public DynamicObservationDrillDownItemViewModel(DynamicObservationWithDefinition dynamicObservation, DynamicObservationDrillDownViewModel viewModel)
    {
        this.dynamicObservation = dynamicObservation;
        this.viewModel = viewModel;
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconOnlyModel(dynamicObservation);
        date = new StringViewModel(dynamicObservation.getFormattedPeriodOrTime());
        // Title and additional text are joined with no separator, so any spacing must already be
        // part of the additional text.
        title = new StringViewModel(dynamicObservation.getTitle() + dynamicObservation.getAdditionalText());

        preliminaryIconVisibilityViewModel = new VisibilityAndEnablementViewModel();

        // The icon's visibility is decided once here, and nothing in this class updates it later.
        if (dynamicObservation.isPreliminary())
        {
            preliminaryIconVisibilityViewModel.setVisibleAndEnabled();
        }
        else
        {
            preliminaryIconVisibilityViewModel.setGone();
        }

        listItemCheckedViewModel = CheckBoxValueWidgetViewModel.createVisibleAndEnabled(new ListItemCheckedChanged());
        // The checkbox is created visible and enabled, then set gone when the parent is not in
        // select-for-letter mode. That mode is read only once, so rows built before a mode change
        // keep their earlier checkbox visibility.
        listItemCheckedViewModel.getVisibilityAndEnablementViewModel().setGone(!viewModel.isSelectForLetter());
        listItemCheckedViewModel.setValue(false);

        // Each row adds its own listener to the shared details model, so one selection event
        // reaches every row and each row compares the new value with itself.
        viewModel.getDetailsModel().addPropertyChangeListener(new SelectionChangeListener());
    }

    public StringViewModel getDate()
    {
        return date;
    }

    public StringViewModel getTitle()
    {
        return title;
    }

    public DynamicObservationWithDefinition getObservation()
    {
        return dynamicObservation;
    }

    public BooleanViewModel getSelected()
    {
        return selected;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel()
    {
        return unfinishedDocumentationViewModel;
    }

    public ButtonViewModel getListItemClickedViewModel()
    {
        return listItemClickedViewModel;
    }

    public VisibilityAndEnablementViewModel getPreliminaryIconVisibilityViewModel()
    {
        return preliminaryIconVisibilityViewModel;
    }

    public CheckBoxValueWidgetViewModel getListItemCheckedViewModel()
    {
        return listItemCheckedViewModel;
    }

    private class DynamicObservationDrillDownItemClick implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            viewModel.getDetailsModel().select(DynamicObservationDrillDownItemViewModel.this);
        }
    }

    private class SelectionChangeListener implements PropertyChangeListener
    {
        @Override
        public void propertyChange(PropertyChangeEvent event)
        {
            // Any property change on the details model with a non-null new value is treated as a
            // selection change. A null new value is ignored, so clearing the selection leaves the
            // previously selected row still flagged.
            if (event.getNewValue() != null)
            {
                selected.setValue(event.getNewValue().equals(DynamicObservationDrillDownItemViewModel.this));
            }
        }
    }

    private class ListItemCheckedChanged implements CompoundButtonViewModelCallback
    {
        @Override
        public void onChanged(boolean isChecked)
        {
            // Passes both the row and its observation, so the parent can tie the checked state to
            // this particular row.
            viewModel.setAllFieldsSelection(DynamicObservationDrillDownItemViewModel.this, dynamicObservation, isChecked);
        }
    }
}
