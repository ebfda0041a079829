/*
 * Fills SelectionSeriesActivity with BlocsRepository, SeriesRepository and
 * AffichageSerieRepository, one static method per field, each a plain assignment of the given
 * reference. The three fields are distinct, so the calls can run in any order without one
 * overwriting another.
 */
package com.application.pokecardex.ui.selection;

import com.application.pokecardex.database.repository.AffichageSerieRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectionSeriesActivity_MembersInjector implements MembersInjector<SelectionSeriesActivity> {
  /**
   * Throws on every call, so field injection here happens only through the static methods.
   */
  @Override public void injectMembers(SelectionSeriesActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectBlocsRepository(SelectionSeriesActivity instance,
      BlocsRepository blocsRepository) {
    instance.blocsRepository = blocsRepository;
  }

  public static void injectSeriesRepository(SelectionSeriesActivity instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  public static void injectAffichageSerieRepository(SelectionSeriesActivity instance,
      AffichageSerieRepository affichageSerieRepository) {
    instance.affichageSerieRepository = affichageSerieRepository;
  }
}
