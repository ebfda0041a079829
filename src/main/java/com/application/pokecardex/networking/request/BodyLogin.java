/*
 * Request body for signing in: the CONNEXION code plus the pseudo and password exactly as the
 * caller gives them, serialised under those names.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class BodyLogin extends RequestPostBody {
    @SerializedName("pseudo")
    String pseudo;
    @SerializedName("password")
    String password;

    public BodyLogin(Context context, String pseudo, String password) {
        super(context, CONNEXION);
        this.pseudo = pseudo;
        this.password = password;
    }
}
