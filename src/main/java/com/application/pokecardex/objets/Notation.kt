package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A grade given by a grading company. */
class Notation(
    @SerializedName("id") val id: Int,
    @SerializedName("nom") val nom: String,
    @SerializedName("code") val code: String,
    @SerializedName("idSociete") val idSociete: Int
)
