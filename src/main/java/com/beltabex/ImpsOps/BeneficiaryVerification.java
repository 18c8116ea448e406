/*
 * Runs in the background to ask a server to verify one beneficiary of a consumer, then reacts to
 * the reply on the UI thread. The request URL is built from the host passed to execute, the
 * consumer and beneficiary ids, the beneficiary's account name with all whitespace removed, and
 * the user id and password read from ImpsSession. The XML reply is read element by element, and
 * each SUBMITPAYMENTDETAILS element adds five strings in a fixed order: status, beneficiary id,
 * transaction id, session id and message. onPostExecute hides the loading indicator. It opens an
 * OTP dialog when the first status is SUCCESS and shows a failure toast otherwise.
 */
package com.beltabex.ImpsOps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.beltabex.bean.Benificiary;
import com.beltabex.bean.Consumer;
import com.beltabex.dialog.OtpDialog;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BeneficiaryVerification extends AsyncTask<String, Void, ArrayList<String>> {
    Activity activity;
    private Consumer consumer;
    private final Benificiary benificiary;
    private OtpDialog otpDialog;
    private String domain;
    private ProgressDialog progressDialog2;
    private String userid;
    private String stat;
    private String sess_id;
    /**
     * Holds the reply list in the five-per-element order. It is set only in onPostExecute, and
     * only when verification succeeded.
     */
    ArrayList<String> st;
    private String otp;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * The activity supplies the application context for ImpsSession and is the parent of the
     * dialog and the toasts. The indicator is hidden on both outcomes in onPostExecute.
     */
    public BeneficiaryVerification(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView, Consumer consumer, Benificiary benificiary) {
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        this.consumer = consumer;
        this.benificiary = benificiary;
    }

    @Override
    protected ArrayList<String> doInBackground(String... params) {

        ArrayList<String> listdata = new ArrayList<String>();

        org.w3c.dom.Document doc = null;
        try {
            ImpsSession session = new ImpsSession(activity.getApplicationContext());
            // params[0] is only the host name, because scheme and path are added below. Calling
            // execute with no argument throws here, and the last catch turns that into an empty
            // result.
            domain = params[0];
            // The consumer and beneficiary ids go in unencoded, while the other values are
            // URL-encoded. Whitespace is stripped before encoding, so an account name "Savings
            // Account" is sent as "SavingsAccount".
            String URL = "https://" + params[0] + "/verifiedBeneficiaryAndroid?" + "consumerId=" + consumer.getConsumer_id() + "&beneId=" + benificiary.getBenificiary_id() + "&beneAccname=" + URLEncoder.encode(benificiary.getAccount_name().replaceAll("\\s", ""), "UTF-8") + "&username=" + URLEncoder.encode(String.valueOf(session.getUserDetails().get("userid")), "UTF-8") + "&password=" + URLEncoder.encode(String.valueOf(session.getUserDetails().get("pass")), "UTF-8");
            // keep the password out of the log
            Log.d("link-->", URL.replaceAll("&password=[^&]*", "&password=****"));
            URL url = null;
            URLConnection con = null;
            url = new URL(URL);
            con = url.openConnection();

            // Refusing DOCTYPE declarations and entity expansion keeps the reply from pulling in
            // external or expanding content. If the platform parser rejects the feature, the catch
            // lets parsing go on with entity expansion off.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // the platform parser does not support this feature
            }
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputStream in = con.getInputStream();
            // The finally block closes the stream even when parse throws, and the exception then
            // reaches the outer catches.
            try {
                doc = db.parse(in);
            } finally {
                in.close();
            }

            // Each matching element adds exactly five entries. With two elements the list has ten
            // entries, and indices 0 and 4 belong to the first.
            NodeList replyNodes = doc.getElementsByTagName("SUBMITPAYMENTDETAILS");
            for (int i = 0; i < replyNodes.getLength(); i++) {

                Element reply = (Element) replyNodes.item(i);

                // If a child tag is missing, item(0) returns null and the helper throws
                // NullPointerException. The generic catch then returns only the entries added so
                // far.
                Element status = (Element) reply.getElementsByTagName("STATUS").item(0);
                String stat = getCharacterDataFromElement(status);
                Log.d("stat", stat);
                listdata.add(stat);

                Element beneid = (Element) reply.getElementsByTagName("BENEID").item(0);
                String benid = getCharacterDataFromElement(beneid);
                listdata.add(benid);

                Element tranid = (Element) reply.getElementsByTagName("TRANSID").item(0);
                String transid = getCharacterDataFromElement(tranid);
                listdata.add(transid);

                Element sessionid = (Element) reply.getElementsByTagName("SESSIONID").item(0);
                String sessionid1 = getCharacterDataFromElement(sessionid);
                listdata.add(sessionid1);

                Element message = (Element) reply.getElementsByTagName("MESSAGE").item(0);
                String mess = getCharacterDataFromElement(message);
                listdata.add(mess);
                Log.d("mes", mess);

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
        // The isEmpty test guards get(0), because every failure path in doInBackground can return
        // an empty list. The match against SUCCESS is exact and case-sensitive.
        if (!strings.isEmpty() && "SUCCESS".equals(strings.get(0))) {
            st = strings;
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            otpDialog = new OtpDialog(activity, null, null);
            otpDialog.show();
            // Index 4 is the MESSAGE text of the first SUBMITPAYMENTDETAILS element.
            Toast.makeText(activity, strings.get(4).toString(), Toast.LENGTH_SHORT).show();
        } else {
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "Beneficiary verification failed", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Returns the text of the first child only when it is a text or CDATA node. For example,
     * <STATUS>SUCCESS</STATUS> gives "SUCCESS", while <STATUS/> or a first child that is an
     * element gives "". A null element throws.
     */
    private String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            return ((CharacterData) child).getData();
        }
        return "";
    }
}
