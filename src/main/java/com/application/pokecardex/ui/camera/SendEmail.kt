/*
 * Builds a mailto intent with recipient, subject and body and launches it through a chooser.
 */
package com.application.pokecardex.ui.camera

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a mail draft to [to], through the mail app the user picks. */
fun sendEmail(context: Context, to: String, subject: String, content: String) {
    // An ACTION_SENDTO intent with a mailto URI limits the chooser to apps that handle mail.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null)).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, content)
    }
    context.startActivity(Intent.createChooser(intent, subject))
}
