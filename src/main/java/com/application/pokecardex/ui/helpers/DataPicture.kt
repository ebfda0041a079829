package com.application.pokecardex.ui.helpers

import java.io.Serializable

/** A card picture: its path under a series folder, the series name, and whether the HD scan is wanted. */
data class DataPicture(val url: String, val name: String, val id: Int, val variant: Int, val plus: Boolean) : Serializable
