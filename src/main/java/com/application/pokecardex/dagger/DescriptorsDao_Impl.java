package com.application.pokecardex.dagger;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DescriptorsDao_Impl implements DescriptorsDao {
  private final RoomDatabase __db;

  public DescriptorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
