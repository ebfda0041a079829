/*
 * Keeps a logged-in user on a one-button screen until the local catalogue is rebuilt. A tap clears
 * the database on the io scheduler, and then, on the main thread, starts SynchronizationActivity
 * with the offline mode and the stored user id. It then finishes this activity, so going back from
 * the synchronisation does not return here. If the clear fails, the error is reported and the
 * button is enabled again so the user can retry.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.widget.Button
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Mandatory data update: MainActivity sends a logged-in user here while the data-update flags are
 * not set. The local catalogue is cleared and a full synchronisation, which sets the flags, follows.
 */
class UpdateAppliActivity : BaseActivity() {
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var worldSynchronizationManager: WorldSynchronizationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.injectUpdateAppliActivity(this)
        setContentView(R.layout.update_appli)
        val button = findViewById<Button>(R.id.synchro_update)!!
        button.setOnClickListener {
            // Disabling the button stops a second tap from starting another clear while one is
            // running.
            button.isEnabled = false
            disposables.add(worldSynchronizationManager.clearDatabase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { reportError(it); button.isEnabled = true }, onComplete = {
                    startActivity(SynchronizationActivity.createIntent(this, false,
                        Utils.isOfflineMode(this), preferences.getInt(Const.id, 0)))
                    finish()
                }))
        }
    }
}
