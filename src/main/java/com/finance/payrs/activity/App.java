/*
 * Extends ApplicationTest and, when the class loads, enables AppCompat vector drawables from
 * resources.
 */
package com.finance.payrs.activity;

import com.finance.payrs.retrofit.ApplicationTest;

import androidx.appcompat.app.AppCompatDelegate;

public class App extends ApplicationTest {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
