/*
 * Request body that carries nothing beyond the GRADATION code passed to RequestPostBody.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

public class BodyGradation extends RequestPostBody {
    public BodyGradation(Context context) {
        super(context, GRADATION);
    }
}
