/*
 * Shows an edit dialog whose card lists one text field for each item in the view model's dialog
 * DTO, and sends each edit back through onItemValueChanged. The DTO flow is collected as Compose
 * state, so a new DTO from the view model recomposes the list.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.EditGeneralInformationViewModel

@Composable
fun EditGeneralInformationComponent(viewModel: EditGeneralInformationViewModel) {
  val dialogDTO = viewModel.dialogDTO.collectAsState()
  CuraDialogComponent(
    viewModel, content = { scrollState ->
      CuraCardComponent {
        // When the DTO or its items list is null, the card stays empty. An item with a null value
        // shows as an empty field.
        dialogDTO.value?.items?.let { items ->
          for (item in items) {
            CuraTextFieldComponent(
              value = item.value ?: "",
              onValueChange = remember(viewModel, item) {
                { value -> viewModel.onItemValueChanged(item, value) }
              },
              label = item.title,
              scrollState = scrollState
            )

          }
        }
      }
    })
}
