/*
 * Holds one home-suitability record of a general-information assessment as a mutable, serializable
 * data carrier. Entry, kitchen, living room, bedroom and bathroom each get yes/no/unknown answers
 * plus a free-text comment, alongside housing-tenure and bathing-equipment answers. Every property
 * is nullable and defaults to null, so a record can be built empty and filled in field by field.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.YesNoUnknownValueSet
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also emits a no-argument
 * constructor. The generated equals, hashCode and copy cover every listed property, including the
 * overridden timestamp and version. A null answer stays distinct from an unknown answer, and
 * numberOfRooms is not range-checked here.
 */
data class GeneralInformationHomeSuitabilityItemDTO(
  override var timestamp: ClientTimestampsDTO? = null,
  override var version: Int? = null,
  var house: YesNoUnknownValueSet? = null,
  var multistoryBuilding: YesNoUnknownValueSet? = null,
  var numberOfRooms: Int? = null,
  var ownerOrManager: String? = null,
  var heritageProperty: YesNoUnknownValueSet? = null,
  var permissionForKeyBox: YesNoUnknownValueSet? = null,
  var entrySuitability: YesNoUnknownValueSet? = null,
  var interiorStaircase: YesNoUnknownValueSet? = null,
  var exteriorStaircase: YesNoUnknownValueSet? = null,
  var elevator: YesNoUnknownValueSet? = null,
  var doorstep: YesNoUnknownValueSet? = null,
  var exteriorLevelDifferences: YesNoUnknownValueSet? = null,
  var entryComments: String? = null,
  var kitchenSuitability: YesNoUnknownValueSet? = null,
  var gas: YesNoUnknownValueSet? = null,
  var electricity: YesNoUnknownValueSet? = null,
  var kitchenComments: String? = null,
  var livingRoomSuitability: YesNoUnknownValueSet? = null,
  var livingRoomComments: String? = null,
  var bedRoomSuitability: YesNoUnknownValueSet? = null,
  var bedRoomComments: String? = null,
  var bathRoomSuitability: YesNoUnknownValueSet? = null,
  var toiletPlacement: YesNoUnknownValueSet? = null,
  var drain: YesNoUnknownValueSet? = null,
  var bathRoomComments: String? = null,
  var privateProperty: YesNoUnknownValueSet? = null,
  var rentedHousing: YesNoUnknownValueSet? = null,
  var housingCooperative: YesNoUnknownValueSet? = null,
  var bathtub: YesNoUnknownValueSet? = null,
  var bathtubWithSeat: YesNoUnknownValueSet? = null,
  var shower: YesNoUnknownValueSet? = null,
  var sinkWithShowerHead: YesNoUnknownValueSet? = null
) : GeneralInformationItemDTO(), Serializable
