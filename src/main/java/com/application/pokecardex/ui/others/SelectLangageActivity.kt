package com.application.pokecardex.ui.others

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Choice of the zone whose catalogue the app shows: World (seriesDao) or Japan
 * (seriesJapDao). Each choice shows the newest series of its zone.
 */
class SelectLangageActivity : BaseActivity() {
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var seriesDao: SeriesDao

    @Inject
    lateinit var seriesJapDao: SeriesDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.injectSelectLangageActivity(this)
        setContentView(R.layout.selection_langue_layout)
        findViewById<View>(R.id.world_series)!!.setOnClickListener { select(LangTheme.WORLD) }
        findViewById<View>(R.id.japan_series)!!.setOnClickListener { select(LangTheme.JAPAN) }
        showLastSerie(seriesDao, R.id.last_world_serie, R.id.last_world_serie_logo, R.id.last_world_serie_name)
        showLastSerie(seriesJapDao, R.id.last_japan_serie, R.id.last_japan_serie_logo, R.id.last_japan_serie_name)
    }

    private fun showLastSerie(dao: SeriesDao, rowId: Int, logoId: Int, nameId: Int) {
        disposables.add(Single.fromCallable { dao.getAllSync() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { reportError(it) }, onSuccess = { series ->
                val last = series.maxByOrNull { it.releasedDate } ?: return@subscribeBy
                findViewById<View>(rowId)!!.visibility = View.VISIBLE
                Utils.loadSerieLogo(findViewById<ImageView>(logoId), last)
                findViewById<TextView>(nameId)!!.text = last.nomSerieFR
            }))
    }

    private fun select(theme: LangTheme) {
        preferencesManager.setLangTheme(theme)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
