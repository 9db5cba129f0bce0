/*
 * A mutable, Serializable snapshot of who left documentation unfinished, whether they are active,
 * and when.
 */
package com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

data class UnfinishedDocumentationDTO(var practitionerLoginName:String,var practitionerName:String,var practitionerIsActive:Boolean,var unfinishedDate:LocalDateTime): Serializable
