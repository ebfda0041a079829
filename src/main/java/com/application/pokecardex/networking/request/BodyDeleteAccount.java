/*
 * Request body for deleting the account: the DELETE_ACCOUNT code plus the password, serialised
 * under "password".
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class BodyDeleteAccount extends RequestPostBody {
    @SerializedName("password")
    String password;

    public BodyDeleteAccount(Context context, String password) {
        super(context, DELETE_ACCOUNT);
        this.password = password;
    }
}
