/*
 * Maps each icon name to the one-character string that the icon font draws.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.font

enum class CuraFontIcon(val code: String) {
    Citizen("\ue900"),
    AI("\uea78"),
    List_hierarchy("\uea36")
}
