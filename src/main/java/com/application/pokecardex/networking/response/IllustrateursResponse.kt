package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** cards: the ids of the illustrator's cards. */
class IllustrateursResponse(
    @SerializedName("idIllustrateur") val idIllustrateur: Int,
    @SerializedName("nom") val nom: String,
    @SerializedName("cards") val cards: List<String>
)
