package com.finance.payrs.aeps.Aeps;

import com.finance.payrs.aeps.model.AEPSBankList;

import java.util.ArrayList;

/**
 * Receives AEPSBankList entries; AepsAddSetBankActivity implements it to gather bank names.
 */
public interface AepsBanklistView {
    void setAepsBankList(ArrayList<AEPSBankList> bankNames);
}
