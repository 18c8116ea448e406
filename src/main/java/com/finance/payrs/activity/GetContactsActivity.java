/*
 * Lists the device contacts stored under one account type and lets the user filter them by name or
 * number from a search field in the toolbar. onCreate checks the READ_CONTACTS permission and
 * either starts a FetchContacts task at once or asks for the permission, and
 * onRequestPermissionsResult starts the same task once it is granted. The task clears the shared
 * contactVOList on the UI thread, fills it on a worker thread through getAllContacts, and then
 * shows it through a new MyRecyclerContactsAdapter. filter reads that same list and swaps in an
 * adapter built from the matches, so typing has no effect until contacts have loaded.
 */
package com.finance.payrs.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.adapter.recycleradapter.MyRecyclerContactsAdapter;
import com.finance.payrs.model.ContactVO;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class GetContactsActivity extends AppCompatActivity {
    private static final String TAG = GetContactsActivity.class.getSimpleName();
    /**
     * Used as the request code when the contacts permission is asked for without a rationale.
     * onRequestPermissionsResult accepts this code as well as CONTACTS_RATIONALE_REQUEST_CODE.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    /**
     * Id of the raw-contact row getAllContacts is reading; it is overwritten on every row and is
     * only scratch space for that loop.
     */
    private String contactID2;
    /**
     * List shared by the fetch task and filter. getAllContacts appends to this same object and
     * returns it, so the assignment in doInBackground leaves it pointing at the same list.
     */
    ArrayList<ContactVO> contactVOList = new ArrayList<>();

    /**
     * Display name of the row getAllContacts is reading, overwritten on each row.
     */
    private String contactNameColumn;
    private Integer colorid;
    /**
     * Replaced with a new instance every time filter or onPostExecute runs; nothing updates an
     * existing adapter in place.
     */
    private MyRecyclerContactsAdapter mAdapter;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.datacard_progress)
    ProgressBar datacard_progress;
    @BindView(R.id.contactlist)
    RecyclerView contactlist;
    private String contactNumber;
    private int contactID;
    /**
     * Looked up inside the toolbar by id rather than bound by ButterKnife, so it can only be found
     * after ButterKnife.bind has set toolbar.
     */
    private RelativeLayout layouttoolbar;
    private EditText editsearch;

    /**
     * Request code used when the rationale dialog's positive button asks again. It differs from
     * REQUEST_CODE_PICK_CONTACTS, but onRequestPermissionsResult handles both the same way.
     */
    private int CONTACTS_RATIONALE_REQUEST_CODE = 121;

    /**
     * Scans the parallel arrays for the permission name and reports whether the result at the same
     * index is PERMISSION_GRANTED. For example, {READ_CONTACTS} with {PERMISSION_GRANTED} gives
     * true. A permission that is absent gives false, and so do the empty arrays of a cancelled
     * request.
     */
    public static boolean isPermissionGranted(@NonNull String[] grantPermissions, @NonNull int[] grantResults,
                                              @NonNull String permission) {
        boolean isGranted = false;
        for (int i = 0; i < grantPermissions.length; i++) { //Looking up the requested permission
            if (permission.equals(grantPermissions[i])) {
                //we will check if the permission provided was granted or not
                isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                return isGranted;
            }
        }
        return false;
    }

    /**
     * Detaches the layout's drawables after the superclass teardown, then asks the runtime for a
     * garbage collection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.layoutgetcontacts));
        System.gc();
    }
    /**
     * Recursively clears each background drawable's callback and empties every ViewGroup.
     * AdapterView is skipped because removeAllViews throws UnsupportedOperationException there.
     * RecyclerView is not an AdapterView, so it is walked and emptied too.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the @BindView lookups find no
        // views.
        setContentView(R.layout.activity_get_contacts);
        ButterKnife.bind(this);
        layouttoolbar=(RelativeLayout)toolbar.findViewById(R.id.layouttoolbar);
        editsearch=(EditText)toolbar.findViewById(R.id.editsearch);
        layouttoolbar.setVisibility(View.VISIBLE);
        editsearch.setHint(getString(R.string.type_name_number));
        // Tapping the search field switches the toolbar to a white background with black,
        // visible-cursor text.
        editsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layouttoolbar.setMinimumHeight(50);
                toolbar.setBackgroundColor(Color.WHITE);
                editsearch.setTextColor(Color.BLACK);
                editsearch.setCursorVisible(true);
            }
        });
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only once contacts have loaded. Before that, typing leaves the
                // list as it is instead of installing an empty adapter.
                if (contactVOList.size() > 0) {
                    filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Check for the contacts permission before loading the contacts
        if (ContextCompat.checkSelfPermission(GetContactsActivity.this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // Contacts load at once if the permission is held. Otherwise loading waits for
            // onRequestPermissionsResult.
            askForContactsPermission();
        }
        else {
            // The argument is the RawContacts ACCOUNT_TYPE value, so only contacts held under that
            // account type are listed.
            new FetchContacts().execute("com.whatsapp");
        }
    }

    /**
     * Shows a rationale dialog when the platform says one is due; its positive button requests the
     * permission with code 121. Otherwise it requests directly with code 1. The negative button
     * only dismisses the dialog, so no contacts load and no further request is made from this
     * method.
     */
    private void askForContactsPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.location_perm_needed))
                    .setMessage(getString(R.string.need_permission))
                    .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(GetContactsActivity.this, new String[]{Manifest.permission
                                    .READ_CONTACTS}, CONTACTS_RATIONALE_REQUEST_CODE);

                        }
                    })
                    .setNegativeButton(getString(R.string.not_now), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
        else {
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_PICK_CONTACTS);
        }

    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Either request code leads here. A grant starts the fetch; a denial shows a toast and the
        // list stays empty.
        if (requestCode == REQUEST_CODE_PICK_CONTACTS || requestCode == CONTACTS_RATIONALE_REQUEST_CODE) {
            boolean isGranted = isPermissionGranted(permissions, grantResults,
                    Manifest.permission.READ_CONTACTS);
            if (isGranted) {
                new FetchContacts().execute("com.whatsapp");
            } else {
                Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Filter Type
    public void filter(String charText) {
        // Builds a fresh match list and installs a new adapter for it on every call. An empty
        // query copies the whole list. Otherwise a contact is kept when its first number or its
        // name contains the lower-cased query in the default locale. For example, "87" keeps a
        // contact whose first number is "9876", whatever its name.
        ArrayList<ContactVO> _contactlist = new ArrayList<>();
        charText = charText.toLowerCase(Locale.getDefault());
        if (charText.length() == 0) {
            _contactlist.addAll(contactVOList);
        } else {
            try {
                for (ContactVO contact : contactVOList) {

                    // Only the first number is tested, so a match in a second number does not keep
                    // the contact. A contact with no numbers is tested against "", which a
                    // non-empty query never matches, so only its name counts.
                    String number = contact.getContactNumbers().isEmpty() ? "" : contact.getContactNumbers().get(0);
                    if (number.toLowerCase(Locale.getDefault()).contains(charText) || contact.getContactName()
                            .toLowerCase(Locale.getDefault()).contains(charText)) {
                        _contactlist.add(contact);
                    }
                }
            }
            catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Eleven colour resources, a different set and order from the nine that onPostExecute
        // passes to the adapter.
        ArrayList<Integer> colors= new ArrayList<>();
        colors.add(R.color.purple);
        colors.add(R.color.colorAccent);
        colors.add(R.color.brickblue);
        colors.add(R.color.darkBlueGrey);
        colors.add(R.color.orange);
        colors.add(R.color.darkGreen);
        colors.add(R.color.deeppurle);
        colors.add(R.color.indigo);
        colors.add(R.color.teal);
        colors.add(R.color.greenish);
        colors.add(R.color.dot_dark_screen1);
        mAdapter = new MyRecyclerContactsAdapter(this, _contactlist,colors);
        // A new layout manager and item animator are set alongside the new adapter on every
        // keystroke.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        contactlist.setLayoutManager(mLayoutManager);
        contactlist.setItemAnimator(new DefaultItemAnimator());
        contactlist.setAdapter(mAdapter);
    }

    //*************show progressbar***************//
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Both views get their final visibility at once and again in onAnimationEnd, while the
            // alpha fades toward 0 or 1 over the platform's short animation time.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            contactlist.setVisibility(show ? View.GONE : View.VISIBLE);
            contactlist.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    contactlist.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            // Mirror of the list's handling: the progress bar is shown while the list is hidden,
            // and the reverse.
            datacard_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            datacard_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    datacard_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            datacard_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            contactlist.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /*****************photo**********************/
    private void retrieveContactPhoto() {
        ImageView imageView = null;
        try {
            // Opens the photo stream for the aggregate contact whose id is contactID, appended to
            // the Contacts content URI.
            InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactID)));
            if (inputStream != null) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            }
            inputStream.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries raw contacts of the given account type and, for each row, builds a ContactVO with
     * its name and contact id. A second query collects every phone number for that id. Each
     * ContactVO is appended to contactVOList, and that same list object is returned. One phone
     * query runs per row, and a contact with several raw rows of that type is added once per row.
     * Any exception is printed, and whatever was appended before it is returned.
     */
    private ArrayList<ContactVO> getAllContacts(String accountType) {
        try {
            ContentResolver cr1 = getContentResolver();
            String[] PROJECTION = new String[]{ContactsContract.RawContacts.CONTACT_ID,
                    ContactsContract.Contacts.DISPLAY_NAME};
            // The account type is bound through the "?" placeholder rather than concatenated into
            // the selection.
            String selection = ContactsContract.RawContacts.ACCOUNT_TYPE + "= ?";
            Cursor cursor = cr1.query(ContactsContract.RawContacts.CONTENT_URI, PROJECTION, selection,
                    new String[]{accountType}, null);
            while (cursor.moveToNext()) {
                // Name and id of the contact
                contactNameColumn = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contactID2 = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));
                ContactVO contactVO = new ContactVO();
                //for contact name
                contactVO.setContactName(contactNameColumn);
                contactVO.setId(contactID2);
                // Get all phone numbers.
                Cursor phones = cr1.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract
                        .CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactVO.getId()}, null);
                ArrayList<String> numbers = new ArrayList<>();
                if (phones != null) {
                    while (phones.moveToNext()) {
                        numbers.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                .NUMBER)));
                    }
                }
                phones.close();
                contactVO.setContactNumbers(numbers);
                contactVOList.add(contactVO);
            }
            cursor.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return contactVOList;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground on a worker
     * thread. As an inner class, the task reads and writes the activity's fields directly.
     */
    public class FetchContacts extends AsyncTask<String, Void, ArrayList<ContactVO>> {
        @Override
        protected ArrayList<ContactVO> doInBackground(String... params) {
            // Exactly one parameter, the account type, is read; execute must be given at least
            // one.
            String accountType = params[0];
            ArrayList<ContactVO> contacts = getAllContacts(accountType);
            // getAllContacts returns contactVOList itself, so this assignment keeps the field on
            // the same list.
            contactVOList = contacts;
            return contacts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing before the fetch keeps a second run, such as one after a permission grant,
            // from appending duplicates.
            contactVOList.clear();
            showProgress(true);
        }

        @Override
        protected void onPostExecute(ArrayList<ContactVO> contactVOs) {
            super.onPostExecute(contactVOs);
            showProgress(false);
            // Searching is enabled only after the list has been shown.
            editsearch.setEnabled(true);
            ArrayList<Integer> colors= new ArrayList<>();
            colors.add(R.color.purple);
            colors.add(R.color.brickblue);
            colors.add(R.color.dot_dark_screen1);
            colors.add(R.color.darkBlueGrey);
            colors.add(R.color.greenish);
            colors.add(R.color.indigo);
            colors.add(R.color.teal);
            colors.add(R.color.orange);
            colors.add(R.color.greydark);
            // The adapter receives the list returned by doInBackground, which is the same object
            // filter later reads.
            mAdapter = new MyRecyclerContactsAdapter(GetContactsActivity.this, contactVOs,colors);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            contactlist.setLayoutManager(mLayoutManager);
            contactlist.setItemAnimator(new DefaultItemAnimator());
            contactlist.setAdapter(mAdapter);
        }
    }
}
