package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.objects

/**
 * Summaries are built in two stages: each section is summarized with SECTION_MODEL, then the
 * results are combined with COMBINED_MODEL.
 */
internal object OllamaConstants {
    /**
     * Model used to summarize sections of text
     */
    internal const val SECTION_MODEL = "hf.co/bartowski/Mistral-Small-24B-Instruct-2501-GGUF:Q6_K"

    /**
     * Model used to combine summarized sections
     */
    internal const val COMBINED_MODEL = "llama3.3:latest"

    /**
     * Roles and stop reason used in prompt construction
     */
    internal const val ASSISTANT_ROLE = "assistant"
    /**
     * These role and stop-reason strings are compared as plain text, so they must match exactly in
     * case and spelling.
     */
    internal const val USER_ROLE = "user"
    internal const val STOP_REASON = "stop"
}
