/*
 * Supplies case type choices from the CuraCaseTypes value set. It offers a flat list with each
 * top-level type followed by its children, and the same list with counts of a request's existing
 * cases per type. It also runs a text search that mixes display-name matches with the
 * practitioner's recently used types from CaseTypeSystemSettingService. All DTOs are built by the
 * one CaseTypeCodeDTOMapper created in the constructor.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import com.privivio.cura.client.core.domain.casemanagement.dto.CaseTypeCodeDTO;
import com.privivio.cura.client.core.domain.casemanagement.dto.CaseTypeCodeDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CaseTypeService {

  private final RequestService requestService;
  private final ValueSetService valueSetService;
  private final CaseTypeSystemSettingService caseTypeSystemSettingService;
  private final CaseTypeCodeDTOMapper caseTypeCodeDTOMapper;

  public CaseTypeService(
          RequestService requestService,
          ValueSetService valueSetService,
          CaseTypeSystemSettingService caseTypeSystemSettingService) {
    this.requestService = requestService;
    this.valueSetService = valueSetService;
    this.caseTypeSystemSettingService = caseTypeSystemSettingService;
    this.caseTypeCodeDTOMapper = new CaseTypeCodeDTOMapper();
  }

  /**
   * Counts are added onto DTOs freshly mapped by getCaseTypes, so results from earlier calls are
   * not affected.
   */
  public List<CaseTypeCodeDTO> getCaseTypesForRequest(FHIRId requestId)
      throws ServiceException {

    List<CaseTypeCodeDTO> caseTypes = getCaseTypes();

    // fill count for number of cases, from existing cases for this request
    List<CaseModel> existingCases = requestService
        .getCasesForRequest(requestId.getIdDt(), Collections.emptyList());
    countExistingCaseTypesOnRequest(existingCases, caseTypes);

    return caseTypes;
  }

  /**
   * Keeps each parent before its children. Top level A with children A1 and A2, then top level B,
   * gives A, A1, A2, B. Top-level entries are mapped with true; children get their parent and
   * false.
   */
  public List<CaseTypeCodeDTO> getCaseTypes() throws ServiceException {
    List<CaseTypeCodeDTO> list = new ArrayList<>();

    ValueSet<CuraCaseTypes> valueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
    for (Coding coding : valueSet.getTopLevelCodings()) {
      list.add(this.caseTypeCodeDTOMapper.mapDTO(coding, true));
      for (Coding child : valueSet.getChildCodingsFromParentCoding((Coding<CuraCaseTypes>) coding)) {
        list.add(this.caseTypeCodeDTOMapper.mapDTO(child, coding, false));
      }
    }

    return list;
  }

  /**
   * searchText must not be null, because its length is read. Text of three or more characters
   * returns every coding whose display contains it, ignoring case, and flags the recently used
   * ones. Shorter text returns only recently used codings, all of them when blank. For "ab", only
   * recently used codings whose display contains "ab" come back.
   */
  public List<CaseTypeCodeDTO> searchForCaseType(String searchText) throws ServiceException {
    ValueSet<CuraCaseTypes> valueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);

    // Recent entries are reduced to their codings so that List.contains can test membership, which
    // relies on Coding equality.
    List<Coding> recentlyUsedCodings = this.caseTypeSystemSettingService.getRecentlyUsedCaseTypeList().stream()
            .map(rcdto -> rcdto.code.getCoding())
            .collect(Collectors.toList());

    List<CaseTypeCodeDTO> result = new ArrayList<>();
    for (Coding coding : valueSet.getCodings()) {
      // A coding with no parent is marked top level through the parentCoding == null argument.
      Coding parentCoding = valueSet.getParentCodingFromChildCoding(coding);
      if (searchText.length() >= 3 && StringUtils.containsIgnoreCase(coding.getDisplay(), searchText)) {
          result.add(this.caseTypeCodeDTOMapper.mapDTO(coding, parentCoding, parentCoding == null, recentlyUsedCodings.contains(coding)));
      }
      else if (recentlyUsedCodings.contains(coding) && (StringUtils.isBlank(searchText) || StringUtils.containsIgnoreCase(coding.getDisplay(), searchText))) {
        result.add(this.caseTypeCodeDTOMapper.mapDTO(coding, parentCoding, parentCoding == null, true));
      }
    }
    return result;
  }

  /**
   * Compares every case with every type by code and increments the count on each match. Two
   * existing cases of the same type raise that type's count by two.
   */
  private void countExistingCaseTypesOnRequest(List<CaseModel> caseModels,
      List<CaseTypeCodeDTO> caseTypes) {
    for (CaseModel caseModel : caseModels) {
      for (CaseTypeCodeDTO caseType : caseTypes) {
        if (caseType.code.code.equals(caseModel.getCaseTypeCode())) {
          caseType.count++;
        }
      }
    }
  }
}
