/*
 * Helpers shared across the app. They resolve a drawable by name, detect which quality of serie
 * pictures is stored, map language names to ids, group series under their blocs, and queue forced
 * wishlist saves for both the Japanese and the world data. None of them keeps state of its own;
 * each works only from its arguments and the platform services it is given.
 */
package com.application.pokecardex.util

import android.content.Context
import android.content.res.Resources
import android.os.Environment

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.BlocWithSeries
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.SaveWishlistsWorker

import java.io.File

/**
 * getIdentifier returns 0 when no drawable has this name.
 */
fun Resources.getDrawableId(context: Context, name: String): Int {
    return getIdentifier(name, "drawable", context.packageName)
}

/**
 * Returns 2 when an SD folder exists, 1 when only an HD folder exists, and 0 when neither exists
 * or storage is unreadable; SD is checked first. Example: files/Pictures/JP/<serie>/SD gives 2 for
 * a Japanese serie.
 */
fun getSerieQuality(serieName : String, jap : Boolean, context : Context) : Int {
    var value = 0
    if (Utils.isExternalStorageReadable()) {
        val appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var path = StringBuilder("${appDir}${File.separator}")
        if (jap) {
            path.append("JP${File.separator}")
        }
        path.append(serieName)
        // Only whether the folder exists is checked, so an empty SD folder still gives 2.
        val directorySD = File(path.toString(), "SD")
        if (directorySD.exists()) {
            value = 2
        }else {
            val directoryHD = File(path.toString(), "HD")
            if (directoryHD.exists()) {
                value = 1
            }
        }
    }
    return value
}
/**
 * Accepts both English and French names; unknown values map to 1, the same id as French.
 */
fun languageToId(name: String): Int {
    return when(name) {
        "English", "Anglais" -> 2
        "German", "Allemand" -> 3
        "Italian", "Italien" -> 4
        "Japanese", "Japonais" -> 5
        "Spanish", "Espagnol" -> 6
        "Portuguese", "Portugais" -> 7
        "Korean", "Coréen" -> 8
        "French", "Français" -> 1
        else -> 1
    }
}

/**
 * Series whose blocId matches no bloc are dropped, and blocs with no series still appear with an
 * empty list.
 */
fun groupSeriesByBloc(series: List<SerieEntity>, blocs: List<BlocEntity>): List<BlocWithSeries> {
    val groupedSeries = mutableListOf<BlocWithSeries>()

    val blocDictionary = mutableMapOf<Int, MutableList<SerieEntity>>()

    // A repeated bloc id keeps a single map entry, and so produces a single group.
    blocs.forEach { bloc ->
        blocDictionary[bloc.id] = mutableListOf()
    }

    // The ?. on the lookup is what drops series whose idBloc has no entry.
    series.forEach { serie ->
        blocDictionary[serie.idBloc]?.add(serie)
    }

    // Output order follows blocDictionary, which keeps the order blocs were inserted in, and so
    // matches the order of the blocs list.
    blocDictionary.forEach { (blocId, seriesForBloc) ->

        val normalSeries = mutableListOf<SerieEntity>()
        val promoSeries = mutableListOf<SerieEntity>()

        seriesForBloc.forEach { serie ->
            if (serie.category == SerieCategory.PROMO) {
                promoSeries.add(serie)
            }else {
                normalSeries.add(serie)
            }
        }

        // Promo series go last, while each group keeps its input order.
        normalSeries.addAll(promoSeries)

        // With repeated ids, find returns the first matching bloc, so that bloc's entity heads the
        // group.
        val bloc = blocs.find { it.id == blocId }
        bloc?.let {
            groupedSeries.add(BlocWithSeries(it, normalSeries))
        }
    }

    return groupedSeries
}

/**
 * Both requests force a save; REPLACE cancels any pending save for the same language before
 * queuing the new one.
 */
fun scheduleWishlistSaves(workManager: WorkManager) {
    // Each request is tagged twice: once with its language and once with its unique-work name.
    val workRequestJap = OneTimeWorkRequestBuilder<SaveWishlistsWorker>()
        .addTag("JAPAN")
        .setInputData(workDataOf("EXTRA_LANG" to "JAPAN", "EXTRA_FORCE_SAVE" to true))
        .addTag("TAG_WISHLIST_JAP").build()
    val workRequestWorld = OneTimeWorkRequestBuilder<SaveWishlistsWorker>()
        .addTag("WORLD")
        .setInputData(workDataOf("EXTRA_LANG" to "WORLD", "EXTRA_FORCE_SAVE" to true))
        .addTag("TAG_WISHLIST_WORLD").build()

    // Cancelling by tag also stops saves queued with these tags outside the unique names, which
    // REPLACE alone would leave running.
    workManager.cancelAllWorkByTag("TAG_WISHLIST_JAP")
    workManager.cancelAllWorkByTag("TAG_WISHLIST_WORLD")
    workManager.enqueueUniqueWork("TAG_WISHLIST_JAP", ExistingWorkPolicy.REPLACE, workRequestJap)
    workManager.enqueueUniqueWork("TAG_WISHLIST_WORLD", ExistingWorkPolicy.REPLACE, workRequestWorld)
}
