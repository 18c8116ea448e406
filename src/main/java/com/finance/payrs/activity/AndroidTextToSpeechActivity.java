/*
 * Empty AppCompatActivity with no layout or behaviour of its own.
 */
package com.finance.payrs.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AndroidTextToSpeechActivity extends AppCompatActivity{

}
