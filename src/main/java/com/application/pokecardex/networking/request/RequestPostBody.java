/*
 * Serves as the base body for server calls, serialized by Gson under the key given in each
 * SerializedName. The constructor reads the user identity from the app's private SharedPreferences
 * file, sets the language from the default Locale, and stores the request code chosen by the
 * caller, such as one of the constants below.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.pokecardex.base.Const;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Classe commune à tout le monde pour appeler le serveur
 */
public class RequestPostBody {
    /**
     * These request codes go into the code field. The values are all distinct but are not declared
     * in numeric order, so look them up by name.
     */
    public final static int CONNEXION = 10;
    public final static int SYNCHRONISATION_AUTO = 30;
    public final static int SYNCHRONISATION = 40;
    public final static int ANNONCE = 90;
    public final static int GET_SIZES = 80;
    public final static int INSCRIPTION = 60;
    public final static int DOWNLOAD = 100;
    public final static int GRADATION = 110;
    public final static int PURCHASE = 120;
    public final static int WISHLIST = 130;
    public final static int GET_WISHLIST = 140;
    public final static int ILLUSTRATEURS = 150;
    public final static int DELETE_ACCOUNT = 160;
    public final static int LISTS = 170;
    public final static int PROFILE = 180;

    @SerializedName("code")
    int code;
    @SerializedName("appVersionCode")
    int appVersionCode;

    @SerializedName("userIdConnected")
    int userIdConnected;
    @SerializedName("saltUser")
    String saltUser;
    @SerializedName("userIdSynchro")
    int userIdSynchro;

    @SerializedName("langue")
    String langue;
    @SerializedName("validation")
    boolean validation;

    public RequestPostBody(Context context, int code) {
        SharedPreferences defaultPrefs = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE);
        this.appVersionCode = 60011;
        // Missing preferences fall back to an empty salt and to 0 for both user id fields, so a
        // body can be built before any id has been stored.
        this.saltUser = defaultPrefs.getString(Const.saltAppli, "");
        this.userIdConnected = defaultPrefs.getInt(Const.id, 0);
        this.userIdSynchro = defaultPrefs.getInt(Const.id, 0);
        this.validation = true;
        this.code = code;
        this.langue = Locale.getDefault().getLanguage();
    }
}
