/*
 * Shows a drink list from BancoDados that follows the search box and the favourite toggles. buscar
 * builds the query from condicao plus the typed text, and every text change or long press swaps in
 * a fresh cursor through changeCursor, which closes the previous one. onDestroy releases the
 * cursor before it closes the helper. ListaActivityFavoritos narrows the list by overriding
 * condicao.
 */
package com.belsatix;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

/**
 * The drinks that the criterio extra selects, narrowed by the name typed in the search box. With
 * flag "Categ" the criterio is a whole condition; otherwise it begins with " and ". A long press
 * marks or unmarks a favourite.
 */
public class ListaActivity extends Activity {
	BancoDados banco;
	SimpleCursorAdapter adapter;
	EditText txtBusca;
	utilitarios utils = new utilitarios();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista);
		banco = new BancoDados(this);
		txtBusca = (EditText) findViewById(R.id.txtBusca);
		txtBusca.setHint(getIntent().getStringExtra("hint"));
		adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, buscar(),
				new String[] { "nome" }, new int[] { android.R.id.text1 }, 0);
		ListView lista = (ListView) findViewById(R.id.lista);
		lista.setAdapter(adapter);

		txtBusca.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				adapter.changeCursor(buscar());
			}
		});

		lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				// id is the row's _id, because SimpleCursorAdapter takes item ids from that
				// column. Reloading afterwards matters on the favourites screen, where an unmarked
				// drink has to drop out of the list.
				boolean favorito = banco.alternaFavorito(id);
				Toast.makeText(ListaActivity.this, favorito ? "Adicionado aos favoritos" : "Removido dos favoritos",
						Toast.LENGTH_SHORT).show();
				adapter.changeCursor(buscar());
				return true;
			}
		});

		// MainActivity.ad and MainActivity.Rede are statics set in MainActivity.onCreate, so this
		// screen relies on MainActivity having run first in the process. The interstitial appears
		// only when getProfile gives 0, which is the free case in the tests.
		utils.current_version = getSharedPreferences("AUTHENTICATION_FILE_NAME", 0).getInt("current_version", 0);
		if (utils.getProfile() == 0) {
			MainActivity.ad.displayInterstitial(MainActivity.Rede);
		}
	}

	@Override
	protected void onDestroy() {
		// changeCursor(null) closes the current cursor, so it is gone before the database is
		// closed.
		adapter.changeCursor(null);
		banco.close();
		super.onDestroy();
	}

	String condicao() {
		String criterio = getIntent().getStringExtra("criterio");
		// Example: flag "Categ" with criterio "categoria='cafe'" gives "nome like ? and
		// categoria='cafe'". Any other flag with " and tipo='Medicamento'" gives "nome like ? and
		// tipo='Medicamento'".
		return "nome like ?" + ("Categ".equals(getIntent().getStringExtra("flag")) ? " and " + criterio : criterio);
	}

	Cursor buscar() {
		// The typed text is wrapped as %text%, so an empty box matches every name. SQLite's like
		// ignores case for ASCII letters, so "lar" finds "Laranja". Rows are sorted by nome.
		return banco.getReadableDatabase().query("bebidas", new String[] { "_id", "nome" }, condicao(),
				new String[] { "%" + txtBusca.getText() + "%" }, null, null, "nome");
	}
}
