/*
 * Adds a JSON content type, the stored auth token and a versioned Accept header to each request
 * this interceptor handles, then passes the rebuilt request down the chain.
 */
package app.network.auth;

import app.shared.core.storage.Prefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
   public static final AuthInterceptor instance = new AuthInterceptor();

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request.Builder builder = chain.request().newBuilder();
      builder.addHeader("Content-Type", "application/json");
      // The token is read on every call, so a newly saved token applies to the next request; with
      // no saved token the header is still sent, holding the empty default.
      String authToken = String.valueOf(Prefs.preferences.getString("auth_token", ""));
      builder.addHeader("Authorization", authToken);
      builder.addHeader("Accept", "application/vnd.gaming.v1");
      // Passes the rebuilt request on along the same chain.
      return chain.proceed(builder.build());
   }
}
