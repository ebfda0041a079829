/*
 * A Gson-serialised value for one local addition in the automatic upload, copied from an
 * AjoutEntity by toSynchroItem.
 */
package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

/** One local addition sent by the automatic synchronisation; quantite may be negative (a removal). */
public class SynchroItem {
    @SerializedName("cardId")
    int cardId;
    @SerializedName("versionId")
    int versionId;
    @SerializedName("etatId")
    int etatId;
    @SerializedName("langueId")
    int langueId;
    @SerializedName("quantite")
    int quantite;

    /**
     * The arguments are all ints, in the order cardId, versionId, etatId, langueId, quantite. A
     * swapped pair still compiles, so keep this order.
     */
    public SynchroItem(int cardId, int versionId, int etatId, int langueId, int quantite) {
        this.cardId = cardId;
        this.versionId = versionId;
        this.etatId = etatId;
        this.langueId = langueId;
        this.quantite = quantite;
    }
}
