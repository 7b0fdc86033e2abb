/*
 * Shows a quiz's final, time and bonus scores from the launching intent, using the srbnext layout,
 * when the "activity" extra equals "PilihanGanda". The back key returns RESULT_OK with extraScore
 * 0 and closes the screen, while the menu button opens KuisAngka without finishing this one.
 * onStart initializes Mobile Ads and, after that completes, loads an interstitial ad into
 * interstitialAd, attaching a full-screen callback on success.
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

public class Finalresultnext extends AppCompatActivity {

    public Button menuButton;
    public TextView finalScoreText;
    public InterstitialAd interstitialAd ;
    public TextView timeScoreText;
    public TextView bonusScoreText;

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Have a Nice Day :)", Toast.LENGTH_SHORT).show();

        // The score sent back is fixed at 0, the same value onCreate puts in its result.
        int score = 0;
        Intent intent = new Intent();
        intent.putExtra("extraScore", score);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.srbnext);
        Log.i("Admob","---FinalResult---");
        menuButton = findViewById(R.id.btnMenu);
        finalScoreText = findViewById(R.id.tvSkorAkhir);
        timeScoreText = findViewById(R.id.tvSkorTime);
        bonusScoreText = findViewById(R.id.tvSkorBnr);

        // All extras arrive as strings. If "activity" is missing, the equals check below throws
        // NullPointerException, and missing score extras display as " null".
        String activityName = getIntent().getStringExtra("activity");
        String skor = getIntent().getStringExtra("skorAkhir");
        String waktu = getIntent().getStringExtra("skorT");
        String bonus = getIntent().getStringExtra("Tcek");

        if (activityName.equals("PilihanGanda"))
        {
            finalScoreText.setText(" " + skor);
            // Setting the result this early means it is already in place when the screen is later
            // closed with the back key.
            Intent intent = new Intent();
            intent.putExtra("extraScore", 0);
            setResult(RESULT_OK, intent);

            // The following block has the same condition and overwrites this text with the time
            // value at once, so "Highscore: 0" is never left showing.
            timeScoreText.setText("Highscore: " + 0);
        }
        if (activityName.equals("PilihanGanda"))
        {
            timeScoreText.setText(" " + waktu);
        }
        if (activityName.equals("PilihanGanda"))
        {
            bonusScoreText.setText(" " + bonus);
        }
        // Unlike the back key, this sets no result and does not finish this activity; it only
        // starts KuisAngka.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Finalresultnext.this, KuisAngka.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible, so each visit initializes Mobile Ads
        // again and loads a new ad that replaces the previous one in interstitialAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The request is only built once initialization has completed, inside its
                // callback.
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = "YOUR_AD_UNIT_ID";
                InterstitialAd.load(Finalresultnext.this, adUnitId, adRequest,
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
                                interstitialAd.setFullScreenContentCallback(new FinalresultnextAdCallback(Finalresultnext.this));

                            }
                        });
            }
        });

    }
}
