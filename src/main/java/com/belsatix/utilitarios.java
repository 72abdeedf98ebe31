package com.belsatix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class utilitarios extends Activity {
	public Dialog dialog;
	public Button btnCancelaGererico, btnOKGenerico;
	public TextView txtMsgGenerica;
	public CheckBox chkNoShowGenerica;
	/**
	 * VERSION, current_version and FORCAR_FREE are read only by getProfile.
	 */
	public int VERSION = 0, current_version;
	public int FORCAR_FREE = 0;
	String versaoONLine = "";
	public String currentVersion,currentPackage,rede="",redeOnLine="";
	/**
	 * Preference key that the "don't show again" checkbox writes and removes.
	 */
	public String strChkVersion="msgVersao14";
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public AlertDialog.Builder mensagemExibir(Context contexto, String titulo,
			String texto) {
		AlertDialog.Builder mensagem = new AlertDialog.Builder(contexto);
		mensagem.setTitle(titulo);
		mensagem.setMessage(texto);
		mensagem.setNeutralButton("OK", null);
		// The dialog is already shown. Calling show() on the returned builder opens a second one.
		mensagem.show();
		return mensagem;
	}

	public int getProfile() {// 0 -- free, 1 -- pago
		// FORCAR_FREE == 1 wins over everything else. For example, VERSION = 1 with FORCAR_FREE =
		// 1 still gives 0. Without the override, both version fields must be 0 to get free.
		if ((VERSION == 0 && current_version == 0) || FORCAR_FREE==1) {
			return 0;// free
		}
		return 1;// pago
	}

	
	/** Creates a Generic Dialog Popup with a message and two buttons **/
	/**
	 * @param theContext
	 *            The Context of the Activity which the App creates it in
	 * @param Titulo
	 *            The TITLE to be displayed in the Popup Dialog
	 * @param testo
	 *            The MESSAGE Content to be displayed in the Popup Dialog
	 * @param cancelText
	 *            The text of the Cancel button of the Popup Dialog
	 * @param okText
	 *            The text of the OK button of the Popup Dialog
	 */
	public void showGenericDialog(Context theContext, String Titulo,
			String testo, String cancelText, String okText) {

		// Replaces the shared dialog and control fields on each call. Callers set their listeners
		// right after this, before anything else calls it.
		dialog = new Dialog(theContext);
		dialog.setContentView(R.layout.generic_dialog);
		dialog.setTitle(Titulo);

		// Access the controls on the dialog based on their ID
		btnCancelaGererico = (Button) dialog
				.findViewById(R.id.btnCancelaGererico);
		btnOKGenerico = (Button) dialog.findViewById(R.id.btnOKGenerico);
		txtMsgGenerica = (TextView) dialog.findViewById(R.id.txtMsgGenerica);
		chkNoShowGenerica = (CheckBox) dialog
				.findViewById(R.id.chkNoShowGenerica);
		

		btnCancelaGererico.setText(cancelText);
		btnOKGenerico.setText(okText);
		txtMsgGenerica.setText(testo);

		dialog.show();
	}

	/**
	 * Compares the version name on the Play page with the installed one. Network errors are
	 * ignored, and a missing package is caught and only logged.
	 */
	public void checkForNewAppVersion(final Context thecontext) {
		RequestQueue queue = Volley.newRequestQueue(thecontext);
		try {

            currentPackage=thecontext.getPackageName();
			// Get current version.
			PackageInfo pInfo = thecontext.getPackageManager().getPackageInfo(currentPackage, 0);
			currentVersion = pInfo.versionName;

			String URL = getGooglePlayUrl(currentPackage);

			StringRequest stringRequest = new StringRequest(Request.Method.GET,
					URL, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							queue.stop();
							String searchForTag = "itemprop=\"softwareVersion\">";
							int index = response.indexOf(searchForTag);
							// A tag found at position 0 counts as not found.
							if (index > 0) {
								// Takes up to 20 characters after the tag, drops everything from
								// the first markup on and trims.
								String google = response.substring(index
										+ searchForTag.length(), Math.min(index
										+ searchForTag.length() + 20, response.length()));
								String newVersion = google.replaceAll("(?s)<.*",
										"").trim();
								versaoONLine = newVersion;
								// Check whether is latest version or not
								Log.d("######VERSAO ON########", versaoONLine);
								// Exact string comparison, so any difference in format also shows
								// the dialog.
								if (!versaoONLine.equals(currentVersion)) {
									// Show update dialog
									showMessageVersao(thecontext);
								}
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							queue.stop();
						}
					});
			queue.add(stringRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Creates the Message to show for the Latest Version */
	/**
	 * @param thecontext
	 *            The Context of the Activity which the App creates it in
	 */
	public void showMessageVersao(final Context thecontext) {

		showGenericDialog(thecontext, "Importante",
				"Existe uma versão nova desse APP, favor atualizar no Google Play",
				"Atualizar depois", "Atualizar Agora");

		btnCancelaGererico.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnOKGenerico.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openURL(thecontext, "market://details?id=" + currentPackage);
			}
		});

		chkNoShowGenerica.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking the box stores 1 with a blocking commit and closes the dialog.
				// Unchecking only removes the key and leaves the dialog open.
				if (chkNoShowGenerica.isChecked()) {
					System.out.println("Checked");

					SharedPreferences.Editor editor = MainActivity.prfs.edit();
					editor.putInt(strChkVersion, 1);
					editor.commit();
					dialog.dismiss();

				} else {
					
					System.out.println("Un-Checked");
					
					SharedPreferences.Editor editor = MainActivity.prfs.edit();
					editor.remove(strChkVersion);
					editor.apply();
					
					
				}
			}
		});

	}
	/**
	 * Reads the network name after the BelsaTix tag, using the same 20-character parse as
	 * the version check. Failures leave the stored choice unchanged.
	 */
	public void checkForAdNetwork(final Context thecontext) {
		
		 
		RequestQueue queue = Volley.newRequestQueue(thecontext);
		try {

			StringRequest stringRequest = new StringRequest(Request.Method.GET,
					"http://www.adconfig.example/redes_ads.html", new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							queue.stop();
							String searchForTag = "itemprop=\"BebidasNaturais\">";
							int index = response.indexOf(searchForTag);
							if (index > 0) {
								String trecho = response.substring(index
										+ searchForTag.length(), Math.min(index
										+ searchForTag.length() + 20, response.length()));
								String novaRede = trecho.replaceAll("(?s)<.*",
										"").trim();
							redeOnLine = novaRede;
									cadastra_rede(thecontext,redeOnLine);
									
									}
								
							}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							queue.stop();
							
						}
					});
			queue.add(stringRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		
		}
	public void cadastra_rede(Context thecontext,String v){
		 // If nothing is stored yet, the previous network counts as "admob", so the first
		 // "aleatorio" picks "inloco".
		 String RedeMemoria = MainActivity.prfs.getString("rede_last", "admob");
		 // "aleatorio" alternates between the two networks
		 if (v.equals("aleatorio")){
				if (RedeMemoria.equals("admob")) {
					RedeMemoria = "inloco";
				} else {
					RedeMemoria = "admob";
				}
		 }else{ RedeMemoria = v;}
		 // "rede" and "rede_last" always receive the same value. For example, stored "inloco" plus
		 // "aleatorio" writes "admob" to both.
		 MainActivity.editor.remove("rede");
		 MainActivity.editor.putString("rede", RedeMemoria);
		 MainActivity.editor.apply();

		 MainActivity.editor.remove("rede_last");
		 MainActivity.editor.putString("rede_last", RedeMemoria);
		 MainActivity.editor.apply();
	}
	
	
	public static String getGooglePlayUrl(String packageName) {
		String base = "https://play.google.com/store/apps/details?id=";
		// Requests the English page, whose text the version tag search runs against.
		String lang = "&hl=en";

		return base + packageName + lang;
	}

	/** Opens URLs in Application Store **/
	/**
	 * @param context
	 *            The Context of the Activity which the App creates it in
	 * @param URL
	 *            The App URL in the Application Store
	 */
	public static void openURL(Context context, String URL) {
		Uri uri = Uri.parse(URL);
		// No FLAG_ACTIVITY_NEW_TASK is added, so the context must be an Activity. A device with no
		// handler for the URI makes startActivity throw.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}
}
