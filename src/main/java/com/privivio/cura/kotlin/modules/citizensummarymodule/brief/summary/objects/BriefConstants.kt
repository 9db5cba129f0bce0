package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.objects

internal object BriefConstants {
    /**
     * Placeholder marker for AI-generated summary
     */
    internal const val AI_SUMMARY_PLACEHOLDER = "AI_LOADING_PLACEHOLDER"

    /**
     * Markers for AI section content
     */
    internal const val AI_PLACEHOLDER_START = "<!-- AI_SUMMARY_PLACEHOLDER_START -->"
    /**
     * Start and end markers are used as a pair around the AI section content, and both are written
     * as HTML comments.
     */
    internal const val AI_PLACEHOLDER_END = "<!-- AI_SUMMARY_PLACEHOLDER_END -->"
}
