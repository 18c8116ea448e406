/*
 * Keeps the logged-in user's profile, balances and language in the private "UserDetailsDKI"
 * preferences file. The token goes in a separate "tokenfirebase" file, and a bank-details list
 * goes in Hawk storage. createLoginSession writes the full profile and the login flag, and the
 * update methods overwrite subsets of those keys. getUserDetails reads them back as a map of
 * strings keyed by the KEY_ constants. logoutUser clears only the profile file, so the token
 * survives logout.
 */
package com.finance.payrs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.finance.payrs.model.BankDetails;
import com.finance.payrs.model.Language;
import com.finance.payrs.model.UserDetails;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionManager {
    // Shared Preferences
    SharedPreferences pref;
    /**
     * Holds only KEY_TOKEN. It is kept apart from pref so that logoutUser's clear does not remove
     * the token.
     */
    SharedPreferences preftoken;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    /**
     * Editor for preftoken, while editor serves pref. Each is created once in the constructor and
     * reused by every method.
     */
    SharedPreferences.Editor editor2;


    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Sharedpref file name
    private static final String PREF_NAME = "UserDetailsDKI";

    private static final String PREF_NAME2 = "tokenfirebase";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "name";

    public static final String KEY_FIRMNAME = "firmname";


    public static final String KEY_WLID = "wlid";

    public static final String KEY_CITY = "city";

    public static final String KEY_PINCODE = "pincode";

    public static final String KEY_COUNTRY = "country";

    /**
     * The role and the locked amount are stored as ints, while the other profile fields are
     * strings.
     */
    public static final String KEY_ROLEID = "urole";


    public static final String KEY_LOCKAMT = "loctamt";


    public static final String KEY_ADDRESS = "address";

    public static final String KEY_MOBILE = "mobile";

    public static final String KEY_CREATETIME = "createtime";

    public static final String KEY_UPLINEID = "uplineid";

    public static final String KEY_CREATEDATE = "createdate";

    // Email address (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";

    // user balance
    public static final String KEY_BALANCE = "balance";

    public static final String KEY_DMRUTILITY_BALANCE = "dmrutilbal";

    public static final String KEY_PAN_BALANCE = "panbal";

    public static final String KEY_USERID = "userid";

    public static final String KEY_STATE = "state";

    public static final String KEY_PASSWORD = "pass";

    //Token
    private static final String KEY_TOKEN = "token";

    public static final String KEY_LANG_NAME = "lang_name";

    public static final String KEY_LANG_CODE = "lang_code";

    public static final String KEY_AEPS_AGENT_CODE = "AEPS_AGENT_CODE";

    /**
     * Unlike the other keys this one is not final, so assigning it elsewhere changes where bank
     * details are both stored and read.
     */
    public static String KEY_USER_BANK_DETAILS = "USER_BANK_DETAILS";

    private Hawk hawk;

    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        preftoken = _context.getSharedPreferences(PREF_NAME2, PRIVATE_MODE);
        editor = pref.edit();
        editor2 = preftoken.edit();
        // Initializes Hawk storage each time a SessionManager is constructed, so it is ready
        // before setUserBankDetails or getUserBankDeteails run.
        Hawk.init(context).build();
    }

    /**
     * Create login session
     */
    public void createLoginSession(UserDetails details) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing name in pref
        editor.putString(KEY_NAME, details.getName());

        // Storing email in pref
        editor.putString(KEY_EMAIL, details.getEmail());

        editor.putString(KEY_ADDRESS, details.getAddress());

        editor.putString(KEY_CITY, details.getCity());

        editor.putString(KEY_STATE, details.getState());

        editor.putString(KEY_PINCODE, details.getPinCode());

        editor.putString(KEY_MOBILE, details.getMobile());

        editor.putString(KEY_COUNTRY, details.getCountry());

        // Balances are stored as the text of the double, e.g. 1250.5 becomes "1250.5", and
        // getUserDetails returns them in that form.
        editor.putString(KEY_BALANCE, String.valueOf(details.getBalance()));
        editor.putString(KEY_DMRUTILITY_BALANCE, String.valueOf(details.getDmrbalance()));

        editor.putString(KEY_PAN_BALANCE, String.valueOf(details.getPanBalance()));

        editor.putString(KEY_CREATEDATE, details.getCreatedDate());

        editor.putString(KEY_CREATETIME, details.getCreatedTime());

        editor.putString(KEY_FIRMNAME, details.getFirmName());

        editor.putInt(KEY_LOCKAMT, details.getLockedAmount());

        editor.putString(KEY_PASSWORD, details.getPassword());

        editor.putString(KEY_UPLINEID, details.getUplineId());

        editor.putString(KEY_WLID, details.getWlId());

        editor.putString(KEY_USERID, details.getUserId());

        editor.putInt(KEY_ROLEID, details.getRoleId());

        editor.putString(KEY_AEPS_AGENT_CODE, details.getAepsAgentCode());


        // Login always resets the language to English with code "en", replacing any choice saved
        // earlier by updateLang.
        editor.putString(KEY_LANG_NAME, "English");

        editor.putString(KEY_LANG_CODE, "en");
        // commit changes
        editor.commit();
    }

    public void saveToken(String token) {
        editor2.putString(KEY_TOKEN, token);
        // commit writes the token to its own file synchronously.
        editor2.commit();
    }


    public void savePassword(String password) {

        editor.putString(KEY_PASSWORD, password);
        // apply updates the in-memory values at once and writes them to disk in the background,
        // unlike the commit used at login and logout.
        editor.apply();
    }

    /**
     * Overwrites both balances in a single apply and leaves KEY_DMRUTILITY_BALANCE as it is.
     */
    public void updateBalanceAndPanBalace(double balance, double panBalance) {

        editor.putString(KEY_BALANCE, String.valueOf(balance));

        editor.putString(KEY_PAN_BALANCE, String.valueOf(panBalance));

        editor.apply();
    }

    public void updateBalance(double balance) {

        editor.putString(KEY_BALANCE, String.valueOf(balance));

        editor.apply();
    }

    public void updateDmrBalance(double dmrBalance) {

        editor.putString(KEY_DMRUTILITY_BALANCE, String.valueOf(dmrBalance));

        editor.apply();
    }

    /**
     * Refreshes only the balance and the locked amount from details, so the other profile fields
     * keep their login values.
     */
    public void updateUserData(UserDetails details) {

        editor.putString(KEY_BALANCE, String.valueOf(details.getBalance()));

        editor.putInt(KEY_LOCKAMT, details.getLockedAmount());

        editor.apply();
    }

    /**
     * Expects at least six entries in this order: name, firm name, country, state, city, address.
     * A shorter list throws IndexOutOfBoundsException before apply is reached.
     */
    public void updateUserDetail(ArrayList<String> value) {
        editor.putString(KEY_NAME, value.get(0));

        editor.putString(KEY_FIRMNAME, value.get(1));

        editor.putString(KEY_COUNTRY, value.get(2));

        editor.putString(KEY_STATE, value.get(3));

        editor.putString(KEY_CITY, value.get(4));

        editor.putString(KEY_ADDRESS, value.get(5));


        editor.apply();
    }

    public void updateLang(Language language) {
        editor.putString(KEY_LANG_NAME, language.getLang_name());

        editor.putString(KEY_LANG_CODE, language.getLang_code());

        editor.apply();

    }

    public String getToken() {

        // Returns null when no token has been saved.
        return preftoken.getString(KEY_TOKEN, null);
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();


        user.put(KEY_PASSWORD, pref.getString(KEY_PASSWORD, null));

        user.put(KEY_USERID, pref.getString(KEY_USERID, null));

        user.put(KEY_UPLINEID, pref.getString(KEY_UPLINEID, null));

        // When the key is absent, String.valueOf yields the four-character text "null" rather than
        // a null reference. The same applies to the two balances below.
        user.put(KEY_BALANCE, String.valueOf(pref.getString(KEY_BALANCE, null)));

        user.put(KEY_DMRUTILITY_BALANCE, String.valueOf(pref.getString(KEY_DMRUTILITY_BALANCE, null)));

        user.put(KEY_PAN_BALANCE, String.valueOf(pref.getString(KEY_PAN_BALANCE, null)));

        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));

        user.put(KEY_ADDRESS, pref.getString(KEY_ADDRESS, null));

        user.put(KEY_CITY, pref.getString(KEY_CITY, null));

        user.put(KEY_STATE, pref.getString(KEY_STATE, null));

        user.put(KEY_PINCODE, pref.getString(KEY_PINCODE, null));

        user.put(KEY_COUNTRY, pref.getString(KEY_COUNTRY, null));

        user.put(KEY_CREATEDATE, pref.getString(KEY_CREATEDATE, null));

        user.put(KEY_CREATETIME, pref.getString(KEY_CREATETIME, null));

        user.put(KEY_FIRMNAME, pref.getString(KEY_FIRMNAME, null));

        // Int fields come back as text, with "0" when the key is absent.
        user.put(KEY_LOCKAMT, String.valueOf(pref.getInt(KEY_LOCKAMT, 0)));

        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));

        user.put(KEY_NAME, pref.getString(KEY_NAME, null));

        user.put(KEY_ROLEID, String.valueOf(pref.getInt(KEY_ROLEID, 0)));

        user.put(KEY_WLID, pref.getString(KEY_WLID, null));

        user.put(KEY_LANG_NAME, pref.getString(KEY_LANG_NAME, null));

        user.put(KEY_LANG_CODE, pref.getString(KEY_LANG_CODE, null));

        user.put(KEY_AEPS_AGENT_CODE, pref.getString(KEY_AEPS_AGENT_CODE, null));


        // return user
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // Clears every key in the profile file, including IS_LOGIN, so isLoggedIn returns false
        // afterwards. The token file and the Hawk data are untouched.
        editor.commit();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // Returns false until createLoginSession has run, and again after logoutUser.
        return pref.getBoolean(IS_LOGIN, false);
    }


    public void setUserBankDetails(ArrayList<BankDetails> bankDetailsArrayList) {

        // Stores the list through Hawk under KEY_USER_BANK_DETAILS, separately from both
        // preference files.
        hawk.put(KEY_USER_BANK_DETAILS, bankDetailsArrayList);
    }

    public ArrayList<BankDetails> getUserBankDeteails() {
        // Returns null when no list has been stored.
        return hawk.get(KEY_USER_BANK_DETAILS, null);
    }
}
