package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.CloseableAssessmentCondition;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This interface contains methods that have to ability to close conditions
 *
 * @param <VL1>
 * @param <VL2>
 * @param <D>
 */
public interface CloseableAssessmentConditionsService<VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<VL1, VL2> & CloseableAssessmentCondition>
{
    /**
     * Returns the closed condition
     *
     * @param closeableCondition The condition to close
     * @return The closed Condition
     *
     */
    default D closeCondition( D closeableCondition ) throws ServiceException, PlatformServiceException
    {
        // The same timestamp is used as the abatement date of every condition closed in this call.
        Date closedDate = new Date();
        // Reads the stored condition again by id, so the closed check uses the persisted state and
        // not the state of the caller's copy.
        var conditionToClose = readCondition( closeableCondition.id );
        if( !conditionToClose.isClosed() )
        {
            // The list holds one open condition, so the first saved result is the closed
            // condition.
            var closedConditions = closeAllConditions( Collections.singletonList( conditionToClose ), closedDate );
            return closedConditions.get( 0 );
        }
        else
        {
            return conditionToClose;
        }
    }

    /**
     * Closes all saved conditions of a citizen that are not closed yet.
     *
     * @param currentCitizenId The citizen we are currently working on.
     * @throws ServiceException
     */
    default void closeAllConditions( FHIRId currentCitizenId ) throws ServiceException, PlatformServiceException
    {
        Date closedDate = new Date();
        // Only conditions that are already saved and still open are closed; new or id-less ones
        // stay as they are.
        List<D> closed = getConditionsDTOForCitizen( currentCitizenId ).stream()
                .filter( c -> c.id != null && !c.id.isNewId() )
                .filter( c -> !c.isClosed() )
                .collect( Collectors.toList() );

        closeAllConditions( closed, closedDate );
    }

    /**
     * Closes a list of conditions and returns the closed ones
     *
     * @param involved   list of conditions
     * @param closedDate to set on all conditions
     * @return a list of closed conditions
     * @throws ServiceException
     */
    default List<D> closeAllConditions( List<D> involved, Date closedDate ) throws ServiceException, PlatformServiceException
    {
        List<D> toSave = new ArrayList<>();
        for( var dto:involved )
        {
            if( !dto.isClosed() )
            {
                // Clearing comes before setting the abatement date so the date remains on the
                // saved DTO.
                dto.clearFields();
                dto.setAbatementDate( closedDate );
                toSave.add( dto );
            }
        }

        // Nothing is saved when every condition is already closed; the empty list is returned.
        if( !toSave.isEmpty() )
        {
            // The draft flag is false, so closed conditions are saved as final.
            return saveConditions( toSave, false );
        }
        else
        {
            return toSave;
        }
    }

    List<D> getConditionsDTOForCitizen( FHIRId currentCitizenId ) throws ServiceException, PlatformServiceException;

    /**
     * Saves a Condition
     *
     * @param condition    DTO
     */
    D saveCondition( D condition ) throws ServiceException, PlatformServiceException;

    /**
     * Saves a list of Conditions
     *
     * @param conditions    list of DTOs
     */
    List<D> saveConditions( List<D> conditions, boolean draft ) throws ServiceException, PlatformServiceException;

    D readCondition( FHIRId conditionId ) throws ServiceException, PlatformServiceException;

}
