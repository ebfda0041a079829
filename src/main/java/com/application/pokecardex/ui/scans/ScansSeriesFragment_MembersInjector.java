/*
 * Gives ScansSeriesFragment a SeriesRepository and a BlocsRepository, each through its own static
 * setter that overwrites one field with the given reference, null included.
 */
package com.application.pokecardex.ui.scans;

import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScansSeriesFragment_MembersInjector implements MembersInjector<ScansSeriesFragment> {
  /**
   * Throws UnsupportedOperationException for any instance, so the two setters below are the only
   * writers.
   */
  @Override public void injectMembers(ScansSeriesFragment instance) { throw new UnsupportedOperationException(); }
  public static void injectSeriesRepository(ScansSeriesFragment instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  public static void injectBlocsRepository(ScansSeriesFragment instance,
      BlocsRepository blocsRepository) {
    instance.blocsRepository = blocsRepository;
  }
}
