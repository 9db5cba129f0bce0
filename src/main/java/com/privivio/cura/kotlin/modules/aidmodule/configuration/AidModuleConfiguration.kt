package com.privivio.cura.kotlin.modules.aidmodule.configuration

import kotlinx.serialization.Serializable

/**
 * Serialized both through kotlinx.serialization and java.io.Serializable, so every property type
 * must support both mechanisms.
 */
@Serializable
class AidModuleConfiguration : java.io.Serializable {
  var hmiDatabaseUri: String? = null
  /**
   * Page size for location aid queries; 200 applies when the configuration leaves it unset.
   */
  var locationAidsPageSize: Int = 200
  //Who is allowed to cancel a requisition?
  var userAllowedToCancel: String? = null
  //Decide if the "delete requisition button" should be hidden
  var hideCancelRequisitionButton: Boolean? = null
  //Decide if the "delete purchase order button" should be hidden
  var hideCancelPurchaseOrderButton: Boolean? = null
  var serviceInspection: ServiceInspection? = null
  /**
   * Empty by default, meaning no aid entity status is treated as in stock until configured.
   */
  var aidEntityStatusesConsideredInStock: MutableList<String> = mutableListOf()
  var purchaseRequestStatusesConsideredInStock: MutableList<String> = mutableListOf()
  //Decde if the One-Button network(Pack/Unpack) feature is enabled.
  var oneButtonPackUnLoadEnabled: Boolean = false
  //One-Button Pack Feature configuration
  var oneButtonPack: OneButtonActionOption? = null
  //One-Button Unload Feature configuration
  var oneButtonUnload: OneButtonActionOption? = null
  //Max. Number of items included in picking list when Pack/Unputc Networks
  var maxNumberOfRequisitionsInPickingList: Int = 0
  // configuring scan to action for bipacked kit scan
  var defaultScanToAction: MutableList<DefaultScanToAction> = mutableListOf()
  //Decide whether the list of available aids to display when entering
  //Depot overview area should be displayed by default in the list of available aids
  var fetchListOfAllAidsForDepotOverviewAreasPerDefault: Boolean = false

  /**
   * Shared by oneButtonPack and oneButtonUnload; a null setting there is distinct from DISABLED.
   */
  enum class OneButtonActionOption { DISABLED, ENABLED, FILTERED }
}
