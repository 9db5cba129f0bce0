/*
 * Converts a ServiceAccount model into a ServiceAccountDTO that carries only its id and display
 * name.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.dto

import com.privivio.cura.kotlin.core.model.ServiceAccount

class ServiceAccountMapper {
  companion object {
    fun mapToDTO(serviceAccount: ServiceAccount): ServiceAccountDTO =
      ServiceAccountDTO(
        serviceAccount.id,
        serviceAccount.displayName
      )
  }
}
