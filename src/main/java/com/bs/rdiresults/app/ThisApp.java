/*
 * Sets up application-wide state at start: the private preferences file in Prefs.preferences and
 * an ApiService in api. The service is built from an OkHttp client with 60-second connect and read
 * timeouts plus auth and logging interceptors, a base URL that must end in a slash, converter and
 * call-adapter lists taken partly from y.PLATFORM, and a d0 instance. Calls on api go through a
 * dynamic proxy backed by c0.
 */
package com.bs.rdiresults.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.shared.core.api.ApiService;
import app.network.auth.AuthInterceptor;
import app.shared.core.storage.Prefs;

import com.google.gson.Gson;

import i.c0;
import i.d0;
import i.y;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ThisApp extends Application {
    public ApiService api;

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.preferences = getSharedPreferences("localdukaanseller", MODE_PRIVATE);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Requests and answers are logged in full in debuggable builds only.
        httpLoggingInterceptor.setLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        // Added before the logger, so logged requests show what AuthInterceptor changed.
        builder.interceptors().add(AuthInterceptor.instance);
        builder.interceptors().add(httpLoggingInterceptor);
        y platform = y.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The system property results.baseUrl overrides the default address; HttpUrl.get throws
        // IllegalArgumentException if the text is not a valid http or https URL.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("results.baseUrl", "http://backend.example/api/v1/"));
        List<String> pathSegments = baseUrl.pathSegments();
        // A trailing slash leaves an empty last path segment, e.g. .../api/v1/ gives api, v1 and
        // an empty one, while .../api/v1 ends in v1 and is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        OkHttpClient client = builder.build();
        converterFactories.add(GsonConverterFactory.create(new Gson()));
        Executor callbackExecutor = platform.defaultCallbackExecutor();
        // The caller's list, empty here, comes before the platform defaults.
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.addAll(platform.defaultCallAdapterFactories(callbackExecutor));
        // Converters in order: i.a first, then Gson, then the platform defaults; the capacity
        // counts exactly these.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + platform.defaultConverterFactoriesSize());
        allConverterFactories.add(new i.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.defaultConverterFactories());
        d0 retrofit = new d0(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        if (retrofit.validateEagerly) {
            // When the flag is set, each non-default, non-static method is loaded before its first
            // use.
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!platform.isDefaultMethod(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        ClassLoader classLoader = ApiService.class.getClassLoader();
        Class[] interfaces = {ApiService.class};
        // The proxy is created only for an interface that extends no other interface; otherwise
        // startup fails with IllegalArgumentException.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        } else {
            this.api = (ApiService) Proxy.newProxyInstance(classLoader, interfaces, new c0(retrofit, ApiService.class));
        }
    }
}
