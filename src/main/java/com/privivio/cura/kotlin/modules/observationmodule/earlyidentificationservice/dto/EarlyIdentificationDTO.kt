/*
 * Holds the coded words of one early identification as a Serializable value.
 */
package com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice.dto

import java.io.Serializable

data class EarlyIdentificationDTO(
	val words: List<WordDTO>
) : Serializable
