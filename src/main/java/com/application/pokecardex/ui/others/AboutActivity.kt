/*
 * Shows the about screen: it makes two social links clickable, fills in the installed app's
 * version name and sets the toolbar as an action bar with an up button.
 */
package com.application.pokecardex.ui.others

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.AboutFragmentBinding

class AboutActivity : ViewBindingActivity<AboutFragmentBinding>() {
    override val bindingInflater: (LayoutInflater) -> AboutFragmentBinding
        get() = AboutFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LinkMovementMethod lets taps on links inside these TextViews open them, which a plain
        // TextView would ignore.
        binding.facebookLink.movementMethod = LinkMovementMethod.getInstance()
        binding.twitterLink.movementMethod = LinkMovementMethod.getInstance()
        try {
            // Reads the versionName of this app's own package; if the package lookup fails, the
            // version text keeps whatever the layout gave it.
            binding.version.text = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Nothing to do here
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
