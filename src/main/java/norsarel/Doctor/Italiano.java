/*
 * Shows the Italian topic menu. It has the same twelve buttons and the same line ranges as the
 * Spanish menu, but every launch passes param4=2, so Base reads the italiano raw file, and it
 * shows Italian titles. The ad request is built inline in onCreate and adds the non-personalized
 * flag only when the consent status calls for it. onClick starts Base or random with the range,
 * title and file-code extras. The lifecycle overrides forward resume, pause and destroy to the
 * banner ad.
 */
package norsarel.Doctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Italiano extends Activity implements View.OnClickListener {
    private AdView adView;
    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	    	
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.italiano);	        

	        
	        // Looked up right after setContentView, because the ad view belongs to this layout.
	        adView = (AdView) findViewById(R.id.adView);
	 		 
		    // As on the start screen, "npa" = "1" asks the AdMob adapter for non-personalized ads when
		    // that is the stored consent.
		    Bundle extras = new Bundle();
		    // Any other status, including an unknown one, leaves the bundle empty, so the request
		    // carries no npa key.
		    if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED)
		        extras.putString("npa", "1");
		    AdRequest adRequest = new AdRequest.Builder()
		            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
		            .build();  
	        adView.loadAd(adRequest);
	        // Keeps focus navigation from entering the ad's child views.
	        adView.setDescendantFocusability(AdView.FOCUS_BLOCK_DESCENDANTS); 
	        
	        // Boton 1 global
	    	Button btn1=(Button) findViewById(R.id.button1);
	    	// The same multiply/add tint as the Spanish menu, applied to every button.
	    	btn1.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn1.setOnClickListener(this);
	    	
	    	 // Boton 2 artritis
	        Button btn2=(Button) findViewById(R.id.button2);
	    	btn2.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn2.setOnClickListener(this);
	    	
	    	 // Boton 3 traumatismos
	        Button btn3=(Button) findViewById(R.id.button3);
	    	btn3.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn3.setOnClickListener(this);
	    	
	    	 // Boton 4 Infecciones
	        Button btn4=(Button) findViewById(R.id.button4);
	    	btn4.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn4.setOnClickListener(this);
	    	
	    	 // Boton 5 Tumores
	        Button btn5=(Button) findViewById(R.id.button5);
	    	btn5.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn5.setOnClickListener(this);
	    	
	    	 // Boton 6 Reparacion
	        Button btn6=(Button) findViewById(R.id.button6);
	    	btn6.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn6.setOnClickListener(this);
	    	
	    	 // Boton 7 Artrosis
	        Button btn7=(Button) findViewById(R.id.button7);
	    	btn7.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn7.setOnClickListener(this);
	    	
	    	 // Boton 8 Musculos 
	        Button btn8=(Button) findViewById(R.id.button8);
	    	btn8.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn8.setOnClickListener(this);
	    	
	    	 // Boton 9 Escoliosis
	        Button btn9=(Button) findViewById(R.id.button9);
	    	btn9.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn9.setOnClickListener(this);
	    	
	    	 // Boton 10 Cadera
	        Button btn10=(Button) findViewById(R.id.button10);
	    	btn10.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn10.setOnClickListener(this);
	    	
	    	 // Boton 11 arto superior
	        Button btn11=(Button) findViewById(R.id.button11);
	    	btn11.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn11.setOnClickListener(this);
	    	
	    	 // Boton 12 Preguntas aleatorias
	        Button btn12=(Button) findViewById(R.id.button12);
	    	btn12.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
	    	btn12.setOnClickListener(this);
	    	
	        
	    }   
	    
     public void onClick(View view)
    {
    	// Stays null for any id not matched below, so nothing is started.
    	Intent intent = null;
    	
    	 switch (view.getId()) {
    case R.id.button1:
    	// ------------- boton general ------------------
    		 intent = new Intent(this, Base.class);
    		 intent.putExtra("param1", 0);
    		 intent.putExtra("param2", 68);
    		 intent.putExtra("param3", "Panoramica"); //Vision global
    		 // param4=2 selects R.raw.italiano in Base's switch, so the same indices as the
    		 // Spanish menu are applied to that file.
    		 intent.putExtra("param4",2);
    		 startActivity(intent);
    		
    	break;
    case R.id.button2:
    	// ------------ artritis
    		 intent = new Intent(this, Base.class);
    		 // 70 is 68 + 2, continuing the two-line layout from the previous section.
    		 intent.putExtra("param1", 70);
    		 intent.putExtra("param2", 126);
    		 intent.putExtra("param3", "Artrite"); //Artritis
    		 intent.putExtra("param4",2);
    		 startActivity(intent);
    		
    	break;
    case R.id.button3:
    	// ------------ Traumatismos
    		 intent = new Intent(this, Base.class);
    		 intent.putExtra("param1", 128);
    		 intent.putExtra("param2", 180);
    		 intent.putExtra("param3", "Ferite e fratture"); //Traumatismos y fracturas
    		 intent.putExtra("param4",2);
    		 startActivity(intent);
    		
    	break;
    case R.id.button4:
    	// ------------ Infecciones
    		 intent = new Intent(this, Base.class);
    		 // 182 to 212 gives 15 forward steps.
    		 intent.putExtra("param1", 182);
    		 intent.putExtra("param2", 212);
    		 intent.putExtra("param3", "Infezioni ossee"); //Infecciones óseas
    		 intent.putExtra("param4",2);
    		 startActivity(intent);
    		
    	break;

    case R.id.button5:
    	// ------------ Tumores
    		 intent = new Intent(this, Base.class);
    		 intent.putExtra("param1", 214);
    		 intent.putExtra("param2", 264);
    		 // 214 to 264 gives 25 forward steps.
    		 intent.putExtra("param3", "Bone tumori"); //Tumores óseos
    		 intent.putExtra("param4",2);
    		 startActivity(intent);
    		
    	break;

    case R.id.button6:
    	// ------------ reparacion osea
    		 intent = new Intent(this, Base.class);
    		 intent.putExtra("param1", 266);
    		 intent.putExtra("param2", 288);
    		 // The title goes into Base's heading TextView unchanged.
    		 intent.putExtra("param3", "Bone riparazione dei tessuti molli e alterazioni"); //Reparación ósea y alteración de partes blandas
    		 intent.putExtra("param4",2);
    		 startActivity(intent);
    	break;
   
    case R.id.button7:
    	// ------------ artrosis
    		 intent = new Intent(this, Base.class);
    		 intent.putExtra("param1", 290);
    		 // 290 to 324 gives 17 forward steps.
    		 intent.putExtra("param2", 324);
    		 intent.putExtra("param3", "Artrosi"); //Artrosis
    		 intent.putExtra("param4",2);
    		 startActivity(intent);
    	break;
    	
    	case R.id.button8:
        	// ------------ musculos
        		 intent = new Intent(this, Base.class);
        		 intent.putExtra("param1", 326);
        		 // 326 to 378 gives 26 forward steps.
        		 intent.putExtra("param2", 378);
        		 intent.putExtra("param3", "Muscoli e tendini"); //Músculos y tendones
        		 intent.putExtra("param4",2);
        		 startActivity(intent);
        	break;
        	
        case R.id.button9:
	        	// ------------ escoliosis y cifosis
	        		 intent = new Intent(this, Base.class);
	        		 intent.putExtra("param1", 380);
	        		 intent.putExtra("param2", 414);
	        		 intent.putExtra("param3", "Scoliosi e cifosi"); //Escoliosis y cifosis
	        		 intent.putExtra("param4",2);
	        		 startActivity(intent);
	        	break;
        	
        case R.id.button10:
            	// ------------ cadera
            		 intent = new Intent(this, Base.class);
            		 intent.putExtra("param1", 416);
            		 // 416 to 464 gives 24 forward steps.
            		 intent.putExtra("param2", 464);
            		 intent.putExtra("param3", "Anca"); //Cadera
            		 intent.putExtra("param4",2);
            		 startActivity(intent);
            	break;
            	
        case R.id.button11:
        	// ------------ Arto superior
        		 intent = new Intent(this, Base.class);
        		 intent.putExtra("param1", 466);
        		 // 466 to 534 gives 34 forward steps, the widest range.
        		 intent.putExtra("param2", 534);
        		 intent.putExtra("param3", "Dell'arto superiore e della mano"); //Miembro superior y mano
        		 intent.putExtra("param4",2);
        		 startActivity(intent);
        	break;
        case R.id.button12:
        	// ------------ Aleatorios
        		 intent = new Intent(this, random.class);
        		 intent.putExtra("param1", 0);
        		 intent.putExtra("param2", 500);
        		 intent.putExtra("param3", "Domande casuali da tutti i soggetti"); //Preguntas aleatorias
        		 intent.putExtra("param4",2);
        		 startActivity(intent);
        	break;
        	
    }
}


    
	@Override
	    public void onResume() {
	        super.onResume();
	       // adView is assigned in onCreate; the check guards the forward call all the same.
	       if (adView != null) {
		            adView.resume();
		        }
	    }
	 
	    @Override
	    public void onPause() {
	        // Paused before super.onPause, and destroyed below before super.onDestroy, the reverse
	        // of onResume.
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
