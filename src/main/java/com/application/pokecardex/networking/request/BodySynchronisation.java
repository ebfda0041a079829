/*
 * The two constructors fill different fields. The first sets ajouts, ajoutsGrades, offline and
 * idUser; the second sets items and gradeItems; both set zone. Object fields that a constructor
 * leaves null are dropped by Gson by default. offline and idUser are primitives, so the second
 * form still sends them as false and 0.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full synchronisation (code 40: the local ids of the additions, the catalogue comes back) or
 * automatic upload (code 30: the additions and graded cards to store).
 */
public class BodySynchronisation extends RequestPostBody {
    @SerializedName("ajouts")
    List<Integer> ajouts;
    @SerializedName("ajoutsGrades")
    List<Integer> ajoutsGrades;
    @SerializedName("offline")
    boolean offline;
    @SerializedName("idUser")
    int idUser;
    @SerializedName("items")
    List<SynchroItem> items;
    @SerializedName("gradeItems")
    List<SynchroGradeItem> gradeItems;
    @SerializedName("zone")
    String zone;

    /**
     * Used by getWorldCollection and getJapanCollection, with the zone already given as a
     * LangTheme name.
     */
    public BodySynchronisation(Context context, List<Integer> ajouts, List<Integer> ajoutsGrades,
                               boolean offline, int idUser, String zone) {
        super(context, SYNCHRONISATION);
        this.ajouts = ajouts;
        this.ajoutsGrades = ajoutsGrades;
        this.offline = offline;
        this.idUser = idUser;
        this.zone = zone;
    }

    /**
     * Used by ServiceAPI.synchroAuto with items built by toSynchroItem.
     */
    public BodySynchronisation(Context context, List<SynchroItem> items, List<SynchroGradeItem> gradeItems, String zone) {
        super(context, SYNCHRONISATION_AUTO);
        this.items = items;
        this.gradeItems = gradeItems;
        this.zone = zone;
    }
}
