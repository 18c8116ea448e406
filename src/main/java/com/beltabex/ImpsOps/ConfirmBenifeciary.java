/*
 * Fetches a complete URL passed to execute and reads CONFIRMVERIFICATION elements from the XML
 * reply. Each element always adds its status and message. When the status is exactly SUCCESS it
 * also adds account name, account number, bank transaction id and IFSC code, so each element adds
 * two or six strings. After the background step, onPostExecute dismisses the caller's progress
 * dialog if one was given. It then toasts the first status and message, or a fallback when fewer
 * than two strings came back. Any network or parse failure is printed and ends reading early, so
 * the list holds only the entries collected before the failure.
 */
package com.beltabex.ImpsOps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.beltabex.bean.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Use an AsyncTask to fetch the data.
 */
public class ConfirmBenifeciary extends AsyncTask<String, Void, ArrayList<String>> {
    private String domain;
    private ProgressDialog progressDialog;
    Consumer consumer;
    Activity activity;

    /**
     * The progress dialog may be null, and onPostExecute checks for that before dismissing.
     */
    public ConfirmBenifeciary(Activity activity, Consumer consumer, ProgressDialog progressDialog, String domain) {
        this.activity = activity;
        this.domain = domain;
        this.consumer = consumer;
        this.progressDialog = progressDialog;
    }

    @Override
    protected ArrayList<String> doInBackground(String... params) {

        ArrayList<String> listdata = new ArrayList<String>();

        org.w3c.dom.Document doc = null;
        try {
            URL url = null;
            URLConnection con = null;
            // Unlike BeneficiaryVerification, params[0] must already be the whole request URL,
            // including scheme and query.
            url = new URL(params[0]);
            con = url.openConnection();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Blocks DOCTYPE declarations where the parser supports the feature and turns off
            // entity expansion in every case, before any reply bytes are parsed.
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // the platform parser does not support this feature
            }
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputStream in = con.getInputStream();
            try {
                doc = db.parse(in);
            } finally {
                in.close();
            }

            NodeList replyNodes = doc.getElementsByTagName("CONFIRMVERIFICATION");
            for (int i = 0; i < replyNodes.getLength(); i++) {

                Element reply = (Element) replyNodes.item(i);

                Element stat = (Element) reply.getElementsByTagName("STATUS").item(0);
                String status = getCharacterDataFromElement(stat);
                listdata.add(status);

                Element message = (Element) reply.getElementsByTagName("MESSAGE").item(0);
                String mess = getCharacterDataFromElement(message);
                listdata.add(mess);


                // The helper never returns null, so this equals call cannot throw. Any other text,
                // including "success" in lower case, skips the four account fields.
                if (status.equals("SUCCESS")) {
                    Element accname = (Element) reply.getElementsByTagName("ACCOUNTNAME").item(0);
                    String name = getCharacterDataFromElement(accname);
                    listdata.add(name);

                    Element accnumber = (Element) reply.getElementsByTagName("ACCOUNTNUMBER").item(0);
                    String number = getCharacterDataFromElement(accnumber);
                    listdata.add(number);

                    Element bankTransactionId = (Element) reply.getElementsByTagName("BANKTRANSACTIONID").item(0);
                    String banktransid = getCharacterDataFromElement(bankTransactionId);
                    listdata.add(banktransid);

                    Element ifsc = (Element) reply.getElementsByTagName("IFSCCODE").item(0);
                    String ifsccode = getCharacterDataFromElement(ifsc);
                    listdata.add(ifsccode);
                }


            }

        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        } catch (ParserConfigurationException e) {

            e.printStackTrace();
        } catch (SAXException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return listdata;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(ArrayList<String> strings) {
        super.onPostExecute(strings);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Two entries are needed because index 1 holds the message. An empty list, from an error
        // or a reply with no CONFIRMVERIFICATION element, falls to the fallback toast.
        if (strings.size() > 1 && strings.get(0) != null) {
            Toast.makeText(activity, "Transaction was" + strings.get(0) + ".\n" + strings.get(1), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Unable to confirm beneficiary.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Gives the first child's character data, or "" when the element is empty or starts with a
     * non-text node.
     */
    private String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            return ((CharacterData) child).getData();
        }
        return "";
    }
}
