/*
 * Carries the municipality block's three optional codes: paying and executive municipalities from
 * the Municipalities value set, and a debtor code from any value set declaration.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.Municipalities
import kotlinx.serialization.Serializable

@Serializable
data class MunicipalityBlockDTO(
		val paymentMunicipality: CodeDTO<Municipalities>?,
		val debtor: CodeDTO<ValueSetDeclaration>?,
		val executiveMunicipality: CodeDTO<Municipalities>?)
	: java.io.Serializable
