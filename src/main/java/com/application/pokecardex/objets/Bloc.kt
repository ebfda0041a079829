package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A bloc (group of series). The JSON keys name the `blocs` column each field fills. */
class Bloc(
    @SerializedName("id") val id: Int,
    @SerializedName("nomFR") val nomFR: String,
    @SerializedName("nomUS") val nomUS: String?,
    @SerializedName("sort") val sort: Int
)
