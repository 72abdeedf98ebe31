package com.belsatix;

import android.widget.GridView;

import org.junit.Test;

/**
 * The README's start command: starts the app from MainActivity and prints what its two pages show.
 * The test run does not pick it up; it is started by name.
 */
public class Iniciar extends Ambiente {
	@Test
	public void mostrarTela() {
		MainActivity app = iniciar();
		for (int p = 0; p < 2; p++) {
			GridView grade = grade(app, p);
			System.out.println("== página " + (p + 1) + ": " + grade.getCount() + " células");
			for (int i = 0; i < grade.getCount(); i++) System.out.println("  [" + ((Item) grade.getAdapter().getItem(i)).titulo + "]");
			System.out.println("  anúncio visível: " + banner(pagina(app, p)));
		}
	}
}
