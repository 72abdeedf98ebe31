package com.belsatix;

/**
 * The list screen over the drinks marked as favourites; a long press unmarks one.
 */
public class ListaActivityFavoritos extends ListaActivity {
	@Override
	String condicao() {
		return "nome like ? and favorito = 1";
	}
}
