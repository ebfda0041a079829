/*
 * Fills SelectLangageActivity's PreferencesManager and its two SeriesDao fields, seriesDao and
 * seriesJapDao, with one plain assignment per static method.
 */
package com.application.pokecardex.ui.others;

import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectLangageActivity_MembersInjector implements MembersInjector<SelectLangageActivity> {
  /**
   * Throws on any call, leaving the three static setters as the only writers here.
   */
  @Override public void injectMembers(SelectLangageActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectPreferencesManager(SelectLangageActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Writes seriesDao only. seriesJapDao is set separately by the next method and keeps its prior
   * value until then.
   */
  public static void injectSeriesDao(SelectLangageActivity instance, SeriesDao seriesDao) {
    instance.seriesDao = seriesDao;
  }

  /**
   * Fills seriesJapDao. Passing the primary DAO here still compiles, because the two fields
   * share a type.
   */
  public static void injectSeriesJapDao(SelectLangageActivity instance,
      SeriesDao seriesJapDao) {
    instance.seriesJapDao = seriesJapDao;
  }
}
