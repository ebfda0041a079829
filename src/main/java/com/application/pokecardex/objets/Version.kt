package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A card version (normal, reverse, 1st edition...). The JSON keys name the `versions` columns. */
class Version(
    @SerializedName("idVersion") val id: Int,
    @SerializedName("nameVersionFr") val nameVersionFr: String,
    @SerializedName("nameVersionUs") val nameVersionUs: String
)
