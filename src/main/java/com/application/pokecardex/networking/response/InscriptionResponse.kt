package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** state false: errorCode 61 pseudo already used, 62 e-mail already used. */
class InscriptionResponse(
    @SerializedName("state") val state: Boolean?,
    @SerializedName("errorCode") val errorCode: Int
)
