/*
 * Wraps the Compose resource string lookup in composable helpers that return the localized text,
 * with or without format arguments.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.extensions

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun StringResource.localized() =
    stringResource(this)

/**
 * Spreads the arguments into stringResource, which puts them into the resource's placeholders.
 */
@Composable
fun StringResource.localized(vararg formatArgs: Any) =
    stringResource(this, *formatArgs)

/**
 * The same lookup with the resource as the first argument.
 */
@Composable
@JvmName("localizedResource")
fun localized(resource: StringResource, vararg formatArgs: Any) =
    stringResource(resource, *formatArgs)
