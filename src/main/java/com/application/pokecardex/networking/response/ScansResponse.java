/*
 * Read only through getters: data holds the sizes per series, and the totals cover the whole bloc.
 * A missing key leaves the field at its default: data null and totals 0.
 */
package com.application.pokecardex.networking.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Sizes in MB of the scan archives of a bloc's series, per series and in total. */
public class ScansResponse {
    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("data")
    List<SerieSize> data;
    @SerializedName("totalHD")
    float totalHD;
    @SerializedName("totalSD")
    float totalSD;

    public List<SerieSize> getData() {
        return data;
    }

    public float getTotalHD() {
        return totalHD;
    }

    public float getTotalSD() {
        return totalSD;
    }

    /**
     * One series's HD and SD archive sizes, matched to its series by idSerie.
     */
    public static class SerieSize {
        @SerializedName("idSerie")
        int idSerie;
        @SerializedName("sizeHD")
        float sizeHD;
        @SerializedName("sizeSD")
        float sizeSD;

        public int getIdSerie() {
            return idSerie;
        }

        public float getSizeHD() {
            return sizeHD;
        }

        public float getSizeSD() {
            return sizeSD;
        }
    }
}
