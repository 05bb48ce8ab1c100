/*
 * Shows one section of a question-and-answer text resource, two lines at a time. onCreate takes
 * the section's first index, last index, title and file code from the launching Intent and stores
 * them in fields that every click reads. The next and previous buttons move the shared line index
 * indice by two within those bounds. Each move reopens the chosen raw file from its start and
 * shows the line at indice as the question. The answer button shows the line at indice+1. The
 * lifecycle overrides pass pause, resume and destroy on to the banner ad.
 */
package norsarel.Doctor;

import android.app.Activity;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Base extends Activity implements View.OnClickListener {
    private AdView adView;
    /**
     * Stream for the raw file chosen by codigo; each click reopens it and closes it through the
     * reader wrapped around it.
     */
    InputStream fraw;
    /**
     * Lower bound for indice: the previous button stops once indice is back at this value.
     */
    int variable=0;
    int variablefin=0;
    /**
     * 0-based line shown as the current question; it starts at variable, so the first next click
     * shows line variable+2.
     */
    int indice=0;
    int codigo=0; // fichero de preguntas: 0 traumatologia, 1 usa, 2 italiano, 3 portugues
    String titulo="";
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
        // Codigo onCreate Clase base 
		super.onCreate(savedInstanceState);
        setContentView(R.layout.base);
        // Must follow setContentView, because CreateAd looks up the AdView in this layout.
        CreateAd();
       
        //--------------------------------------------------------------------------------------------------------------
		
        // Boton pregunta siguiente (boton1)
	    	Button btn1=(Button) findViewById(R.id.button1);
			btn1.setOnClickListener(this);
			
	    // Boton pregunta anterior	(boton2)
	    	Button btn2=(Button) findViewById(R.id.button2);
	    	btn2.setOnClickListener(this);
	    	
	     // Boton mostrar resultado (boton3)
	    	Button btn3=(Button) findViewById(R.id.button3);
	    	btn3.setOnClickListener(this);
	    	
	     // boton con la pregunta 
	    	Button btn4=(Button) findViewById(R.id.button4);
			btn4.setOnClickListener(this);
	    
		 	 // boton con la respuesta (boton5)
	    	Button btn5=(Button) findViewById(R.id.button5);
	    	btn5.setOnClickListener(this);

	    	TextView tv2=(TextView) findViewById(R.id.textView1);
	    	tv2.setText("Preguntas sobre virología 1");
	    	// LightingColorFilter multiplies the background colour by the first value and adds the
	    	// second, tinting the question and answer buttons differently.
	    	btn4.getBackground().setColorFilter(new LightingColorFilter(0x79973F, 0x79973F));
	    	btn5.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x800000));
	    	
	   // Vbles globales, indice es una auxiliar
	        Bundle extras = getIntent().getExtras();
	        if (extras !=null) {
                // The casts unbox Integer extras, so param1, param2 and param4 must be present as
                // ints, as every launcher in Espana and Italiano puts them; a missing key fails on
                // unboxing.
                variable=(Integer) extras.get("param1"); 
                indice=variable;
                variablefin= (Integer) extras.get("param2");
                variablefin=variablefin+2;
                titulo=extras.getString("param3");
                codigo= (Integer) extras.get("param4");
                tv2.setText(titulo);    
            }
	        
	 //------------------------------------------------------------------------------------------------------------       
     }	
  
	// Encontrar id de la AdView y crear el anuncio.
    void CreateAd() {
    	Bundle extras = new Bundle();
    	// The consent instance is fetched but its status is never read; this request always
    	// carries npa=1, whereas Italiano adds npa only for a NON_PERSONALIZED status.
    	ConsentInformation.getInstance(this);
        
        extras.putString("npa", "1");
        
    	adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
        .build();
        adView.loadAd(adRequest);
        // Keeps focus navigation from entering the ad's child views.
        adView.setDescendantFocusability(AdView.FOCUS_BLOCK_DESCENDANTS); 
       }

    public void onClick(View view)
    { 
    
    	switch (view.getId()) {
    	
    	// siguiente pregunta -------------------------------    		
    		case R.id.button1:
    			// ir a la siguiente pregunta
    				try{
    					  // The bound is checked before the step of two, so with param1=70 and
    					  // param2=126, indice runs 72, 74 and on up to 128.
    					  if (indice<variablefin){ 
    						  indice=indice+2;	
    						  // If codigo is outside 0–3, no case runs and fraw keeps its previous
    						  // value, which is null before any read; a null stream makes the
    						  // reader constructor throw into the catch.
    						  switch (codigo)
    			                {
    			                case 0: fraw = getResources().openRawResource (R.raw.traumatologia); break;
    			                case 1: fraw = getResources().openRawResource (R.raw.usa); break;
    			                case 2: fraw = getResources().openRawResource (R.raw.italiano); break;
    			                case 3: fraw = getResources().openRawResource (R.raw.portugues); break;
    			                }
 	
							// The raw files are decoded as ISO-8859-1 single-byte text.
							BufferedReader flectura = new BufferedReader(new InputStreamReader(fraw, "iso-8859-1"));
							String cadena = flectura.readLine();
							for (int i=0;i<indice;i++)cadena = flectura.readLine();
							flectura.close();
							Button b= (Button) findViewById(R.id.button4); b.setText(cadena);
							// Hides any answer still shown from the previous question until
							// button3 is pressed again.
							Button b2= (Button) findViewById(R.id.button5); b2.setText("¿........?");
    					  }					
    				}catch (Exception ex){	
    					    // Failures are only logged, and indice has already moved, so the next
    					    // click continues from the new index.
    					    Log.e("Ficheros", "Error al leer fichero desde recurso raw");	  }
    			break;
    			
    			// anterior pregunta  ---------------------
    		case R.id.button2:
    		
    				try{
    					// Mirror of the forward step: with param1=70, going back from 74 gives 72
    					// and then 70, where it stops.
    					if (indice>variable){ 
    						  indice=indice-2;
    						  switch (codigo)
                              {
                              case 0: fraw = getResources().openRawResource (R.raw.traumatologia); break;
                              case 1: fraw = getResources().openRawResource (R.raw.usa); break;
                              case 2: fraw = getResources().openRawResource (R.raw.italiano); break;
                              case 3: fraw = getResources().openRawResource (R.raw.portugues); break;
                              }

                                       	
  						BufferedReader flectura = new BufferedReader(new InputStreamReader(fraw, "iso-8859-1"));
  						String cadena = flectura.readLine();
  						for (int i=0;i<indice;i++)cadena = flectura.readLine();
  						flectura.close();
  						Button b= (Button) findViewById(R.id.button4); b.setText(cadena);
  						Button b2= (Button) findViewById(R.id.button5); b2.setText("¿........?");
  					  					}					
    				}catch (Exception ex){	
    					    Log.e("Ficheros", "Error al leer fichero desde recurso raw");	  }
    			break;
    			
    	// respuesta pregunta -------------------------------    			
    		case R.id.button3:
    		
    				try{
    					  switch (codigo)
			                {
			                case 0: fraw = getResources().openRawResource (R.raw.traumatologia); break;
			                case 1: fraw = getResources().openRawResource (R.raw.usa); break;
			                case 2: fraw = getResources().openRawResource (R.raw.italiano); break;
			                case 3: fraw = getResources().openRawResource (R.raw.portugues); break;
			                }
						BufferedReader flectura = new BufferedReader(new InputStreamReader(fraw, "iso-8859-1"));
						String cadena = flectura.readLine();
						for (int i=0;i<indice+1;i++)cadena = flectura.readLine();
						flectura.close();
						// indice is not changed here, so pressing the button again shows the same
						// answer.
						Button b= (Button) findViewById(R.id.button5); b.setText(cadena);    					
    				}catch (Exception ex){	
    					    Log.e("Ficheros", "Error al leer fichero desde recurso raw");	  }
    			break;
    			
    		
    		   		

    	}
    }
    
	@Override
	    public void onResume() {
	        super.onResume();
	        // Guarded because adView is assigned only by CreateAd.
	        if (adView != null) {
	            adView.resume();
	        }
	    }
	 
	    @Override
	    public void onPause() {
	        // The ad is paused, and later destroyed, before the superclass call, which is the
	        // reverse of onResume, where super runs first.
	        if (adView != null) {
	            adView.pause();
	        }
	        super.onPause();
	    }
	 
	    @Override
	    public void onDestroy() {
	        if (adView != null) {
	            adView.destroy();
	        }
	        super.onDestroy();
	    }

}
