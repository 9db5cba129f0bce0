/*
 * Turns a brief's sections into one AI summary in two passes: each section is sent to one model
 * with a prompt chosen by its title, and the usable replies are joined and sent to a second model
 * with a combination prompt. Each request is a JSON chat body built by createHttpRequest and
 * posted to the URL from feature configuration. Replies that fail isValidResponse become the
 * NO_RESPONSE marker. getAiResponse filters that marker out and also returns it when no section
 * yields text. A missing or unknown section title throws IllegalArgumentException, which aborts
 * the whole summary.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.ResourceReader
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryResourceManager
import com.privivio.cura.kotlin.modules.citizensummarymodule.ISummaryServiceAPI
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dto.OllamaMessageDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dto.OllamaRequestDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dto.OllamaResponseDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dtos.AiBriefSectionDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dtos.AiSummaryDTO

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * A service implementation that handles communication with AI to produce summaries
 * of the various sections in a brief
 */
internal class SummaryService(
    private val moduleContextProvider: ModuleContextProvider,
    private val resourceManager: CitizenSummaryResourceManager,
    private val featureConfigurationService: IFeatureConfigurationService
): ISummaryServiceAPI {


    /**
     * Unknown keys are ignored, so a reply with fields that OllamaResponseDTO does not declare
     * still decodes.
     */
    private val jsonParser = Json { ignoreUnknownKeys = true }


    override fun getAiResponse(summary: AiSummaryDTO): String {
        // Sections are summarised one request at a time in list order, and empty or NO_RESPONSE
        // results are dropped, so three sections with one invalid reply leave two summaries to
        // combine.
        val sectionSummaries = summary.sections.mapNotNull { getSectionSummary(it).takeIf { content -> content.isNotEmpty() && content != NO_RESPONSE } }
        // The combination request is skipped entirely when no section produced usable text.
        if(sectionSummaries.isEmpty()) return NO_RESPONSE

        return getCombinedSummary(sectionSummaries)
    }
    private fun getSectionSummary(section: AiBriefSectionDTO): String {
        // The section, serialised by its toJson, is the content and goes into the user message.
        val builder = createHttpRequest(
            "hf.co/bartowski/Mistral-Small-24B-Instruct-2501-GGUF:Q6_K",
            getSectionPrompt(section.title),
            section.toJson()
        )

        return executeAiRequest(builder)
    }

    private fun getCombinedSummary(sectionSummaries: List<String>): String {
        // A blank line separates the summaries, so ["A", "B"] becomes "A\n\nB".
        val inputText = sectionSummaries.joinToString(separator = "\n\n")
        val builder = createHttpRequest("llama3.3:latest", getCombinationPrompt(), inputText)
        return executeAiRequest(builder)
    }

    private fun executeAiRequest(requestBuilder: CuraHttpRequest): String {
        val response = moduleContextProvider.httpClient.httpPost(requestBuilder)

        // A body that is not valid JSON, or that does not fit OllamaResponseDTO, throws a
        // SerializationException that propagates out of getAiResponse.
        val jsonObject = jsonParser.parseToJsonElement(response)
        val responseDTO = jsonParser.decodeFromJsonElement<OllamaResponseDTO>(jsonObject)

        // Only a reply that passes isValidResponse yields its message content; any other reply
        // becomes the NO_RESPONSE marker that callers filter.
        return if(responseDTO.isValidResponse()) {
            responseDTO.message.content
        } else NO_RESPONSE
    }

    private fun createHttpRequest(model: String, prompt: String, content: String): CuraHttpRequest {
        // The URL is read from configuration on every request, so a changed value applies to the
        // next call.
        val url = featureConfigurationService.getFeatureConfiguration().focusConfiguration.aiURL
        val builder = CuraHttpRequest(url, "application/json; charset=utf-8")
        val body = createRequestBody(model, prompt, content)
        builder.body = body

        return builder
    }

    private fun createRequestBody(model: String, prompt: String, content: String): String {
        val requestBody = OllamaRequestDTO(model, getPromptMessages(prompt, content), false)
        return Json.encodeToString<OllamaRequestDTO>(requestBody)
    }

    private fun getPromptMessages(prompt: String, content: String): List<OllamaMessageDTO> {
        // The prompt is sent first, under role "assistant", and the section or combined text
        // follows under role "user".
        val promptMessage = OllamaMessageDTO("assistant", prompt)
        val contentMessage = OllamaMessageDTO("user", content)

        return listOf(promptMessage, contentMessage)
    }

    private fun getSectionPrompt(sectionTitle: String?): String {
        // The checks run in this order and the first match wins; a null title or a title that
        // matches none of them throws.
        val promptFile = when {
            isGeneralSection(sectionTitle) -> "prompts/general_section_prompt.md"
            isEarlyIdentificationSection(sectionTitle) -> "prompts/early_identification_prompt.md"
            isObservationSection(sectionTitle) -> "prompts/observation_section_prompt.md"
            isDeliveryInstructionSection(sectionTitle) -> "prompts/delivery_instruction_section_prompt.md"
            else -> throw IllegalArgumentException("No matching prompt file for section title: $sectionTitle")
        }
        return readPromptFromFile(promptFile)
    }

    private fun isGeneralSection(sectionTitle: String?): Boolean {
        // The safe call with "== true" makes a null title compare as false.
        return sectionTitle?.equals(resourceManager.getString("general_section"), ignoreCase = true) == true
    }
    private fun isEarlyIdentificationSection(sectionTitle: String?) : Boolean {
        return sectionTitle?.equals(resourceManager.getString("early_identification_section"), ignoreCase = true) == true
    }
    private fun isObservationSection(sectionTitle: String?) : Boolean {
        if (sectionTitle == null) return false
        val observationSectionTitleSingular = resourceManager.getString("observation_section_singular")
        // Like the delivery instruction check, this pattern ignores case, but
        // other regex characters in the resource string are not escaped.
        val observationSectionTitlePlural = resourceManager.getString("observation_section_plural").replace("%s", "\\d+") // the number placeholder becomes a digit pattern
        // The plural check uses containsMatchIn, which is not anchored. If the plural string were
        // "X %s", the pattern would be "X \d+", and it would match "x 12" anywhere inside a longer
        // title.
        return sectionTitle.equals(observationSectionTitleSingular, ignoreCase = true) || observationSectionTitlePlural.toRegex(RegexOption.IGNORE_CASE).containsMatchIn(sectionTitle)
    }
    /**
     * This follows the same rules as isObservationSection: an exact case-insensitive singular
     * match, or an unanchored regex match on the plural.
     */
    private fun isDeliveryInstructionSection(sectionTitle: String?) : Boolean {
        if (sectionTitle == null) return false
        val deliveryInstructionSectionTitleSingular = resourceManager.getString("delivery_instruction_section_singular")
        val deliveryInstructionSectionTitlePlural = resourceManager.getString("delivery_instruction_section_plural").replace("%s", "\\d+") // the number placeholder becomes a digit pattern
        return sectionTitle.equals(deliveryInstructionSectionTitleSingular, ignoreCase = true) || deliveryInstructionSectionTitlePlural.toRegex(RegexOption.IGNORE_CASE).containsMatchIn(sectionTitle)
    }
    private fun getCombinationPrompt(): String {
        val promptFile = "prompts/combination_prompt.md"
        return readPromptFromFile(promptFile)
    }

    /**
     * A new ResourceReader loads the file relative to this class on every call, so prompts are
     * re-read for each section rather than cached.
     */
    private fun readPromptFromFile(fileName: String) : String {
        return ResourceReader().readFileAsString(fileName, this.javaClass.kotlin)
    }

    private companion object {
        const val NO_RESPONSE = "No Response" // This is used as a placeholder when no response is received from the AI.
    }
}
