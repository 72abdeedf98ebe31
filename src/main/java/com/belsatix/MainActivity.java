/*
 * Sets the statics that the list screens read (preferences, the ad network name, the ad helper)
 * and runs the ad-network and new-version checks. It then shows two pages in a ViewPager:
 * MenuFragment at position 0 and OutrosFragment at position 1.
 */
package com.belsatix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Start of the app: the category grid and the grid of other apps, as two pages.
 */
public class MainActivity extends FragmentActivity {
	/**
	 * Ad network name read from "rede", "admob" when nothing is saved; ListaActivity passes it on
	 * when showing its interstitial.
	 */
	public static String Rede;
	public static solicitaAd ad;
	public static SharedPreferences prfs;
	public static SharedPreferences.Editor editor;
	utilitarios utils = new utilitarios();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prfs = getSharedPreferences("AUTHENTICATION_FILE_NAME", 0);
		editor = prfs.edit();
		Rede = prfs.getString("rede", "admob");
		ad = new solicitaAd();
		utils.checkForAdNetwork(this);
		// The version check is skipped once the preference named by utils.strChkVersion holds 1.
		// InicioTest sets it by ticking the dialog's don't-show box.
		if (prfs.getInt(utils.strChkVersion, 0) != 1) {
			utils.checkForNewAppVersion(this);
		}

		setContentView(R.layout.activity_main);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return position == 0 ? new MenuFragment() : new OutrosFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}
}
