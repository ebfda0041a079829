package com.application.pokecardex.database.dao

/**
 * A version a card exists in; isLanguageFixed when it only exists in English.
 */
data class VersionAvailable(
    val versionId: Int,
    val isLanguageFixed: Boolean,
)
