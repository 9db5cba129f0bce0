/*
 * Backs one healthcare-related amount, a single CuraAmountType whose values are edited in a
 * separate dialog rather than inline. Clicking the amount button opens the dialog with a copy of
 * the current amount, and the edited result comes back as a HealthcareAmountChangedEvent on the
 * CuraBus. The subscriber accepts the event only for its own amount type and origin class, stores
 * the new amount and refreshes the summary text. The instance registers itself on the bus in its
 * constructor, so unregister must be called when it is discarded.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedAmountScheduleCalculator;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.SerializationUtils;
import org.greenrobot.eventbus.Subscribe;

public class ActivityAmountHealthcareRelatedViewModel extends ActivityAmountTypeItemViewModel implements CuraBusUser {
    private final HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService;
    private final ButtonViewModel amountClickedButtonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
        @Override
        public void onClick() {
            // The amount is cloned so the dialog edits a copy; the live amountType changes only
            // when a matching event returns. originViewModel is read at click time, so a later
            // setExtraViewState changes the origin passed to the dialog.
            healthcareRelatedAmountSpecializedDialogService.showDialog(new HealthcareRelatedAmountDialogNavigationParameter(SerializationUtils.clone(amountType), activityName, originViewModel));
        }
    });
    private final LabelWidgetViewModel summaryTextViewModel = new LabelWidgetViewModel();
    private final String activityName;
    /**
     * Not final because it is restored from saved view state; it is also the key that matches
     * incoming change events to this instance.
     */
    private Class<?> originViewModel;
    private final CuraBus curaBus;

    public ActivityAmountHealthcareRelatedViewModel(ResourceManager resourceManager, CuraAmountType healthcareRelatedAmountType, String activityName, HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService
    , CuraBus curaBus, Class<?> originViewModel, List<DurationDTO> possibleDurations) {
        super(resourceManager, healthcareRelatedAmountType, possibleDurations);
        this.healthcareRelatedAmountSpecializedDialogService = healthcareRelatedAmountSpecializedDialogService;
        this.activityName = activityName;
        // Computed from the initial amount so the summary is filled before any event arrives.
        this.summaryTextViewModel.setValue(calculateScheduleDisplayText());
        this.curaBus = curaBus;
        this.originViewModel = originViewModel;
        curaBus.registerReceiver(this);
    }

    public String calculateScheduleDisplayText() {
        return HealthcareRelatedAmountScheduleCalculator.calculateScheduleDisplayTextWithDuration(amountType, resourceManager);
    }

    public LabelWidgetViewModel getSummaryTextViewModel() {
        return summaryTextViewModel;
    }

    public void setDependentVisibilityAndEnablementViewModel(VisibilityAndEnablementViewModel dependentVisibilityAndEnablementViewModel) {
        summaryTextViewModel.setDependentVisibilityAndEnablementViewModel(dependentVisibilityAndEnablementViewModel);
    }

    public ButtonViewModel getAmountClickedButtonViewModel() {
        return amountClickedButtonViewModel;
    }

    /**
     * Valid means ActivityService does not judge the amount empty; the 24-hour item view model
     * uses this to decide whether to show its error.
     */
    public boolean isValid() {
        return !ActivityService.isHealthcareRelatedAmountEmpty(amountType);
    }

    @Override
    public List<CuraAmountType> viewModelToModel() {
            // Builds a fresh CuraAmountType that holds only amount, frequency, frequency unit,
            // duration and type, so setting fields on the returned object does not reach
            // amountType.
            CuraAmountType model = new CuraAmountType();
            model.setAmount(amountType.getAmount());
            model.setFrequency(amountType.getFrequency());
            model.setFrequencyUnit(amountType.getFrequencyUnit());
            model.setDuration(amountType.getDuration());
            model.setType(getAmountType());
            return Collections.singletonList(model);
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    @Override
    public void setExtraViewState(Serializable extraViewState) {
        this.originViewModel = (Class<?>) extraViewState;
    }

    @Override
    public Serializable getExtraViewState() {
        return originViewModel;
    }

    @Subscribe
    public void onHealthcareAmountChanged(HealthcareAmountChangedEvent event) {
        // Several instances can share one bus and one origin class, for example separate day and
        // night amounts, so both the amount type and the origin must match; any other event is
        // ignored.
        if (event.newAmountType.getType() == amountType.getType() && event.originViewModel.equals(originViewModel)) {
            setAmountType(event.newAmountType);
            summaryTextViewModel.setValue(calculateScheduleDisplayText());
        }
    }

    public static final class HealthcareAmountChangedEvent extends CuraBus.DataChangedEvent {
        private final CuraAmountType newAmountType;
        private final Class<?> originViewModel;

        public HealthcareAmountChangedEvent(CuraAmountType newAmountType, Class<?> originViewModel) {
            this.newAmountType = newAmountType;
            this.originViewModel = originViewModel;
        }
    }

    @Override
    public boolean hasUnsavedChanges() {
        List<CuraAmountType> originalAmountTypes = getOriginalAmountTypes();
        if (originalAmountTypes.isEmpty()) {
            return false;
        }

        // getOnlyElement expects exactly one original amount. Only the four value fields are
        // compared, not the type.
        CuraAmountType originalAmountType = Iterables.getOnlyElement(originalAmountTypes);
        return !Objects.equals(amountType.getAmount(), originalAmountType.getAmount())
                || !Objects.equals(amountType.getFrequency(), originalAmountType.getFrequency())
                || !Objects.equals(amountType.getDuration(), originalAmountType.getDuration())
                || !Objects.equals(amountType.getFrequencyUnit(), originalAmountType.getFrequencyUnit());
    }

    @Override
    public List<CuraAmountType> clearAmount() {
        // Clears a copy built by viewModelToModel, so amountType itself is left as it was, and
        // wraps the result in a mutable list.
        CuraAmountType cleared = ActivityService.clearHealthcareRelatedAmountType(Iterables.getOnlyElement(viewModelToModel()));
        return new ArrayList<>(Collections.singletonList(cleared));
    }
}
