package com.belsatix;

import android.app.Activity;

public class ListaActivityFavoritos extends Activity {
}
