/*
 * Clickable help entry for scan search. Its layout is inflated in init, and a tap anywhere on the
 * view opens a dialog that shows the send-scan layout with a single close button.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SearchScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_scan_view, this, true)

        // The listener is on the whole view, so every tap on it shows a new dialog.
        this.setOnClickListener { showHelpDialog(context) }
    }

    private fun showHelpDialog(context: Context) {
        // The dialog content is inflated with no parent because the dialog builder attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_send_scan, null, false)

        MaterialAlertDialogBuilder(context)
                .setTitle(this.resources.getString(R.string.help_search_scan_dialog_title))
                .setView(view)
                .setPositiveButton(this.resources.getString(R.string.fermer)) { dialog, which -> dismissDialog(dialog, which) }
                .show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
