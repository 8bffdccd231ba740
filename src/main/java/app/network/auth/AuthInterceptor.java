package app.network.auth;

import android.content.SharedPreferences;

import app.shared.core.storage.Prefs;

import f.d0;
import f.i0.g.f_2;
import f.t;
import f.z;

/**
 * Adds JSON, auth and API-version headers to every outgoing request. One shared instance.
 */
public final class AuthInterceptor implements t {
   public static final AuthInterceptor instance;

   @Override
   public final d0 a(t.a chain) {
      f_2 realChain = (f_2) chain;
      z request = realChain.f;
      z.a builder = new z.a(request);
      builder.c.a("Content-Type", "application/json");
      SharedPreferences preferences = Prefs.preferences;
      // With no saved token the header is sent with an empty value, not left out.
      String authToken = String.valueOf(preferences.getString("auth_token", ""));
      builder.c.a("Authorization", authToken);
      builder.c.a("Accept", "application/vnd.gaming.v1");
      // Passes the rebuilt request on along the same chain, keeping its connection state.
      return realChain.b(builder.a(), realChain.b, realChain.c, realChain.d_4);
   }

   static {
      AuthInterceptor var0 = new AuthInterceptor();
      instance = var0;
   }
}
