package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A graded card of the user. The JSON keys name the `ajouts_grades` column each field fills. */
class AjoutGradeResponse(
    @SerializedName("idServer") val idServer: Int,
    @SerializedName("cardId") val cardId: Int,
    @SerializedName("versionId") val versionId: Int,
    @SerializedName("langueId") val langueId: Int,
    @SerializedName("idNotation") val idNotation: Int,
    @SerializedName("qualifier") val qualifier: String,
    @SerializedName("comment") val comment: String
)
