/*
 * Pairs a search value with its SearchType, and is Serializable so it can go into a Bundle.
 */
package com.application.pokecardex.ui.cartes

import java.io.Serializable

data class SearchMode(
    val value: String,
    val type: SearchType
) : Serializable
