/*
 * Shows a full-screen notice when camera permission is missing: an icon, a title, an explanation,
 * and a button that leaves the app for its system settings page. The button handler calls the
 * private helper with the Context read from composition, so the user can grant the permission by
 * hand there.
 */
package com.application.pokecardex.ui.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NoPhotography
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R

/*********************************************
 * Fonctions d'aide sur l'autorisation camera
 *********************************************/

private fun openAppSettings(context: Context) {
    // The "package" URI names this app, so the settings screen opens on its own details page
    // rather than the general app list.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}

@Composable
fun CameraDeniedScreen() {
    // Read here because LocalContext is only available during composition, while the onClick
    // lambda runs later and reuses this captured value.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The inner column adds horizontal padding on top of the outer box's 16dp, narrowing the
        // text block further.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Outlined.NoPhotography,
                contentDescription = "",
                modifier = Modifier.size(64.dp)
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.scanner_no_permission_title),
                color = Color.Magenta,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.scanner_no_permission_description),
                color = Color.Gray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // Pressing the button only opens settings; this screen does not request the permission
            // again itself.
            Button(onClick = { openAppSettings(context) }) {
                Text(
                    text = stringResource(id = R.string.scanner_no_permission_settings_button)
                )
            }
        }
    }
}
