/*
 * Stores a NewsViewModelFactory in NewsFragment's newsViewModelFactory field through one static
 * setter, while the instance-level injectMembers throws instead of doing this work.
 */
package com.application.pokecardex.ui.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  @Override public void injectMembers(NewsFragment instance) { throw new UnsupportedOperationException(); }
  public static void injectNewsViewModelFactory(NewsFragment instance,
      NewsViewModelFactory newsViewModelFactory) {
    instance.newsViewModelFactory = newsViewModelFactory;
  }
}
