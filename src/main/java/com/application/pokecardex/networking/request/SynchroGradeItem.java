/*
 * A Gson-serialised value for one graded card in the automatic upload. toSynchroItem copies it
 * field for field from an AjoutGradeEntity. The constructor stores every value unchecked.
 */
package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

/**
 * One graded card sent by the automatic synchronisation. isSynchronized -1: new (the server answers
 * its id, in order, in idsServer), 1: already stored, any other: removed.
 */
public class SynchroGradeItem {
    /**
     * Copied from the entity. For a new grade, SyncAutoWorker later stores the id the server
     * returns, matched by the order in which grades were sent.
     */
    @SerializedName("idServer")
    int idServer;
    @SerializedName("cardId")
    int cardId;
    @SerializedName("versionId")
    int versionId;
    @SerializedName("langueId")
    int langueId;
    @SerializedName("idNotation")
    int idNotation;
    /**
     * If qualifier or comment is null, Gson leaves the key out by default.
     */
    @SerializedName("qualifier")
    String qualifier;
    @SerializedName("comment")
    String comment;
    /**
     * SyncAutoWorker picks the rows where this is -1 and pairs them with idsServer. The new grades
     * must therefore keep the same order here as in the local list.
     */
    @SerializedName("isSynchronized")
    int isSynchronized;

    public SynchroGradeItem(int idServer, int cardId, int versionId, int langueId, int idNotation,
                            String qualifier, String comment, int isSynchronized) {
        this.idServer = idServer;
        this.cardId = cardId;
        this.versionId = versionId;
        this.langueId = langueId;
        this.idNotation = idNotation;
        this.qualifier = qualifier;
        this.comment = comment;
        this.isSynchronized = isSynchronized;
    }
}
