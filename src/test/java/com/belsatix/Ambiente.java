package com.belsatix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.inlocomedia.android.ads.AdRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the tests share: the app started from MainActivity, and the two web pages that it reads
 * served on 127.0.0.1 (the http page through the proxy settings, the https store page through a
 * handler that opens the same path on the local server), so that no test leaves this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Ambiente {
	static String paginaRede, paginaLoja;
	static final AtomicInteger pedidosLoja = new AtomicInteger(), respostas = new AtomicInteger();
	static HttpServer servidor;

	@BeforeClass
	public static void servirPaginas() throws IOException {
		if (servidor != null) return;
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/", troca -> {
			boolean loja = troca.getRequestURI().getPath().startsWith("/store");
			if (loja) pedidosLoja.incrementAndGet();
			byte[] corpo = (loja ? paginaLoja : paginaRede).getBytes(StandardCharsets.UTF_8);
			troca.sendResponseHeaders(200, corpo.length);
			troca.getResponseBody().write(corpo);
			troca.close();
			respostas.incrementAndGet();
		});
		servidor.start();
		String endereco = "http://127.0.0.1:" + servidor.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
		URL.setURLStreamHandlerFactory(protocolo -> !protocolo.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				return new URL(endereco + url.getFile()).openConnection();
			}
		});
	}

	@Before
	public void limpar() {
		paginaRede = "";
		paginaLoja = "";
		AdRequest.fail = false;
	}

	static MainActivity iniciar() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static View pagina(MainActivity app, int posicao) {
		return app.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + posicao).getView();
	}

	/** The label of the banner that the page shows: AdMob's, InLoco's, or none. */
	static CharSequence banner(View pagina) {
		View admob = pagina.findViewById(R.id.adView);
		ViewGroup inloco = (ViewGroup) pagina.findViewById(R.id.adMobLista1);
		if (admob.getVisibility() == View.VISIBLE) return ((TextView) admob).getText();
		return inloco.getVisibility() == View.VISIBLE ? ((TextView) inloco.getChildAt(0)).getText() : null;
	}

	static GridView grade(MainActivity app, int pagina) {
		return (GridView) pagina(app, pagina).findViewById(R.id.gridView1);
	}

	/** Taps a cell as a user does and returns the intent that the tap started, if any. */
	static Intent tocar(MainActivity app, int pagina, int posicao) {
		GridView grade = grade(app, pagina);
		grade.performItemClick(grade.getAdapter().getView(posicao, null, grade), posicao, posicao);
		return shadowOf(app).getNextStartedActivity();
	}

	/** Waits until the pages have answered this many requests, then lets Volley deliver. */
	static void esperarRespostas(int total) throws InterruptedException {
		for (int i = 0; i < 500 && respostas.get() < total; i++) Thread.sleep(10);
		for (int i = 0; i < 20; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
