/*
 * Manages FFB assessment areas stored as FFBCategory resources. initializeArea refuses an area
 * code the citizen already has a category for. It then fills the new area's partial analysis from
 * the professional notes on the citizen's FFBTheme conditions whose codes are children of the area
 * code in the FFBCondition value set. Versioned reads use the online wrapper, and the other reads
 * and saves use fhirServiceWrapper. reloadArea rebuilds the partial analysis only when the stored
 * notes are blank, and clearArea blanks them.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.google.common.base.Strings;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsAreaMapper;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FFBConditionsAreaMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements SingleVersionedModelService through readResourceWithVersion and
 * readLatestVersionOfResource, which both rely on this class's area reads.
 */
public class FFBConditionsAreaService
    extends AssessmentConditionsAreaService<FFBCategory, FFBConditionLevel1, FFBConditionAreaDTO, FFBTheme>
    implements SingleVersionedModelService<FFBConditionAreaDTO>
{
    /**
     * Supplies the citizen's map from condition code to FFBTheme that fillPartialAnalysis draws
     * its notes from.
     */
    private final FFBConditionsService ffbConditionsService;
    /**
     * Used only by readAreaWithVersion, to read one specific version of a category.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public FFBConditionsAreaService( FhirServiceWrapper fhirServiceWrapper,
                                     FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                     ValueSetService valueSetService,
                                     TimestampService timestampService,
                                     UserContext userContext,
                                     ResourceManager resourceManager,
                                     FFBConditionsService ffbConditionsService )
    {
        super( fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager );
        this.ffbConditionsService = ffbConditionsService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    @Override
    public FFBConditionAreaDTO initializeArea( FHIRId citizenId, String areaCode ) throws ServiceException, PlatformServiceException
    {
        // Searches for the citizen's categories with exactly this code. A null result and an empty
        // list both mean no category exists.
        List<FFBCategory> existingCategory = fhirServiceWrapper.searchForType( FFBCategory.class, Collections.emptyList(), FFBCategory.PATIENT.hasId( citizenId.getIdDt() ), FFBCategory.CODE.exactly().code( areaCode ) );
        if( existingCategory != null && !existingCategory.isEmpty() )
        {
            // Throws before anything is built, so a citizen never gets a second category with the
            // same area code through this method.
            throw new ServiceConcurrentModificationException( "FFB Conditions Category with code " + areaCode + " exists for citizen " + citizenId );
        }

        // The superclass must build the DTO first, because the partial analysis below needs its
        // code.code.
        FFBConditionAreaDTO initializeArea = super.initializeArea( citizenId, areaCode );

        // Load partial analysis from existing conditions
        ValueSet ffbConditionValueSet = valueSetService.getValueSetByDefinition( FFBCondition.class );
        // Collects the FFBCondition codings that are children of the area's code; only conditions
        // with these codes contribute to the analysis.
        List<Coding<FFBCondition>> childCodes = ffbConditionValueSet.getChildCodingsFromParentCoding( initializeArea.code.code );
        // The analysis is stored only on the returned DTO; this method saves nothing.
        initializeArea.partialAnalysis = fillPartialAnalysis( citizenId, childCodes );

        return initializeArea;
    }

    /**
    * Read model with version
    *
    * @param versionedIdToRead Identifier with version
    * @return DTO
    */
    @Override
    public FFBConditionAreaDTO readAreaWithVersion( FHIRId versionedIdToRead ) throws ServiceException
    {
        // Reads the exact version named in the id, then maps it together with the timestamps the
        // timestamp service returns for that wrapper.
        FFBCategory wrapper = fhirServiceOnlineWrapper.vReadWithId( getFhirWrapperDefinition(), versionedIdToRead.getIdDt() );
        return mapper.mapToAreaDTO( wrapper, timestampService.getClientTimestamps( wrapper ) );
    }

    /**
     * Read model with version
     *
     * @param existingModel Identified by id
     * @param version Version to load
     * @return DTO
     */
    @Override
    public FFBConditionAreaDTO readResourceWithVersion( FFBConditionAreaDTO existingModel, long version ) throws ServiceException
    {
        // Joins the model's id with the version as a string; for example, version 3 becomes "3" in
        // the new FHIRId.
        return readAreaWithVersion( new FHIRId( existingModel.id, String.valueOf( version ) ) );
    }

    @Override
    public FFBConditionAreaDTO readLatestVersionOfResource( FFBConditionAreaDTO existingModel ) throws ServiceException, PlatformServiceException
    {
        // The latest version is simply a normal, unversioned read of the area.
        return this.readArea( existingModel.id );
    }

    public FFBConditionAreaDTO reloadArea( FHIRId areaId ) throws ServiceException
    {
        FFBCategory wrapper = fhirServiceWrapper.readWithId( FFBCategory.class, areaId.getIdDt() );
        // isNotBlank treats null, empty and whitespace-only notes as blank, so any other text
        // aborts the reload with an unchecked exception. clearArea produces the blank state this
        // check requires.
        if( StringUtils.isNotBlank( wrapper.getNotes() ) )
        {
            throw new UnsupportedOperationException( "Partial analysis can't be reloaded. " + areaId + " is not empty." );
        }
        FFBConditionAreaDTO dto = fillTimestampAndMapToDTO( wrapper );
        ValueSet ffbConditionValueSet = valueSetService.getValueSetByDefinition( FFBCondition.class );
        List<Coding<FFBCondition>> subdomainsFromDomainCode = ffbConditionValueSet.getChildCodingsFromParentCoding( dto.code.code );
        // The citizen id comes from the stored category's citizen reference rather than from the
        // caller.
        dto.partialAnalysis = fillPartialAnalysis( new FHIRId( wrapper.getCitizen().getId() ), subdomainsFromDomainCode );
        // The rebuilt analysis is returned on the DTO but not saved here.
        return dto;
    }

    /**
     * Clear the area partial analysis
     *
     * @param areaId Area to clear
     */
    public void clearArea( FHIRId areaId ) throws ServiceException
    {
        FFBCategory wrapper = fhirServiceWrapper.readWithId( FFBCategory.class, areaId.getIdDt() );
        // Empty notes let a later reloadArea pass its blank check and rebuild the analysis.
        wrapper.setNotes( "" );
        fhirServiceWrapper.saveResource( wrapper );
    }

    @Override
    protected Class<FFBCategory> getFhirWrapperDefinition()
    {
        return FFBCategory.class;
    }

    @Override
    protected AssessmentConditionsAreaMapper<FFBCategory, FFBConditionLevel1, FFBConditionAreaDTO> getMapper()
    {
        // Builds a new mapper on each call.
        return new FFBConditionsAreaMapper();
    }

    @Override protected Class<FFBConditionLevel1> getAreaValueSetDefinition()
    {
        return FFBConditionLevel1.class;
    }

    private FFBConditionAreaDTO fillTimestampAndMapToDTO( FFBCategory existingBySystem ) throws ServiceException
    {
        ClientTimestampsDTO clientTimeStamps = timestampService.getClientTimestamps( existingBySystem );
        return mapper.mapToAreaDTO( existingBySystem, clientTimeStamps );
    }

    private String fillPartialAnalysis( FHIRId citizenId, List<Coding<FFBCondition>> childCodings ) throws ServiceException
    {
        // A blank line separates entries. With no entries, toString returns an empty string.
        StringJoiner stringJoiner = new StringJoiner( "\n\n" );
        // Fetched once per call; each child coding below then needs only a map lookup.
        Map<String, FFBTheme> codeToCondition = ffbConditionsService.getConditionCodeToConditionForCitizen( citizenId );

        for( var coding:childCodings )
        {
            FFBTheme condition = codeToCondition.get( coding.getCode() );

            // Codings without a matching condition, or whose condition has a null or empty note,
            // add nothing. Entries keep the order of childCodings.
            if( condition != null && !Strings.isNullOrEmpty( condition.getNoteFromProfessional() ) )
            {
                // The display of the condition code's first coding becomes the entry's heading.
                StringBuilder builder = new StringBuilder( condition.getCode().getCodingFirstRep().getDisplay() );
                if( !condition.getUnfinished().isEmpty() )
                {
                    // A non-empty unfinished value appends the localised marker after the heading,
                    // separated by a space.
                    builder.append( " " ).append( resourceManager.getResource( "ffb_conditions_marked_as_unfinished" ) );
                }
                // For example, condition A (note "x", unfinished) and condition B (note "y") give
                // "DisplayA marker\nx\n\nDisplayB\ny".
                builder.append( "\n" ).append( condition.getNoteFromProfessional() );
                stringJoiner.add( builder );
            }
        }

        return stringJoiner.toString();
    }
}
