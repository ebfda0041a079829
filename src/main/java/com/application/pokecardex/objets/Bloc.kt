package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A bloc (group of series). The JSON keys name the `blocs` column each field fills. */
class Bloc(
    @SerializedName("id") val id: Int,
    @SerializedName("nomFR") val nom: String,
    @SerializedName("nomUS") val nomAlt: String?,
    @SerializedName("sort") val idSerie: Int
)
