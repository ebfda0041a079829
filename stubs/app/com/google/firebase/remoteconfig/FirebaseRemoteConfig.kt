// Stand-in for firebase-config (not served here): XML defaults, overridden per key by the JVM system property firebase.remoteconfig.<key> (e.g. -Dfirebase.remoteconfig.base_url=http://127.0.0.1:8089/); no network.
package com.google.firebase.remoteconfig

import android.content.Context
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Unlike Firebase Remote Config, nothing is fetched and no update is ever pushed. setDefaultsAsync
 * parses the XML before it returns an already finished task. activate and fetchAndActivate always
 * give true, even when nothing new was activated, where Firebase gives false.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()

    /** Reads `<defaultsMap><entry><key/><value/></entry>...` from the app's resources. */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void?> {
        appContext.resources.getXml(resourceId).use { p ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                when (p.eventType) {
                    XmlPullParser.START_TAG -> {
                        tag = p.name
                        if (tag == "entry") { key = null; value = null } else if (tag == "value") value = ""
                    }
                    XmlPullParser.TEXT -> if (tag == "key") key = p.text.trim() else if (tag == "value") value = p.text
                    XmlPullParser.END_TAG -> {
                        if (p.name == "entry" && key != null && value != null) defaults[key] = value
                        tag = null
                    }
                }
            }
        }
        return Tasks.forResult(null)
    }

    /** Nothing is fetched: the defaults and the system-property overrides are the active values. */
    fun fetchAndActivate(): Task<Boolean> = activate()

    fun activate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String =
        System.getProperty(OVERRIDE_PREFIX + key) ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    /** No realtime stream exists here, so no update is ever pushed to the listener. */
    fun addOnConfigUpdateListener(configUpdateListener: ConfigUpdateListener) {}

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        private const val OVERRIDE_PREFIX = "firebase.remoteconfig."
        private val instance = FirebaseRemoteConfig()

        // The Application, set once by the platform before Application.onCreate.
        private val appContext: Context by lazy {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(detailMessage: String) : Exception(detailMessage)
