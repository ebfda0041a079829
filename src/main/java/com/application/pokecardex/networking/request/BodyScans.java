package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class BodyScans extends RequestPostBody {
    @SerializedName("idBloc")
    int idBloc;
    @SerializedName("zone")
    String zone;

    public BodyScans(Context context, int idBloc, String zone) {
        super(context, GET_SIZES);
        this.idBloc = idBloc;
        this.zone = zone;
    }
}
