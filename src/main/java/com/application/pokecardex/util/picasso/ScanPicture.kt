/*
 * Builds the three server URLs for one card picture from the Remote Config base_url, choosing the
 * Japanese or world set folder. The two public flags travel with the URLs and change none of them.
 */
package com.application.pokecardex.util.picasso

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Server pictures of a card: the HD scan (primary), the standard one (alternative) and, as a
 * fallback, the picture named by the card id.
 */
class ScanPicture(
    private val name: String,
    private val id: Int,
    private val variant: Int,
    val isFallback: Boolean,
    val isAlternative: Boolean,
    private val isJapanese: Boolean,
) {
    /**
     * A getter, so every URL sees the current base_url and name without caching.
     */
    private val folder: String
        get() = Firebase.remoteConfig.getString("base_url") + (if (isJapanese) "/assets/images/sets_jp/" else "/assets/images/sets/") + name

    val primaryUrl: String get() = "$folder/$variant.jpg"
    val alternativeUrl: String get() = "$folder/US/$variant.jpg"
    val fallbackUrl: String get() = "$folder/$id.jpg"
}
