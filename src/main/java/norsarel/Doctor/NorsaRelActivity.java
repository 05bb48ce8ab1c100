/*
 * Start screen that collects the user's ad-consent choice and shows a banner ad. onCreate asks the
 * Consent SDK for an updated consent status, then builds the banner in CreateAd, which reads the
 * status already stored rather than waiting for that update. The consent dialog from
 * showMyConsentDialog opens from the settings button, or from the update callback for users in the
 * EEA or at an unknown location who have no stored choice. Its yes and no buttons store
 * PERSONALIZED or NON_PERSONALIZED, and its learn-more link opens euMoreInfoDialog with the
 * privacy links. The image button opens Espana, and the lifecycle overrides pass resume, pause and
 * destroy on to the banner.
 */
package norsarel.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Collection;

public class NorsaRelActivity extends Activity implements View.OnClickListener
{

    private AdView adView;
    /**
     * Set true by the no button or by an update that reports NON_PERSONALIZED, and false by the
     * yes button; CreateAd decides on "npa" from the stored consent status, not from this flag.
     */
    public boolean mShowNonPersonalizedAdRequests = false;
    /**
     * Holds the most recently built consent dialog so the yes and no listeners can close it and
     * onDestroy can cancel it; each call to showMyConsentDialog replaces it.
     */
    private AlertDialog mEuDialog;

    ConsentForm form;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // The update reports back later through its listener, so the CreateAd call below builds
        // its request from whatever status an earlier run stored.
        checkConsentStatus();
        CreateAd();
        Button setbutton = (Button) findViewById(R.id.settings);
        setbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passing false leaves the dialog without a Close button, so even from settings it
                // ends only through yes or no.
                showMyConsentDialog(false);
            }
        });

        ImageButton btn;
        btn = (ImageButton) findViewById(R.id.imageButton1);
        // The activity itself is the listener; onClick picks the action by view id.
        btn.setOnClickListener(this);

    }

    private void checkConsentStatus() {
        final String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("root", "User's consent status successfully updated: " + consentStatus);

                // When the location is known to be outside the EEA nothing happens, and the flag
                // keeps its default false.
                if (ConsentInformation.getInstance(NorsaRelActivity.this).isRequestLocationInEeaOrUnknown()) {
                    Log.d("root", "User is from EU");
                    // UNKNOWN means no choice is stored yet, so the dialog is forced; PERSONALIZED
                    // needs no step because false is already the flag's default.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        showMyConsentDialog(false);
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        mShowNonPersonalizedAdRequests = true;
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d("root", "User's consent status failed to update: " + errorDescription);
            }
        });
    }

    public void toast(String text, Context context) {
        final int duration = Toast.LENGTH_LONG;
        Toast.makeText(context, text, duration).show();
    }

    /**
     * forgetHasSkipped true adds a Close button that dismisses without storing anything; false
     * leaves yes and no as the only ways out.
     */
    public void showMyConsentDialog(final boolean forgetHasSkipped) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.eu_consent, null);
        // setCancelable(false) blocks the back key and outside touches, which is why the Close
        // button is the only exit besides the two choices.
        builder.setView(dialogView).setCancelable(false);
        if (forgetHasSkipped)
            builder.setPositiveButton(R.string.dialog_close, null);

        mEuDialog = builder.create();
        mEuDialog.show();
        final Button btnYes = dialogView.findViewById(R.id.btn_eu_consent_yes);
        final Button btnNo = dialogView.findViewById(R.id.btn_eu_consent_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuDialog.cancel();
                toast(getString(R.string.thank_you), NorsaRelActivity.this);
                // The stored status is what CreateAd and the Portugues and USA screens read when
                // building ad requests; the banner already loaded on this screen keeps its earlier
                // request.
                ConsentInformation.getInstance(NorsaRelActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                mShowNonPersonalizedAdRequests = false;
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuDialog.cancel();
                toast(getString(R.string.thank_you), NorsaRelActivity.this);
                // Same steps as the yes button, but stored as NON_PERSONALIZED so later requests
                // carry "npa" = "1".
                ConsentInformation.getInstance(NorsaRelActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                mShowNonPersonalizedAdRequests = true;
            }
        });
        TextView tvLearnMore = dialogView.findViewById(R.id.tv_eu_learn_more);
        tvLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                euMoreInfoDialog();
            }
        });

    }

    /**
     * Builds the privacy dialog entirely in code: the app name linked to the privacy page, a
     * partners heading, then one link per ad provider, all inside a ScrollView so a long list can
     * scroll.
     */
    private void euMoreInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        final String MY_PRIVACY_URL = "https://privacypolicies.example/privacy/view/policy";
        ScrollView scrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object serves every link row, giving margins of 40 px at the sides and 20 px
        // above and below.
        params.setMargins(40, 20, 40, 20);

        TextView tvMyPublisherName = new TextView(this);
        String html = "<a href='" + MY_PRIVACY_URL + "'>" + getResources().getString(R.string.app_name) + "</a>";
        tvMyPublisherName.setText(Html.fromHtml(html));
        // LinkMovementMethod makes the anchor tappable; without it the text looks like a link but
        // taps do nothing.
        tvMyPublisherName.setMovementMethod(LinkMovementMethod.getInstance());
        linearLayout.addView(tvMyPublisherName, params);

        TextView tvPartnerTitle = new TextView(this);
        tvPartnerTitle.setText(R.string.google_partners);
        tvPartnerTitle.setPadding(40, 40, 40, 20);
        linearLayout.addView(tvPartnerTitle);

        final ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // Each provider from the SDK gets its own TextView, and an empty collection leaves only
        // the heading.
        Collection<AdProvider> adProviderCollection = consentInformation.getAdProviders();
        for (AdProvider adProvider : adProviderCollection) {
            html = "<a href=" + adProvider.getPrivacyPolicyUrl() + ">" + adProvider.getName() + "</a>";
            TextView webLink = new TextView(this);
            webLink.setText(Html.fromHtml(html));
            webLink.setMovementMethod(LinkMovementMethod.getInstance());
            linearLayout.addView(webLink, params);
        }
        scrollView.addView(linearLayout);
        builder.setTitle(R.string.privacy_policy).setView(scrollView).
                setPositiveButton(R.string.dialog_close, null);
        AlertDialog moreInfo = builder.create();
        moreInfo.show();
    }

    void CreateAd() {
        Bundle extras = new Bundle();
        // The "npa" = "1" extra asks the AdMob adapter for non-personalized ads; UNKNOWN and
        // PERSONALIZED both send an empty bundle.
        if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Log.d("root","nonpersonalized_");
            extras.putString("npa", "1");
        }
        else {Log.d("root","personalized_");}

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        // FOCUS_BLOCK_DESCENDANTS stops the ad's child views from taking keyboard focus.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onClick(View view) {
        // imageButton1 is the only view registered with this listener; any other id is ignored.
        if (view.getId()==R.id.imageButton1) {
            startActivity(new Intent(this, Espana.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause, mirroring onResume, where it resumes only
            // after super.onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // A dialog still showing is cancelled so its window is not left attached to a destroyed
        // activity.
        if ((mEuDialog != null) && mEuDialog.isShowing())
            mEuDialog.cancel();
        super.onDestroy();
    }



}
