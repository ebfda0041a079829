/*
 * Sets the shared dependencies of the generic BaseSerieFragment: a StatsManager, BlocsRepository,
 * SeriesRepository, CartesRepository and a default SharedPreferences. The class is generic over
 * the ViewBinding type VB, but its static setters take the raw BaseSerieFragment. One setter
 * therefore serves every binding type without a type argument.
 */
package com.application.pokecardex.ui.series;

import android.content.SharedPreferences;

import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.StatsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseSerieFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseSerieFragment<VB>> {
  /**
   * Throws for any instance, whatever VB is.
   */
  @Override public void injectMembers(BaseSerieFragment<VB> instance) { throw new UnsupportedOperationException(); }
  public static void injectStatsManager(BaseSerieFragment instance, StatsManager statsManager) {
    instance.statsManager = statsManager;
  }

  public static void injectBlocsRepository(BaseSerieFragment instance,
      BlocsRepository blocsRepository) {
    instance.blocsRepository = blocsRepository;
  }

  public static void injectSeriesRepository(BaseSerieFragment instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  public static void injectCartesRepository(BaseSerieFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  /**
   * The preferences land in the field defaultSharedPreferences, not in a field named after the
   * method.
   */
  public static void injectSharedPreferences(BaseSerieFragment instance,
      SharedPreferences defaultSharedPreferences) {
    instance.defaultSharedPreferences = defaultSharedPreferences;
  }
}
