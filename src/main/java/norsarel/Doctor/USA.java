/*
 * English-language topic menu with a banner ad, built the same way as Portugues. onCreate requests
 * the banner with or without "npa" depending on the consent status stored by the start screen,
 * then tints twelve buttons and points them all at onClick. onClick turns a button id into an
 * Intent for Base, or for random on button12, with the integer pair, an English title and the
 * constant 1 as extras. onResume, onPause and onDestroy pass the activity lifecycle to the banner.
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

public class USA extends Activity implements View.OnClickListener {
  
 
  private AdView adView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.usa);

 // Create the adView
    adView = (AdView) findViewById(R.id.adView);
    // As on the start screen, "npa" = "1" asks the AdMob adapter for non-personalized ads when that
    // is the stored consent.
    Bundle extras = new Bundle();
    // Any status other than NON_PERSONALIZED, including UNKNOWN when the start screen has not yet
    // stored a choice, sends an empty bundle.
    if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED)
        extras.putString("npa", "1");
    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    adView.loadAd(adRequest);
    // FOCUS_BLOCK_DESCENDANTS keeps focus out of the ad's child views.
    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

 
    // Initiate the buttons

    Button btn;


   
    btn = (Button) findViewById(R.id.button1);
// The filter multiplies the background's RGB channels by the first color and adds the second;
// every button gets the same pair, so they look alike.
btn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFCC, 0xFF00FF));

    // register the OnClick listener with the button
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

    // Only the twelve registered ids have cases; anything else leaves the switch without starting
    // an activity.
    switch (view.getId()) {
   
    // The pairs are the ones Portugues sends, so a given button passes the same integers on both
    // screens; only the title and param4 differ.
    case R.id.button1:
      i = new Intent(this, Base.class);
      i.putExtra("param1",0);
      i.putExtra("param2",68);
      i.putExtra("param3","Overview");
      // param4 is 1 on every button here, against 3 on the Portuguese screen.
      i.putExtra("param4",1);
      startActivity(i);
      break;
   
    // Each range starts two above the previous one's end: 68 is followed by 70, and 126 by 128.
    case R.id.button2:
      i = new Intent(this, Base.class);
      i.putExtra("param1",70);
      i.putExtra("param2",126);
      i.putExtra("param3","Arthritis");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button3:
      i = new Intent(this, Base.class);
      i.putExtra("param1",128);
      i.putExtra("param2",180);
      i.putExtra("param3","Injuries and Fractures");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button4:
      i = new Intent(this, Base.class);
      i.putExtra("param1",182);
      i.putExtra("param2",212);
      i.putExtra("param3","Bone infections");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button5:
      i = new Intent(this, Base.class);
      i.putExtra("param1",214);
      i.putExtra("param2",264);
      i.putExtra("param3","Bone tumors");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button6:
      i = new Intent(this, Base.class);
      i.putExtra("param1",266);
      i.putExtra("param2",288);
      i.putExtra("param3","Bone repair and soft tissue alterations");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button7:
      i = new Intent(this, Base.class);
      i.putExtra("param1",290);
      i.putExtra("param2",324);
      i.putExtra("param3","Osteoarthritis");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button8:
      i = new Intent(this, Base.class);
      i.putExtra("param1",326);
      i.putExtra("param2",378);
      i.putExtra("param3","Muscles and tendons");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button9:
      i = new Intent(this, Base.class);
      i.putExtra("param1",380);
      i.putExtra("param2",414);
      i.putExtra("param3","Scoliosis and kyphosis");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button10:
      i = new Intent(this, Base.class);
      i.putExtra("param1",416);
      i.putExtra("param2",464);
      i.putExtra("param3","Hip");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    // button11 carries the largest pair, 466 to 534.
    case R.id.button11:
      i = new Intent(this, Base.class);
      i.putExtra("param1",466);
      i.putExtra("param2",534);
      i.putExtra("param3","Upper limb and hand");
      i.putExtra("param4",1);
      startActivity(i);
      break;
    case R.id.button12:
      // button12 starts random rather than Base, with the pair 0 and 500 and a title for questions
      // from all subjects.
      i = new Intent(this, random.class);
      i.putExtra("param1",0);
      i.putExtra("param2",500);
      i.putExtra("param3","Random questions from all subjects");
      i.putExtra("param4",1);
      startActivity(i);
      break;

   }
  }

@Override
public void onResume() {
super.onResume();
 // adView is null only if onCreate has not assigned it, and the check skips the call in that case.
 if (adView != null) {
   adView.resume();
 }
}

@Override
public void onPause() {
if (adView != null) {
// The banner pauses before the activity does, the reverse of onResume, where super runs first.
adView.pause();
}
super.onPause();
}

/** Called before the activity is destroyed. */
@Override
public void onDestroy() {
// Destroy the AdView.
if (adView != null) {
 // Destroying the banner before super.onDestroy lets it release its resources while the activity
 // is still valid.
 adView.destroy();
}
super.onDestroy();
}

}
