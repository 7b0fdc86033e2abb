/*
 * Runs a timed vocabulary quiz in one activity. Each question shows an English word from
 * WordTable(0) with three Tamil options, and a single CountDownTimer restarts for every question.
 * Tapping an option stops the timer, checkAnswer scores the answer from the milliseconds left, and
 * the submit button then calls nextQuestion to load the next row. When the table runs out,
 * nextQuestion passes the score, the stored high score and the correct count to Finalresultsa,
 * returns the score as an activity result and finishes. The high score is read from sharedPrefs2
 * under keyQB in onCreate and written back in onActivityResult, and banner and interstitial ads
 * load beside the quiz.
 */
package com.Learn.learntamilthroughquiz;

import android.annotation.SuppressLint;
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
import app.quiz.KuisBuahCountdown;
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

public class KuisBuah extends AppCompatActivity {
    public TextView scoreText;
    public TextView highScoreText;
    public TextView questionText;
    public RadioGroup optionGroup;
    public RadioButton optionOne;
    public RadioButton optionTwo;
    public RadioButton optionThree;
    public Button submitButton;
    /**
     * Time budget for each question in milliseconds; the timer built in onCreate keeps this
     * duration, so every restart gives the full 30.9 s again.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30900;

    public MediaPlayer mediaPlayer;
    /**
     * Milliseconds left at the last tick; checkAnswer turns this value into points and then sets
     * it to 0.
     */
    public long timeLeft = COUNTDOWN_IN_MILLIS;
    public CountDownTimer countDownTimer;

    public TextView countdownText, timerText, questionCounter, correctCountText;
    /**
     * Sum of timeLeft / 30 over all correct answers.
     */
    public int score;
    public int highScore;
    public int correctCount = 0;
    /**
     * Raised at the start of every nextQuestion call, so the first question shows as 1/10.
     */
    public int questionNumber = 0;
    public AdView adView;

    public InterstitialAd interstitialAd;

    /**
     * Source of the questions: row questionIndex gives the English prompt, the three option texts
     * and the Tamil word that counts as correct.
     */
    public WordTable questions = new WordTable(0);
    public int totalQuestions;
    /**
     * Next table row to display; nextQuestion increments it on every call, including the call that
     * ends the quiz.
     */
    public int questionIndex;
    /**
     * Tamil word for the row on screen; checkAnswer compares option text with it using exact
     * String.equals.
     */
    public String correctAnswer;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frtv9);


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
        // Overwrites the tvSkorTime binding above, so from here on highScoreText is the tvSkor2
        // view.
        highScoreText = findViewById(R.id.tvSkor2);
        questionCounter = findViewById(R.id.label);
        correctCountText = findViewById(R.id.cek);

        adView = findViewById(R.id.adView);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = findViewById(R.id.adView);
        // The banner request is built and sent at once, without waiting for the initialization
        // callback above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);




        TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
        timerText.setText("0");

        // Same file and key that onActivityResult writes, so a saved high score reads back here;
        // the value is 0 when nothing has been saved yet.
        SharedPreferences prefs = getSharedPreferences("sharedPrefs2", MODE_PRIVATE);
        highScore = prefs.getInt("keyQB", 0);

        highScoreText.setText("Highscore: " + highScore);



        // Loads the first row before any click; the timer is created and started only further
        // down.
        nextQuestion();

        // Hidden until an option is tapped or the time nearly runs out, so the player cannot move
        // past a question without it being judged or timed out.
        submitButton.setVisibility(View.INVISIBLE);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                optionGroup.clearCheck();
                // nextQuestion may finish the activity once the table is used up, which is why the
                // timer restart below is guarded.
                nextQuestion();

                // After the last row, nextQuestion has already called finish(), so isFinishing()
                // is true and the timer does not restart on a closing screen.
                if (!isFinishing()) {
                    countDownTimer.start();
                }

                // The options must be re-enabled here because both checkAnswer and the low-time
                // branch in onTick disable them.
                optionOne.setEnabled(true);
                optionTwo.setEnabled(true);
                optionThree.setEnabled(true);

                submitButton.setVisibility(View.INVISIBLE);

                // When questionNumber has just become 10, the tenth question is on screen and the
                // button is relabelled for the last submit. The >= 10 check below keeps the
                // counter at 10/10, because the final nextQuestion call raises it to 11.
                if (questionNumber == 10) {

                    submitButton.setText("Finish");
                    questionCounter.setText("10/10");
                }

                if (questionNumber >= 10) {
                    questionCounter.setText("10/10");
                }

            }

        });

        optionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer is cancelled first so timeLeft keeps the value from the last tick,
                // which checkAnswer uses as the basis for scoring.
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

        // Built once with the 30900 ms budget and a 1 ms interval, so onTick runs as often as the
        // framework schedules it and every step below repeats many times a second.
        countDownTimer = new CountDownTimer(timeLeft, 1) {

            @Override
            public void onTick(long l) {

                // Stores the remaining time so the click handlers and checkAnswer can read it
                // between ticks.
                timeLeft = l;
                int millis = (int) l;
                String countdown = String.valueOf(ScaleCalculator.computeScaledValue(millis, 1, millis, 100, 2));

                // The scaled value is parsed back only to decide whether to add a leading "0" to
                // the display.
                int scaled = Integer.valueOf(countdown);
                if (scaled < 600) {
                    countdown = "0" + countdown;
                }
                countdownText.setText(countdown);

                // Below 5900 ms the countdown turns red. The else branch sets the timer colour
                // again on each tick, which clears the red left from the previous question after a
                // restart.
                if (timeLeft < 5900) {
                    countdownText.setTextColor(Color.RED);

                } else {
                    countdownText.setTextColor(getResources().getColor(R.color.timer));

                }

                // A new handler and KuisBuahCountdown runnable are created and posted on every
                // tick.
                final Handler handler = HandlerFactory.createHandler(timeLeft, 60900, 100);
                handler.post(new KuisBuahCountdown(KuisBuah.this, handler));
                // The cast applies to timeLeft before the division, so whole seconds are
                // truncated: 15432 ms shows 15, and 850 ms gives 0, which the next check displays
                // as 00.
                int seconds = (int) timeLeft / 1000;
                String secondsString = String.valueOf(seconds);

                if (seconds < 1) {
                    secondsString = "0" + secondsString;
                }
                timerText.setText(secondsString);


                // With under 200 ms left the question counts as timed out: the options lock and
                // submit appears, since onFinish only cancels the timer.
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
        // A back press asks for confirmation instead of leaving at once, and the dialog cannot be
        // dismissed without choosing a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit?");

        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The timer is cancelled and the sound player freed before finish(); without the
                // cancel, ticks would keep updating the views of the closed screen.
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
     * Each call uses up one table row. It raises the displayed counter, then either fills the
     * question and the three options from row questionIndex or, once questionIndex reaches the
     * table length, ends the quiz. With ten rows, the onCreate call shows row 0 and the tenth
     * submit reaches index 10 and ends the quiz.
     */
    public void nextQuestion() {
        optionGroup.clearCheck();


        // Read on every call, so the end test follows the table's current length.
        totalQuestions = questions.englishWords.length;
        questionNumber++;
        TextViewNumberStringSetter.setNumberAndStringText(new StringBuilder(""), questionNumber, "/10", questionCounter);

        // End of the quiz: results go to Finalresultsa as string extras and back to the activity
        // that started this one as an int result.
        if (questionIndex >= totalQuestions) {
            String finalScore = String.valueOf(score);

            String skort = String.valueOf(highScore);
            String tcek1 = String.valueOf(correctCount);

            //Start the new activity and pass the message by using intent
            Intent intent = new Intent(this, Finalresultsa.class);
            // The score, stored high score and correct count are sent as strings, together with
            // the fixed activity extra PilihanGanda.
            intent.putExtra("skorAkhir", finalScore);
            intent.putExtra("activity", "PilihanGanda");
            intent.putExtra("skorT", skort);
            intent.putExtra("Tcek", tcek1);
            startActivity(intent);

            Intent resultIntent = new Intent();
            // extraScore is the int that an onActivityResult like the one below compares against
            // the stored high score.
            resultIntent.putExtra("extraScore", score);
            setResult(RESULT_OK, resultIntent);

            // Cleanup continues after finish(): the last sound player is stopped and released, the
            // timer is cancelled, and the interstitial is shown if one has loaded.
            finish();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            timeLeft = 0;
            countDownTimer.cancel();
            // interstitialAd stays null until a load in onStart succeeds, and is set back to null
            // when a load fails.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        } else {
            questionText.setText(questions.getEnglishWord(questionIndex));
            optionOne.setText(questions.getFormOne(questionIndex));
            optionTwo.setText(questions.getFormTwo(questionIndex));
            optionThree.setText(questions.getFormThree(questionIndex));
            // Kept for checkAnswer; an option scores only if its text exactly equals this word.
            correctAnswer = questions.getTamilWord(questionIndex);
        }
        questionIndex++;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request code 2 is handled; a higher extraScore replaces the
        // high score on screen and in sharedPrefs2 under keyQB.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // A missing extra reads as 0, which never beats the stored value, since that value
            // starts at 0 and only ever grows.
            int extraScore = intent.getIntExtra("extraScore", 0);
            if (extraScore > highScore) {
                highScore = extraScore;
                TextViewNumberSetter.setNumberText(new StringBuilder("Highscore: "), highScore, highScoreText);
                SharedPreferences prefs = getSharedPreferences("sharedPrefs2", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("keyQB", highScore);
                editor.apply();



            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The SDK is initialized on every start, and the interstitial is requested only once
        // initialization reports back.
        MobileAds.initialize(this, initializationStatus -> {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // KuisBuah.this is needed because the callback parameter shadows the field.
                    KuisBuah.this.interstitialAd = interstitialAd;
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
                    // Here the name refers to the activity field, so after a failed load
                    // nextQuestion has no interstitial to show.
                    interstitialAd = null;
                }
            });
        });
    }

    /**
     * Each call releases the previous player before replacing mediaPlayer, so only the latest
     * is left to stop and release when the quiz ends.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(KuisBuah.this, R.raw.good);
        mediaPlayer.start();
    }

    /**
     * Same release-then-create pattern as playCorrectSound, using the nc clip.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(KuisBuah.this, R.raw.nc);
        mediaPlayer.start();
    }

    /**
     * Only the checked option is judged; if none is checked, nothing changes. Both outcomes zero
     * timeLeft, and both disable all three options.
     */
    @SuppressLint("SetTextI18n")
    public void checkAnswer() {

        if (optionOne.isChecked()) {
            if (optionOne.getText().toString().equals(correctAnswer)) {
                // timeLeft is a long, and the compound assignment narrows the result back to int:
                // answering with 15000 ms left adds 500 points, and the full 30900 ms gives 1030.
                score += (timeLeft / 30);
                timeLeft = 0;

                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);


                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                optionOne.setEnabled(false);
                playCorrectSound();
                // This count is later passed to Finalresultsa as the Tcek extra.
                correctCount += 1;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, correctCountText);

            } else {
                // A wrong answer adds nothing to score or correctCount.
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
                // In this branch the score text is shown before timeLeft is zeroed; the order does
                // not change the result, because the points have already been added.
                score += (timeLeft / 30);

                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
                timeLeft = 0;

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
