/*
 * Reads case-type configuration from SettingServiceWrapper and turns it into lookups that classify
 * cases. Each getter requests one SettingItem, typed to its configuration class, and passes an
 * empty instance as the default. Each is… check takes the code of a case's first type coding and
 * compares it, ignoring case, with the case types in the matching configuration. getCaseModuleType
 * maps every housing case type to HOUSING. This class keeps no copy of any setting, so each call
 * goes back to the wrapper.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.CaseOverviewRowDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.configuration.casemanagement.CaseTypeResponseTimeConfigurationItem;
import com.privivio.cura.services.api.configuration.childrenandyouth.ChildrenAndYouthCasesConfiguration;
import com.privivio.cura.services.api.configuration.housing.HousingCaseConfiguration;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.configuration.nab.AlcoholAbuseCasesConfiguration;
import com.privivio.cura.services.api.configuration.smdb.DrugAbuseCasesConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CaseTypeConfigurationService {

  /**
   * Assigned only in the constructor. It is package-private, so other classes in this package can
   * reach it.
   */
  SettingServiceWrapper settingService;

  @Inject
  public CaseTypeConfigurationService(SettingServiceWrapper settingService) {
    this.settingService = settingService;
  }

  public Map<String, CaseTypeResponseTimeConfigurationItem> getCaseTypeResponseTimeConfiguration() throws ServiceException {
    // Keys each item by its case type's code. Collectors.toMap throws IllegalStateException if two
    // items share a code. When getSetting returns the empty default array, the result is an empty
    // map.
    return Arrays.stream(settingService.getSetting(SettingItem.CASE_TYPE_RESPONSE_TIME, CaseTypeResponseTimeConfigurationItem[].class, new CaseTypeResponseTimeConfigurationItem[0]))
        .collect(Collectors.<CaseTypeResponseTimeConfigurationItem, String, CaseTypeResponseTimeConfigurationItem>toMap(item -> item.getCaseType().getCode(), item -> item));
  }

  /**
   * Only housing case types are added, from the residence, daycare and respite lists in turn. A
   * type that appears in several lists is put again with the same value, so repeats do no harm.
   * Any other case type is absent, and get returns null for it.
   */
  public Map<String, CaseOverviewRowDTO.CaseModuleType> getCaseModuleType() throws ServiceException {
    HousingCasesConfiguration housingCasesConfiguration = getHousingCasesConfiguration();
    Map<String, CaseOverviewRowDTO.CaseModuleType> map = new HashMap<>();
    for (HousingCaseConfiguration configuration : housingCasesConfiguration.getResidenceCases()) {
      map.put(configuration.getCaseType(), CaseOverviewRowDTO.CaseModuleType.HOUSING);
    }

    for (HousingCaseConfiguration configuration : housingCasesConfiguration.getDaycareCases()) {
      map.put(configuration.getCaseType(), CaseOverviewRowDTO.CaseModuleType.HOUSING);
    }

    for (HousingCaseConfiguration configuration : housingCasesConfiguration.getRespiteCases()) {
      map.put(configuration.getCaseType(), CaseOverviewRowDTO.CaseModuleType.HOUSING);
    }
    return map;
  }

  public HousingCasesConfiguration getHousingCasesConfiguration() throws ServiceException {
    return settingService.getSetting(SettingItem.HOUSING_CASE_TYPE, HousingCasesConfiguration.class, new HousingCasesConfiguration());
  }

  public ChildrenAndYouthCasesConfiguration getChildrenAndYouthCasesConfiguration() throws ServiceException {
    return settingService.getSetting(SettingItem.CHILDREN_AND_YOUTH_CASE_TYPE, ChildrenAndYouthCasesConfiguration.class, new ChildrenAndYouthCasesConfiguration());
  }

  public boolean isChildrenAndYouthCasesConfiguration(CuraCase curaCase) throws ServiceException {
    // If the first coding has a null code, equalsIgnoreCase returns false for every entry and the
    // check yields false.
    String code = curaCase.getType().getCodingFirstRep().getCode();
    // For example, a case coded "abc" matches a configured type "ABC". An empty list of
    // children-and-youth cases always gives false.
    return getChildrenAndYouthCasesConfiguration().getChildrenAndYouthCases().stream().anyMatch(configuration -> configuration.getCaseType().equalsIgnoreCase(code));
  }

  public AlcoholAbuseCasesConfiguration getAlcoholAbuseCasesConfiguration() throws ServiceException {
    return settingService.getSetting(SettingItem.ALCOHOL_ABUSE_CASE_TYPE, AlcoholAbuseCasesConfiguration.class, new AlcoholAbuseCasesConfiguration());
  }

  public boolean isAlcoholAbuseCasesConfiguration(CuraCase curaCase) throws ServiceException {
    String code = curaCase.getType().getCodingFirstRep().getCode();
    // Uses the same first-coding, case-insensitive match as the children-and-youth check, but
    // against the alcohol abuse list.
    return getAlcoholAbuseCasesConfiguration().getAlcoholAbuseCases().stream().anyMatch(configuration -> configuration.getCaseType().equalsIgnoreCase(code));
  }

  public DrugAbuseCasesConfiguration getDrugAbuseCasesConfiguration() throws ServiceException {
    return settingService.getSetting(SettingItem.DRUG_ABUSE_CASE_TYPE, DrugAbuseCasesConfiguration.class, new DrugAbuseCasesConfiguration());
  }

  public boolean isDrugAbuseCasesConfiguration(CuraCase curaCase) throws ServiceException {
    String code = curaCase.getType().getCodingFirstRep().getCode();
    // Uses the same case-insensitive match against the drug abuse list. It reads the setting again
    // on each call.
    return getDrugAbuseCasesConfiguration().getDrugAbuseCases().stream().anyMatch(configuration -> configuration.getCaseType().equalsIgnoreCase(code));
  }
}
