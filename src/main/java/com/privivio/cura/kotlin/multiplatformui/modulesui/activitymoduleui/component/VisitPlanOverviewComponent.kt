/*
 * Renders a visit plan overview inside a dialog, driven by the view model's dialogDTO state. A
 * general-information card listing its items comes first, then one card per band item in list
 * order. Edit buttons and the delete menu action only forward clicks to view model methods,
 * passing the band item where one applies, so no data is changed here. The content recomposes
 * whenever dialogDTO emits a new value.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ModeEdit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraClientTimestampsComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCollapsingTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.CuraIcon
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.CuraIconActionButton
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.menu.MenuAction
import com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources.general_information
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res as ActivityModuleRes
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.delete_visit_plan
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.no_information_about_visit
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanOverviewViewModel

@Composable
fun VisitPlanOverviewComponent(viewModel: VisitPlanOverviewViewModel) {
    // collectAsState subscribes to the flow and recomposes on each new value; while the DTO is
    // null, the general card renders with no items and no band cards appear.
    val dto = viewModel.dialogDTO.collectAsState()
    // The content lambda's parameter is ignored; what is shown depends only on dto.
    CuraDialogComponent(viewModel) { _ ->
        CuraCardComponent(
            title = Res.string.general_information.localized(),
            expandable = true,
            initialExpanded = true,
            iconActionButtons = listOf(CuraIconActionButton(icon = CuraIcon.MaterialIcon(imageVector = Icons.Filled.ModeEdit), onClick = remember(
                viewModel
            ) { { viewModel.onEditGeneralInformationClicked()}  } ))
        ) { dto.value?.generalInformationDTO?.items
            ?.forEach { generalInformationItem ->
                VisitPlanGeneralInformationItemComponent(
                    itemDTO = generalInformationItem
                )
            }
        }
        // Each band item yields one card, and an empty or null bandList yields none.
        dto.value?.bandList?.forEach { bandItem ->
            val deleteTitle = ActivityModuleRes.string.delete_visit_plan.localized()
            // Keying remember on bandItem gives each card its own stable callback and rebuilds it
            // when that card's item changes, so a click acts on the current item.
            val deleteAction = remember(viewModel, bandItem) { {viewModel.onDeleteVisitPlanClicked(bandItem)} }
            // Delete is offered only when the band has a note; a null note and an empty note both
            // hide it.
            val isDeleteVisible = !bandItem.note.isNullOrEmpty()
            CuraCardComponent(
                title = bandItem.title,
                iconActionButtons = listOf(CuraIconActionButton(icon = CuraIcon.MaterialIcon(imageVector = Icons.Filled.ModeEdit), onClick = remember(
                    viewModel, bandItem
                ) { {viewModel.onEditVisitPlanClicked(bandItem)} } )),
                menuActions = listOf(MenuAction(deleteTitle, deleteAction, isVisible = isDeleteVisible)),
            ) {
                // A null note becomes an empty string, so the placeholder text shows instead.
                CuraCollapsingTextFieldComponent(
                    value = bandItem.note ?: "",
                    label = null,
                    placeholderText = ActivityModuleRes.string.no_information_about_visit.localized()
                )

                // Timestamps render only when present; otherwise the card ends after the note.
                bandItem.timestamp?.let { timestamp ->
                    CuraClientTimestampsComponent(timestamps = timestamp)
                }
            }
        }
    }
}
