/*
 * Relative paths to the Markdown prompt templates: one per section kind summarized, one for early
 * identification and one for combining section summaries.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.objects

internal object PromptFiles {
    internal const val GENERAL = "prompts/general_section_prompt.md"
    internal const val OBSERVATION = "prompts/observation_section_prompt.md"
    internal const val DELIVERY_INSTRUCTION = "prompts/delivery_instruction_section_prompt.md"
    internal const val EARLY_IDENTIFICATION = "prompts/early_identification_prompt.md"
    internal const val COMBINATION = "prompts/combination_prompt.md"
}
