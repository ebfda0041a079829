/*
 * String keys, each equal to its field name in upper snake case; for example, saltAppli is
 * "SALT_APPLI" and idSerie is "ID_SERIE".
 */
package com.application.pokecardex.base;

public final class Const {
    /**
     * The fields are static but not final, so callers read the current value at run time instead
     * of having it inlined, and assigning one changes it for every reader.
     */
    public static String saltAppli = "SALT_APPLI";

    public static String id = "ID";
    public static String recentLogin = "RECENT_LOGIN";

    public static String updateAvailable = "UPDATE_AVAILABLE";
    public static String lastNews = "LAST_NEWS";
    public static String connexion = "CONNEXION";

    public static String preferenceRoomUpdate = "PREFERENCE_ROOM_UPDATE";
    public static String preferenceGradeesUpdate = "PREFERENCE_GRADEES_UPDATE";
    public static String preferenceJapanUpdate = "PREFERENCE_JAPAN_UPDATE";
    public static String preferenceScannerUpdate = "PREFERENCE_SCANNER_UPDATE";
    public static String preferenceFirstStart = "PREFERENCE_FIRST_START";
    public static String preferenceShowPremiumLaunch = "PREFERENCE_SHOW_PREMIUM_LAUNCH";
    public static String preferenceCancelAllWork = "PREFERENCE_CANCEL_ALL_WORK";
    public static String preferenceAppVersion = "PREFERENCE_APP_VERSION";

    public static String idSerie = "ID_SERIE";
    public static String pseudo = "PSEUDO";
}
