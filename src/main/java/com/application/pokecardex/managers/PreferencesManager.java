/*
 * Every accessor reads or writes one key in one of the two SharedPreferences. Writes use apply, so
 * the in-memory value changes at once and the disk write happens in the background. Several values
 * are stored as strings and parsed on each read, and a few methods are one-shot flags that flip
 * themselves on first use. The version key is used in both stores: the default store holds the
 * current version and the app store the last one acknowledged.
 */
package com.application.pokecardex.managers;

import android.content.SharedPreferences;

import com.application.pokecardex.base.Const;
import com.application.pokecardex.base.LangTheme;
import com.application.pokecardex.dagger.DisplayCards;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Typed access to the two stores: the app store (account, flags) and the default store (settings
 * screen keys, versions, first start).
 */
public class PreferencesManager {
    private static final String EMAIL = "EMAIL";
    private static final String SALT_APPLI_JAPAN = "SALT_APPLI_JAPAN";
    private static final String CARDS_FILTERS = "CARDS_FILTERS";
    private static final String FAVORITE_LISTES = "FAVORITE_LISTES";
    /**
     * This is a prefix with the bloc id appended, so bloc 12 is stored under BLOC_EXPANDED_12.
     */
    private static final String BLOC_EXPANDED = "BLOC_EXPANDED_";

    private final SharedPreferences preferences;
    private final SharedPreferences defaultPreferences;

    public PreferencesManager(SharedPreferences preferences, SharedPreferences defaultPreferences) {
        this.preferences = preferences;
        this.defaultPreferences = defaultPreferences;
    }

    /** The chosen zone; null until the user picks one. */
    public LangTheme getLangTheme() {
        // A stored name that matches no constant also gives null. When nothing is stored,
        // equals(null) is false for every constant and the loop falls through to null.
        String zone = preferences.getString("LANG_THEME", null);
        for (LangTheme theme : LangTheme.values()) {
            if (theme.name().equals(zone)) return theme;
        }
        return null;
    }

    public void setLangTheme(LangTheme theme) {
        // Stored by enum name, which getLangTheme matches back; a null theme throws here.
        preferences.edit().putString("LANG_THEME", theme.name()).apply();
    }

    public boolean isJapanTheme() {
        // Also false while no zone is chosen, since null is not JAPAN.
        return getLangTheme() == LangTheme.JAPAN;
    }

    /** An AppCompatDelegate night mode, following the system by default. */
    public int getNightMode() {
        // The setting is kept as a string and parsed on each call; a stored value that is not an
        // integer throws NumberFormatException.
        return Integer.parseInt(defaultPreferences.getString("pref_theme", "-1"));
    }

    /** Logged in, and the version the last start stored is older than this one: the "what's new" dialog is due. */
    public boolean isWhatsNewDue() {
        // Compares the last acknowledged version in the app store with the current one in the
        // default store, under the same key. Example: 41 acknowledged and 42 current gives true
        // until markVersionChecked copies 42 across.
        return preferences.getBoolean(Const.connexion, false) && preferences.getInt(Const.preferenceAppVersion, 0) < getAppVersion();
    }

    public String getLogin() {
        return preferences.getString("LOGIN", null);
    }

    public String getPassword() {
        return preferences.getString("PASSWORD", null);
    }

    public String getPseudo() {
        // Gives an empty string, not null, when unset, unlike login and password.
        return preferences.getString(Const.pseudo, "");
    }

    public void setPseudo(String pseudo) {
        preferences.edit().putString(Const.pseudo, pseudo).apply();
    }

    public String getEmail() {
        return preferences.getString(EMAIL, "");
    }

    public void setEmail(String email) {
        preferences.edit().putString(EMAIL, email).apply();
    }

    public void setSaltAppli(String salt) {
        preferences.edit().putString(Const.saltAppli, salt).apply();
    }

    public void setSaltAppliJapan(String salt) {
        preferences.edit().putString(SALT_APPLI_JAPAN, salt).apply();
    }

    /** Drops what belongs to the previous account before another one signs in. */
    public void resetForLogin() {
        // All removals go through one editor and one apply, so they land together; the zone, the
        // one-shot flags and everything in the default store survive.
        preferences.edit().remove(Const.pseudo).remove(EMAIL).remove(Const.saltAppli).remove(SALT_APPLI_JAPAN)
                .remove(Const.id).remove("LOGIN").remove("PASSWORD").remove("WISHLIST_UPDATED")
                .remove("DEFAULT_WISHLIST_ID").remove(FAVORITE_LISTES).apply();
    }

    /** Once the intro has been seen, the premium presentation is due. */
    public void onFirstLaunch() {
        preferences.edit().putBoolean(Const.preferenceShowPremiumLaunch, true).apply();
    }

    public int getAppVersion() {
        // Gives 0 when no version has been stored yet.
        return defaultPreferences.getInt(Const.preferenceAppVersion, 0);
    }

    public void setAppVersion(int version) {
        defaultPreferences.edit().putInt(Const.preferenceAppVersion, version).apply();
    }

    public void setFirstStart(boolean firstStart) {
        defaultPreferences.edit().putBoolean(Const.preferenceFirstStart, firstStart).apply();
    }

    public void markVersionChecked() {
        // Copies the current version into the app store, which makes isWhatsNewDue false until
        // setAppVersion stores a higher one.
        preferences.edit().putInt(Const.preferenceAppVersion, getAppVersion()).apply();
    }

    public boolean shouldSyncPurchases() {
        return !preferences.getBoolean("PURCHASES_SYNCED", false);
    }

    public void setPurchasesSynced() {
        preferences.edit().putBoolean("PURCHASES_SYNCED", true).apply();
    }

    /** True once, so pending work is dropped a single time. */
    public boolean shouldResetWorkers() {
        // The first call finds the flag unset, sets it and returns true; every later call, even
        // after a restart, returns false.
        if (preferences.getBoolean(Const.preferenceCancelAllWork, false)) return false;
        preferences.edit().putBoolean(Const.preferenceCancelAllWork, true).apply();
        return true;
    }

    /** True while wishlist changes are not saved to the server. */
    public boolean isWishlistUpdated() {
        return preferences.getBoolean("WISHLIST_UPDATED", false);
    }

    public void setWishlistUpdated(boolean updated) {
        preferences.edit().putBoolean("WISHLIST_UPDATED", updated).apply();
    }

    public long getDefaultWishListId() {
        // Gives 0 when unset, the value that AjoutsManager treats as no wishlist.
        return preferences.getLong("DEFAULT_WISHLIST_ID", 0);
    }

    public DisplayCards getDisplayCards() {
        // valueOf throws IllegalArgumentException if the stored name matches no DisplayCards
        // constant; LIST is used when nothing is stored.
        return DisplayCards.valueOf(defaultPreferences.getString("DISPLAY_CARDS", DisplayCards.LIST.name()));
    }

    public void setDisplayCards(DisplayCards displayCards) {
        defaultPreferences.edit().putString("DISPLAY_CARDS", displayCards.name()).apply();
    }

    public boolean isDeckSeriesEnabled() {
        return defaultPreferences.getBoolean("deck_series", true);
    }

    /** Saved state of the given blocs; blocs never toggled are absent. */
    public Map<Integer, Boolean> getBlocsExpandedState(Collection<Integer> blocIds) {
        Map<Integer, Boolean> states = new HashMap<>();
        for (Integer id : blocIds) {
            // contains is checked first so that an untouched bloc is left out rather than reported
            // with the default. Example: ids 1 and 2 with only 2 saved as false give {2=false}.
            if (preferences.contains(BLOC_EXPANDED + id)) states.put(id, preferences.getBoolean(BLOC_EXPANDED + id, true));
        }
        return states;
    }

    public void setBlocExpandedState(int blocId, boolean expanded) {
        preferences.edit().putBoolean(BLOC_EXPANDED + blocId, expanded).apply();
    }

    public boolean isUpdateMessageEnabled() {
        return preferences.getBoolean("UPDATE_MESSAGE", true);
    }

    public void setUpdateMessageEnabled(boolean enabled) {
        preferences.edit().putBoolean("UPDATE_MESSAGE", enabled).apply();
    }

    public boolean isNewsEnabled() {
        return defaultPreferences.getBoolean("show_news", true);
    }

    /** The news screen offers to turn the news back on while they are off. */
    public boolean shouldShowParameter() {
        return !isNewsEnabled();
    }

    public void enableNews() {
        // Removing the key, rather than writing true, restores the default, which isNewsEnabled
        // reads as true.
        defaultPreferences.edit().remove("show_news").apply();
    }

    public void updateLastNewsCheck() {
        // Stored as epoch milliseconds.
        preferences.edit().putLong("LAST_NEWS_CHECK", System.currentTimeMillis()).apply();
    }

    public boolean isFastAddEnabled() {
        return defaultPreferences.getBoolean("mode_rapide", false);
    }

    public boolean isSingleLanguageMode() {
        return defaultPreferences.getBoolean("single_language", false);
    }

    /** Last language id picked when adding, 0 when none. */
    public int getLastLanguage() {
        return preferences.getInt("LAST_LANGUAGE", 0);
    }

    public void setLastLanguage(int langue) {
        preferences.edit().putInt("LAST_LANGUAGE", langue).apply();
    }

    /** Language id of the default card language setting, 0 when unset. */
    public int getDefaultLanguageId() {
        // Parsed from a string like the night mode; a non-integer value throws
        // NumberFormatException.
        return Integer.parseInt(defaultPreferences.getString("pref_language", "0"));
    }

    public boolean isCountReverses() {
        return defaultPreferences.getBoolean("count_reverses", true);
    }

    public boolean isCountFirstEdition() {
        return defaultPreferences.getBoolean("count_first_edition", true);
    }

    public boolean isCountAlternates() {
        return defaultPreferences.getBoolean("count_alternates", false);
    }

    public boolean isMasterSet() {
        return defaultPreferences.getBoolean("master_set", false);
    }

    /** Card pictures in high definition rather than the standard ones. */
    public boolean isHighQuality() {
        return defaultPreferences.getBoolean("hd_scans", false);
    }

    public boolean showPrices() {
        return defaultPreferences.getBoolean("show_prices", false);
    }

    public boolean showSelectionCount() {
        return defaultPreferences.getBoolean("show_selection_count", false);
    }

    public boolean getShowNumberLimit() {
        return defaultPreferences.getBoolean("show_number_limit", false);
    }

    public boolean getCompactPictures() {
        return defaultPreferences.getBoolean("compact_pictures", false);
    }

    public boolean isCollectionMode() {
        return defaultPreferences.getBoolean("collection_mode", false);
    }

    public boolean isWishlistEnabled() {
        return defaultPreferences.getBoolean("wishlist_enabled", true);
    }

    public boolean getShowCardsTip() {
        return preferences.getBoolean("SHOW_CARDS_TIP", true);
    }

    public void disableCardsTip() {
        preferences.edit().putBoolean("SHOW_CARDS_TIP", false).apply();
    }

    public Set<Long> favoriteIds() {
        Set<Long> ids = new HashSet<>();
        // Ids are stored as strings in a string set and parsed back; an entry that is not a long
        // throws NumberFormatException.
        for (String id : preferences.getStringSet(FAVORITE_LISTES, new HashSet<>())) ids.add(Long.parseLong(id));
        return ids;
    }

    public void addFavoriteListe(long listeId) {
        // The set from getStringSet must not be changed in place, so a copy is edited and written
        // back; adding an id that is already present writes the same set.
        Set<String> ids = new HashSet<>(preferences.getStringSet(FAVORITE_LISTES, new HashSet<>()));
        ids.add(String.valueOf(listeId));
        preferences.edit().putStringSet(FAVORITE_LISTES, ids).apply();
    }

    public void removeFavoriteListe(long listeId) {
        Set<String> ids = new HashSet<>(preferences.getStringSet(FAVORITE_LISTES, new HashSet<>()));
        // Removing an absent id leaves the set as it was, and the set is written back anyway.
        ids.remove(String.valueOf(listeId));
        preferences.edit().putStringSet(FAVORITE_LISTES, ids).apply();
    }

    /** The saved card filters, as JSON; null when none are saved or saving is off. */
    public String getSavedFilters() {
        // With saving turned off the stored JSON is hidden, not deleted, so it comes back if
        // saving is turned on again.
        return defaultPreferences.getBoolean("save_filters", true) ? preferences.getString(CARDS_FILTERS, null) : null;
    }

    public void saveFilters(String json) {
        // Does nothing while saving is off, so the earlier JSON stays stored.
        if (defaultPreferences.getBoolean("save_filters", true)) preferences.edit().putString(CARDS_FILTERS, json).apply();
    }

    public void resetFilters() {
        // Removes the JSON whatever the save setting is.
        preferences.edit().remove(CARDS_FILTERS).apply();
    }
}
