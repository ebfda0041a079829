package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A graded card of the user. The JSON keys name the `ajouts_grades` column each field fills. */
class AjoutGradeResponse(
    @SerializedName("idServer") val carteId: Int,
    @SerializedName("cardId") val langueId: Int,
    @SerializedName("versionId") val etatId: Int,
    @SerializedName("langueId") val versionId: Int,
    @SerializedName("idNotation") val gradeId: Int,
    @SerializedName("qualifier") val quantite: String,
    @SerializedName("comment") val societeId: String
)
