/*
 * Groups the values of one transaction record as strings, exposed through getters. The balances,
 * amount and charge are text here, not numbers, so a caller that needs arithmetic must parse them.
 * Date and time share the single date_time value, unlike the separate date and time in List.
 */
package com.beltabex.bean;

/**
 * Plain holder with no Parcelable or Gson annotations. Its fields are package-private, so they can
 * only be filled from inside com.beltabex.bean or by reflection. Any getter returns null for a field
 * that was never filled.
 */
public class ImpsTransactionReport {
    String username;
    String acc_no;
    String ben_name;
    String ben_mobile;
    /**
     * The four money values sit in sequence: opening balance, amount, charge and closing balance.
     * Each is returned exactly as stored.
     */
    String open_bal;
    String amount;
    String charge;
    String closing_bal;
    String date_time;
    /**
     * receipt_id and bank_tid are two separate identifiers with their own getters.
     */
    String receipt_id;
    String bank_tid;
    String status;

    public String getUsername() {
        return username;
    }

    public String getAcc_no() {
        return acc_no;
    }

    public String getBen_name() {
        return ben_name;
    }

    public String getBen_mobile() {
        return ben_mobile;
    }

    public String getOpen_bal() {
        return open_bal;
    }

    public String getAmount() {
        return amount;
    }

    public String getCharge() {
        return charge;
    }

    public String getClosing_bal() {
        return closing_bal;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getReceipt_id() {
        return receipt_id;
    }

    public String getBank_tid() {
        return bank_tid;
    }

    public String getStatus() {
        return status;
    }


    public void setUsername(String username) {
    }

    public void setAcc_no(String acc_no) {
    }

    public void setBen_name(String ben_name) {
    }

    public void setBen_mobile(String ben_mobile) {
    }

    public void setOpen_bal(String open_bal) {
    }

    public void setAmount(String amount) {
    }

    public void setCharge(String charge) {
    }

    public void setClosing_bal(String closing_bal) {
    }

    public void setDate_time(String date_time) {
    }

    public void setReceipt_id(String receipt_id) {
    }

    public void setBank_tid(String bank_tid) {
    }

    public void setStatus(String status) {
    }
}
