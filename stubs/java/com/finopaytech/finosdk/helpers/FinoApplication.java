// Stand-in for the AEPS device SDK's FinoApplication (com.finopaytech.finosdk), which no registry
// serves. Only init(Application) is called: it records the application for the SDK.
package com.finopaytech.finosdk.helpers;

import android.app.Application;

public final class FinoApplication {
    private static Application application;

    private FinoApplication() {}

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
