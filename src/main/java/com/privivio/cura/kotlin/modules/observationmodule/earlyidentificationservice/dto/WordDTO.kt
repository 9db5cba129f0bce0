/*
 * Carries one coded word with its category and an optional sub-category, all typed by
 * EarlyIdentificationWord. subCategory is mutable and defaults to null.
 */
package com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.observationmodule.valuesets.EarlyIdentificationWord
import java.io.Serializable

data class WordDTO(
	val word: CodeDTO<EarlyIdentificationWord>,
	val category: CodeDTO<EarlyIdentificationWord>,
	var subCategory: CodeDTO<EarlyIdentificationWord>? = null,
): Serializable
