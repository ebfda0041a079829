/*
 * Request body for creating an account: the INSCRIPTION code plus pseudo, email and password,
 * serialised under those names. Nothing here checks or changes the values. The server reports
 * duplicates in its reply.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class BodyInscription extends RequestPostBody {
    @SerializedName("pseudo")
    String pseudo;
    @SerializedName("email")
    String email;
    @SerializedName("password")
    String password;

    public BodyInscription(Context context, String pseudo, String email, String password) {
        super(context, INSCRIPTION);
        this.pseudo = pseudo;
        this.email = email;
        this.password = password;
    }
}
