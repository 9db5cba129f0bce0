/*
 * Creates sample early identification records for a citizen, built from the first entries of the
 * early identification word value set and saved through the early identification service.
 * createTestEarlyIdentificationsForCitizen calls createEarlyIdentification repeatedly. That method
 * builds a DTO with createTestDto and hands it to the service together with the citizen reference.
 * createTestDto in turn draws its hierarchy from createTestCategories.
 */
package com.privivio.cura.client.core.domain.earlyidentification;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.HierarchicalCodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TestEarlyIdentificationCreator {

    private final UserContext userContext;
    private final EarlyIdentificationService earlyIdentificationService;
    private final ValueSetService valueSetService;

    /**
     * Dependencies arrive by injection and are kept for the life of the instance.
     */
    @Inject
    public TestEarlyIdentificationCreator(UserContext userContext, EarlyIdentificationService earlyIdentificationService, ValueSetService valueSetService) {
        this.userContext = userContext;
        this.earlyIdentificationService = earlyIdentificationService;
        this.valueSetService = valueSetService;
    }

    public List<CuraEarlyIdentification> createTestEarlyIdentificationsForCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        List<CuraEarlyIdentification> earlyIdentifications = new ArrayList<>();
        // One calendar is shifted cumulatively, so the eight records are dated 5, 10 and so on up
        // to 40 days before now, all at the current time of day.
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            Date createdTime;
            cal.add(Calendar.DATE, -5);
            createdTime = cal.getTime();
            earlyIdentifications.add(createEarlyIdentification(citizen, createdTime));
        }
        return earlyIdentifications;
    }

    public CuraEarlyIdentification createEarlyIdentification(Reference<CuraCitizen> citizen, Date createdTime) throws ServiceException {
        // Each call makes a separate service request. Any ServiceException from the value set
        // lookup or the save propagates to the caller.
        return earlyIdentificationService.createEarlyIdentification(createTestDto(createdTime), citizen);
    }

    public EarlyIdentificationDTO createTestDto(Date createdTime) throws ServiceException {
        EarlyIdentificationDTO earlyIdentificationDTO = new EarlyIdentificationDTO();
        earlyIdentificationDTO.createdTime = createdTime;
        // The role text comes from the logged-in user's login role, and the conditions set is left
        // empty.
        earlyIdentificationDTO.practitionerRole = userContext.getLoginRole().toString();
        earlyIdentificationDTO.categories = createTestCategories();
        earlyIdentificationDTO.comment = "Test";
        return earlyIdentificationDTO;
    }

    private List<EarlyIdentificationWordCategory> createTestCategories() throws ServiceException {
        // Needs at least four codings, otherwise get throws IndexOutOfBoundsException. The first
        // becomes the category, the second a node under it, and the third and fourth that node's
        // leaves, so the result depends on the value set's order.
        List<Coding<EarlyIdentificationWord>> listOfWords = valueSetService.getValueSetByDefinition(EarlyIdentificationWord.class).getCodings();
        EarlyIdentificationWordCategory earlyIdentificationWordCategory = new EarlyIdentificationWordCategory(CodeDTO.mapDTO(listOfWords.get(0)));
        HierarchicalCodeDTO<EarlyIdentificationWord> firstOrderCode = new HierarchicalCodeDTO<>(CodeDTO.mapDTO(listOfWords.get(1)));
        firstOrderCode.leaves.add(CodeDTO.mapDTO(listOfWords.get(2)));
        firstOrderCode.leaves.add(CodeDTO.mapDTO(listOfWords.get(3)));
        earlyIdentificationWordCategory.nodes.add(firstOrderCode);
        // The returned list is fixed-size and holds exactly one category.
        return Collections.singletonList(earlyIdentificationWordCategory);
    }
}
