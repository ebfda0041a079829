/*
 * Helpers that build server image URLs for cards and series, find the activity behind a context,
 * and hand a URL to whichever installed app can view it. Both URL builders read the Remote Config
 * key base_url afresh on each call and append a fixed asset path. The path chosen depends on the
 * series' isJap flag and, for world cards, on the hd flag. Callers therefore get the same address
 * scheme that Utils.loadCardImage and ScanPicture also build.
 */
package com.application.pokecardex.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.ComponentActivity

import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Walks the ContextWrapper chain, since views can hold a themed wrapper instead of the activity
 * itself.
 */
fun Context.findComponentActivity(): ComponentActivity? {
    // Recursion stops at the first ComponentActivity in the chain. A chain that ends in a context
    // that is no wrapper, as the application context's base does, yields null.
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findComponentActivity()
        else -> null
    }
}

/**
 * Opens url in another app through ACTION_VIEW. A URL that no installed app can handle only shows
 * a short toast, and nothing is thrown.
 */
fun openUrl(activity : Activity, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Without this check, startActivity would throw when no app can handle the URL.
    if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
    }else {
        Toast.makeText(activity, "No application available to open this URL", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Reads base_url on every call, so a Remote Config update takes effect right away. Japanese images
 * ignore hd; non-HD world images come from the US subfolder.
 */
fun getCardImageUrl(carte: CarteDetailedEntity, hd: Boolean) : String {
    val base_url = Firebase.remoteConfig.getString("base_url")
    // Example: a Japanese card with normalizedName X and sort 5 maps to
    // base_url/assets/images/sets_jp/X/5.jpg, whatever hd is.
    if (carte.serie.isJap) {
        return base_url + "/assets/images/sets_jp/${carte.carte.normalizedName}/${carte.carte.sort}.jpg"
    }else {
        // Example: a world card X with sort 5 maps to sets/X/US/5.jpg when hd is false, and to
        // sets/X/5.jpg when it is true.
        return if (!hd) {
            base_url + "/assets/images/sets/${carte.carte.normalizedName}/US/${carte.carte.sort}.jpg"
        } else {
            base_url + "/assets/images/sets/${carte.carte.normalizedName}/${carte.carte.sort}.jpg"
        }
    }
}

/**
 * Uses the same base_url and the PNG named by the series' nomCourt, taken from symboles_jp for
 * Japanese series and from symboles otherwise.
 */
fun getSerieSymbolUrl(serie : SerieEntity) : String {
    val base_url = Firebase.remoteConfig.getString("base_url")
    if (!serie.isJap)
        return base_url + "/assets/images/symboles/${serie.nomCourt}.png"
    else
        return base_url + "/assets/images/symboles_jp/${serie.nomCourt}.png"
}
