package com.application.pokecardex.ui.others

import android.os.Bundle
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity

/** The privacy policy, opened from the settings. */
class PrivacyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_layout)
        setToolbarTitle(getString(R.string.privacy_title))
        showHomeUpButton()
    }
}
