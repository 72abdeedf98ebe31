/*
 * Fills each grid cell from the Item at its position: a cell view is inflated only when there is
 * none to reuse, then the Item's bitmap and title go into the two child views found by id. The
 * layout given to the constructor must contain grid_item_image and grid_item_label.
 */
package com.belsatix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Item in the given layout: the icon in grid_item_image, the label in grid_item_label.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
	/**
	 * Layout that getView inflates for each new cell; it is the same id that was passed to the
	 * ArrayAdapter constructor.
	 */
	int layoutResourceId;

	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> itens) {
		super(context, layoutResourceId, itens);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View celula = convertView;
		if (celula == null) {
			// attachToRoot is false because the grid adds the returned view itself.
			celula = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		Item item = getItem(position);
		((ImageView) celula.findViewById(R.id.grid_item_image)).setImageBitmap(item.imagem);
		((TextView) celula.findViewById(R.id.grid_item_label)).setText(item.titulo);
		return celula;
	}
}
