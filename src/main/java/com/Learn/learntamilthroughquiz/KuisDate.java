/*
 * Runs a timed three-choice word quiz in one activity, drawing rows from WordTable(1) and reusing
 * one CountDownTimer that restarts for each question. An option tap stops the timer, checkAnswer
 * turns the remaining milliseconds into points, and the submit button then advances through
 * nextQuestion. Once the rows are used up, nextQuestion sends the score, stored high score and
 * correct count to Finalresultsa, returns the score as an activity result and finishes. The high
 * score is read from sharedPrefs3 under keyQC and written back in onActivityResult, while banner
 * and interstitial ads load beside the quiz.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.quiz.HandlerFactory;
import app.quiz.KuisDateCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.TextViewNumberSetter;
import app.quiz.TextViewNumberStringSetter;
import app.quiz.WordTable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.learntamilthroughquiz.R;

public class KuisDate extends AppCompatActivity {
    public TextView scoreText;
    public TextView highScoreText;
    public TextView questionText;
    public RadioGroup optionGroup;
    public RadioButton optionOne;
    public RadioButton optionTwo;
    public RadioButton optionThree;
    public Button submitButton;

    /**
     * Time limit for each question in milliseconds; because the timer object keeps this duration,
     * every start() begins again from 30.9 s.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30900;

    /**
     * Remaining milliseconds from the latest tick; checkAnswer reads it for scoring and resets it
     * to 0 once an answer is judged.
     */
    public long timeLeft = COUNTDOWN_IN_MILLIS;
    public CountDownTimer countDownTimer;

    public MediaPlayer mediaPlayer;

    public TextView countdownText, timerText, questionCounter, correctCountText;
    /**
     * score adds up timeLeft / 30 for each correct answer; questionNumber starts at 1 and is
     * raised only by the submit handler.
     */
    public int score, questionNumber = 1, highScore;
    public AdView adView;

    public InterstitialAd interstitialAd;

    /**
     * Row questionIndex supplies the English prompt, the three option texts and the Tamil word
     * counted as correct.
     */
    public WordTable questions = new WordTable(1);
    /**
     * questionCounterValue is raised by nextQuestion and drives the on-screen counter and the
     * Finish check; correctCount counts correct answers for Finalresultsa.
     */
    public int questionCounterValue, correctCount, totalQuestions;
    /**
     * Next row to show, incremented by every nextQuestion call, the final one included.
     */
    public int questionIndex;
    /**
     * Compared with the tapped option's text using exact String.equals.
     */
    public String correctAnswer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frtv99);

        scoreText = findViewById(R.id.tvSkor);
        highScoreText = findViewById(R.id.tvSkorTime);
        questionText = findViewById(R.id.tvSoal);
        optionGroup = findViewById(R.id.rgPilihanJawaban);
        optionOne = findViewById(R.id.rbPilihanJawaban1);
        optionTwo = findViewById(R.id.rbPilihanJawaban2);
        optionThree = findViewById(R.id.rbPilihanJawaban3);
        submitButton = findViewById(R.id.btnSubmit);
        countdownText = findViewById(R.id.countdown_text);
        timerText = findViewById(R.id.tcscore);

        correctCountText = findViewById(R.id.cek);
        questionCounter = findViewById(R.id.label);
        // Replaces the tvSkorTime view bound above, so from here on highScoreText is tvSkor2.
        highScoreText = findViewById(R.id.tvSkor2);
        adView = findViewById(R.id.adView);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = findViewById(R.id.adView);
        // The banner request is sent right away, not from the empty initialization callback above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
        timerText.setText("0");


        // This is the key that onActivityResult writes; with nothing saved yet, the high score
        // starts at 0.
        SharedPreferences prefs = getSharedPreferences("sharedPrefs3", MODE_PRIVATE);
        highScore = prefs.getInt("keyQC", 0);

        highScoreText.setText("Highscore: " + highScore);


        // Fills in the first row; the timer is built and started only at the end of onCreate.
        nextQuestion();

        // Stays hidden until an option is tapped or the time is almost out.
        submitButton.setVisibility(View.INVISIBLE);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                optionGroup.clearCheck();
                // nextQuestion rewrites questionCounter from questionCounterValue straight after
                // this, so the "Q" text set here is replaced within the same click.
                questionNumber++;
                TextViewNumberStringSetter.setNumberAndStringText(new StringBuilder("Q"), questionNumber, "/10", questionCounter);
                nextQuestion();

                // When nextQuestion has just ended the quiz, it has already called finish(), and
                // this guard stops the timer from restarting.
                if (!isFinishing()) {
                    countDownTimer.start();
                }

                // Re-enables the options that checkAnswer or the low-time branch in onTick
                // switched off.
                optionOne.setEnabled(true);
                optionTwo.setEnabled(true);
                optionThree.setEnabled(true);

                submitButton.setVisibility(View.INVISIBLE);

                // questionCounterValue reaches 10 when the tenth question loads, so the button
                // becomes Finish. The final submit raises it to 11, and the >= check keeps the
                // label at 10/10.
                if (questionCounterValue == 10) {

                    submitButton.setText("Finish");
                    questionCounter.setText("10/10");
                }
                if (questionCounterValue >= 10) {
                    questionCounter.setText("10/10");
                }

            }

        });

        optionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the timer first freezes timeLeft at the last tick, which is the value
                // checkAnswer scores.
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);

            }
        });

        optionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);

            }
        });

        optionThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);

            }
        });

        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });

        // One timer with the full budget and a 1 ms interval, so onTick runs as often as it is
        // scheduled and its work repeats many times a second.
        countDownTimer = new CountDownTimer(timeLeft, 1) {

            @Override
            public void onTick(long l) {

                // Saved so the click handlers and checkAnswer can see the remaining time between
                // ticks.
                timeLeft = l;
                int millis = (int) l;
                String countdown = String.valueOf(ScaleCalculator.computeScaledValue(millis,1, millis, 100,  2));

                // Parsed back only to choose whether a leading "0" is added.
                int scaled = Integer.valueOf(countdown);
                if (scaled < 600) {
                    countdown = "0" + countdown;
                }
                countdownText.setText(countdown);

                // The countdown turns red below 5900 ms. Otherwise the timer colour is set again
                // on each tick, which undoes the red from the previous question after a restart.
                if (timeLeft < 5900) {
                    countdownText.setTextColor(Color.RED);

                } else {
                    countdownText.setTextColor(getResources().getColor(R.color.timer));

                }

                // Each tick creates and posts a fresh handler and KuisDateCountdown.
                final Handler handler = HandlerFactory.createHandler(timeLeft, 60900, 100);
                handler.post(new KuisDateCountdown(KuisDate.this, handler));
                // The (int) cast binds to timeLeft before the division, truncating to whole
                // seconds: 9999 ms shows 9, and anything under 1000 ms gives 0, displayed as 00.
                int seconds = (int) timeLeft / 1000;
                String secondsString = String.valueOf(seconds);

                if (seconds < 1) {
                    secondsString = "0" + secondsString;
                }
                timerText.setText(secondsString);


                // Below 200 ms the question counts as timed out: all options lock and submit
                // shows, because onFinish only cancels the timer.
                if (timeLeft < 200) {

                    optionOne.setEnabled(false);
                    optionTwo.setEnabled(false);
                    optionThree.setEnabled(false);

                    if (timeLeft < 200) {
                        submitButton.setVisibility(View.VISIBLE);

                    }


                }

            }


            @Override
            public void onFinish() {

                countDownTimer.cancel();

            }

        }.start();
    }


    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving; with setCancelable(false), the dialog closes only
        // through its buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit?");

        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Without this cancel, the timer would keep firing onTick against the finished
                // screen; the sound player is freed here too.
                countDownTimer.cancel();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Uses up one table row per call. It updates the counter, then shows row questionIndex or,
     * once questionIndex has reached the table length, ends the quiz. With ten rows, the onCreate
     * call shows row 0 and the tenth submit is the one that ends it.
     */
    public void nextQuestion() {
        optionGroup.clearCheck();
        // Read on every call, so the end test tracks the table's length.
        totalQuestions = questions.englishWords.length;
        questionCounterValue++;
        TextViewNumberStringSetter.setNumberAndStringText(new StringBuilder(""), questionCounterValue, "/10", questionCounter);

        // End branch: results leave as string extras to Finalresultsa and as an int activity
        // result for the caller.
        if (questionIndex >= totalQuestions) {
            String finalScore = String.valueOf(score);

            String skort = String.valueOf(highScore);
            String tcek1 = String.valueOf(correctCount);

            //Start the new activity and pass the message by using intent
            Intent intent = new Intent(this, Finalresultsa.class);
            // The fixed activity extra PilihanGanda is sent along with the three values converted
            // to strings.
            intent.putExtra("skorAkhir", finalScore);
            intent.putExtra("activity", "PilihanGanda");
            intent.putExtra("skorT", skort);
            intent.putExtra("Tcek", tcek1);
            startActivity(intent);

            Intent resultIntent = new Intent();
            // extraScore is the int that an onActivityResult such as the one below compares with
            // the stored high score.
            resultIntent.putExtra("extraScore", score);
            setResult(RESULT_OK, resultIntent);

            // Work continues after finish(): the last player is stopped and released, the timer is
            // stopped, and a loaded interstitial is shown.
            finish();

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            timeLeft = 0;
            countDownTimer.cancel();
            // Null until a load in onStart succeeds, and set back to null when a load fails.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }

        } else {
            questionText.setText(questions.getEnglishWord(questionIndex));
            optionOne.setText(questions.getFormOne(questionIndex));
            optionTwo.setText(questions.getFormTwo(questionIndex));
            optionThree.setText(questions.getFormThree(questionIndex));
            // Stored for checkAnswer, which scores an option only when its text equals this word
            // exactly.
            correctAnswer = questions.getTamilWord(questionIndex);
        }
        questionIndex++;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request code 3 is handled; a larger extraScore updates the
        // label and is saved to sharedPrefs3 under keyQC.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // A missing extra reads as 0, which cannot beat the stored value, since that value
            // starts at 0 and only ever grows.
            int extraScore = intent.getIntExtra("extraScore", 0);
            if (extraScore > highScore) {
                highScore = extraScore;
                TextViewNumberSetter.setNumberText(new StringBuilder("Highscore: "), highScore, highScoreText);
                SharedPreferences prefs = getSharedPreferences("sharedPrefs3", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("keyQC", highScore);
                editor.apply();



            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The interstitial is requested from inside the initialization callback, so it loads only
        // after the SDK has started; this repeats on every onStart.
        MobileAds.initialize(this, initializationStatus -> {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Qualified with KuisDate.this because the parameter hides the field.
                    KuisDate.this.interstitialAd = interstitialAd;
                    Log.i("Admob", "onAdLoaded");
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // Handle the error
                    Log.i("Admob", adError.getMessage());
                    // Refers to the activity field, so after a failed load nextQuestion shows no
                    // interstitial.
                    interstitialAd = null;
                }
            });
        });
    }

    /**
     * Each call releases the previous player before replacing mediaPlayer, so only the latest
     * is left to stop and release at the end of the quiz.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(KuisDate.this, R.raw.good);
        mediaPlayer.start();
    }

    /**
     * Mirrors playCorrectSound, using the nc clip.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(KuisDate.this, R.raw.nc);
        mediaPlayer.start();
    }


    /**
     * Only the checked option is judged; if none is checked, nothing changes. Both outcomes zero
     * timeLeft and disable all three options.
     */
    public void checkAnswer() {

        if (optionOne.isChecked()) {
            if (optionOne.getText().toString().equals(correctAnswer)) {
                // The long quotient is narrowed to int by +=: 6000 ms left earns 200 points, and
                // the full 30900 ms earns 1030.
                score += (timeLeft / 30);
                timeLeft = 0;


                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);

                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                optionOne.setEnabled(false);
                playCorrectSound();
                // This count goes to Finalresultsa as the Tcek extra.
                correctCount += 1;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, correctCountText);
            } else {
                // A wrong choice leaves score and correctCount unchanged.
                timeLeft = 0;
                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                optionOne.setEnabled(false);
                playWrongSound();

            }
        } else if (optionTwo.isChecked()) {
            if (optionTwo.getText().toString().equals(correctAnswer)) {
                score += (timeLeft / 30);
                timeLeft = 0;

                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);

                optionOne.setEnabled(false);
                optionThree.setEnabled(false);
                optionTwo.setEnabled(false);
                playCorrectSound();
                correctCount += 1;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, correctCountText);
            } else {
                timeLeft = 0;
                optionOne.setEnabled(false);
                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                playWrongSound();

            }
        } else if (optionThree.isChecked()) {
            if (optionThree.getText().toString().equals(correctAnswer)) {
                score += (timeLeft / 30);
                timeLeft = 0;

                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);

                optionOne.setEnabled(false);
                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                playCorrectSound();
                correctCount += 1;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, correctCountText);
            } else {
                timeLeft = 0;
                optionOne.setEnabled(false);
                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                playWrongSound();

            }
        }

    }
}
