/*
 * Request body for the illustrator list of one zone, sent with the ILLUSTRATEURS code. ServiceAPI
 * fills zone with WORLD or JAPAN.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class BodyIllustrateurs extends RequestPostBody {
    @SerializedName("zone")
    String zone;

    public BodyIllustrateurs(Context context, String zone) {
        super(context, ILLUSTRATEURS);
        this.zone = zone;
    }
}
