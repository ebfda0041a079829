/*
 * Writes a SharedPreferences into BaseActivity.preferences through a static helper that component
 * code can call. The plain assignment works only because the field is public.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    @Override public void injectMembers(BaseActivity instance) { throw new UnsupportedOperationException(); }
    public static void injectPreferences(BaseActivity baseActivity, SharedPreferences sharedPreferences) {
        baseActivity.preferences = sharedPreferences;
    }
}
