/*
 * Wraps one delivery observation record for display and interaction. The constructor fixes
 * everything: title and date models from the record, and a status that is EXECUTED only when the
 * record has both a documented date and an observation id. A click on the row branches on that
 * status: an executed observation opens read-only by its id, while an executable one asks the
 * shared select-observation view model to start executing the definition in a context built from
 * the activity and appointment-or-task references. Both paths carry the same navigate-back target.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationReadOnlyNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.domain.delivery.DeliveryObservationDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class DeliveryOverviewObservationItemViewModel
{
    private final DeliveryObservationDTO observationDTO;
    private final NavigationService navigationService;
    private final NavigationTarget navigateBackTarget;
    private final StringViewModel titleViewModel;
    private final DateViewModel dateViewModel;
    private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;
    private final ButtonViewModel itemClickedAction;
    private final ObservationStatus status;
    private final BooleanViewModel executedBooleanViewModel;
    /**
     * Left as a raw Reference type. It becomes the secondary reference of the resource context
     * when an executable observation is clicked.
     */
    private final Reference appointmentOrTaskReference;
    private final Reference<CuraGrantedProcedureRequest> activityReference;

    public DeliveryOverviewObservationItemViewModel( DeliveryObservationDTO observationDTO, NavigationService navigationService, ResourceManager resourceManager, Reference appointmentOrTaskReference, Reference<CuraGrantedProcedureRequest> curaGrantedProcedureRequestReference, NavigationTarget navigateBackTarget, DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel )
    {
        this.observationDTO = observationDTO;
        this.navigationService = navigationService;
        this.appointmentOrTaskReference = appointmentOrTaskReference;
        this.activityReference = curaGrantedProcedureRequestReference;
        this.navigateBackTarget = navigateBackTarget;
        this.titleViewModel = new StringViewModel( observationDTO.title );
        this.dateViewModel = new DateViewModel( observationDTO.documented );
        this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
        this.itemClickedAction = new ButtonViewModel( new ObservationItemClickedCallback() );

        // Both fields are required. For example, a record with a documented date but no
        // observation id is treated as EXECUTABLE, so clicking it starts a new execution rather
        // than opening a read-only view.
        if( observationDTO.documented != null && observationDTO.observationId != null )
        {
            status = ObservationStatus.EXECUTED;
        }
        else
        {
            status = ObservationStatus.EXECUTABLE;
        }
        // Mirrors the status as a boolean that is fixed when the object is built, since the status
        // never changes afterwards.
        executedBooleanViewModel = new BooleanViewModel( status == ObservationStatus.EXECUTED );
    }

    public StringViewModel getTitleViewModel()
    {
        return titleViewModel;
    }

    public DateViewModel getDateViewModel()
    {
        return dateViewModel;
    }

    ButtonViewModel getItemClickedAction()
    {
        return itemClickedAction;
    }

    /**
     * Returns a new IconViewModel on each call, wrapping the status fixed at construction.
     */
    IconViewModel<ObservationStatus> getObservationStatus()
    {
        return new IconViewModel<>( status );
    }

    public BooleanViewModel getExecutedBooleanViewModel()
    {
        return executedBooleanViewModel;
    }

    /**
     * An inner, non-static class, so onClick reads the enclosing item's status, DTO, references
     * and targets.
     */
    private class ObservationItemClickedCallback implements ButtonViewModelCallback
    {

        @Override
        public void onClick()
        {
            if( status == ObservationStatus.EXECUTED )
            {
                // Read-only navigation needs only the observation id. The back target is attached
                // to the parameter before navigating to the dynamic observation screen.
                DynamicObservationReadOnlyNavigationParameter parameter = new DynamicObservationReadOnlyNavigationParameter( observationDTO.observationId );
                parameter.setNavigateToAfter( navigateBackTarget );
                navigationService.navigate( new NavigationTarget( NavigationNameValue.DYNAMIC_OBSERVATION ), parameter );
            }
            else
            {
                // The activity reference is the primary reference and the appointment or task
                // reference the secondary one. The definition is chosen by its versionless
                // profile.
                ResourceContext context = ResourceContext.createWithSecondaryReference( activityReference, appointmentOrTaskReference );
                dynamicObservationSelectObservationViewModel.selectExistingDefinitionForExecution( observationDTO.profileWithoutVersion, context, navigateBackTarget );
            }
        }
    }

    public enum ObservationStatus
    {
        EXECUTED, EXECUTABLE
    }


}
