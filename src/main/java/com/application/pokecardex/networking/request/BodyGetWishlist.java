/*
 * Request body for the user's wishlists of one zone, sent with the GET_WISHLIST code. ServiceAPI
 * passes WORLD or JAPAN.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class BodyGetWishlist extends RequestPostBody {
    @SerializedName("zone")
    String zone;

    public BodyGetWishlist(Context context, String zone) {
        super(context, GET_WISHLIST);
        this.zone = zone;
    }
}
