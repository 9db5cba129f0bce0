/*
 * Renders a collapsible card showing when a client record was created and last updated, and by
 * whom. The public composable keeps an expanded flag and the last measured card height in saveable
 * state. When collapsed it shows one summary line from the updated timestamp, falling back to the
 * created one. When expanded it lists both timestamps with user details. Two private extension
 * functions turn a TimestampDTO into localized text: displaySummary gives the operation and time,
 * and display also adds the user name, role and organization, depending on the user type. When a
 * ScrollState is passed, any growth of the card while expanded scrolls the parent by the same
 * amount.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

import com.privivio.cura.kotlin.libraries.extensions.toDateTimeDisplayString
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO
import com.privivio.cura.kotlin.modules.organizationmodule.user.UserTypeEnum
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_created
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_format
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_format_citizen
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_format_on_behalf_of_citizen
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_format_service_account
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_format_without_roles_and_orgs
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_service_account
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_summary_format
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_unknown
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.timestamp_updated

import kotlinx.coroutines.launch

/**
 * Vertical padding applied to the text in both the collapsed and expanded branches, so the first
 * text line starts at the same offset in either state.
 */
private val CuraTimestampCustomPadding = 14.dp

/**
 * If scrollState is null, the card never scrolls anything. The two Spacers sit outside the
 * bordered Column, so they are siblings in the caller's layout and do not receive the passed
 * modifier.
 */
@Composable
fun CuraClientTimestampsComponent(
    timestamps: ClientTimestampsDTO,
    modifier: Modifier = Modifier,
    scrollState: ScrollState? = null,
) {
    // rememberSaveable keeps the expansion state across recreation of the composition, for example
    // a configuration change.
    var isExpanded: Boolean by rememberSaveable { mutableStateOf(false) }
    // Starts at 0, so the first measurement reports the full height as growth. Because isExpanded
    // also starts false, that first growth does not trigger a scroll.
    var lastHeight by rememberSaveable { mutableStateOf(0) }
    val scope = rememberCoroutineScope()

    Spacer(modifier = Modifier.height(CuraDimension.value8dp))
    Column(
        modifier = modifier
            .border(
                width = CuraDimension.curaBorderWidth,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = CuraDimension.curaRoundedCornerShapeDefault,
            )
            .clip(CuraDimension.curaRoundedCornerShapeDefault)
            .background(color = MaterialTheme.colorScheme.surfaceVariant)
            .onSizeChanged { newSize ->
                // When expanded content grows, scroll by the growth so it stays visible
                scrollState?.let { scrollState ->
                    scope.launch {
                        // Example: collapsed at 56 px and expanded at 120 px gives a heightChange
                        // of 64, so a scroll value of 300 animates to 364.
                        val heightChange = newSize.height - lastHeight
                        // lastHeight is read again only inside a later coroutine launched by the
                        // next size change, which this inspection does not see.
                        @Suppress("AssignedValueIsNeverRead")
                        lastHeight = newSize.height
                        // lastHeight is still updated when the card shrinks, but only growth while
                        // expanded scrolls. Collapsing never scrolls back.
                        if (isExpanded && heightChange > 0) {
                            scrollState.animateScrollTo(scrollState.value + heightChange)
                        }
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping anywhere in the row toggles the expansion, not just the chevron.
        Row(
            modifier = Modifier.clickable(
                onClick = { isExpanded = !isExpanded }
            ).padding(end = CuraDimension.value16dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Repeats the same toggle, because the button's own click handling takes taps on the
            // icon before the row's clickable sees them.
            IconButton(
                onClick = { isExpanded = !isExpanded },
            ) {
                // Chevron points left while expanded and right while collapsed. It has no content
                // description, so screen readers get no label for it.
                val chevron = if (isExpanded) Icons.Filled.ChevronLeft else Icons.Filled.ChevronRight
                Icon(
                    imageVector = chevron,
                    contentDescription = null
                )
            }
            if (isExpanded) {
                Column(
                    modifier = Modifier.padding(vertical = CuraTimestampCustomPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Lists the updated timestamp first, then the created one. Null entries are
                    // dropped, so if both are null the expanded column is empty.
                    listOfNotNull(timestamps.clientUpdatedTimestamp, timestamps.clientCreatedTimestamp).forEach {
                        Text(
                            text = it.display(),
                            fontStyle = FontStyle.Italic,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            } else {
                (timestamps.clientUpdatedTimestamp ?: timestamps.clientCreatedTimestamp)?.let {
                    // Shows only one line, preferring the updated timestamp. If both are null,
                    // nothing but the chevron is shown.
                    Text(
                        text = it.displaySummary(),
                        modifier = Modifier.padding(vertical = CuraTimestampCustomPadding),
                        fontStyle = FontStyle.Italic,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(CuraDimension.value8dp))
}


@Composable
private fun TimestampDTO.displaySummary(): String {
    // The when has no else branch, so the compiler requires these two cases to cover every
    // ClientTimestampType.
    val operation = when (this.timestampType) {
        ClientTimestampType.CREATED -> localized(Res.string.timestamp_created)
        ClientTimestampType.UPDATED -> localized(Res.string.timestamp_updated)
    }
    val localizedDateTime = this.time.toDateTimeDisplayString()

    // The summary format receives only the operation word and the date-time, with no user
    // information.
    return localized(Res.string.timestamp_summary_format, operation, localizedDateTime)
}


@Composable
private fun TimestampDTO.display(): String {
    val operation = when (this.timestampType) {
        ClientTimestampType.CREATED -> localized(Res.string.timestamp_created)
        ClientTimestampType.UPDATED -> localized(Res.string.timestamp_updated)
    }
    val localizedDateTime = this.time.toDateTimeDisplayString()

    // A null userName falls back to the localized unknown text for every branch below except the
    // last.
    val userName = this.userName ?: localized(Res.string.timestamp_unknown)
    return when (this.userType) {
        UserTypeEnum.PRACTITIONER -> {
            val role = this.practitionerRole
            val org = this.organizationName
            // The full format is used only when both role and organization are present. If either
            // is missing, both are omitted rather than shown partially.
            if (role != null && org != null) {
                localized(Res.string.timestamp_format, operation, localizedDateTime, userName, role, org)
            } else {
                localized(Res.string.timestamp_format_without_roles_and_orgs, operation, localizedDateTime, userName)
            }
        }
        UserTypeEnum.SERVICE_ACCOUNT -> {
            // The service account format takes a fifth argument: a localized label for service
            // accounts, passed after the user name.
            localized(Res.string.timestamp_format_service_account, operation, localizedDateTime, userName, localized(Res.string.timestamp_service_account))
        }
        UserTypeEnum.CITIZEN -> {
            localized(Res.string.timestamp_format_citizen, operation, localizedDateTime, userName)
        }
        // Related and delegated persons share one format for acting on behalf of a citizen.
        UserTypeEnum.RELATED_PERSON, UserTypeEnum.DELEGATED_PERSON -> {
            localized(Res.string.timestamp_format_on_behalf_of_citizen, operation, localizedDateTime, userName)
        }

        else -> {
            // Any other user type reuses the citizen format but always shows the unknown text in
            // place of the user name, even when userName is set.
            localized(Res.string.timestamp_format_citizen, operation, localizedDateTime, localized(Res.string.timestamp_unknown))
        }
    }
}
