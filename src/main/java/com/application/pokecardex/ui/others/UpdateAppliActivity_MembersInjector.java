/*
 * Sets UpdateAppliActivity's PreferencesManager and WorldSynchronizationManager through two
 * independent static assignments. Unlike the synchronization and account-deletion injectors, it
 * sets no Japan manager.
 */
package com.application.pokecardex.ui.others;

import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UpdateAppliActivity_MembersInjector implements MembersInjector<UpdateAppliActivity> {
  /**
   * Always throws, so the two static methods are the only way this class writes the activity's
   * fields.
   */
  @Override public void injectMembers(UpdateAppliActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectPreferencesManager(UpdateAppliActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectWorldSynchronizationManager(UpdateAppliActivity instance,
      WorldSynchronizationManager worldSynchronizationManager) {
    instance.worldSynchronizationManager = worldSynchronizationManager;
  }
}
