package com.finance.payrs.activity;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class App extends Application {
    static {
        // Runs once at class load, before any activity, allowing vector drawables from resources
        // in compat views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
