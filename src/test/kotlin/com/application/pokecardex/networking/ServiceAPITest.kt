/*
 * Drives the service layer end to end against a local stub HTTP server. The flow registers an
 * account, gets one login refused and one accepted, then fetches the world and Japanese catalogues
 * and the profile. Retrofit is built by hand with Gson and RxJava 2 adapters, and the service
 * wraps the PokecardexAPI created from it. The accepted login's user id and salt are stored in the
 * named preferences before the catalogue and profile calls are made.
 */
package com.application.pokecardex.networking

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.base.Const
import com.application.pokecardex.managers.PreferencesManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceAPITest {
    @Test
    fun registersLogsInAndFetchesTheCatalogue() {
        // Port 0 lets the system pick a free port, which is read back from the server address for
        // the base URL; the finally block stops the server even when an assertion fails.
        val server = StubServer.start(0)
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val prefs = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)
            val retrofit = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}")
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            // The service gets a preferences manager over the same named store the test writes the
            // login into below.
            val api = ServiceAPI(retrofit.create(PokecardexAPI::class.java), context,
                PreferencesManager(prefs, PreferenceManager.getDefaultSharedPreferences(context)))

            assertEquals(true, api.inscription("sacha", "sacha@example.org", "secret").blockingFirst().state)
            val refused = api.login("sacha", "wrong").blockingFirst()
            assertEquals(false, refused.state)
            // A wrong password still yields a normal response, with state false and error code 11,
            // rather than an error on the observable.
            assertEquals(11, refused.errorCode)
            val login = api.login("sacha", "secret").blockingFirst()
            assertEquals(true, login.state)
            // commit() writes synchronously, so the id and salt are stored before the catalogue
            // requests below are sent.
            prefs.edit().putInt(Const.id, login.idUser).putString(Const.saltAppli, login.saltAppli).commit()

            // blockingGet waits for the single response; a null error together with non-empty
            // blocs, series and cards shows that the stub served a whole catalogue.
            val world = api.getWorldCollection(emptyList(), emptyList(), false, login.idUser).blockingGet()
            assertNull(world.error)
            assertTrue(world.blocs.isNotEmpty() && world.series.isNotEmpty() && world.cartes.isNotEmpty())
            assertTrue(api.getJapanCollection(emptyList(), emptyList(), false, login.idUser).blockingGet().cartes.isNotEmpty())
            // profile takes no arguments, so a pseudo equal to the registered name shows it
            // resolved the account logged in above.
            assertEquals("sacha", api.profile.blockingGet().pseudo)
        } finally {
            server.stop(0)
        }
    }
}
