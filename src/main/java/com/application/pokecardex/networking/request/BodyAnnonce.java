package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Request body for the announcement call, with the code RequestPostBody.ANNONCE.
 */
public class BodyAnnonce {
    @SerializedName("code")
    int code = RequestPostBody.ANNONCE;
    @SerializedName("langue")
    String langue;
    @SerializedName("appVersionCode")
    int appVersionCode = 60011;

    /**
     * The language is read from the device locale when the object is built, not when it is
     * serialized.
     */
    public BodyAnnonce() {
        langue = Locale.getDefault().getLanguage();
    }
}
