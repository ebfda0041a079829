/*
 * Puts a BlocsRepository into ScansBlocsFragment's blocsRepository field through a single static
 * setter that stores the reference it gets without checks, while injectMembers throws instead.
 */
package com.application.pokecardex.ui.scans;

import com.application.pokecardex.database.repository.BlocsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScansBlocsFragment_MembersInjector implements MembersInjector<ScansBlocsFragment> {
  @Override public void injectMembers(ScansBlocsFragment instance) { throw new UnsupportedOperationException(); }
  public static void injectBlocsRepository(ScansBlocsFragment instance,
      BlocsRepository blocsRepository) {
    instance.blocsRepository = blocsRepository;
  }
}
