package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A grading company. */
class Societe(
    @SerializedName("id") val id: Int,
    @SerializedName("nom") val nom: String
)
