/*
 * Gson fills the grading companies and grading notations from the "societes" and "notations" keys,
 * on top of GenericResponse's fields.
 */
package com.application.pokecardex.networking.response

import com.application.pokecardex.objets.Notation
import com.application.pokecardex.objets.Societe
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GradationResponse(
    @Expose @SerializedName("societes") val societes: List<Societe>,
    @Expose @SerializedName("notations") val notations: List<Notation>
): GenericResponse()
