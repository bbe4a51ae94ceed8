package com.galtefen.basemoudle.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. It declares no getContext()/getActivity(): screens declare their own.
 */
public class BaseActivity extends AppCompatActivity {
}
