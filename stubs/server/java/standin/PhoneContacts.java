package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * Stands in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * lacks: a few seed contacts, each a raw contact of an account type with its phone numbers.
 * Answers the two queries GetContactsActivity makes: raw contacts of an account type
 * (RawContacts.CONTENT_URI, selection on account_type) and the numbers of a contact
 * (Phone.CONTENT_URI, selection on contact_id). {@link #register()} installs it.
 */
public class PhoneContacts extends ContentProvider {
    /** id, name, account type, numbers. */
    static final String[][] SEED = {
            {"1", "Ramesh Kumar", "com.whatsapp", "98765 43210"},
            {"2", "Sita Verma", "com.whatsapp", "+91 98200 11223"},
            {"3", "Anand Rao", "com.whatsapp", "9450012345", "080 2345 6789"},
            {"4", "Meena Iyer", "com.whatsapp", "9810012345"},
            {"5", "Gas Agency", "com.google", "022 4000 1234"},
    };

    /** Installs the stand-in as the contacts provider of the running (Robolectric) app. */
    public static void register() {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean phones = uri.getPath().startsWith("/data/phones");
        String want = args != null && args.length > 0 ? args[0] : null;
        MatrixCursor c = new MatrixCursor(phones
                ? new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER}
                : new String[]{ContactsContract.RawContacts.CONTACT_ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE});
        for (String[] s : SEED) {
            if (phones) {
                if (want == null || want.equals(s[0])) for (int i = 3; i < s.length; i++) c.addRow(new Object[]{s[0], s[i]});
            } else if (want == null || selection == null || want.equals(s[2])) {
                c.addRow(new Object[]{s[0], s[1], s[2]});
            }
        }
        return c;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("read-only contacts"); }

    @Override
    public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException("read-only contacts"); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException("read-only contacts"); }
}
