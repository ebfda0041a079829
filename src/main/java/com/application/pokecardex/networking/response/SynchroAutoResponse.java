/*
 * getIdsServer returns null when the "idsServer" key is absent, and SyncAutoWorker treats that as
 * no ids.
 */
package com.application.pokecardex.networking.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server ids given to the new graded cards, in the order they were sent. */
public class SynchroAutoResponse {
    @SerializedName("idsServer")
    List<Integer> idsServer;

    public List<Integer> getIdsServer() {
        return idsServer;
    }
}
