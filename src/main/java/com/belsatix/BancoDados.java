package com.belsatix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Scanner;

/**
 * The drinks, created on first use from res/raw/bebidas.csv (nome;categoria;tipo a line), with a
 * favourite mark.
 */
public class BancoDados extends SQLiteOpenHelper {
	Context context;

	public BancoDados(Context context) {
		super(context, "bebidas.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table bebidas (_id integer primary key, nome text, categoria text, tipo text, favorito integer default 0)");
		Scanner linhas = new Scanner(context.getResources().openRawResource(R.raw.bebidas), "UTF-8");
		while (linhas.hasNextLine()) {
			db.execSQL("insert into bebidas (nome, categoria, tipo) values (?, ?, ?)", linhas.nextLine().split(";"));
		}
		linhas.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int versaoAntiga, int versaoNova) {
	}

	/** Marks the drink as a favourite, or unmarks it; true when it is marked now. */
	public boolean alternaFavorito(long id) {
		String[] argumento = { String.valueOf(id) };
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update bebidas set favorito = 1 - favorito where _id = ?", argumento);
		return android.database.DatabaseUtils.longForQuery(db, "select favorito from bebidas where _id = ?", argumento) == 1;
	}
}
