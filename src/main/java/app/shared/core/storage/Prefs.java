package app.shared.core.storage;

import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, set by ThisApp when the app starts.
 */
public final class Prefs {
   /**
    * This is null until ThisApp sets it, so any read before then throws NullPointerException.
    */
   public static SharedPreferences preferences;
}
