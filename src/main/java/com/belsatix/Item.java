package com.belsatix;

import android.graphics.Bitmap;

/**
 * One cell of a grid: an icon and its label.
 */
public class Item {
	Bitmap imagem;
	String titulo;

	public Item(Bitmap imagem, String titulo) {
		this.imagem = imagem;
		this.titulo = titulo;
	}
}
