package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A card of the catalogue. The JSON keys name the `cartes` column each field fills. */
class Carte(
    @SerializedName("idCarte") val id: Int,
    @SerializedName("idSerie") val nom: Int,
    @SerializedName("typeId") val serieId: Int,
    @SerializedName("nomCarteFR") val numero: String,
    @SerializedName("nomCarteUS") val nomAlt: String?,
    @SerializedName("numero") val rarete: String,
    @SerializedName("rarete") val type: Int,
    @SerializedName("sort") val special: Int,
    @SerializedName("ordreAffichage") val extension: Int
)
