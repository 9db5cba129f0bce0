/*
 * Extension functions that render a citizen and an unfinished documentation record as single
 * display strings.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.extensions

import com.privivio.cura.kotlin.libraries.extensions.toFullDateTimeDisplayString
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO

/**
 * Joins first and last name with a space and puts the identification in parentheses after them.
 */
fun KMPCitizenDTO.toContent(): String {
	return "$firstName $lastName ($identification)"
}

/**
 * Fills the resource string assessment_conditions_unfinished with the practitioner login name and
 * then the unfinished date as a full date-time, in that argument order.
 */
fun UnfinishedDocumentationDTO.toContent(resourceManager: AssessmentResourceManager): String {
	return resourceManager.getString(
		"assessment_conditions_unfinished",
		practitionerLoginName,
		unfinishedDate.toFullDateTimeDisplayString()
	)
}
