/*
 * Opens the list screens with the intents that grid taps produce, so ListaActivity gets the same
 * extras as in the app, and reads the names straight from the adapter's cursor. Checks filtering
 * by category and typed name, favourites toggled by long press, and when the interstitial shows.
 * Each test starts MainActivity first because the list screens read its statics.
 */
package com.belsatix;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import com.inlocomedia.android.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The drink list, the favourites and the interstitials. */
public class ListasTest extends Ambiente {

	static ListaActivity abrir(Class<? extends ListaActivity> tela, Intent intent) {
		return Robolectric.buildActivity(tela, intent).setup().get();
	}

	static List<String> nomes(ListaActivity tela) {
		List<String> nomes = new ArrayList<>();
		Cursor cursor = tela.adapter.getCursor();
		// Column 1 is nome, since buscar selects _id and then nome.
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) nomes.add(cursor.getString(1));
		return nomes;
	}

	static void pressionar(ListaActivity tela, int posicao) {
		ListView lista = (ListView) tela.findViewById(R.id.lista);
		// Passes the list's row id as a real long press would. The view is null because the
		// listener does not use it.
		lista.getOnItemLongClickListener().onItemLongClick(lista, null, posicao, lista.getItemIdAtPosition(posicao));
	}

	@Test
	public void listaFiltraPorCategoriaENome() {
		MainActivity app = iniciar();
		ListaActivity sucos = abrir(ListaActivity.class, tocar(app, 0, 15));
		assertEquals(Arrays.asList("Suco de Abacaxi com Hortelã", "Suco de Laranja", "Suco de Uva"), nomes(sucos));
		// setText fires afterTextChanged, which queries again, so the adapter's cursor already
		// holds the filtered names.
		sucos.txtBusca.setText("lar");
		assertEquals(Arrays.asList("Suco de Laranja"), nomes(sucos));
		sucos.txtBusca.setText("Café");
		assertEquals(0, nomes(sucos).size());

		ListaActivity todos = abrir(ListaActivity.class, tocar(app, 0, 0));
		assertEquals("Nome Medicamento", todos.txtBusca.getHint());
		assertEquals(35, nomes(todos).size());
	}

	@Test
	public void favoritosListaOsMarcados() {
		MainActivity app = iniciar();
		ListaActivity cafe = abrir(ListaActivity.class, tocar(app, 0, 4));
		// Rows are sorted by nome. Pressing the first two marks both, and the toast reports the
		// state of the last one.
		pressionar(cafe, 0);
		pressionar(cafe, 1);
		assertEquals("Adicionado aos favoritos", ShadowToast.getTextOfLatestToast());

		ListaActivity favoritos = abrir(ListaActivityFavoritos.class, tocar(app, 0, 1));
		// Sorting compares bytes, so the uppercase G in "Café Gelado" comes before the lowercase c
		// in "Café com Canela".
		assertEquals(Arrays.asList("Café Gelado", "Café com Canela"), nomes(favoritos));
		pressionar(favoritos, 0);
		assertEquals("Removido dos favoritos", ShadowToast.getTextOfLatestToast());
		// The unmarked drink leaves the list because condicao requires favorito = 1 and the long
		// press reloads the cursor.
		assertEquals(Arrays.asList("Café com Canela"), nomes(favoritos));
	}

	@Test
	public void listaMostraIntersticialEnquantoGratis() {
		abrir(ListaActivity.class, tocar(iniciar(), 0, 4));
		assertTrue(MainActivity.ad.InterstitialAdAdMob.shown);
		assertFalse(MainActivity.ad.interstitialAdInLoco.shown);

		// With network "inloco" but InLoco loads failing, the AdMob interstitial is still the one
		// shown.
		MainActivity.prfs.edit().putString("rede", "inloco").commit();
		AdRequest.fail = true;
		abrir(ListaActivityFavoritos.class, tocar(iniciar(), 0, 1));
		assertTrue(MainActivity.ad.InterstitialAdAdMob.shown);
		assertFalse(MainActivity.ad.interstitialAdInLoco.shown);

		AdRequest.fail = false;
		MainActivity app = iniciar();
		// The value is saved after MainActivity starts but before the list opens, and
		// ListaActivity reads it in its own onCreate, so no interstitial appears. MainActivity.ad
		// is a new object on each start, so the shown flags begin false.
		MainActivity.prfs.edit().putInt("current_version", 1).commit();
		abrir(ListaActivity.class, tocar(app, 0, 4));
		assertFalse(MainActivity.ad.InterstitialAdAdMob.shown);
		assertFalse(MainActivity.ad.interstitialAdInLoco.shown);
	}
}
