package com.bs.rdiresults.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import app.shared.core.api.ApiService;
import app.network.auth.AuthInterceptor;
import app.shared.core.storage.Prefs;

import d.f.b.i_2;

import f.s;
import f.w;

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

public final class ThisApp extends Application {
    public ApiService api;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences("localdukaanseller", 0);
        Prefs.preferences = sharedPreferences;
        f.j0.a httpLoggingInterceptor = new f.j0.a();
        // Requests and answers are logged in full in debuggable builds only.
        httpLoggingInterceptor.a_3 = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? f.j0.a.a_2.BODY : f.j0.a.a_2.NONE;
        w.b_2 builder = new w.b_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.t = f.i0.c_2.c("timeout", 60L, timeUnit);
        builder.s = f.i0.c_2.c("timeout", 60L, timeUnit);
        builder.d.add(AuthInterceptor.instance);
        builder.d.add(httpLoggingInterceptor);
        y platform = y.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        s.a urlBuilder = new s.a();
        urlBuilder.c(null, System.getProperty("results.baseUrl", "http://backend.example/api/v1/"));
        s baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.f_4;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        w client = new w(builder);
        converterFactories.add(new i.i0.a.a(new i_2()));
        Executor callbackExecutor = platform.b();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.addAll(platform.a(callbackExecutor));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + platform.d());
        allConverterFactories.add(new i.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.c());
        d0 build = new d0(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        if (build.f) {
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    build.b(method);
                }
            }
        }
        ClassLoader classLoader = ApiService.class.getClassLoader();
        Class[] interfaces = {ApiService.class};
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        } else {
            this.api = (ApiService) Proxy.newProxyInstance(classLoader, interfaces, new c0(build, ApiService.class));
        }
    }
}
