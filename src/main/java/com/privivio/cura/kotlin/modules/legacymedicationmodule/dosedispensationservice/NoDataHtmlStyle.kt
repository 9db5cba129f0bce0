/*
 * Writes a minimal body stylesheet through kotlinx.html Unsafe, with a fixed font, line height and
 * margin, and the text colour taken verbatim from curaTextColorPrimary.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice

import kotlinx.html.Unsafe

internal class NoDataHtmlStyle(
    private val curaTextColorPrimary: String
) : (Unsafe) -> Unit {
    override fun invoke(unsafe: Unsafe) {
        with(unsafe) {
            +"""
                        body {
                            font-family: Arial, sans-serif;
                            line-height: 1.6;
                            margin: 1.25rem;
                            color: $curaTextColorPrimary;
                        }
                        """
        }
    }
}
