/*
 * Wires DeleteAccountActivity with a ServiceAPI, a PreferencesManager and three synchronization
 * managers: the base SynchronizationManager and the World and Japan variants. Each static method
 * copies one argument into one field with no check. The five calls are independent of each other
 * and of order, and a null argument leaves that field null.
 */
package com.application.pokecardex.ui.others;

import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.SynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  /**
   * Always throws UnsupportedOperationException, so nothing here fills the activity through the
   * MembersInjector interface.
   */
  @Override public void injectMembers(DeleteAccountActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectServiceAPI(DeleteAccountActivity instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  public static void injectPreferencesManager(DeleteAccountActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Takes the base SynchronizationManager type, which differs from the World and Japan manager
   * classes set by the next two methods.
   */
  public static void injectSynchronizationManager(DeleteAccountActivity instance,
      SynchronizationManager synchronizationManager) {
    instance.synchronizationManager = synchronizationManager;
  }

  public static void injectWorldSynchronizationManager(DeleteAccountActivity instance,
      WorldSynchronizationManager worldSynchronizationManager) {
    instance.worldSynchronizationManager = worldSynchronizationManager;
  }

  public static void injectJapanSynchronizationManager(DeleteAccountActivity instance,
      JapanSynchronizationManager japanSynchronizationManager) {
    instance.japanSynchronizationManager = japanSynchronizationManager;
  }
}
