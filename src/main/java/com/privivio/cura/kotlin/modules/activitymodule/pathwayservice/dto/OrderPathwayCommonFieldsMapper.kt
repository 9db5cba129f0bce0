/*
 * Computes the pathway-wide edit dialog fields by looking up the configuration for every activity
 * type set on the pathway and combining their flags. ActivityConfigurationKeyHelper turns each
 * type into a map key, and types with no matching configuration are skipped without error. The
 * start-date bounds and start date reuse OrderPathwayActivityMetadataSetup and OrderPathwayMapper,
 * so the error for a missing care plan start also surfaces here.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.CommonFieldsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.IdDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata.PathwayEditDialogMetadataDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationType
import com.privivio.cura.kotlin.modules.activitymodule.util.ActivityConfigurationKeyHelper

class OrderPathwayCommonFieldsMapper {
  companion object {
    fun map(
        carePlanEntity: CuraCarePlan,
        pathwayConfiguredActivityTypes: List<ActivityConfigurationType>,
        activityTypeToActivityConfigurationsMap: Map<String, ActivityConfigurationItem>
    ): CommonFieldsDTO {
      // Gathers the supplier types of all found configurations and drops duplicates; a
      // configuration whose supplier types are null adds nothing.
      val supplierType = pathwayConfiguredActivityTypes
        .mapNotNull { activityTypeToActivityConfigurationsMap[ActivityConfigurationKeyHelper.getKey(it)] }
        .flatMap { activityConfiguration -> activityConfiguration.suppliertypes ?: emptyList() }
        .distinct()
      // Most flags use any, so one permissive activity type enables the field for the whole
      // pathway. Supplier uses the opposite rule: it is allowed unless all configurations disallow
      // providers. Because all is true on an empty list, a pathway with no resolved configurations
      // gets supplierAllowed false and no supplier. The care plan's supplier is reduced to a
      // versionless id and dropped under that same rule.
      return CommonFieldsDTO(
        metadata = PathwayEditDialogMetadataDTO.builder()
          .startDate(OrderPathwayActivityMetadataSetup.setupStartDateActivityMetadata(carePlanEntity))
          .targetGroupsAllowed(
            pathwayConfiguredActivityTypes
              .mapNotNull { activityTypeToActivityConfigurationsMap[ActivityConfigurationKeyHelper.getKey(it)] }
              .any { activityConfiguration -> activityConfiguration.showtargetgroups },
          )
          .municipalityBlockAllowed(
            pathwayConfiguredActivityTypes
              .mapNotNull { activityTypeToActivityConfigurationsMap[ActivityConfigurationKeyHelper.getKey(it)] }
              .any { activityConfiguration -> !activityConfiguration.hidemunicipalityblock && !activityConfiguration.disallowproviders },
          )
          .debtorAllowed(
            pathwayConfiguredActivityTypes
              .mapNotNull { activityTypeToActivityConfigurationsMap[ActivityConfigurationKeyHelper.getKey(it)] }
              .any { activityConfiguration -> activityConfiguration.useprices && !activityConfiguration.hidemunicipalityblock && !activityConfiguration.disallowproviders },
          )
          .supplierAllowed(
            !pathwayConfiguredActivityTypes
              .mapNotNull { activityTypeToActivityConfigurationsMap[ActivityConfigurationKeyHelper.getKey(it)] }
              .all { activityConfiguration -> activityConfiguration.disallowproviders },
          )
          .supplierTypesAllowed(supplierType.isNotEmpty())
          .build(),
        startDate = OrderPathwayMapper.calculatePathwayStartDate(carePlanEntity),
        supplier = carePlanEntity.supplier?.id?.let { it.idReference }?.let { IdDTO(id = it.asVersionlessId()) }
          ?.let { supplier -> if (!pathwayConfiguredActivityTypes
            .mapNotNull { activityTypeToActivityConfigurationsMap[ActivityConfigurationKeyHelper.getKey(it)] }
            .all { activityConfiguration -> activityConfiguration.disallowproviders}) supplier else null }
      )
    }
  }
}
