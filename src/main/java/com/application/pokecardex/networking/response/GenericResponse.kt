/*
 * Subclasses inherit the nullable error field. A reply without an "error" key leaves it null, and
 * SaveWishlistsWorker treats that as success.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** The service puts an "error" object in a reply it could not serve. */
open class GenericResponse {
    @SerializedName("error")
    val error: ErrorMessage? = null

    class ErrorMessage(@SerializedName("message") val message: String?)
}
