/*
 * Checks the startup work that reads web pages: the ad network name taken from the network page
 * and saved in preferences, the update dialog driven by the store page, and the utilitarios
 * helpers. Each test sets paginaRede or paginaLoja before starting. iniciarLendo then waits until
 * the local server has answered the expected number of requests and runs the main looper, so
 * Volley's callbacks have run before the assertions.
 */
package com.belsatix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The ad-network choice, the new-version prompt and the helpers. */
public class InicioTest extends Ambiente {

	/** A short page: the tag, the value, then the closing markup. */
	static String paginaCom(String tag, String valor) {
		// The app looks for a div carrying this itemprop, for example itemprop="softwareVersion"
		// on the store page.
		return "<html><div itemprop=\"" + tag + "\">" + valor + "</div></html>";
	}

	/** Volley's dispatcher threads that are running now. */
	static Set<Thread> filas() {
		// Used to show that the request threads started by a run finish after the pages are read.
		Set<Thread> filas = new HashSet<>();
		for (Thread fila : Thread.getAllStackTraces().keySet())
			if (fila instanceof NetworkDispatcher || fila instanceof CacheDispatcher) filas.add(fila);
		return filas;
	}

	/** Starts the app and lets it read as many pages as it asks for. */
	static MainActivity iniciarLendo(int paginas) throws InterruptedException {
		// Counting from the current total lets one test chain several starts.
		int antes = respostas.get();
		MainActivity app = iniciar();
		esperarRespostas(antes + paginas);
		return app;
	}

	static String rede() {
		// "rede" and "rede_last" joined by "/"; a missing key shows as "null".
		return MainActivity.prfs.getString("rede", null) + "/" + MainActivity.prfs.getString("rede_last", null);
	}

	@Test
	public void redeLidaDaPaginaFicaGuardada() throws Exception {
		paginaRede = paginaCom("BebidasNaturais", "inloco");
		iniciarLendo(2);
		assertEquals("inloco/inloco", rede());
		// A page without the tag leaves both the saved value and MainActivity.Rede as they were.
		paginaRede = "<html>sem rede</html>";
		iniciarLendo(2);
		assertEquals("inloco", MainActivity.Rede);
		assertEquals("inloco/inloco", rede());

		// An unknown name gives admob/admob on the first start, and the next start turns to
		// inloco/inloco.
		paginaRede = paginaCom("BebidasNaturais", "aleatorio");
		iniciarLendo(2);
		assertEquals("admob/admob", rede());
		iniciarLendo(2);
		assertEquals("inloco/inloco", rede());
	}

	@Test
	public void versaoNovaPedeAtualizacao() throws Exception {
		// Version 1.0 is not newer, so no dialog appears. Any request threads that are new since
		// the start must end within a second each.
		paginaLoja = paginaCom("softwareVersion", "1.0");
		Set<Thread> antes = filas();
		iniciarLendo(2);
		assertNull(ShadowDialog.getLatestDialog());
		Set<Thread> novas = filas();
		novas.removeAll(antes);
		for (Thread fila : novas) fila.join(1000);
		for (Thread fila : novas) assertFalse(fila.isAlive());

		// Version 1.1 is newer, so the dialog appears; the cancel button closes it.
		paginaLoja = paginaCom("softwareVersion", "1.1");
		iniciarLendo(2);
		Dialog aviso = ShadowDialog.getLatestDialog();
		assertEquals("Existe uma versão nova desse APP, favor atualizar no Google Play",
				((TextView) aviso.findViewById(R.id.txtMsgGenerica)).getText());
		assertEquals("Atualizar depois", ((TextView) aviso.findViewById(R.id.btnCancelaGererico)).getText());
		aviso.findViewById(R.id.btnCancelaGererico).performClick();
		assertFalse(aviso.isShowing());

		MainActivity app = iniciarLendo(2);
		aviso = ShadowDialog.getLatestDialog();
		// OK opens the app's own store page. Ticking the box stores msgVersao14 = 1 and closes the
		// dialog.
		aviso.findViewById(R.id.btnOKGenerico).performClick();
		assertEquals("market://details?id=com.belsatix", shadowOf(app).getNextStartedActivity().getDataString());
		aviso.findViewById(R.id.chkNoShowGenerica).performClick();
		assertEquals(1, MainActivity.prfs.getInt("msgVersao14", 0));
		assertFalse(aviso.isShowing());

		// With that flag saved, the next start asks only for the network page, so the store count
		// stays the same.
		int pedidos = pedidosLoja.get();
		iniciarLendo(1);
		assertEquals(pedidos, pedidosLoja.get());
	}

	@Test
	public void mensagemEPerfil() {
		new utilitarios().mensagemExibir(iniciar(), "Título", "Texto");
		AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Título", shadowOf(alerta).getTitle());
		assertEquals("Texto", shadowOf(alerta).getMessage());
		assertEquals("OK", alerta.getButton(AlertDialog.BUTTON_NEUTRAL).getText());

		utilitarios utils = new utilitarios();
		// getProfile gives 0 by default and 1 with current_version 1. FORCAR_FREE 1 brings it back
		// to 0, and VERSION 1 gives 1 even with current_version 0.
		assertEquals(0, utils.getProfile());
		utils.current_version = 1;
		assertEquals(1, utils.getProfile());
		utils.FORCAR_FREE = 1;
		assertEquals(0, utils.getProfile());
		utils.FORCAR_FREE = 0;
		utils.current_version = 0;
		utils.VERSION = 1;
		assertEquals(1, utils.getProfile());
	}
}
