/*
 * Sets the two fields ListesFragment needs, a SharedPreferences and a ListesRepository, each by a
 * plain static assignment that stores whatever is passed, null included.
 */
package com.application.pokecardex.ui.listes;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.ListesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ListesFragment_MembersInjector implements MembersInjector<ListesFragment> {
  @Override public void injectMembers(ListesFragment instance) { throw new UnsupportedOperationException(); }
  /**
   * The method name says SharedPreferences, but the field written is preferences.
   */
  public static void injectSharedPreferences(ListesFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectListesRepository(ListesFragment instance,
      ListesRepository listesRepository) {
    instance.listesRepository = listesRepository;
  }
}
