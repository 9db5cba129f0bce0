/*
 * Renders CuraDatePeriodPickerComponent under Robolectric with a maximum of 7 days and opens its
 * dialog. It then checks that a period over the maximum shows the error text and disables OK, and
 * that a period at exactly the maximum does neither. The resource library's context provider is
 * started before each test so the component's strings can load.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import android.app.Application
import android.content.ContentProvider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import com.privivio.cura.kotlin.basictypes.types.DateRange
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDate
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CuraDatePeriodPickerComponentTest {

    /**
     * The rule hosts the composition and supplies the node finders used by the tests.
     */
    @get:Rule
    val compose = createComposeRule()

    // Android starts the resource library's context provider (internal to the library) from the
    // manifest; Robolectric does not start manifest providers by itself.
    @Before
    fun startResourceContextProvider() {
        // The provider is internal to the library, so it is loaded by name. asSubclass fails early
        // if the loaded class is not a ContentProvider.
        Robolectric.setupContentProvider(
            Class.forName("org.jetbrains.compose.resources.AndroidContextProvider")
                .asSubclass(ContentProvider::class.java)
        )
    }

    /**
     * onPeriodChanged does nothing, so the selected period never changes during a test.
     */
    private fun openPicker(period: DateRange) {
        compose.setContent {
            CuraDatePeriodPickerComponent(
                selectedPeriod = period,
                onPeriodChanged = {},
                label = "Period",
                maxPeriodDays = 7,
            )
        }
        // onNode needs exactly one match, so this assumes the field is the only node with a
        // set-text action. Clicking it opens the dialog, and waitForIdle lets the dialog compose
        // before the assertions.
        compose.onNode(hasSetTextAction()).performClick()
        compose.waitForIdle()
    }

    @Test
    fun periodLongerThanMaxDaysIsRejected() {
        // 1st to 8th counts both ends: 8 days against a maximum of 7.
        openPicker(DateRange(LocalDate(2024, 3, 1), LocalDate(2024, 3, 8)))

        compose.onNodeWithText("Period is longer than 7 days").assertExists()
        compose.onNodeWithText("OK").assertIsNotEnabled()
    }

    @Test
    fun periodOfExactlyMaxDaysIsAccepted() {
        // From the 1st to the 7th, counting both ends, is 7 days: equal to the maximum, so there
        // is no error and OK stays enabled.
        openPicker(DateRange(LocalDate(2024, 3, 1), LocalDate(2024, 3, 7)))

        compose.onNodeWithText("Period is longer than 7 days").assertDoesNotExist()
        compose.onNodeWithText("OK").assertIsEnabled()
    }
}
