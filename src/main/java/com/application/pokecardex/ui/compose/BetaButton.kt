/*
 * Draws a red assist chip labelled as a beta feature. Tapping it passes the current context, a
 * fixed recipient and two localized bug-report strings to sendEmail.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R
import com.application.pokecardex.ui.camera.sendEmail

@Composable
fun BetaButton() {
    val context = LocalContext.current
    // Both strings are resolved during composition because stringResource is composable and cannot
    // be called inside onClick. The title resource becomes the subject, and the subject resource
    // becomes the body.
    val subject = stringResource(id = R.string.scanner_bug_report_title)
    val content = stringResource(id = R.string.scanner_bug_report_subject)

    AssistChip(
        onClick = { sendEmail(context, "bugreport@support.example", subject, content) },
        label = ComposableSingletons.BetaButtonKt.betaText,
        leadingIcon = ComposableSingletons.BetaButtonKt.bugReportIcon,
        colors = AssistChipDefaults.assistChipColors(
            containerColor = colorResource(id = R.color.red_background),
            labelColor = Color.White
        ),
    )
}
