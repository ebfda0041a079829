package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** state false: errorCode 10 unknown pseudo, 11 wrong password, 13 locked (captcha). */
class LoginResponse(
    @SerializedName("state") val state: Boolean?,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("idUser") val idUser: Int,
    @SerializedName("saltAppli") val saltAppli: String
)
