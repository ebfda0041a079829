/*
 * Sets CameraScanActivity's injected fields directly, with one static method per field: an
 * AjoutsManager, a view model factory and two LiveData holders. The LiveData parameters are raw
 * MutableLiveData, so no value type is enforced when they are stored, and the activity must read
 * them with the type it expects.
 */
package com.application.pokecardex.ui.camera;

import androidx.lifecycle.MutableLiveData;

import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraScanActivity_MembersInjector implements MembersInjector<CameraScanActivity> {
  @Override public void injectMembers(CameraScanActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectAjoutsManager(CameraScanActivity instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  // The method is named injectViewModelFactory, but the field it writes is
  // cameraScanViewModelFactory.
  public static void injectViewModelFactory(CameraScanActivity instance,
      CameraScanViewModelFactory cameraScanViewModelFactory) {
    instance.cameraScanViewModelFactory = cameraScanViewModelFactory;
  }

  public static void injectStatusLiveData(CameraScanActivity instance,
      MutableLiveData statusLiveData) {
    instance.statusLiveData = statusLiveData;
  }

  public static void injectCardsLiveData(CameraScanActivity instance,
      MutableLiveData cardsLiveData) {
    instance.cardsLiveData = cardsLiveData;
  }
}
