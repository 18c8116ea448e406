package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The setting that points every base URL of the app at the stand-in server (the app's code keeps
 * its own URLs). Classes are reached by name, so a class that is not in the build is skipped;
 * cached Retrofit instances are dropped so that the next call is built on the new URL.
 */
public final class PointApp {
    /** Host and path for com.beltabex.ImpsOps.BeneficiaryVerification (its caller passes "host/path"; it asks over HTTPS, which the stand-in does not serve). */
    public static String impsDomain;
    /** Full URL for com.beltabex.ImpsOps.ConfirmBenifeciary (its caller passes the URL). */
    public static String impsConfirmUrl;

    private PointApp() { }

    /** Points every server of the app at the stand-in at {@code base} (e.g. http://127.0.0.1:8080/). */
    public static void to(String base) {
        String b = base.endsWith("/") ? base : base + "/";
        String p = "com.finance.payrs.";
        set(p + "retrofit.RetrofitClient", b + "main/", "baseUrl");
        set(p + "retrofit.RetrofitClient", b + "pages/about.html", "baseUrlForAboutUs");
        set(p + "activity.webview.WebViewActivity", b + "pages/plans.html", "plansUrl");
        set(p + "retrofit.planInfo.RetrofitClientPlanInfo", b + "plans/", "baseUrl");
        set(p + "retrofit.Moffer.RetrofitClientMoffer", b + "moffer/", "baseUrl");
        set(p + "activity.mplan.retrofitutil.RetrofitClientRoffer", b + "roffer/", "baseUrl");
        set(p + "retrofit.RetrofitLanguageApiClient", b + "translate/", "baseUrl");
        set(p + "aeps.retrofit.RetrofitClientMain", b + "aeps/", "baseUrl", "baseUrlProduction");
        set(p + "aeps.retrofit.RetrofitClient", b + "aeps/", "baseUrl", "baseUrlLive", "baseUrlUAT");
        set("com.beltabex.retrofit.RetrofitClient", b + "imps/", "baseUrl");
        String sdk = "com.bridera.epmoney.epmoneylib.application.PaisanikalSDKApp";
        try {
            Class<?> c = Class.forName(sdk);
            Object companion = c.getField("Companion").get(null);
            companion.getClass().getMethod("changeBaseUrl", String.class).invoke(companion, b + "sdk/");
        } catch (ReflectiveOperationException | LinkageError e) {
            set(sdk, b + "sdk/", "apiBaseUrl");
        }
        set(sdk, null, "mRestApis", "mRetrofit");
        impsDomain = b.replaceFirst("^http://", "") + "imps";
        impsConfirmUrl = b + "imps/confirmVerificationAndroid";
    }

    /** Sets static fields of a class (when present) and drops its cached Retrofit and service. */
    private static void set(String cls, String value, String... fields) {
        Class<?> c;
        try { c = Class.forName(cls); } catch (ClassNotFoundException | LinkageError e) { return; }
        for (String f : fields) put(c, f, value);
        put(c, "retrofit", null);
        put(c, "apiService", null);
    }

    private static void put(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) return;
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // a field this version of the class does not have
        }
    }
}
