/*
 * Shows the static intro screen that comes before card scanning: a scan icon, a title, a
 * description, subscription notes, a SCAN button, a camera-permission note and a beta notice. The
 * screen keeps no state of its own. Pressing the button only calls the onStartClick callback, so
 * the caller decides what happens next (such as asking for permission or opening the camera). The
 * content is centred and scrolls when it is taller than the screen.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.application.pokecardex.R

/**
 * The only input is the click callback. All text, colours and icons come from resources or
 * constants, so nothing here changes between recompositions except through resource lookups.
 */
@Composable
fun CameraScannerScreen(onStartClick: () -> Unit) {
    // The padding comes before verticalScroll, so the 16dp margin stays fixed around the scrolling
    // area instead of scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(16.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The empty content description leaves this icon without a label for screen readers.
            Icon(
                painterResource(R.drawable.ic_scan_card), "",
                modifier = Modifier.size(64.dp)
            )
            Spacer(Modifier.height(24.dp))
            // The title uses the bloc_title colour resource, while the body texts below are
            // hard-coded white.
            Text(
                stringResource(R.string.scanner_presentation_title),
                Modifier,
                colorResource(R.color.bloc_title),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.scanner_presentation_description),
                Modifier,
                Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            // The subscription and non-subscription notes sit with no spacer between them. The
            // second note is smaller (12sp against 16sp).
            Text(
                stringResource(R.string.scanner_presentation_abonnement),
                Modifier,
                Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Text(
                stringResource(R.string.scanner_presentation_non_abonnement),
                Modifier,
                Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(36.dp))

            // The lambda only forwards the click. The "SCAN" label is a literal rather than a
            // string resource, so unlike the other texts it is not localised.
            Button(
                onClick = { onStartClick() }, modifier = Modifier,
                content = { Text("SCAN", fontSize = 16.sp) })

            // The permission note sits directly under the button, with no spacer.
            Text(
                stringResource(R.string.scanner_presentation_permission),
                Modifier,
                Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(36.dp))
            // The background is applied before the padding, so the red rounded box covers the 16dp
            // by 12dp inner padding around the icon and text.
            Column(
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.red_background),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp, 12.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon and text are tinted black for contrast on the red background.
                Icon(
                    Icons.Outlined.BugReport, "",
                    Modifier.size(24.dp), tint = Color.Black
                )

                Text(
                    stringResource(R.string.scanner_beta),
                    Modifier,
                    Color.Black,
                    fontSize = 12.sp
                )
            }

        }
    }
}
