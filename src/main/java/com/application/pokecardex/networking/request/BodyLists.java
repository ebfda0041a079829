/*
 * Request body that carries only the LISTS code passed to RequestPostBody, with no fields of its
 * own.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

public class BodyLists extends RequestPostBody {
    public BodyLists(Context context) {
        super(context, LISTS);
    }
}
