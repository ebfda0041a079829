/*
 * Request body for downloading one series. It carries the DOWNLOAD code with the series id,
 * quality, app version and zone, each serialised under its own name.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class BodyDownload extends RequestPostBody {
    @SerializedName("idSerie")
    int idSerie;
    /** 1 = HD, 2 = SD. */
    @SerializedName("quality")
    int quality;
    @SerializedName("appVersion")
    int appVersion;
    @SerializedName("zone")
    String zone;

    /**
     * Values are stored as given; nothing here checks that quality is 1 or 2.
     */
    public BodyDownload(Context context, int idSerie, int quality, int appVersion, String zone) {
        super(context, DOWNLOAD);
        this.idSerie = idSerie;
        this.quality = quality;
        this.appVersion = appVersion;
        this.zone = zone;
    }
}
