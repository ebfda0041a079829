/*
 * Reply to the wishlist upload: it has no fields of its own, only the error inherited from
 * GenericResponse.
 */
package com.application.pokecardex.networking.response

class SaveWishlistResponse : GenericResponse()
