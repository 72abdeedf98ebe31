package com.belsatix;

import android.app.Activity;

public class ListaActivity extends Activity {
}
