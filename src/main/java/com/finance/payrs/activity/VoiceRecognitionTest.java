/*
 * Declares an activity with no behavior beyond AppCompatActivity's.
 */
package com.finance.payrs.activity;

import androidx.appcompat.app.AppCompatActivity;

public class VoiceRecognitionTest extends AppCompatActivity {
}
