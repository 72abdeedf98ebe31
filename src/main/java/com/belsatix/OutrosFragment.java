/*
 * Shows a grid of five related apps. Tapping a tile launches that app if it is installed, or
 * otherwise opens its store listing. onCreateView applies the same preference-based ad gating as
 * the menu screen, sets the package-name fields, fills gridArray once and binds it through
 * CustomGridViewAdapter. The click listener then picks a branch by position. Within each branch it
 * checks the alternative package (the name ending in "a") first, then the plain package through
 * isAppInstalled, and falls back to a market URI for the plain package.
 */
package com.belsatix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

public class OutrosFragment extends Fragment
  {
	Context context;
    GridView gridView;
    /**
     * Lives as long as the fragment instance; its insertion order defines the positions 0 to 4
     * that the click listener tests.
     */
    ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	utilitarios utils= new utilitarios();
	String app1,app2,app3,app4,app5,app6,app8,
	app1a, app2a, app4a,app5a;
	
	public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) { 
		
	  // Inflate the layout for this fragment
	  View  rootView = inflater.inflate(R.layout.fragment_outros, container, false); 
	    // The listener and isAppInstalled both use this context, so isAppInstalled depends on
	    // onCreateView having run first.
	    context=rootView.getContext();
	    SharedPreferences prfs = context.getSharedPreferences("AUTHENTICATION_FILE_NAME",0);
	    utils.current_version = prfs.getInt("current_version", 0);
	    AdView viewAdMob=(AdView)rootView.findViewById(R.id.adView);
	    LinearLayout viewInLoco= (LinearLayout) rootView.findViewById(R.id.adMobLista1);
	    // Ads are shown only when utils.VERSION and the stored current_version, which defaults to
	    // 0 if absent, are both 0; otherwise both ad containers are hidden.
	    if ((utils.VERSION == 0) && (utils.current_version==0))
	       {
		     MainActivity.ad.RequestAd(context); 
		     MainActivity.ad.callBanner( MainActivity.Rede, context,  viewAdMob, viewInLoco );
	       }else
	           {
		            viewAdMob.setVisibility(View.GONE);
		            viewInLoco.setVisibility(View.GONE);
		       }
	    // Assigned on each onCreateView, before the listener can read them. Each name ending in
	    // "a" is the variant the listener tries before its plain counterpart.
	    app1 ="br.com.apmob.remedioscaseiros";
	    app1a ="br.com.apmob.remedioscaseirospremium";
	    app2="com.plantas";
	    app2a="com.plantaspremium";
	    app3="com.PrecosRemediosFREE";
	    app4="br.com.apmob.bulariodigital";
	    app4a="com.bularioPago";
	    app5="com.BularioVetFree";
	    app5a= "com.BularioVetPago";
	    
	    Bitmap PlantasIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_plantas);
	    Bitmap  BulasIcon= BitmapFactory.decodeResource(getResources(),R.drawable.ic_bulario);
	    Bitmap PrecosIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_precos);
	    Bitmap SucosIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_caseiros);
	    Bitmap VeterinarioIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_vet);

		//O ArrayList deve manter os itens, caso ele seja criado novamente depois que o app é minimizado, então deve-se evitar criá-lo novamente.
        if(gridArray.isEmpty()){
		// Positions here are 0 Plantas, 1 Bulário, 2 Remédios Caseiros, 3 Preços, 4 Veterinárias.
		// The listener branches appear in a different order but are matched by these indexes.
		gridArray.add(new Item(PlantasIcon,"Plantas Medicinais"));
		gridArray.add(new Item(BulasIcon,"Bulário Digital"));
		gridArray.add(new Item(SucosIcon,"Remédios Caseiros"));
		gridArray.add(new Item(PrecosIcon,"Preços de Remédios"));
		gridArray.add(new Item(VeterinarioIcon,"Bulas Veterinárias"));

        }
	        
	    gridView = (GridView) rootView.findViewById(R.id.gridView1);
	    customGridAdapter = new CustomGridViewAdapter(context, R.layout.grid_item, gridArray);
	    gridView.setAdapter(customGridAdapter);
	    	
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
		    Toast.makeText(context, ((TextView) v.findViewById(R.id.grid_item_label)).getText(), Toast.LENGTH_SHORT).show();
		    
		    CharSequence rotulo=((TextView) v.findViewById(R.id.grid_item_label)).getText();
		    

			// For position 0 the lookup order is app2a, then app2, and only if neither is
			// installed the store page for app2.
			if( (rotulo=="Plantas Medicinais") || (position == 0) )
			{
				if(isAppInstalled(app2a)){
					Intent i = new Intent(Intent.ACTION_MAIN);
					PackageManager manager = context.getPackageManager();
	
					// Replaces the ACTION_MAIN intent built just above with the launch intent the
					// package manager returns for that package, then adds the launcher category.
					i = manager.getLaunchIntentForPackage(app2a);
					i.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(i);
					} else if(isAppInstalled(app2)){
						Intent i = new Intent(Intent.ACTION_MAIN);
						PackageManager manager = context.getPackageManager();
		
						i = manager.getLaunchIntentForPackage(app2);
						i.addCategory(Intent.CATEGORY_LAUNCHER);
					    startActivity(i);
						} 
							else {
			      // The market: scheme opens the store listing of the plain package, never the
			      // alternative one.
			      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app2)));
						}
			}
			
			if( (rotulo=="Preços de Remédios")|| (position == 3) )
			{
				// Preços has a single package, so it skips the alternative check and goes straight
				// to launching app3 or opening its store page.
				if(isAppInstalled(app3)){
		            	Intent i = new Intent(Intent.ACTION_MAIN);
						PackageManager manager = context.getPackageManager();
		
						i = manager.getLaunchIntentForPackage(app3);
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						startActivity(i);
			} else {
		      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app3)));
					}
				
			}
			
			
			if( (rotulo=="Remédios Caseiros") || (position == 2) )
			{
				// Same three-step order as Plantas: app1a, then app1, then the store page for
				// app1.
				if(isAppInstalled(app1a)){
					Intent i = new Intent(Intent.ACTION_MAIN);
					PackageManager manager = context.getPackageManager();
	
					i = manager.getLaunchIntentForPackage(app1a);
					i.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(i);
					} else if(isAppInstalled(app1)){
						Intent i = new Intent(Intent.ACTION_MAIN);
						PackageManager manager = context.getPackageManager();
		
						i = manager.getLaunchIntentForPackage(app1);
						i.addCategory(Intent.CATEGORY_LAUNCHER);
					    startActivity(i);
						} 
							else {
			      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app1)));
						}
			}
			
			if( (rotulo=="Bulas Veterinárias") || (position == 4) )
			{
				// Same order: app5a, then app5, then the store page for app5.
				if(isAppInstalled(app5a)){
		            	Intent i = new Intent(Intent.ACTION_MAIN);
						PackageManager manager = context.getPackageManager();
		
						i = manager.getLaunchIntentForPackage(app5a);
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						startActivity(i);
				} else if(isAppInstalled(app5)){
					Intent i = new Intent(Intent.ACTION_MAIN);
					PackageManager manager = context.getPackageManager();
	
					i = manager.getLaunchIntentForPackage(app5);
					i.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(i);
				} 
						else {
			      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="   +app5)));
				}
			}
			
			if( (rotulo=="Bulário Digital") ||(position == 1) )
			{
				// Same order: app4a, then app4, then the store page for app4.
				if(isAppInstalled(app4a)){
		            	Intent i = new Intent(Intent.ACTION_MAIN);
						PackageManager manager = context.getPackageManager();
		
						i = manager.getLaunchIntentForPackage(app4a);
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						startActivity(i);
				} else if(isAppInstalled(app4)){
					Intent i = new Intent(Intent.ACTION_MAIN);
					PackageManager manager = context.getPackageManager();

					i = manager.getLaunchIntentForPackage(app4);
					i.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(i);
				} 
						else {
			      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app4)));
				}
			}
	
		    
		    
		    
		}
	});
		
	  // The returned view carries the listener, which reads the app fields set during this call.
	  return rootView;
	}
	
	
	
	/**
	 * Treats a package as installed when getPackageInfo returns without throwing, and as absent on
	 * NameNotFoundException. The GET_ACTIVITIES flag only affects the PackageInfo, which is
	 * discarded here.
	 */
	private boolean isAppInstalled(String packageName) {
		
	      PackageManager pm = context.getPackageManager();
	      boolean installed = false;
	      try {
	         pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	         installed = true;
	      } catch (PackageManager.NameNotFoundException e) {
	         installed = false;
	      }
	      return installed;

	   }
	 }
