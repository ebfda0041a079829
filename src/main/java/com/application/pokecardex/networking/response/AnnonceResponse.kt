package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** synchro: the announcement asks for a database update. */
class AnnonceResponse(
    @SerializedName("lastNews") val lastNews: Int,
    @SerializedName("annonce") val annonce: String,
    @SerializedName("synchro") val synchro: Boolean
)
