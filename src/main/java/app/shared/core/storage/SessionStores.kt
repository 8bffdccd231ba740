package app.shared.core.storage

import android.content.Context

import com.google.gson.Gson

/** Keeps the SessionStore as JSON in the app's SharedPreferences. */
object SessionStores {
    private const val KEY = "session_store"

    /**
     * JvmField lets Java code read HELPER as a static field, with no getter.
     */
    @JvmField
    val HELPER = Helper()

    class Helper {
        /** The saved store, or null when none is saved. */
        fun get(context: Context): SessionStore? =
            Prefs.preferences.getString(KEY, null)?.let { Gson().fromJson(it, SessionStore::class.java) }

        fun set(context: Context, store: SessionStore) {
            // apply changes the in-memory value at once and writes to disk later, so a get right
            // after sees the new store.
            Prefs.preferences.edit().putString(KEY, Gson().toJson(store)).apply()
        }
    }
}
