/*
 * Starts MainActivity under Robolectric and checks the two grids: their contents, the intent each
 * tap starts, and the banner each page shows as the saved ad network and version change.
 * Preferences written with commit carry over to the activities that a test starts later.
 */
package com.belsatix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.inlocomedia.android.ads.AdRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start, the category grid, the other apps and the banners. */
public class GradesTest extends Ambiente {

	/**
	 * Reads the label from the adapter's Item without building a view.
	 */
	static String rotulo(GridView grade, int posicao) {
		return ((Item) grade.getAdapter().getItem(posicao)).titulo;
	}

	@Test
	public void iniciaComAsDuasGrades() {
		MainActivity app = iniciar();
		GridView menu = grade(app, 0), outros = grade(app, 1);
		assertEquals(20, menu.getCount());
		assertEquals("Listar Todos", rotulo(menu, 0));
		assertEquals("Vitaminas", rotulo(menu, 18));
		assertEquals(5, outros.getCount());
		assertEquals("Bulas Veterinárias", rotulo(outros, 4));
		// This check goes through getView, so it also proves the label reaches the grid_item_label
		// view.
		View celula = menu.getAdapter().getView(4, null, menu);
		assertEquals("Café", ((TextView) celula.findViewById(R.id.grid_item_label)).getText());
	}

	@Test
	public void gradeDeCategoriasAbreAsListas() {
		MainActivity app = iniciar();
		Intent cafe = tocar(app, 0, 4);
		assertEquals(ListaActivity.class.getName(), cafe.getComponent().getClassName());
		// Category cells send flag "Categ" with a bare condition, which ListaActivity joins with "
		// and ".
		assertEquals("categoria='cafe'", cafe.getStringExtra("criterio"));
		assertEquals("Categ", cafe.getStringExtra("flag"));
		assertEquals("Café", ShadowToast.getTextOfLatestToast());

		Intent todos = tocar(app, 0, 0);
		assertEquals(" and tipo='Medicamento'", todos.getStringExtra("criterio"));
		assertEquals("Nome Medicamento", todos.getStringExtra("hint"));
		assertEquals("", todos.getStringExtra("flag"));
		assertNull(shadowOf(app).getNextStartedActivity());

		Intent favoritos = tocar(app, 0, 1);
		assertEquals(ListaActivityFavoritos.class.getName(), favoritos.getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The last cell, 19 of 20, starts nothing and only shows a blank toast.
		assertNull(tocar(app, 0, 19));
		assertEquals(" ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void outrosAppsAbreOInstaladoOuALoja() {
		MainActivity app = iniciar();
		// With nothing installed, the first app cell opens its store page.
		assertEquals("market://details?id=com.plantas", tocar(app, 1, 0).getData().toString());

		// Once the package is installed, its launcher activity opens instead of the store. With
		// both the free and the paid package present, cell 4 opens the paid one.
		assertEquals(instalar("com.plantaspremium"), tocar(app, 1, 0).getComponent());
		instalar("com.BularioVetFree");
		assertEquals(instalar("com.BularioVetPago"), tocar(app, 1, 4).getComponent());
	}

	/** Installs a package with a launcher activity and returns that activity. */
	static ComponentName instalar(String pacote) {
		ComponentName inicio = new ComponentName(pacote, pacote + ".Inicio");
		IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
		filtro.addCategory(Intent.CATEGORY_LAUNCHER);
		// Robolectric's package manager knows only what the test adds, and the launcher filter is
		// what lets the app find an entry activity for the package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(inicio);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(inicio, filtro);
		return inicio;
	}

	@Test
	public void bannersSeguemARedeEnquantoGratis() {
		MainActivity app = iniciar();
		assertEquals("AdMob", banner(pagina(app, 0)));
		assertEquals("AdMob", banner(pagina(app, 1)));

		// The new "rede" is read on the next start. With AdRequest.fail set, the InLoco banner
		// reports an error and the page falls back to AdMob.
		MainActivity.prfs.edit().putString("rede", "inloco").commit();
		assertEquals("InLoco", banner(pagina(iniciar(), 0)));
		AdRequest.fail = true;
		assertEquals("AdMob", banner(pagina(iniciar(), 1)));

		// current_version 1 makes getProfile non-zero, so neither page shows a banner.
		MainActivity.prfs.edit().putInt("current_version", 1).commit();
		app = iniciar();
		assertNull(banner(pagina(app, 0)));
		assertNull(banner(pagina(app, 1)));
	}
}
