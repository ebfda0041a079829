/*
 * Hosts the help screen: it injects dependencies, sets the toolbar title and, on first creation,
 * places the FAQ question list in the fragment container. Each resume reports a screen view for
 * FaqFragment to the analytics tracker.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.FragmentActivityLayoutBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.HitBuilders

class FaqActivity : ViewBindingActivity<FragmentActivityLayoutBinding>() {
    override val bindingInflater: (LayoutInflater) -> FragmentActivityLayoutBinding
        get() = FragmentActivityLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.injectBaseActivity(this)
        // Injection runs after super.onCreate here, so base-class setup cannot rely on the
        // injected fields.
        setSupportActionBar(binding.toolbar)
        setToolbarTitle(this.getString(R.string.help))

        // On recreation the fragment manager restores the shown fragment itself, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_view, FaqFragment.newInstance(-1))
                .commit()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.setScreenName(FaqFragment::class.java.name)
        analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
    }
}
