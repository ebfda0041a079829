/*
 * Helpers shared by the app's screens. They read login, offline and display settings, check
 * storage and network state, and load series logos, symbols and card pictures. They also start the
 * catalogue download and show the server's announcement. Login state, the user id and the offline
 * flag live in one private preferences file. Display switches such as owned-only, scans and
 * opacity live in the default preferences. Card picture URLs are built from the remote config
 * value "base_url".
 */
package com.application.pokecardex.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.squareup.picasso.Picasso
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object Utils {

    /**
     * Private preferences file that holds Const.connexion, Const.id and the offline flag; every
     * login check and updateDatabase read it, so a rename would lose all three.
     */
    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

    fun isFrenchLanguage(context: Context): Boolean =
        context.resources.configuration.locales[0].language == "fr"

    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing connectivity service both count as no network.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * A null context reads as logged out instead of throwing.
     */
    fun isLoggedIn(context: Context?): Boolean =
        context != null && preferences(context).getBoolean(Const.connexion, false)

    /** No account: not logged in, or gone on without one (offline mode). */
    fun isLoggedOut(context: Context?): Boolean = !isLoggedIn(context) || isOfflineMode(context)

    /** The user chose to go on without an account. */
    fun isOfflineMode(context: Context?): Boolean =
        context != null && preferences(context).getBoolean("PREFERENCE_OFFLINE", false)

    /** Local data from an earlier account or from offline use would be replaced by a login. */
    fun shouldWarnOnAccountSwitch(context: Context): Boolean =
        preferences(context).getInt(Const.id, 0) != 0 || isOfflineMode(context)

    /**
     * Default preferences, unlike the login flags above; false until the user turns the setting
     * on.
     */
    fun showOwnedOnly(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("owned_only", false)

    fun isSyncWarningDisabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sync_warning_disabled", false)

    fun isScanEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("live_scans", false)

    /** Pictures are read from the scans folder first, so they need readable storage. */
    fun isPictureLoadingEnabled(): Boolean = isExternalStorageReadable()

    /**
     * Mounted read-only still counts as readable, while isExternalStorageWritable accepts
     * MEDIA_MOUNTED only.
     */
    fun isExternalStorageReadable(): Boolean =
        Environment.getExternalStorageState() in setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)

    fun isExternalStorageWritable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Uses the smallest width, so rotation does not switch layouts: 600dp gives two columns, 599dp
     * gives one.
     */
    fun isTwoColumnLayout(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * The long version code is narrowed with toInt, which keeps its low 32 bits.
     */
    fun getAppVersion(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /**
     * HALF_UP on the float's exact binary value: round(1.25f, 1) gives 1.3.
     */
    fun round(value: Float, decimals: Int): Float =
        BigDecimal(value.toDouble()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

    /** Id of the static int field [name] of an R class; throws when there is none. */
    fun getResourceId(name: String, resourceClass: Class<*>): Int = resourceClass.getField(name).getInt(null)

    /** Energy type colours, by type id from 1 (grass) to 12 (trainer). */
    fun getTypeColor(typeId: Int): Int = when (typeId) {
        // Id 11 and any id outside the listed ones fall to the colourless colour.
        1 -> R.color.color_plante
        2 -> R.color.color_feu
        3 -> R.color.color_eau
        4 -> R.color.color_electique
        5 -> R.color.color_psy
        6 -> R.color.color_combat
        7 -> R.color.color_obscur
        8 -> R.color.color_metal
        9 -> R.color.color_fee
        10 -> R.color.color_dragon
        12 -> R.color.color_trainer
        else -> R.color.color_incolore
    }

    /**
     * Values that are not listed, English ones included, come back unchanged.
     */
    fun translateEtat(etat: String): String = when (etat) {
        "Neuve" -> "Mint"
        "Très bon" -> "Very good"
        "Bon" -> "Good"
        "Moyen" -> "Played"
        "Abîmée" -> "Poor"
        else -> etat
    }

    /** Shows the series logo; returns its drawable id, or 0 when the app has none. */
    fun loadSerieLogo(view: ImageView?, serie: SerieEntity?): Int {
        // The view is left untouched when there is no series.
        if (serie == null) return 0
        val id = try {
            // The drawable name is the lowercased short name, with "jp_" in front for Japanese
            // series: short name "XY1" on a Japanese series looks up jp_xy1.
            getResourceId((if (serie.isJap) "jp_" else "") + serie.nomCourt.lowercase(), R.drawable::class.java)
        } catch (e: Exception) {
            // A missing drawable makes getResourceId throw; that becomes id 0, which is still set
            // on the view.
            0
        }
        view?.setImageResource(id)
        return id
    }

    /**
     * Same lookup as the overload above for the display row type, but with a non-null series.
     */
    fun loadSerieLogo(view: ImageView?, serie: SerieEntityAffichage): Int {
        val id = try {
            getResourceId((if (serie.isJap) "jp_" else "") + serie.nomCourt.lowercase(), R.drawable::class.java)
        } catch (e: Exception) {
            0
        }
        view?.setImageResource(id)
        return id
    }

    fun setSerieSymbol(view: ImageView, serie: SerieEntity) {
        // Loaded asynchronously by Picasso from the URL that getSerieSymbolUrl gives for the
        // series.
        Picasso.get().load(getSerieSymbolUrl(serie)).into(view)
    }

    /** A card picture; cards not owned are dimmed when the opacity setting is on. */
    fun loadCardImage(view: ImageView, serieCode: String, imageId: Int, count: Int, hd: Boolean) {
        // Only a count of exactly 0 dims; the opacity setting is on when never set.
        val dim = count == 0 && PreferenceManager.getDefaultSharedPreferences(view.context).getBoolean("opacity", true)
        view.alpha = if (dim) 0.5f else 1f
        // Code "X", picture 5 gives base_url + "/assets/images/sets/X/5.jpg" in HD and
        // ".../X/US/5.jpg" otherwise; the card back shows while loading.
        Picasso.get().load(Firebase.remoteConfig.getString("base_url") + "/assets/images/sets/" + serieCode +
                (if (hd) "/" else "/US/") + imageId + ".jpg").placeholder(R.drawable.verso).into(view)
    }

    /**
     * App-specific pictures folder on external storage; null when there is no context or no
     * storage.
     */
    private fun scansDirectory(context: Context?): File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    /** Scans of the series were downloaded in the given quality. */
    fun hasScans(code: String, hd: Boolean, context: Context?): Boolean {
        val directory = scansDirectory(context) ?: return false
        // Checks only that the folder <pictures>/<code>/HD or SD exists, not what it contains.
        return File(directory, code + File.separator + if (hd) "HD" else "SD").exists()
    }

    fun deleteScans(context: Context?, code: String, name: String) {
        // Removes both the world folder and the JP/<code> folder for the same code.
        val directory = scansDirectory(context) ?: return
        File(directory, code).deleteRecursively()
        File(directory, "JP" + File.separator + code).deleteRecursively()
    }

    fun hideKeyboard(activity: Activity?, view: View?) {
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Without a view, the activity's focused view supplies the window token.
        manager.hideSoftInputFromWindow((view ?: activity.currentFocus)?.windowToken, 0)
    }

    fun hideAd(adView: AdView, container: View) {
        adView.visibility = View.GONE
        container.visibility = View.GONE
    }

    /** Downloads the catalogue again; [cancellable] lets the user leave the screen. */
    fun updateDatabase(activity: Activity, cancellable: Boolean) {
        // The offline flag and the stored user id, 0 when none is stored, go to the
        // synchronisation screen with the intent.
        activity.startActivity(SynchronizationActivity.createIntent(activity, cancellable, isOfflineMode(activity),
            preferences(activity).getInt(Const.id, 0)))
    }

    /** The server's announcement; when it comes with new data the user can update right away. */
    fun showAnnouncement(activity: Activity, annonce: String, synchro: Boolean) {
        val dialog = MaterialAlertDialogBuilder(activity).setTitle(R.string.annonce).setMessage(annonce)
        if (synchro) {
            // The update here is always cancellable; the close button just dismisses the dialog.
            dialog.setPositiveButton(R.string.update_database_title) { _, _ -> updateDatabase(activity, true) }
                .setNegativeButton(R.string.fermer, null)
        } else {
            // Without new data the dialog offers OK only.
            dialog.setPositiveButton(R.string.ok, null)
        }
        dialog.show()
    }
}
