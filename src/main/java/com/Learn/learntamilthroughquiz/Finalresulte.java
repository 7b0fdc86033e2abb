/*
 * Shows a quiz's final, time and bonus scores from the launching intent, using the srb layout, and
 * hands back RESULT_OK with an extraScore of 0 whether the user leaves by the back key or by the
 * menu button. onCreate fills the three text views only when the "activity" extra equals
 * "PilihanGanda". onStart initializes Mobile Ads and, once that completes, loads an interstitial
 * ad into interstitialAd, attaching a full-screen callback when the load succeeds.
 */
package com.Learn.learntamilthroughquiz;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.learntamilthroughquiz.R;

public class Finalresulte extends AppCompatActivity {
    /**
     * Every result this activity sets carries this value as extraScore.
     */
    public static final int defaultScore = 0;
    public Button menuButton;
    public TextView finalScoreText;
    public InterstitialAd interstitialAd ;
    public TextView timeScoreText;
    public TextView bonusScoreText;

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Have a Nice Day :)", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("extraScore", defaultScore);
        // The result has to be set before finish() so the caller receives it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.srb);
        Log.i("Admob","---FinalResult---");
        menuButton = findViewById(R.id.btnMenu);
        finalScoreText = findViewById(R.id.tvSkorAkhir);
        timeScoreText = findViewById(R.id.tvSkorTime);
        bonusScoreText = findViewById(R.id.tvSkorBnr);
        // Does the same as the back key, minus the toast: returns extraScore 0 and closes this
        // screen.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("extraScore", defaultScore);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Each extra is read as a string. A missing "activity" makes the equals check below throw
        // NullPointerException, and a missing score extra shows as " null".
        String activityName = getIntent().getStringExtra("activity");
        String skor = getIntent().getStringExtra("skorAkhir");
        String waktu = getIntent().getStringExtra("skorT");
        String bonus = getIntent().getStringExtra("Tcek");

        if (activityName.equals("PilihanGanda"))
        {
            finalScoreText.setText(" " + skor);
            // Setting the result here means it is already in place however the screen is later
            // closed.
            Intent intent = new Intent();
            intent.putExtra("extraScore", defaultScore);
            setResult(RESULT_OK, intent);

            // The next block runs under the same condition straight after this one, so this text
            // is always replaced by the time value before it can be seen.
            timeScoreText.setText("Highscore: " + defaultScore);
        }
        if (activityName.equals("PilihanGanda"))
        {
            timeScoreText.setText(" " + waktu);
        }
        if (activityName.equals("PilihanGanda"))
        {
            bonusScoreText.setText(" " + bonus);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible, so every return here initializes
        // Mobile Ads again and requests a fresh ad, replacing whatever interstitialAd held.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The request is built only inside the completion callback, so no load starts
                // before initialization ends.
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = "YOUR_AD_UNIT_ID";
                InterstitialAd.load(Finalresulte.this, adUnitId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.i("Admob",adError.getMessage());
                                // The interstitialAd reference will be null until
                                // an ad is loaded.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd loadedAd) {
                                interstitialAd = loadedAd;
                                Log.i("Admob","onAdLoaded");

                                // The callback gets the activity, whose interstitialAd it clears when shown.
                                interstitialAd.setFullScreenContentCallback(new FinalresulteAdCallback(Finalresulte.this));

                            }
                        });
            }
        });

    }
}
