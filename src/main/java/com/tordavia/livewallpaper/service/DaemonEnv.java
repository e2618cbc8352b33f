/*
 * Holds the application context and service class set at process start; every helper here uses
 * sApp, so calls made before initialize fail.
 */
package com.tordavia.livewallpaper.service;

import android.content.Context;
import android.content.Intent;

public class DaemonEnv {
    public static Context sApp;
    public static Class<?> sServiceClass;
    public static boolean sInitialized;

    public static void initialize(Context app, Class<?> serviceClass) {
        sApp = app;
        sServiceClass = serviceClass;
        sInitialized = true;
    }

    /**
     * Only starts the service; nothing binds here.
     */
    public static void startServiceMayBind(Class<?> serviceClass) {
        sApp.startService(new Intent(sApp, serviceClass));
    }
}
