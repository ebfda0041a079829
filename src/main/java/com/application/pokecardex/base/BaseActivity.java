/*
 * Base for the app's activities. onCreate injects dependencies, may lock the screen to portrait,
 * and caches the analytics tracker and the current orientation; onDestroy clears the disposables
 * that subclasses add. Errors go to Firebase Crashlytics, both directly and when a result for
 * request code 1 comes back cancelled with a Throwable extra. The toolbar's up button leads to
 * back navigation.
 */
package com.application.pokecardex.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.application.pokecardex.util.AnalyticsApplication;
import com.application.pokecardex.util.FragmentUtils;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so a single value is shared by every activity instance.
     */
    public static String toolbarTitle = null;
    public SharedPreferences preferences;
    /**
     * onDestroy clears rather than disposes this container: current subscriptions are disposed,
     * but the container stays usable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public int orientation;
    public Tracker analyticsTracker;

    public void clearBackStack() {
        // The flag is raised while the whole back stack is popped
        FragmentUtils.isClearingBackStack = true;
        // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops every entry. The immediate
        // variant finishes before it returns, so the flag is lowered only after all pops have run.
        getSupportFragmentManager().popBackStackImmediate(null, 1);
        FragmentUtils.isClearingBackStack = false;
    }

    public void reportError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void showHomeUpButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Throwable throwable;
        // Result code 0 is RESULT_CANCELED. The extra is read inside the condition, only after the
        // cheaper checks have passed.
        if (requestCode == 1 && resultCode == 0 && data != null && (throwable = (Throwable) data.getSerializableExtra("ERROR_THROWABLE")) != null) {
            reportError(throwable);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AnalyticsApplication) getApplication()).getAppComponent().injectBaseActivity(this);
        if (getResources().getBoolean(com.application.pokecardex.R.bool.portrait_only)) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(1);
        }
        this.analyticsTracker = ((AnalyticsApplication) getApplication()).getTracker();
        this.orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The item still goes on to super, and super's return value is passed back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
