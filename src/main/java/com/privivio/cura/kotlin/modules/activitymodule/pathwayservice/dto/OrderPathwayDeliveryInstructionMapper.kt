/*
 * Turns a delivery instruction configuration into a DTO stamped with the practitioner, the login
 * organization and the current local time. Blank goal and description become null.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.cura.model.Weblink
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.CuraDeliveryInstructionsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.IdDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityDeliveryInstructionConfigurationDTO

@SuppressWarnings("CyclomaticComplexMethod")
class OrderPathwayDeliveryInstructionMapper {
  companion object {
    fun map(
      config: ActivityDeliveryInstructionConfigurationDTO,
      practitionerId: Id,
      loginOrganizationId: Id,
    ): CuraDeliveryInstructionsDTO {

      // Builds at most two links, keeping each only when its URI is not blank. The list becomes
      // null rather than empty when neither link is kept.
      val weblinks = listOfNotNull(
        mapLink(config.link1, config.link1Title),
        mapLink(config.link2, config.link2Title),
      ).takeIf {
        it.isNotEmpty()
      }

      return CuraDeliveryInstructionsDTO(
        modifiedBy = IdDTO(id = practitionerId),
        modifiedDateTime = DateHelper.getLocalNow(),
        modifiedLoginOrganization = IdDTO(loginOrganizationId),
        goal = config.goal?.takeIf { it.isNotBlank() },
        description = config.description?.takeIf {
          it.isNotBlank()
        },
        links = weblinks,
      )
    }

    private fun mapLink(uri: String?, title: String?): Weblink? = uri.takeIf { !it.isNullOrBlank() }?.let {
      // A null or blank title falls back to the URI text, so a link given only the URI "a" also
      // gets "a" as its title.
      Weblink(
        uri = Uri(it),
        title = title.takeIf { !title.isNullOrBlank() }?.let { it } ?: it,
      )
    }
  }
}
