/*
 * Builds a CSS stylesheet as a function of type (Unsafe) -> Unit, so an instance can be passed
 * where kotlinx.html expects a block that writes raw, unescaped content. The constructor takes
 * sizes, margins and colours as ready-made CSS strings, and invoke splices them into fixed rules
 * for headings, sections, medication lists, dosage periods and a greyed-out up-to-date section.
 * Nothing is validated or escaped, so each argument must already be a valid CSS value, including
 * its unit.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice

import kotlinx.html.Unsafe

/**
 * Each parameter is inserted verbatim, often into several rules: fullMargin sets the body margin,
 * the h1 top margin and the section bottom margin, while halveMargin and quarterMargin set the
 * smaller spacings; passing "16px" as sizeBase yields font-size: 16px on body.
 */
internal class HtmlBodyStyle(
    private val sizeBase: String,
    private val fullMargin: String,
    private val sizeH1: String,
    private val halveMargin: String,
    private val curaTextColorPrimary: String,
    private val sizeH2: String,
    private val quarterMargin: String,
    private val curaColorAccent: String,
    private val crGray3: String,
    private val crGray1: String,
    private val upToDateGray: String
) : (Unsafe) -> Unit {
    /**
     * Appends the whole stylesheet in one call to unary plus on Unsafe, which writes the
     * interpolated string as raw text; calling it twice would emit the rules twice.
     */
    override fun invoke(unsafe: Unsafe) {
        // Inside the string, .medication-list reserves a transparent 7px left border so that
        // adding the warning class only recolours it to curaColorAccent without shifting content;
        // the !important rules under .up-to-date-section force upToDateGray onto every nested
        // element and list marker, overriding the h1 and h2 colours.
        with(unsafe) {
            +"""
                    body {
                        font-family: Arial, sans-serif;
                        font-size:  $sizeBase;
                        margin: $fullMargin;
                        color: black;
                    }
                    h1 {
                        font-size:  $sizeH1 !important;
                        margin-top: $fullMargin;
                        margin-bottom: $halveMargin;
                        color: $curaTextColorPrimary;
                    }
                    li::marker, h2 {
                        font-size:  $sizeH2 !important;
                        margin-top: $halveMargin;
                        font-weight: bold;
                        color: $curaTextColorPrimary;
                    }
                    .section {
                        margin-bottom: $fullMargin;
                    }
                    .section-title {
                        font-weight: bold;
                        font-size: $sizeH2;
                        color: $curaTextColorPrimary;
                        margin-bottom: $quarterMargin;
                    }
					.medication-list {
						border-left: 7px solid transparent;
					}
					.medication-list.warning {
						border-left-color: $curaColorAccent;
					}
                    .medication-item {
                        margin-left: $halveMargin;
                        margin-bottom: $quarterMargin;
                    }
                    ul {
                        list-style-type: disc;
                        padding-inline-start: $halveMargin;
                    }
					ul li:nth-child(even) {
                        background-color: $crGray3;
					}
                    li.dosis-period {
                        list-style-type: none;
                    }
                    p {
                        margin: $quarterMargin 0;
                    }
                    .dosis-period {
                        padding: $quarterMargin;
                        background-color: $crGray1;
                    }
                    .periods-title {
                        margin-left: $halveMargin;
                    }
                    .up-to-date-section {
                        color: $upToDateGray !important;
                    }
                    .up-to-date-section * {
                        color: $upToDateGray !important;
                    }
                    .up-to-date-section li::marker {
                        color: $upToDateGray !important;
                    }
                    """
        }
    }
}
