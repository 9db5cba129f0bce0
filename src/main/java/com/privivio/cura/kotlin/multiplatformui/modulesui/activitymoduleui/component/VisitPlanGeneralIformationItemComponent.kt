package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.runtime.Composable

import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationItemDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraClientTimestampsComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCollapsingTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.no_registred_information

/**
 * A composable function that displays general information item details.
 * It takes a [VisitPlanGeneralInformationItemDTO], and displays its contents in a text field.
 * If present, it also shows the item's timestamps.
 *
 * @param itemDTO The general information item data to be displayed. Can be null.
 */
@Composable
internal fun VisitPlanGeneralInformationItemComponent(itemDTO: VisitPlanGeneralInformationItemDTO?) {
    // A null item or value shows as empty text, which lets the no-registered-information message
    // appear instead.
    CuraCollapsingTextFieldComponent(
        value = itemDTO?.value ?: "",
        label = itemDTO?.title,
        placeholderText = localized(Res.string.no_registred_information)
    )

    // The timestamps block is omitted entirely when either the item or its timestamp is null.
    itemDTO?.timestamp?.let { timestamp ->
        CuraClientTimestampsComponent(
            timestamps = timestamp
        )
    }

}
