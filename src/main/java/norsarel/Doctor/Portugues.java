/*
 * Portuguese-language topic menu with a banner ad. onCreate loads the banner using the consent
 * status stored by the start screen, then tints twelve buttons and registers the activity as their
 * click listener. onClick maps button1 to button11 to a Base launch and button12 to a random
 * launch, each carrying four extras: two integers, a Portuguese title and the constant 3. The
 * lifecycle overrides forward resume, pause and destroy to the banner so it stops and releases its
 * work with the screen.
 */
package norsarel.Doctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Portugues extends Activity implements View.OnClickListener {
  
 
  private AdView adView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.portugues);

 // Create the adView
    adView = (AdView) findViewById(R.id.adView);
    // As on the start screen, "npa" = "1" asks the AdMob adapter for non-personalized ads when that
    // is the stored consent.
    Bundle extras = new Bundle();
    // UNKNOWN and PERSONALIZED both leave the bundle empty, which gives a personalized request.
    if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED)
        extras.putString("npa", "1");
    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    adView.loadAd(adRequest);
    // Blocking descendant focus keeps the ad's inner views from taking keyboard focus away from
    // the menu.
    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);


    Button btn;


   
    btn = (Button) findViewById(R.id.button1);
// LightingColorFilter multiplies each RGB channel of the button background by the first color and
// then adds the second; all twelve buttons get the same pair.
btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    // Registering this activity is what routes the tap into onClick; a button left unregistered
    // would do nothing.
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button2);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button3);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button4);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button5);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button6);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button7);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button8);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button9);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button10);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button11);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);

    btn = (Button) findViewById(R.id.button12);
    btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));
    btn.setOnClickListener(this);


  }

  @Override
  public void onClick(View view) {

    Intent i;

    // Ids not listed fall through the switch without starting anything.
    switch (view.getId()) {
   
    // param1 and param2 are an integer pair handed to Base; each topic's param1 is two more than
    // the previous topic's param2, for example 68 then 70 and 126 then 128.
    case R.id.button1:
      i = new Intent(this, Base.class);
      i.putExtra("param1",0);
      i.putExtra("param2",68);
      i.putExtra("param3","Visão global");
      // param4 is 3 in every case on this screen, while USA sends 1 with the same integer pairs
      // and the titles in English.
      i.putExtra("param4",3);
      startActivity(i);
      break;
   
    // Only the integer pair and the title change from case to case; the target class and param4
    // stay the same through button11.
    case R.id.button2:
      i = new Intent(this, Base.class);
      i.putExtra("param1",70);
      i.putExtra("param2",126);
      i.putExtra("param3","Artrite");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button3:
      i = new Intent(this, Base.class);
      i.putExtra("param1",128);
      i.putExtra("param2",180);
      i.putExtra("param3","Lesões e Traumas");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button4:
      i = new Intent(this, Base.class);
      i.putExtra("param1",182);
      i.putExtra("param2",212);
      i.putExtra("param3","Infecções ósseas");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button5:
      i = new Intent(this, Base.class);
      i.putExtra("param1",214);
      i.putExtra("param2",264);
      i.putExtra("param3","Os tumores ósseos");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button6:
      i = new Intent(this, Base.class);
      i.putExtra("param1",266);
      i.putExtra("param2",288);
      i.putExtra("param3","Reparação óssea e alterações de tecidos moles");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button7:
      i = new Intent(this, Base.class);
      i.putExtra("param1",290);
      i.putExtra("param2",324);
      i.putExtra("param3","Osteoartrite");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button8:
      i = new Intent(this, Base.class);
      i.putExtra("param1",326);
      i.putExtra("param2",378);
      i.putExtra("param3","Músculos e tendões");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button9:
      i = new Intent(this, Base.class);
      i.putExtra("param1",380);
      i.putExtra("param2",414);
      i.putExtra("param3","A escoliose e cifose");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button10:
      i = new Intent(this, Base.class);
      i.putExtra("param1",416);
      i.putExtra("param2",464);
      i.putExtra("param3","Quadril");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button11:
      i = new Intent(this, Base.class);
      i.putExtra("param1",466);
      i.putExtra("param2",534);
      i.putExtra("param3","Mão e Membro Superior");
      i.putExtra("param4",3);
      startActivity(i);
      break;
    case R.id.button12:
      // button12 alone targets random, with the pair 0 and 500 instead of one topic's range.
      i = new Intent(this, random.class);
      i.putExtra("param1",0);
      i.putExtra("param2",500);
      i.putExtra("param3","Perguntas aleatórias de todas as disciplinas");
      i.putExtra("param4",3);
      startActivity(i);
      break;

   }
  }

@Override
public void onResume() {
super.onResume();
 // The null check covers any call that reaches here before onCreate assigned the banner.
 if (adView != null) {
   adView.resume();
 }
}

@Override
public void onPause() {
if (adView != null) {
// Pausing before super.onPause matches the order used in onResume, where the banner resumes only
// after super.onResume.
adView.pause();
}
super.onPause();
}

/** Called before the activity is destroyed. */
@Override
public void onDestroy() {
// Destroy the AdView.
if (adView != null) {
 // Destroying the banner before super.onDestroy releases its resources while the activity still
 // exists.
 adView.destroy();
}
super.onDestroy();
}

}
