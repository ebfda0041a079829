/*
 * Assigns a SelectionRaretesRepository to SelectionRaretesActivity's field of the same name
 * through one static method. A later call replaces the stored reference, and the instance method
 * injectMembers throws rather than injecting.
 */
package com.application.pokecardex.ui.selection;

import com.application.pokecardex.database.repository.SelectionRaretesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectionRaretesActivity_MembersInjector implements MembersInjector<SelectionRaretesActivity> {
  @Override public void injectMembers(SelectionRaretesActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectSelectionRaretesRepository(SelectionRaretesActivity instance,
      SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }
}
