/*
 * Runs a timed quiz with three choices per question. onCreate binds the views, reads the stored
 * best score, shows the first WordTable entry and starts a CountDownTimer. Tapping a choice stops
 * the clock, and checkAnswer scores it from the time left and locks the choices; the submit button
 * then calls nextQuestion and restarts the clock. The handlers share the fields score,
 * correctCount, questionIndex, questionNumber, remainingMillis and mediaPlayer. Once questionIndex
 * passes the last entry, nextQuestion opens Finalresultsa with the totals, sets a result,
 * finishes, and shows an interstitial if onStart managed to load one.
 */
package com.Learn.learntamilthroughquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.learntamilthroughquiz.R;

import app.quiz.HandlerFactory;
import app.quiz.KuisDateconCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.WordTable;

/**
 * All fields are public, so objects handed this activity, such as the countdown runnable and the
 * ad callback, are able to read or change them directly.
 */
public class KuisDatecon extends AppCompatActivity {
    /**
     * Used with the "sharedPrefs3a" preferences file both when reading in onCreate and when
     * writing in onActivityResult, which keeps this quiz's best score separate from the one
     * KuisPilihanGanda stores.
     */
    private static final String KEY_SCORE = "keyQD" ;
    private static final String TAG = "Admob";

    public TextView countdownText;
    public TextView scoreText;
    public TextView highScoreText;
    public TextView questionText;
    public TextView secondsText;
    public TextView questionCounterText;
    public TextView correctCountText;
    public RadioGroup choiceGroup;
    public RadioButton choice1;
    public RadioButton choice2;
    public RadioButton choice3;
    public Button btnSubmit;
    public CountDownTimer countDownTimer;
    public MediaPlayer mediaPlayer;
    public String correctAnswer;
    /**
     * This is the duration passed to the timer when it is built, which is why it starts at 30900.
     * Each tick overwrites it, and checkAnswer reads it for points and then sets it to 0. Because
     * CountDownTimer.start() always restarts from the duration it was built with, each question
     * gets the full 30.9 s whatever this field holds.
     */
    public long remainingMillis=30900;
    /**
     * Raised only on a correct answer, shown in the cek view, and sent to the results screen as
     * the string extra "Tcek".
     */
    public int correctCount=0;

    public int score;
    /**
     * questionIndex is the 0-based position of the next entry to load, and questionNumber is the
     * 1-based count shown in the counter. Both start at 0 and are raised by nextQuestion;
     * questionCount is re-read from englishWords.length on each call.
     */
    public int questionCount;
    public int questionIndex;
    public int highScore;
    public int questionNumber=0;

    /**
     * nextQuestion reads the prompt, three choice texts and the expected answer from this table by
     * questionIndex, and the table's englishWords length decides when the quiz ends.
     */
    public WordTable questions = new WordTable(2);
    public AdView adView;
    /**
     * Stays null until onStart's load callback fills it, and the failure callback sets it back to
     * null. nextQuestion shows an ad only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result under request code 33 that comes back RESULT_OK can change the best score.
        // For example, with 800 stored, a returned 650 changes nothing, while 900 is shown and
        // saved.
        if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK) {
                int newScore = data.getIntExtra("extraScore", 0);
                if (newScore > highScore) {
                    highScore = newScore;
                    highScoreText.setText("Highscore: " + highScore);

                    SharedPreferences prefs = getSharedPreferences("sharedPrefs3a", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(KEY_SCORE, highScore);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so onCreate on a later visit sees the new value.
                    editor.apply();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit?");
        // With cancel disabled, pressing back or tapping outside does not close the dialog; only
        // Yes or No does. The timer keeps running while the dialog is shown.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the ticks before finishing so they no longer update views or post
                // countdown runnables, and frees the current sound player.
                countDownTimer.cancel();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                finish();
            }
        });
        builder.setNegativeButton("No",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();}
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frtv9);

        scoreText = findViewById(R.id.tvSkor);
        secondsText = findViewById(R.id.tvSkorTime);
        questionText = findViewById(R.id.tvSoal);
        choiceGroup = findViewById(R.id.rgPilihanJawaban);
        choice1 = findViewById(R.id.rbPilihanJawaban1);
        choice2 = findViewById(R.id.rbPilihanJawaban2);
        choice3 = findViewById(R.id.rbPilihanJawaban3);
        btnSubmit = findViewById(R.id.btnSubmit);
        countdownText = findViewById(R.id.countdown_text);
        secondsText = findViewById(R.id.tcscore);
        questionCounterText = findViewById(R.id.label);
        correctCountText = findViewById(R.id.cek);

        highScoreText = findViewById(R.id.tvSkor2);
        adView = findViewById(R.id.adView);

        // The completion listener is empty, and the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // score is still 0 at this point, so the label starts at "0".
        scoreText.setText("" + score);
        secondsText.setText("0");

        SharedPreferences prefs = getSharedPreferences("sharedPrefs3a", MODE_PRIVATE);
        // Falls back to 0 when no best score has been saved yet.
        highScore = prefs.getInt(KEY_SCORE, 0);
        highScoreText.setText("Highscore: " + highScore);

        // Runs before the timer exists: it shows entry 0, sets questionNumber to 1 and moves
        // questionIndex to 1. Submit stays hidden until a choice is tapped or time runs out.
        nextQuestion();
        btnSubmit.setVisibility(View.INVISIBLE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceGroup.clearCheck();
                nextQuestion();

                // On the final call nextQuestion has already called finish(), so this check stops
                // the clock from restarting on an activity that is closing.
                if (!isFinishing()) {
                    countDownTimer.start();
                }
                choice1.setEnabled(true);
                choice2.setEnabled(true);
                choice3.setEnabled(true);
                btnSubmit.setVisibility(View.INVISIBLE);
                // Trace: onCreate makes questionNumber 1 and each submit adds one, so after the
                // ninth submit it is 10 and the button reads "Finish". The next submit is the one
                // that ends the quiz.
                if (questionNumber == 10) {
                    btnSubmit.setText("Finish");
                    questionCounterText.setText("10/10");

                }

                // Caps the label at "10/10" for any later call, so it never shows 11 or more.
                if (questionNumber >= 10)
                    questionCounterText.setText("10/10");

            }
        });

        choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first freezes remainingMillis at the last tick's value, which
                // checkAnswer then turns into points.
                countDownTimer.cancel();
                checkAnswer();
                btnSubmit.setVisibility(View.VISIBLE);
            }
        });
        choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                btnSubmit.setVisibility(View.VISIBLE);

            }
        });


        choice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                btnSubmit.setVisibility(View.VISIBLE);
            }
        });
        choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedID) {
            }
        });
        // Built with a 1 ms tick interval and started as part of the same expression, so the clock
        // is running as soon as onCreate returns.
        countDownTimer = new CountDownTimer(remainingMillis,1) {
            @Override
            public void onTick(long millisUntilFinished) {

                remainingMillis = millisUntilFinished;
                // Calls computeScaledValue with the same arguments up to three times; a result
                // below 600 is shown with a leading "0".
                String countdown = ScaleCalculator.computeScaledValue((int) millisUntilFinished, 1, (int) millisUntilFinished, 100,2) < 600 ? "0"+ScaleCalculator.computeScaledValue((int) millisUntilFinished, 1, (int) millisUntilFinished, 100,2) : String.valueOf(ScaleCalculator.computeScaledValue((int) millisUntilFinished, 1, (int) millisUntilFinished, 100,2));
                countdownText.setText(countdown);
                // Turns red in the last 5.9 seconds, that is, below 5900 ms.
                countdownText.setTextColor(remainingMillis < 5900 ? Color.RED : getResources().getColor(R.color.timer));

                // A new Handler is built on every tick, and a KuisDateconCountdown holding this
                // activity and that handler is posted to it.
                Handler handler = HandlerFactory.createHandler(remainingMillis, 60900, 100);

                handler.post(new KuisDateconCountdown(KuisDatecon.this, handler));


                // The cast applies before the division. At 12500 ms this shows "12"; at 850 ms,
                // 850/1000 is 0 and the text becomes "00".
                String secondsString = ((int) remainingMillis/1000 < 1 ? "0"+(int) remainingMillis/1000 : String.valueOf((int) remainingMillis/1000));
                secondsText.setText(secondsString);
                // Timeout path: once under 200 ms the choices lock and submit appears. checkAnswer
                // is not called, so no points are added and the player can only move on.
                if (remainingMillis < 200){
                    choice1.setEnabled(false);
                    choice2.setEnabled(false);
                    choice3.setEnabled(false);

                    if (remainingMillis<200)
                        btnSubmit.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onFinish() {

                countDownTimer.cancel();

            }
        }.start();

    }
    /**
     * Shows the next word, or ends the quiz once questionIndex has passed every entry in
     * questions.englishWords. questionNumber and questionIndex both go up on every call, including
     * the one that ends it.
     */
    public void nextQuestion() {
        choiceGroup.clearCheck();
        questionCount = questions.englishWords.length;
        questionNumber++;
        // "/10" is fixed text, while the end comes from englishWords.length; with 10 words, the
        // ending call is number 11.
        String counter = questionNumber +"/10";
        questionCounterText.setText(counter);

        // With englishWords of length 10, the call made when questionIndex is 10 takes this branch
        // instead of reading past the table.
        if (questionIndex >= questionCount) {

            String skorA = String.valueOf(score);
            String highScor = String.valueOf(highScore);
            String correctCountString = String.valueOf(correctCount);

            // The totals are sent as strings under "skorAkhir", "skorT" and "Tcek" for
            // Finalresultsa to read.
            Intent intenthasil = new Intent(KuisDatecon.this, Finalresultsa.class);
            intenthasil.putExtra("skorAkhir", skorA);
            intenthasil.putExtra("activity", "PilihanGanda");
            intenthasil.putExtra("skorT", highScor);
            intenthasil.putExtra("Tcek", correctCountString);
            startActivity(intenthasil);

            Intent intent = new Intent();
            // "extraScore" is the same key onActivityResult reads, holding the raw int score.
            intent.putExtra("extraScore", score);
            setResult(RESULT_OK, intent);

            finish();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            // Stops the clock so no more ticks run on the finishing activity.
            remainingMillis =0;
            countDownTimer.cancel();

            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
        else {
            questionText.setText(questions.getEnglishWord(questionIndex));
            choice1.setText(questions.getFormOne(questionIndex));
            choice2.setText(questions.getFormTwo(questionIndex));
            choice3.setText(questions.getFormThree(questionIndex));
            // checkAnswer compares the tapped choice's text with this string using exact,
            // case-sensitive equality.
            correctAnswer = questions.getTamilWord(questionIndex);
        }
        // Runs on both branches, so after the ending call questionIndex is one past the table
        // length.
        questionIndex++;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on each start, so a fresh interstitial is requested whenever the activity becomes
        // visible again.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(KuisDatecon.this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The parameter has the same name as the field, so the activity
                                // qualifier is needed to store the ad in the field.
                                KuisDatecon.this.interstitialAd = interstitialAd;
                                Log.i(TAG, "onAdLoaded");

                                KuisDatecon.this.interstitialAd.setFullScreenContentCallback(new KuisDateconAdCallback(KuisDatecon.this));
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i(TAG, loadAdError.getMessage());
                                // Clearing the field makes nextQuestion skip showing an ad at the
                                // end.
                                interstitialAd = null;
                            }
                        });
            }
        });
    }

    /**
     * Each call releases the previous MediaPlayer and replaces the field, so only the most recent
     * player is left for nextQuestion to stop and release.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.good);
        mediaPlayer.start();
    }
    /**
     * Works the same way as playCorrectSound but plays the nc sound, freeing any earlier player
     * first so only one is held.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nc);
        mediaPlayer.start();
    }

    /**
     * Finds whichever choice is checked and compares its text with correctAnswer. A match adds
     * remainingMillis/30 points and counts a correct answer; a mismatch plays the wrong sound and
     * adds nothing. If no choice is checked, nothing changes.
     */
    public void checkAnswer() {
        if (choice1.isChecked()) {
            if (choice1.getText().toString().equals(correctAnswer)) {
                // Integer division of the frozen time: 15000 ms left adds 500 points, 14999 adds
                // 499, and an answer in the first tick adds at most 1030.
                score = (int) (score + (remainingMillis/30));
                // The timer has already been cancelled, so this 0 stays until the restarted
                // timer's first tick overwrites it.
                remainingMillis=0;
                scoreText.setText("" + score);
                // A right or a wrong answer disables all three buttons, so it is judged only
                // once.
                choice2.setEnabled(false);
                choice3.setEnabled(false);
                choice1.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText("" + correctCount);

            }
            else {
                // No points are added, and the time left is dropped just as it is for a correct
                // answer.
                remainingMillis=0;
                choice3.setEnabled(false);
                choice2.setEnabled(false);
                choice1.setEnabled(false);
                playWrongSound();
            }

        }
        else if (choice2.isChecked()) {
            if (choice2.getText().toString().equals(correctAnswer)) {
                score = (int) (score + (remainingMillis/30));
                remainingMillis=0;
                scoreText.setText(""+score);
                choice3.setEnabled(false);
                choice1.setEnabled(false);
                choice2.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText("" + correctCount);

            }
            else {
                remainingMillis=0;
                choice1.setEnabled(false);
                choice2.setEnabled(false);
                choice3.setEnabled(false);
                playWrongSound();
            }

        }
        else if (choice3.isChecked()) {
            if (choice3.getText().toString().equals(correctAnswer)) {
                score = (int) (score + (remainingMillis/30));
                remainingMillis=0;
                scoreText.setText("" + score);
                choice1.setEnabled(false);
                choice2.setEnabled(false);
                choice3.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText("" + correctCount);

            }
            else {
                remainingMillis=0;
                choice1.setEnabled(false);
                choice2.setEnabled(false);
                choice3.setEnabled(false);
                playWrongSound();
            }
        }


    }
}
