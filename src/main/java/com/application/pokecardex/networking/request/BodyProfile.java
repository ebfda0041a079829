/*
 * Request body that carries only the PROFILE code. ServiceAPI builds a new one on every profile
 * read.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

public class BodyProfile extends RequestPostBody {
    public BodyProfile(Context context) {
        super(context, PROFILE);
    }
}
