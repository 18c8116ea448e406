/*
 * Keeps the signed-in user's profile in the "UserDetailsDKI" SharedPreferences file and a token in
 * a separate "tokenfirebase" file. createLoginSession writes the full profile with the login flag
 * and a default language, and the update methods rewrite chosen keys. getUserDetails reads the
 * profile back as a map of strings, and logoutUser wipes the profile file. Each instance holds one
 * editor per file for its whole life.
 */
package com.finance.payrs.aeps;

import android.content.Context;
import android.content.SharedPreferences;

import com.finance.payrs.model.UserDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class AepsSessionManager {
    // Sharedpref file name
    private static final String PREF_NAME = "UserDetailsDKI";
    /**
     * The token has its own file, so logoutUser, which clears only the profile file, keeps the
     * token.
     */
    private static final String PREF_NAME2 = "tokenfirebase";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    // User name
    public static final String KEY_NAME = "name";

    // Email address
    public static final String KEY_EMAIL = "email";

    public static final String KEY_ADDRESS = "address";

    public static final String KEY_CITY = "city";

    public static final String KEY_STATE = "state";

    public static final String KEY_PINCODE = "pincode";

    public static final String KEY_MOBILE = "mobile";

    public static final String KEY_COUNTRY = "country";

    /**
     * Balance is kept as text written with String.valueOf, so updateBalance(150.0) stores "150.0".
     */
    public static final String KEY_BALANCE = "balance";

    public static final String KEY_CREATEDATE = "createdate";

    public static final String KEY_CREATETIME = "createtime";

    public static final String KEY_FIRMNAME = "firmname";

    /**
     * Stored with putInt and read with getInt; writing another type under this key would make the
     * getInt read throw ClassCastException.
     */
    public static final String KEY_LOCKAMT = "loctamt";

    public static final String KEY_PASSWORD = "pass";

    public static final String KEY_UPLINEID = "uplineid";

    public static final String KEY_USERID = "userid";

    public static final String KEY_WLID = "wlid";

    public static final String KEY_ROLEID = "urole";

    public static final String KEY_LANG_NAME = "lang_name";

    public static final String KEY_LANG_CODE = "lang_code";

    private static final String KEY_TOKEN = "token";

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    SharedPreferences preftoken;

    SharedPreferences.Editor editor2;

    // Context
    Context _context;


    /**
     * Both files open in private mode and each gets one editor held for the object's life, so
     * edits made through this instance pile up on the same editor until the next commit or apply.
     */
    public AepsSessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        preftoken = _context.getSharedPreferences(PREF_NAME2, PRIVATE_MODE);
        editor = pref.edit();
        editor2 = preftoken.edit();
    }


    /**
     * Create login session
     */
    public void createLoginSession(UserDetails data) {


        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing name in pref
        editor.putString(KEY_NAME, data.getName());

        // Storing email in pref
        editor.putString(KEY_EMAIL, data.getEmail());

        editor.putString(KEY_ADDRESS, data.getAddress());

        editor.putString(KEY_CITY, data.getCity());

        editor.putString(KEY_STATE, data.getState());

        editor.putString(KEY_PINCODE, data.getPinCode());

        editor.putString(KEY_MOBILE, data.getMobile());

        editor.putString(KEY_COUNTRY, data.getCountry());

        editor.putString(KEY_BALANCE, String.valueOf(data.getBalance()));

        editor.putString(KEY_CREATEDATE, data.getCreatedDate());

        editor.putString(KEY_CREATETIME, data.getCreatedTime());

        editor.putString(KEY_FIRMNAME, data.getFirmName());

        // Locked amount and role id are stored as ints, unlike the other fields.
        editor.putInt(KEY_LOCKAMT, data.getLockedAmount());

        editor.putString(KEY_PASSWORD, data.getPassword());

        editor.putString(KEY_UPLINEID, data.getUplineId());

        editor.putString(KEY_WLID, data.getWlId());

        editor.putString(KEY_USERID, data.getUserId());

        editor.putInt(KEY_ROLEID, data.getRoleId());

        // A new session always starts with English ("en"), overwriting any language saved before.
        editor.putString(KEY_LANG_NAME, "English");
        editor.putString(KEY_LANG_CODE, "en");

        // commit changes
        editor.commit();
    }

    public void saveToken(String token) {
        editor2.putString(KEY_TOKEN, token);
        // commit blocks until the file is saved, while the profile updates below use apply, which
        // saves in the background.
        editor2.commit();
    }

    public void savePassword(String pass) {
        editor.putString(KEY_PASSWORD, pass);
        editor.apply();
    }

    public void updateBalance(double balance) {
        editor.putString(KEY_BALANCE, String.valueOf(balance));
        editor.apply();
    }

    /**
     * Refreshes only balance and locked amount from a newer UserDetails, leaving the rest of the
     * profile alone.
     */
    public void updateUserData(UserDetails data) {
        editor.putString(KEY_BALANCE, String.valueOf(data.getBalance()));
        editor.putInt(KEY_LOCKAMT, data.getLockedAmount());
        editor.apply();
    }

    /**
     * Expects at least six entries in the fixed order name, firm name, country, state, city,
     * address. A shorter list throws IndexOutOfBoundsException before apply runs, but entries
     * already put stay pending on the shared editor.
     */
    public void updateUserDetail(ArrayList<String> list) {
        editor.putString(KEY_NAME, list.get(0));
        editor.putString(KEY_FIRMNAME, list.get(1));
        editor.putString(KEY_COUNTRY, list.get(2));
        editor.putString(KEY_STATE, list.get(3));
        editor.putString(KEY_CITY, list.get(4));
        editor.putString(KEY_ADDRESS, list.get(5));
        editor.apply();
    }


    public String getToken() {
        // Null when saveToken has never run.
        return preftoken.getString(KEY_TOKEN, null);
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {
        //Use hashmap to store user credentials
        HashMap<String, String> user = new HashMap<>();


        // user password
        user.put(KEY_PASSWORD, pref.getString(KEY_PASSWORD, null));

        // user id
        user.put(KEY_USERID, pref.getString(KEY_USERID, null));

        // user upline id
        user.put(KEY_UPLINEID, pref.getString(KEY_UPLINEID, null));

        // user balance
        user.put(KEY_BALANCE, String.valueOf(pref.getString(KEY_BALANCE, null)));

        // user email id
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));

        // user address
        user.put(KEY_ADDRESS, pref.getString(KEY_ADDRESS, null));

        // user city
        user.put(KEY_CITY, pref.getString(KEY_CITY, null));

        // user state
        user.put(KEY_STATE, pref.getString(KEY_STATE, null));

        // user pin code
        user.put(KEY_PINCODE, pref.getString(KEY_PINCODE, null));

        // user country
        user.put(KEY_COUNTRY, pref.getString(KEY_COUNTRY, null));

        // user createDate
        user.put(KEY_CREATEDATE, pref.getString(KEY_CREATEDATE, null));

        // user createTime
        user.put(KEY_CREATETIME, pref.getString(KEY_CREATETIME, null));

        // user FirmName
        user.put(KEY_FIRMNAME, pref.getString(KEY_FIRMNAME, null));

        // user locked Amount
        user.put(KEY_LOCKAMT, String.valueOf(pref.getInt(KEY_LOCKAMT, 0)));

        // user mobile number
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));

        // user Complete Name
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));

        // user Role Id
        user.put(KEY_ROLEID, String.valueOf(pref.getInt(KEY_ROLEID, 0)));

        // user whiteLabelId
        user.put(KEY_WLID, pref.getString(KEY_WLID, null));


        // language name
        user.put(KEY_LANG_NAME, pref.getString(KEY_LANG_NAME, null));

        // language code
        user.put(KEY_LANG_CODE, pref.getString(KEY_LANG_CODE, null));

        // Missing string keys map to null and missing ints to "0". The balance goes through
        // String.valueOf, so an absent balance comes back as the text "null". The password and
        // user id are included; the token is not.
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all user data from Shared Preferences
        editor.clear();
        // Removes every key in the profile file, including the login flag and language, while the
        // token file is untouched.
        editor.commit();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // False until createLoginSession has run, and again after logoutUser.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
