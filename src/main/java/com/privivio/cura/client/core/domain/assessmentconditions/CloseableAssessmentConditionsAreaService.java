package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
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
 * This interface contains methods that have to ability to close areas
 *
 * @param <VL1>
 * @param <A>
 */
public interface CloseableAssessmentConditionsAreaService<VL1 extends ValueSetDeclaration, A extends AssessmentConditionAreaDTO<VL1> & CloseableAssessmentCondition>
{
    /**
     * Closes the area if it is not closed already and returns it
     *
     * @param closeableArea The area to close
     * @return The closed area
     *
     */
    default A closeArea( A closeableArea ) throws ServiceException, PlatformServiceException
    {
        // One timestamp is taken before any reads, so it becomes the abatement date of the closed
        // area.
        Date closedArea = new Date();
        // Reads the stored area again instead of trusting the passed object, so the closed check
        // uses the persisted state; only the id of the argument is used.
        var areaToClose = readArea( closeableArea.id );
        if( !areaToClose.isClosed() )
        {
            // Goes through the list method so single and bulk closing follow the same rules; the
            // list holds one area that is not closed, so the result is expected to hold the saved
            // area at index 0.
            var closeAreas = closeAllAreas( Collections.singletonList( areaToClose ), closedArea );
            return closeAreas.get( 0 );
        }
        else
        {
            return areaToClose;
        }
    }

    /**
     * Closes all saved areas of a citizen that are not closed yet.
     *
     * @param currentCitizenId The citizen we are currently working on.
     * @throws ServiceException
     */
    default void closeAllAreas( FHIRId currentCitizenId ) throws ServiceException, PlatformServiceException
    {
        Date closedArea = new Date();
        // Unsaved areas, with a null id or a new id, are skipped because they cannot be saved as
        // closed; areas already closed are left alone.
        List<A> closed = getAreasForCitizen( currentCitizenId ).stream()
                .filter( c -> c.id != null && !c.id.isNewId() )
                .filter( c -> !c.isClosed() )
                .collect( Collectors.toList() );
        closeAllAreas( closed, closedArea );
    }

    /**
     * Closes all areas that should be closed and returns the closed ones
     *
     * @param areas list of areas to close
     * @param closedDate the closed date to set
     * @return the closed areas
     * @throws ServiceException
     */
    default List<A> closeAllAreas( List<A> areas, Date closedDate ) throws ServiceException, PlatformServiceException
    {
        // Areas that are already closed are dropped from the result, so the returned list may be
        // shorter than the input.
        List<A> areasToClose = new ArrayList<>();
        for( var dto:areas )
        {
            if( !dto.isClosed() )
            {
                // Fields are cleared before the abatement date is set, so the date is not wiped by
                // the clearing.
                dto.clearFields();
                dto.setAbatementDate( closedDate );
                areasToClose.add( dto );
            }
        }

        // An empty list is returned without calling saveAreas, so closing nothing never reaches
        // the store.
        if( !areasToClose.isEmpty() )
        {
            return saveAreas( areasToClose );
        }
        else
        {
            return areasToClose;
        }
    }

    /**
     * Returns a list of closeable models for a citizen
     *
     * @return List of closeable models
     * @throws ServiceException
     */
    List<A> getAreasForCitizen( FHIRId currentCitizenId ) throws ServiceException, PlatformServiceException;

    /**
     * Saves an Area
     *
     * @param assessmentAreaDTO    DTO
     */
    A saveArea( A assessmentAreaDTO ) throws ServiceException, PlatformServiceException;


    /**
     * Saves a list of Areas
     *
     * @param assessmentAreaDTOs    list of DTOs
     */
    List<A> saveAreas( List<A> assessmentAreaDTOs ) throws ServiceException, PlatformServiceException;

    /**
     * Read an area
     * @param areaId id of the area to read
     * @return the area
     * @throws ServiceException
     */
    A readArea( FHIRId areaId ) throws ServiceException, PlatformServiceException;
}
