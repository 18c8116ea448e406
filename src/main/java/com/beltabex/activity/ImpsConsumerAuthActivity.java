/*
 * Screen where the operator types a remitter's ten-digit mobile number to look the remitter up, or
 * registers a new remitter with first and last name. onCreate rebuilds an ImpsSession from the
 * "parcelmap" extra and loads earlier numbers from shared preferences into a set. It shows a copy
 * of those numbers in a RecyclerView and attaches the text watcher and button handler. Each time
 * the trimmed mobile text becomes 10 characters, the number is added to the history set and a
 * lookup starts through DMROperations. The contact picker fills the same field and so can start
 * the same lookup. The history set is written back in onStop, and a result code of 1 from a child
 * screen is passed straight to this screen's caller.
 */
package com.beltabex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.beltabex.R;
import com.beltabex.adapter.RemitterListRecycler;
import com.beltabex.bean.UserDetails;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImpsConsumerAuthActivity extends AppCompatActivity {

    /**
     * Request code that ties the contact-picker result to its branch in onActivityResult.
     */
    private static final int CONTACT_PICKER_RESULT = 2;
    public EditText ed1;
    /**
     * The latest text of the mobile field, set on every change. The register button sends it as it
     * is, which may be fewer than 10 characters or null if nothing was typed.
     */
    public String mobile;
    @BindView(R.id.customerauth_loader)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.button)
    Button button;
    @BindViews({R.id.editrem_name, R.id.editrem_surname})
    List<EditText> editTexts;
    @BindViews({R.id.textinputremitter, R.id.textinputremittersurname})
    List<TextInputLayout> textInputLayout;
    @BindView(R.id.layoutimpsreport)
    RelativeLayout layoutimpsreport;
    @BindView(R.id.my_recycler_view_remitter)
    RecyclerView my_recycler_view_remitter;
    private String userid;
    private String domain;
    private String pass;
    private RemitterListRecycler mAdapter;
    /**
     * The working search history, shared by onCreate, addSearchInput and savePrefs. It stays null
     * until onCreate reaches the preferences step.
     */
    private Set<String> history;
    /**
     * A snapshot of the history taken in onCreate for the adapter. Numbers added later go only
     * into history, so the list does not show them until the screen is created again.
     */
    private ArrayList<String> strings = new ArrayList<String>();
    public static final String PREFS_NAME = "PingBusPrefs";
    private SharedPreferences settings;
    public static final String PREFS_SEARCH_HISTORY = "SearchHistory";
    @BindView(R.id.editrem_mobile)
    AutoCompleteTextView autoCompleteTextView;
    private Intent intent;
    private String number;
    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching background callbacks and removing child views lets the view tree be released
        // after the activity is destroyed.
        unbindDrawables(findViewById(R.id.impsauthlayout));
        System.gc();
    }

    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
        // RecyclerView is not an AdapterView, so its children are removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Save the search history to the application Preferences object
        savePrefs();
    }

    private void savePrefs() {
        SharedPreferences appSettings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor dbEditor = appSettings.edit();
        dbEditor.putStringSet(PREFS_SEARCH_HISTORY, history);
        // commit writes synchronously, so the history is on disk before onStop returns.
        dbEditor.commit();

    }

    private void addSearchInput(String term) {
        // Store the term only if it is not already in the history.
        if (!history.contains(term)) {
            history.add(term);
        }
    }

    // Launch the Android Contact Picker
    public void doLaunchContactPicker(View view) {
        // The picked contact's URI comes back to onActivityResult under CONTACT_PICKER_RESULT.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), CONTACT_PICKER_RESULT);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (reqCode) {
                case CONTACT_PICKER_RESULT:
                    Cursor cursor = null;
                    String contactNumber = "";
                    List<String> allNumbers = new ArrayList<String>();
                    try {
                        // The last path segment of the picked contact URI is the contact id, used
                        // to select every phone row of that contact.
                        String id = data.getData().getLastPathSegment();
                        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                        int idx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        if (cursor.moveToFirst()) {

                            while (cursor.isAfterLast() == false) {

                                contactNumber = cursor.getString(idx);
                                contactNumber = contactNumber.replace("\\s", "");
                                allNumbers.add(contactNumber);
                                cursor.moveToNext();

                            }
                        }


                    } catch (Exception e) {

                    } finally {

                        if (cursor != null) {
                            cursor.close();
                        }
                        // This runs in finally, so even after a query error the picker path ends
                        // with the chooser or the direct fill below.
                        final CharSequence[] items = allNumbers
                                .toArray(new String[allNumbers.size()]);

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Choose a number");
                        builder.setItems(items, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // Do something with the selected item
                                String picked = items[item].toString().replace("-", "");

                                number = picked.replaceAll("\\s", "");


                                autoCompleteTextView.setText(number);
                            }
                        });
                        AlertDialog alert = builder.create();
                        // Two or more numbers open the chooser. With one number or none,
                        // contactNumber, the last number read or "", is stripped of dashes and
                        // spaces and set directly. For example, "12-345 67890" becomes
                        // "1234567890". Setting the text fires the TextWatcher, so a 10-character
                        // result starts a lookup at once.
                        if (allNumbers.size() > 1) {
                            alert.show();
                        } else {
                            String selectedNumber = contactNumber.toString();
                            selectedNumber = selectedNumber.replace("-", "");
                            selectedNumber = selectedNumber.replaceAll("\\s", "");
                            number = selectedNumber;
                            autoCompleteTextView.setText(number);

                        }


                        // An empty contactNumber means no phone row was read; the field has
                        // already been set to "" on the single-number path.
                        if (contactNumber.length() == 0) {
                            Toast.makeText(this, "no number found", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

            }
        } else if (resultCode == 1) {
            // a payment result from ImpsTransferBalance goes on to this screen's caller
            setResult(1, data);
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_consumer_auth);
        try {
            ButterKnife.bind(this);
            setupToolbar("DMR Check Remitter");
            Intent intent = getIntent();
            // Every value read from the map is cast to String. A missing urole or balance makes
            // parseInt or parseDouble throw, and the outer catch then skips all the setup that
            // follows, including history and listeners.
            HashMap map = (HashMap) intent.getSerializableExtra("parcelmap");
            Log.d("uid", (String) map.get("userid"));
            ImpsSession sess = new ImpsSession(getApplicationContext());
            sess.createLoginSession(new UserDetails(

                    (String) map.get("userid"), Integer.parseInt((String) map.get("urole")), (String) map.get("wlid"), (String) map.get("name"), (String) map.get("firmname"), (String) map.get("address"), (String) map.get("city"),
                    (String) map.get("pincode"), (String) map.get("state"), (String) map.get("country"), (String) map.get("mobile"), (String) map.get("uplineid"), (String) map.get("email"), (String) map.get("createdate"),
                    (String) map.get("createtime"), Double.parseDouble((String) map.get("balance")), 300, (String) map.get("pass")));


            // Get the application preferences
            settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // The history is copied into a new HashSet because the set returned by getStringSet
            // must not be modified.
            history = new HashSet<String>(settings.getStringSet(PREFS_SEARCH_HISTORY, new HashSet<String>()));
            for (String s : history.toArray(new String[history.size()])) {

                strings.add(s);

            }


            // The adapter gets the same indicator, name layouts and button as the lookups started
            // from the text field, so both paths drive the same widgets.
            mAdapter = new RemitterListRecycler(this, strings, avLoadingIndicatorView, textInputLayout.get(0), textInputLayout.get(1), button);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            my_recycler_view_remitter.setLayoutManager(mLayoutManager);
            my_recycler_view_remitter.setItemAnimator(new DefaultItemAnimator());
            my_recycler_view_remitter.setAdapter(mAdapter);


            autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {

                        mobile = s.toString();

                        // The test is for exactly 10 characters after trimming. Each edit that
                        // lands on 10 starts a new lookup, such as deleting and retyping the last
                        // digit, while typing an 11th character does not.
                        if (mobile.trim().length() == 10) {
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);
                            addSearchInput(mobile);
                            // A new DMROperations is made for each lookup. It shares the
                            // indicator, the name layouts and the button with the register path.
                            DMROperations obj = new DMROperations(ImpsConsumerAuthActivity.this, avLoadingIndicatorView, textInputLayout.get(0), textInputLayout.get(1), button);
                            obj.skypointcheckuserAndroid(mobile);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });


            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Both the first-name and surname fields must be non-empty. The mobile is
                        // not checked here.
                        if (!editTexts.get(0).getText().toString().isEmpty() && !editTexts.get(1).getText().toString().isEmpty()) {
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);

                            DMROperations obj = new DMROperations(ImpsConsumerAuthActivity.this, avLoadingIndicatorView, textInputLayout.get(0), textInputLayout.get(1), button);
                            obj.skypointRegisterRemitter(editTexts.get(0).getText().toString(), editTexts.get(1).getText().toString(), mobile);
                        } else {
                            Toast.makeText(ImpsConsumerAuthActivity.this, "remitter Name cannot be empty", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setupToolbar(String str) {
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden so that only the toolbar title set next is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(str);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();


    }
}
