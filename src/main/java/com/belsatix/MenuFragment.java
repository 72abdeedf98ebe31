/*
 * Builds a grid menu of drink and ingredient categories, plus a "list all" entry and a favorites
 * entry, and opens a list screen filtered by the tapped item. onCreateView first reads the stored
 * current_version into utils. When both utils.VERSION and that value are 0, it requests and shows
 * a banner through MainActivity.ad; otherwise it hides both ad containers. It then decodes the
 * icons, fills gridArray once, and binds it to the GridView through CustomGridViewAdapter. It also
 * installs a click listener that puts the extras "criterio", "hint", "flag" and "tipo" on an
 * intent for ListaActivity or ListaActivityFavoritos, chosen by the tapped position.
 */
package com.belsatix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MenuFragment extends Fragment
  {
	/**
	 * Set from the inflated root view in onCreateView; the click listener later uses it for the
	 * toast, for building intents and for startActivity.
	 */
	Context context;
    GridView gridView;
    /**
     * A field rather than a local, so it lasts as long as the fragment instance; its insertion
     * order fixes the positions the click listener tests.
     */
    ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	/**
	 * Holds VERSION and current_version, the two flags that decide whether ads are shown.
	 */
	utilitarios utils= new utilitarios();
	
	public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) 
	{ 
		
	  // Inflate the layout for this fragment
	  View  rootView = inflater.inflate(R.layout.fragment_menu, container, false); 
	    context= rootView.getContext();
	    // Read from a static on MainActivity and passed unchanged to callBanner.
	    String Rede= MainActivity.Rede;
	    // Mode 0 is MODE_PRIVATE. Because getInt defaults to 0, a missing "current_version" key
	    // counts the same as a stored 0 and lets ads through.
	    SharedPreferences prfs = context.getSharedPreferences("AUTHENTICATION_FILE_NAME",0);
			utils.current_version = prfs.getInt("current_version", 0);
			AdView viewAdMob=(AdView)rootView.findViewById(R.id.adView);
			LinearLayout viewInLoco= (LinearLayout) rootView.findViewById(R.id.adMobLista1);
			// Ads appear only when both values are 0. For example, VERSION 0 with a stored
			// current_version of 1 takes the else branch and sets both containers to GONE.
			if ((utils.VERSION == 0) && (utils.current_version==0))
			   {
				  // On every view creation, RequestAd runs before callBanner. callBanner receives
				  // both ad containers.
				  MainActivity.ad.RequestAd(context); 
				  MainActivity.ad.callBanner( Rede, context,  viewAdMob, viewInLoco );
			   }else
			       {
				      viewAdMob.setVisibility(View.GONE);
				      viewInLoco.setVisibility(View.GONE);
				   }
			
		      // All twenty icons are decoded on each onCreateView, even when gridArray is already
		      // filled; in that case these bitmaps go unused.
		      Bitmap BuscarIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_listar_s);
		      Bitmap MinhasIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_minhas_s);  
		      Bitmap BatidasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.batidas);
		      Bitmap BebidasQuentesIcon= BitmapFactory.decodeResource(getResources(),R.drawable.bebidasquentes);
		      Bitmap CafeIcon= BitmapFactory.decodeResource(getResources(),R.drawable.cafe);
		      Bitmap ChasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.chas);
		      Bitmap CoqueteisIcon= BitmapFactory.decodeResource(getResources(),R.drawable.coqueteis);
		      Bitmap EspeciariasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.especiarias);
		      Bitmap FrutasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.frutas);
		      Bitmap GraosIcon= BitmapFactory.decodeResource(getResources(),R.drawable.graos_sementes);
		      Bitmap MilkShakeIcon= BitmapFactory.decodeResource(getResources(),R.drawable.milkshake);
		      Bitmap OutrosIcon= BitmapFactory.decodeResource(getResources(),R.drawable.outros);
		      Bitmap PlantasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.plantas);
		      Bitmap RefrescosIcon= BitmapFactory.decodeResource(getResources(),R.drawable.refresco);
		      Bitmap SmoothiesIcon= BitmapFactory.decodeResource(getResources(),R.drawable.smoothie);
		      Bitmap SucosIcon= BitmapFactory.decodeResource(getResources(),R.drawable.suco);
		      Bitmap VegetaisIcon= BitmapFactory.decodeResource(getResources(),R.drawable.vegetais);
		      Bitmap VerdurasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.verduras);
		      Bitmap VitaminasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.vitamina);
		      Bitmap NullIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_null);
		      
			//O ArrayList deve manter os itens, caso ele seja criado novamente depois que o app é minimizado, então deve-se evitar criá-lo novamente.
	        if(gridArray.isEmpty()){	        
			// Insertion order sets the positions. Index 0 lists all, 1 is favorites, 2 through 18
			// are the categories, and 19 is a blank filler with NullIcon. The position checks in
			// the click listener depend on these indexes, so reordering items here changes which
			// screen each tile opens.
			gridArray.add(new Item(BuscarIcon, "Listar Todos"));
		    gridArray.add(new Item(MinhasIcon, "Favoritos"));
 			gridArray.add(new Item(BatidasIcon, "Batidas"));
 			gridArray.add(new Item(BebidasQuentesIcon, "Bebidas Quentes"));
 			gridArray.add(new Item(CafeIcon, "Café"));
 			gridArray.add(new Item(ChasIcon, "Chás"));
 			gridArray.add(new Item(CoqueteisIcon, "Coqueteis"));
 			gridArray.add(new Item(EspeciariasIcon, "Especiarias"));
 			gridArray.add(new Item(FrutasIcon, "Frutas"));
 			gridArray.add(new Item(GraosIcon, "Grãos e Sementes"));
 			gridArray.add(new Item(MilkShakeIcon, "Milk-Shake"));
 			gridArray.add(new Item(OutrosIcon, "Outros"));
 			gridArray.add(new Item(PlantasIcon, "Plantas"));
 			gridArray.add(new Item(RefrescosIcon, "Refrescos"));
 			gridArray.add(new Item(SmoothiesIcon, "Smoothies"));
 			gridArray.add(new Item(SucosIcon, "Sucos"));
 			gridArray.add(new Item(VegetaisIcon, "Vegetais"));
 			gridArray.add(new Item(VerdurasIcon, "Verduras"));
 			gridArray.add(new Item(VitaminasIcon, "Vitaminas"));
 			// No branch in the listener tests position 19, so tapping this filler only shows a
 			// toast with a blank label.
 			gridArray.add(new Item(NullIcon, " "));
	        }
	        
	    gridView = (GridView) rootView.findViewById(R.id.gridView1);
	    // A new adapter is made on each view creation but wraps the same gridArray list, so the
	    // items survive while the views are rebuilt.
	    customGridAdapter = new CustomGridViewAdapter(context, R.layout.grid_item, gridArray);
	    gridView.setAdapter(customGridAdapter);
	    	
		// The listener captures the context field, so it uses whatever context the latest
		// onCreateView stored.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    { 
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
		   { 
		    // Shows the tapped tile's label as a short toast before any navigation.
		    Toast.makeText(context, ((TextView) v.findViewById(R.id.grid_item_label)) 
		    .getText(), Toast.LENGTH_SHORT).show();
		    
		    CharSequence rotulo=((TextView) v.findViewById(R.id.grid_item_label)).getText();
		    
	        // Created up front. It serves the "list all" branch and every category branch, while
	        // favorites builds its own intent2 for a different activity.
	        Intent intent = new Intent(context, ListaActivity.class);
	        
	        // Each branch below is a separate if with no else, and each position value appears in
	        // exactly one of them. For example, position 5 reaches only the "Chás" branch.
	        if( (rotulo=="Listar Todos") || (position == 0) )
			{
	        	// Unlike the category branches, this criterio begins with " and ", and tipo
	        	// carries the same condition without that prefix. This branch is also the only one
	        	// that sets a hint for ListaActivity.
	        	intent.putExtra("criterio", " and tipo='Medicamento'");
		         intent.putExtra("hint", "Nome Medicamento");
		         intent.putExtra("flag", "");
		         intent.putExtra("tipo","tipo='Medicamento'");
		    context.startActivity(intent);
			}
					if( (rotulo=="Favoritos") || (position == 1) )
						{
		        	// Favorites goes to a separate activity. It passes the literal "Minhas" as
		        	// criterio and an empty tipo instead of a condition.
		        	Intent intent2 = new Intent(context, ListaActivityFavoritos.class);
		             intent2.putExtra("criterio", "Minhas");
		             intent2.putExtra("hint", "Minhas Bulas");
		             intent2.putExtra("flag", "");
		             intent2.putExtra("tipo","");
		    context.startActivity(intent2);
						}
					
					if( (rotulo=="Batidas") || (position == 2) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='batidas'");
		           intent.putExtra("tipo", "todos");
		   context.startActivity(intent);
					}
					
					if( (rotulo=="Bebidas Quentes") || (position == 3) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='bebidas-quentes'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Café") || (position == 4) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='cafe'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Chás") || (position == 5) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='chas'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Coqueteis") || (position == 6) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='coqueteis'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Especiarias") || (position == 7) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='especiarias'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Frutas") || (position == 8) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='frutas'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Grãos e Sementes") || (position == 9) )
					{
		           intent.putExtra("flag", "Categ");  
		           // The category value is a slug and does not always repeat the label. "Grãos e
		           // Sementes" becomes 'graos-e-sementes' here.
		           intent.putExtra("criterio", "categoria='graos-e-sementes'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Milk-Shake") || (position == 10) )
					{
		        	 intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='milk-shake'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Outros") || (position == 11) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='outros'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Plantas") || (position == 12) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='plantas'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Refrescos") || (position == 13) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='refrescos'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Smoothies") || (position == 14) )
					{
		           intent.putExtra("flag", "Categ");  
		           // The slug is singular ('smoothie') even though the label is "Smoothies".
		           intent.putExtra("criterio", "categoria='smoothie'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Sucos") || (position == 15) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='sucos'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Vegetais") || (position == 16) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='vegetais'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Verduras") || (position == 17) )
					{
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='verduras'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}
					
					if( (rotulo=="Vitaminas") || (position == 18) )
					{
		           // The last category is at position 18; the filler after it has no branch.
		           intent.putExtra("flag", "Categ");  
		           intent.putExtra("criterio", "categoria='vitaminas'");
		           intent.putExtra("tipo", "todos");
		    context.startActivity(intent);
					}

		    
		    
		   } 
	     }); 
	  // The listener set above stays attached to this view's GridView.
	  return rootView;
	  } 
	

  }
