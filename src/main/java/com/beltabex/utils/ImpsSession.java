/*
 * Wraps one private SharedPreferences file that holds the user's profile under fixed keys.
 * createLoginSession stores a whole UserDetails in one synchronous commit. getUserDetails reads
 * every key back into a string map; ImpsReportActivity, for example, takes "userid" and "pass"
 * from that map. Role id and locked amount are stored as ints and turned into strings on read,
 * while balance is stored as its string form.
 */
package com.beltabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltabex.bean.UserDetails;

import java.util.HashMap;

/**
 * The IMPS module's view of the logged-in user: the app's login preferences file and keys
 * (com.finance.payrs.utils.SessionManager), so the module always acts for the user logged in now
 * (also on screens opened before the DMR screen, such as the IMPS report) and getUserDetails() can
 * be passed back as "parcelmap". createLoginSession writes the details the DMR screen was opened
 * with.
 */
public class ImpsSession {

    /**
     * Any code that opens this same file sees these exact keys, so renaming a key changes what
     * every reader finds.
     */
    private static final String PREF_NAME = "UserDetailsDKI";

    public static final String KEY_USERID = "userid";
    public static final String KEY_PASSWORD = "pass";
    public static final String KEY_ROLEID = "urole";
    public static final String KEY_WLID = "wlid";
    public static final String KEY_NAME = "name";
    public static final String KEY_FIRMNAME = "firmname";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_CITY = "city";
    public static final String KEY_PINCODE = "pincode";
    public static final String KEY_STATE = "state";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_UPLINEID = "uplineid";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_CREATEDATE = "createdate";
    public static final String KEY_CREATETIME = "createtime";
    public static final String KEY_BALANCE = "balance";
    /**
     * The stored key is the literal "loctamt", so readers must use this constant rather than a
     * spelled-out name.
     */
    public static final String KEY_LOCKAMT = "loctamt";

    private final SharedPreferences pref;

    public ImpsSession(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(UserDetails details) {
        // commit() writes synchronously before returning, so a read straight after this call sees
        // the new values.
        pref.edit()
                .putString(KEY_USERID, details.getUserId())
                .putString(KEY_PASSWORD, details.getPassword())
                .putInt(KEY_ROLEID, details.getRoleId())
                .putString(KEY_WLID, details.getWlId())
                .putString(KEY_NAME, details.getName())
                .putString(KEY_FIRMNAME, details.getFirmName())
                .putString(KEY_ADDRESS, details.getAddress())
                .putString(KEY_CITY, details.getCity())
                .putString(KEY_PINCODE, details.getPinCode())
                .putString(KEY_STATE, details.getState())
                .putString(KEY_COUNTRY, details.getCountry())
                .putString(KEY_MOBILE, details.getMobile())
                .putString(KEY_UPLINEID, details.getUplineId())
                .putString(KEY_EMAIL, details.getEmail())
                .putString(KEY_CREATEDATE, details.getCreatedDate())
                .putString(KEY_CREATETIME, details.getCreatedTime())
                .putString(KEY_BALANCE, String.valueOf(details.getBalance()))
                .putInt(KEY_LOCKAMT, details.getLockedAmount())
                .commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // Each string key is read with a null default, so a key that was never written appears in
        // the map with a null value.
        for (String key : new String[]{KEY_USERID, KEY_PASSWORD, KEY_WLID, KEY_NAME, KEY_FIRMNAME,
                KEY_ADDRESS, KEY_CITY, KEY_PINCODE, KEY_STATE, KEY_COUNTRY, KEY_MOBILE, KEY_UPLINEID,
                KEY_EMAIL, KEY_CREATEDATE, KEY_CREATETIME, KEY_BALANCE}) {
            user.put(key, pref.getString(key, null));
        }
        // Role id and locked amount were stored with putInt, so they must be read with getInt; a
        // string read of either would throw a ClassCastException. Before any login both come back
        // as "0".
        user.put(KEY_ROLEID, String.valueOf(pref.getInt(KEY_ROLEID, 0)));
        user.put(KEY_LOCKAMT, String.valueOf(pref.getInt(KEY_LOCKAMT, 0)));
        return user;
    }
}
