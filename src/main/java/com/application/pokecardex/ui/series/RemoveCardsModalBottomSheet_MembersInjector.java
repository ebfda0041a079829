/*
 * Gives RemoveCardsModalBottomSheet its AjoutsManager by a plain static assignment of the passed
 * reference, null included. The interface method injectMembers throws
 * UnsupportedOperationException instead of injecting.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.managers.AjoutsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RemoveCardsModalBottomSheet_MembersInjector implements MembersInjector<RemoveCardsModalBottomSheet> {
  @Override public void injectMembers(RemoveCardsModalBottomSheet instance) { throw new UnsupportedOperationException(); }
  public static void injectAjoutsManager(RemoveCardsModalBottomSheet instance,
      AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }
}
