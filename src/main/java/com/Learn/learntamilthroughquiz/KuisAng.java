/*
 * Runs a timed multiple-choice quiz in which each word from a WordTable is shown with three
 * candidate answers as radio buttons, and a right answer scores more the more of the 30900 ms
 * countdown is left. onCreate wires the views, reads the saved high score, loads the first
 * question and starts the CountDownTimer. Tapping an option stops the timer and checkAnswer grades
 * it; the submit button then calls nextQuestion and restarts the timer. The fields score,
 * timeLeft, correctCount, answeredCount and questionIndex are shared by all these callbacks. Once
 * questionIndex passes the last table row, nextQuestion hands the totals to Finalresultsa, returns
 * the score as the activity result and shows an interstitial ad if onStart managed to load one.
 */
package com.Learn.learntamilthroughquiz;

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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.quiz.HandlerFactory;
import app.quiz.KuisAngCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.WordTable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.learntamilthroughquiz.R;

/**
 * KuisAng displays a timed multiple-choice quiz.
 */
public class KuisAng extends AppCompatActivity {

    /**
     * View references filled in once by findViewById in onCreate; every listener and method below
     * assumes onCreate has already run.
     */
    public TextView scoreText, questionText, timeScoreText,  questionLabel, highScoreText, correctCountText, countdownText;
    public RadioGroup answerGroup;
    public RadioButton option1, option2, option3;
    public Button submitButton;


    public String correctAnswer;
    public int questionTotal;
    /**
     * Milliseconds left on the current question. The timer is built from this value while it still
     * holds 30900, so every later start() counts down from 30900 again; onTick, checkAnswer and
     * nextQuestion all overwrite it.
     */
    public long timeLeft = 30900L;
    /**
     * questionNumber drives the submit label and the Finish check. answeredCount rises on every
     * nextQuestion call, so it is already 1 after onCreate. correctCount counts right answers
     * only.
     */
    public int score, highScore,
            questionNumber = 1, //starts with question 1
            correctCount = 0, answeredCount = 0;

    /**
     * Built with the argument 3; nextQuestion reads its englishWords length and the per-index
     * getters for the prompt, the three options and the answer.
     */
    public WordTable table = new WordTable(3);
    /**
     * Row of the table to show next; starts at 0 and is incremented after every nextQuestion call,
     * including the one that ends the quiz.
     */
    public int questionIndex;
    public AdView mAdView;
    public MediaPlayer mediaPlayer;
    public CountDownTimer countDownTimer;
    /**
     * Set by the load callback in onStart and null until an ad loads or after a load fails;
     * nextQuestion shows it only when it is non-null.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frtv9);

        scoreText = findViewById(R.id.tvSkor);

        questionText = findViewById(R.id.tvSoal);
        answerGroup = findViewById(R.id.rgPilihanJawaban);
        option1 = findViewById(R.id.rbPilihanJawaban1);
        option2 = findViewById(R.id.rbPilihanJawaban2);
        option3 = findViewById(R.id.rbPilihanJawaban3);
        submitButton = findViewById(R.id.btnSubmit);
        countdownText = findViewById(R.id.countdown_text);
        timeScoreText = findViewById(R.id.tcscore);
        highScoreText = findViewById(R.id.tvSkor2);
        questionLabel = findViewById(R.id.label);

        correctCountText = findViewById(R.id.cek);

        scoreText.setText("" + score);

        timeScoreText.setText("0");
        // The file "sharedPrefs6" and key "keyQF" must match those written in onActivityResult, or
        // the stored high score is never read back.
        SharedPreferences sharedPref6 = getSharedPreferences("sharedPrefs6", MODE_PRIVATE);
        // A missing value gives 0, so on first use every positive score beats it.
        highScore = sharedPref6.getInt("keyQF", 0);

        highScoreText.setText("Highscore: " + highScore);


        // The first question is filled in before the timer is created and started, and submit
        // stays hidden until an option is chosen or the time runs out.
        nextQuestion();
        submitButton.setVisibility(View.INVISIBLE);

        mAdView = findViewById(R.id.adView);
        // The initialization result is not awaited; the banner request below is sent straight
        // after.
        MobileAds.initialize(this, initializationStatus -> {
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Advances the quiz: the check is cleared, nextQuestion fills the views, and the timer
        // restarts from its full length. nextQuestion writes the label as answeredCount/10 after
        // the Q-prefixed text set just before it, so that form is what stays on screen.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerGroup.clearCheck();
                questionNumber++;
                questionLabel.setText("Q" + questionNumber + "/10");
                nextQuestion();
                // On the ending press nextQuestion has already called finish(), so isFinishing()
                // is true and the timer is not started again for a closing screen.
                if (!isFinishing()) {
                    countDownTimer.start();
                }
                // Options were locked when the previous answer was graded or time ran out, so they
                // are enabled again for the new question.
                option1.setEnabled(true);
                option2.setEnabled(true);
                option3.setEnabled(true);
                submitButton.setVisibility(View.INVISIBLE);
                // questionNumber starts at 1 and rises once per press, so it reaches 10 on the
                // ninth press and the button reads Finish from then on.
                if (questionNumber == 10) {
                    submitButton.setText("Finish");
                }
                // The ending call raises answeredCount to 11, and this pins the label at 10/10
                // instead of showing 11/10.
                if (answeredCount >= 10) {
                    questionLabel.setText("10/10");
                }

            }

        });

        // Tapping a radio button checks it before this listener runs, so checkAnswer sees it as
        // selected. The timer is cancelled first so timeLeft keeps the value at the tap, which
        // checkAnswer scores with.
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }


        });
        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }

        });
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });

        answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        // Counts down from timeLeft, 30900 ms at this point, with a 1 ms tick interval; the
        // duration is fixed here, so later start() calls always begin again at 30900.
        countDownTimer = new CountDownTimer(timeLeft, 1L) {
            @Override
            public void onTick(long l) {
                // Kept in the field so checkAnswer can score with the time left at the moment of
                // the tap.
                timeLeft = l;
                int millis = (int) l;
                // The countdown view shows a value computed by ScaleCalculator from the remaining
                // milliseconds, with a leading 0 added when that value is below 600.
                int scaled = ScaleCalculator.computeScaledValue(millis, 1, millis, 100, 2);
                countdownText.setText((scaled < 600 ? "0" : "") + scaled);
                // Under 5900 ms the countdown turns red; otherwise it uses the timer colour
                // resource.
                countdownText.setTextColor(timeLeft < 5900L ? Color.RED :
                        getResources().getColor(R.color.timer));
                // A handler made by HandlerFactory from timeLeft and the constants 60900 and 100
                // gets a KuisAngCountdown runnable posted on every tick.
                Handler handler = HandlerFactory.createHandler(timeLeft, 60900L, 100L);
                handler.post(new KuisAngCountdown(KuisAng.this, handler));
                // Whole seconds, truncated: 15500 ms shows 15. Under one second l is below 1000
                // and seconds is 0, so 800 ms shows 00.
                int seconds = ((int) timeLeft) / 1000;
                timeScoreText.setText(l >= 1000 ? String.valueOf(seconds) : "0" + seconds);

                // With under 200 ms left the options are locked and submit appears, so the player
                // can move on without answering; that question then adds nothing to the score.
                if (timeLeft < 200) {
                    option1.setEnabled(false);
                    option2.setEnabled(false);
                    option3.setEnabled(false);
                    if (timeLeft < 200) {
                    submitButton.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
            }


        };

        countDownTimer.start();
    }

    /**
     * Called once from onCreate and once per submit press. It either shows the row at
     * questionIndex or, when questionIndex has reached the table length, ends the quiz; with a
     * table of n words the call after the nth row ends it.
     */
    public void nextQuestion() {

        answerGroup.clearCheck();
        // Read on every call, so the end test always follows the table's current length.
        questionTotal = table.englishWords.length;
        answeredCount += 1;
        questionLabel.setText("" + answeredCount + "/10");

        if (questionIndex >= questionTotal) {


            // Finalresultsa receives score, high score and correct count as strings under the keys
            // below, while the activity result carries the score as an int under extraScore.
            String strScore = String.valueOf(score);
            String strHS = String.valueOf(highScore);
            String strCheck = String.valueOf(correctCount);

            Intent intent2 = new Intent(this, Finalresultsa.class);
            intent2.putExtra("skorAkhir", strScore);
            intent2.putExtra("activity", "PilihanGanda");
            intent2.putExtra("skorT", strHS);
            intent2.putExtra("Tcek", strCheck);
            startActivity(intent2);
            Intent intent = new Intent();
            intent.putExtra("extraScore", score);
            setResult(RESULT_OK, intent);
            // finish() only schedules the close, so the player, the timer and the ad below are
            // still handled within this call.
            finish();
            // No sound has been played if no question was answered
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            // Zeroing timeLeft and cancelling the timer keep further ticks from updating the
            // closing screen.
            timeLeft = 0;
            countDownTimer.cancel();
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);}

        } else {

            // The prompt shows the English word and the three options take the row's three forms;
            // the Tamil word is kept as correctAnswer, which checkAnswer matches by exact,
            // case-sensitive string equality.
            questionText.setText(table.getEnglishWord(questionIndex));

            option1.setText(table.getFormOne(questionIndex));
            option2.setText(table.getFormTwo(questionIndex));
            option3.setText(table.getFormThree(questionIndex));
            correctAnswer = table.getTamilWord(questionIndex);

        }
        // Incremented on both branches, so the ending call also moves the index past the table
        // length.
        questionIndex++;

    }

    @Override
    public void onStart() {
        super.onStart();

        // A fresh interstitial is requested every time the screen starts, using the ad unit string
        // as given. The result arrives later in a callback, so an ad may not be ready when the
        // quiz ends.
        MobileAds.initialize(this, initializationStatus -> {
            // Create the InterstitialAd and set it to mInterstitialAd.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                    adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("Admob", loadAdError.getMessage());
                            // Clearing the field makes nextQuestion skip showing an ad after a
                            // failed load.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            Log.i("Admob", "onAdLoaded");

                            // These full-screen callbacks only log the ad's lifecycle.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.i("Admob", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.i("Admob", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.i("Admob", "The ad was shown.");
                                }
                            });

                        }
                    });
        });
    }

    /**
     * Handles a result for request code 6. When it is OK and its extraScore beats highScore, the
     * new value is shown and saved under the same file and key that onCreate reads; a missing
     * extra counts as 0 and never replaces a positive high score.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                //Capture the score
                int result = data.getIntExtra("extraScore", 0);
                if (result > highScore) {
                    highScore = result;
                    highScoreText.setText("Highscore: " + highScore);
                    SharedPreferences sharedPref = getSharedPreferences("sharedPrefs6", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("keyQF", highScore);
                    // apply() writes in the background; the in-memory highScore and its label are
                    // already updated.
                    editor.apply();
                }
            }

        }
    }

    /**
     * The previous player is released before a new one is created, so at most one is held; the
     * next sound, the end of the quiz or the exit dialog releases this one.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.good);
        mediaPlayer.start();
    }

    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nc);
        mediaPlayer.start();
    }

    /**
     * Grades whichever option is checked against correctAnswer. A right answer adds timeLeft / 30
     * to score, truncated: with 15000 ms left it adds 500, and at most 30900 / 30 = 1030. Either
     * outcome zeroes timeLeft, locks all options and plays a sound; with nothing checked only a
     * toast appears and no state changes.
     */
    public void checkAnswer() {
        if (option1.isChecked()) {
            if (option1.getText().toString().equals(correctAnswer)) {
                // The compound assignment narrows the long quotient to int.
                score += timeLeft / 30;
                timeLeft = 0;
                scoreText.setText("" + score);
                // A correct choice disables all three options, so it is counted only once.
                option2.setEnabled(false);
                option3.setEnabled(false);
                option1.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText("" + correctCount);
            } else {
                timeLeft = 0;
                option3.setEnabled(false);
                option2.setEnabled(false);
                option1.setEnabled(false);
                playWrongSound();
            }

        } else if (option2.isChecked()) {
            if (option2.getText().toString().equals(correctAnswer)) {
                score += timeLeft / 30;
                timeLeft = 0;
                scoreText.setText("" + score);
                option3.setEnabled(false);
                option1.setEnabled(false);
                option2.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText("" + correctCount);
            } else {
                timeLeft = 0;
                option1.setEnabled(false);
                option2.setEnabled(false);
                option3.setEnabled(false);
                playWrongSound();

            }
        } else if (option3.isChecked()){
            if (option3.getText().toString().equals(correctAnswer)) {
                score += timeLeft / 30;
                timeLeft = 0;
                scoreText.setText("" + score);
                option1.setEnabled(false);
                option2.setEnabled(false);
                option3.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText("" + correctCount);
            } else {
                timeLeft = 0;
                option3.setEnabled(false);
                option2.setEnabled(false);
                option1.setEnabled(false);
                playWrongSound();
            }
        } else {
            Toast.makeText(this, "Please, select your answer!", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onBackPressed() {
        // Exit confirmation that must be answered, since setCancelable(false) stops back presses
        // and outside taps from dismissing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        builder.setTitle(R.string.app_name)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("Do you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes stops the timer and frees the player before closing, so no
                                // tick or sound outlives the screen.
                                countDownTimer.cancel();
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }
                                finish();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // No only dismisses the dialog; the quiz and its timer carry on
                                // unchanged.
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
