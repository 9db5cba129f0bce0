/*
 * Keeps a per-practitioner list of recently used case types as a JSON string in the
 * RECENTLY_USED_CASE_TYPES setting. Reads parse the whole list. addRecentCaseType updates that
 * list in memory for a batch of edits, then writes the whole list back once. It caps the list at
 * MAX_NUMBER_OF_RECENTLY_USED entries by dropping the one with the oldest lastUsed.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import com.privivio.cura.client.core.domain.casemanagement.dto.CaseEditDTO;
import com.privivio.cura.client.core.domain.casemanagement.dto.RecentlyUsedCaseTypeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.json.JacksonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CaseTypeSystemSettingService {

  private static final int MAX_NUMBER_OF_RECENTLY_USED = 10;

  private final SettingServiceWrapper settingServiceWrapper;

  @Inject
  public CaseTypeSystemSettingService(
          SettingServiceWrapper settingServiceWrapper) {
    this.settingServiceWrapper = settingServiceWrapper;
  }

  /**
   * A null or blank setting gives an empty mutable list, which addRecentCaseType then appends to.
   */
  public ArrayList<RecentlyUsedCaseTypeDTO> getRecentlyUsedCaseTypeList() throws ServiceException {
    ArrayList<RecentlyUsedCaseTypeDTO> recentlyUsedList = new ArrayList<>();
    String recentlyUsedCaseTypes = this.settingServiceWrapper.getSettingForPractitioner(SettingItem.RECENTLY_USED_CASE_TYPES);
    if (!StringUtils.isBlank(recentlyUsedCaseTypes)) {
      recentlyUsedList.addAll(JacksonParser.fromJsonList(recentlyUsedCaseTypes, RecentlyUsedCaseTypeDTO.class));
    }
    return recentlyUsedList;
  }

  public void addRecentCaseType(List<CaseEditDTO> caseEditDTOS) throws ServiceException {
    ArrayList<RecentlyUsedCaseTypeDTO> recentlyUsedCaseTypes = getRecentlyUsedCaseTypeList();
    for (CaseEditDTO caseEditDTO : caseEditDTOS) {
      RecentlyUsedCaseTypeDTO recentlyUsedCaseTypeDTO = new RecentlyUsedCaseTypeDTO(caseEditDTO.caseType);
      boolean found = false;
      for (RecentlyUsedCaseTypeDTO usedCaseTypeDTO : recentlyUsedCaseTypes) {
        // A known code only gets its lastUsed refreshed. The loop does not stop at the first
        // match, so every entry with that code is updated. A code repeated in one batch is
        // appended once and refreshed after that.
        if (usedCaseTypeDTO.code.equals(recentlyUsedCaseTypeDTO.code)) {
          usedCaseTypeDTO.lastUsed = recentlyUsedCaseTypeDTO.lastUsed;
          found = true;
        }
      }
      if (!found) {
        // At ten entries, the one with the smallest lastUsed is removed before appending, so the
        // size stays at ten. With ten stored types, adding an eleventh replaces the least recent.
        if (recentlyUsedCaseTypes.size() == MAX_NUMBER_OF_RECENTLY_USED) {
          RecentlyUsedCaseTypeDTO toRemove = Collections.min(recentlyUsedCaseTypes, Comparator.comparing(recentlyUsedCaseTypeDTO1 -> recentlyUsedCaseTypeDTO1.lastUsed));
          recentlyUsedCaseTypes.remove(toRemove);
        }
        recentlyUsedCaseTypes.add(recentlyUsedCaseTypeDTO);
      }
    }
    // Written once after the whole batch, so an exception while loading the list leaves the stored
    // setting unchanged.
    createOrUpdateConfiguration(recentlyUsedCaseTypes);
  }

  /**
   * Serializes the full list and stores it as the practitioner's RECENTLY_USED_CASE_TYPES value.
   */
  private void createOrUpdateConfiguration(List<RecentlyUsedCaseTypeDTO> recentlyUsedCaseTypes) throws ServiceException {
    String recentCases = JacksonParser.toJson(recentlyUsedCaseTypes);
    this.settingServiceWrapper.setPractitionerConfigurationObject(SettingItem.RECENTLY_USED_CASE_TYPES, recentCases);
  }
}
