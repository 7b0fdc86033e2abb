/*
 * Runs a timed multiple-choice word quiz. Each question shows the word getEnglishWord returns for
 * the current row of a WordTable, with three radio-button options, and a pick counts as correct
 * when its text equals getTamilWord for that row. onCreate binds the views, loads the stored high
 * score, shows the first row and starts a 30900 ms CountDownTimer whose ticks keep timeLeft
 * current. Tapping an option stops the clock and checkAnswer adds timeLeft / 30 for a correct
 * pick; the submit button then calls showNextQuestion and restarts the clock. When questionIndex
 * passes the last row, showNextQuestion opens Finalresultsa, returns the score to the caller,
 * finishes and shows an interstitial if one has loaded.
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

import app.quiz.HandlerFactory;
import app.quiz.KuiskatagantiCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.TextViewNumberSetter;
import app.quiz.TextViewNumberStringSetter;
import app.quiz.WordTable;

public class Kuiskataganti extends AppCompatActivity {
    public TextView scoreText;
    public TextView countdownText;
    public TextView highScoreText;
    public TextView questionText;
    public TextView checkText;
    public RadioGroup answerGroup;
    public RadioButton optionOne;
    public RadioButton optionTwo;
    public RadioButton optionThree;
    /**
     * Sum of timeLeft / 30 over correct picks; it starts at 0 and only checkAnswer raises it.
     */
    public int score;

    /**
     * Row of questionBank to show next; showNextQuestion increments it after every call, including
     * the call that ends the quiz.
     */
    public int questionIndex;
    /**
     * Refreshed from questionBank.englishWords.length on each showNextQuestion call and compared
     * with questionIndex to detect the end.
     */
    public int questionTotal;
    /**
     * An option scores only if its text equals this string exactly, case included.
     */
    public String correctAnswer;
    /**
     * Read from the keyQM entry of sharedPrefs13 in onCreate and sent to the results screen as
     * skorT.
     */
    public int highScore;
    /**
     * 30900 ms per question. The timer is built once from this value, so later
     * writes to timeLeft change what scoring reads but not the length of the next countdown.
     */
    public long timeLeft = 30900;
    public CountDownTimer countDownTimer;
    public Button submitButton;
    public int questionNumber = 1;
    public TextView timeScoreText;
    public TextView questionLabel;
    /**
     * Null until the first answer plays a sound; released on exit through the back dialog or at
     * the end of the quiz.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Number of correct picks, shown in checkText and sent to the results screen as Tcek.
     */
    public int correctCount = 0;
    /**
     * Starts at 0; the showNextQuestion call in onCreate makes it 1, so it matches the row number
     * on screen.
     */
    public int questionCounter = 0; // Current Question Number
    /**
     * Source of each question's word, three options and correct answer; the quiz length is its
     * englishWords array length.
     */
    public WordTable questionBank = new WordTable(9, null);
    public AdView adView;
    /**
     * Null until a load in onStart succeeds; reset to null when loading fails or once the ad has
     * been shown.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 13 are handled here; all results still reach the
        // superclass first.
        if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                // A result without extraScore counts as 0.
                int scoreresult = data.getIntExtra("extraScore", 0);
                if (scoreresult > highScore) {
                    highScore = scoreresult;
                    TextViewNumberSetter.setNumberText(new StringBuilder("Highscore: "), highScore, highScoreText);
                    //update highscore in shared prefs
                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs13", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQM", highScore);
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background.
                    editor.apply();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit?");
        // Not cancelable, so back presses and outside taps cannot dismiss it; only Yes or No
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finish the activity
                countDownTimer.cancel();
                // The timer has just been cancelled so no tick touches the views after exit; a
                // player exists only if a sound has played.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel the dialog
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.frtv9);

        scoreText = findViewById(R.id.tvSkor);
        countdownText = findViewById(R.id.tvSkorTime);
        questionText = findViewById(R.id.tvSoal);
        answerGroup = findViewById(R.id.rgPilihanJawaban);
        optionOne = findViewById(R.id.rbPilihanJawaban1);
        optionTwo = findViewById(R.id.rbPilihanJawaban2);
        optionThree = findViewById(R.id.rbPilihanJawaban3);
        submitButton = findViewById(R.id.btnSubmit);
        countdownText = findViewById(R.id.countdown_text);
        timeScoreText = findViewById(R.id.tcscore);
        questionLabel = findViewById(R.id.label);
        highScoreText = findViewById(R.id.tvSkor2);
        checkText = findViewById(R.id.cek);

        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // Initialization complete
            }
        });



        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
        timeScoreText.setText("0");

        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs13", MODE_PRIVATE);
        highScore = sharedPreferences.getInt("keyQM", 0);
        highScoreText.setText("Highscore: " + highScore);


        // Fills the views from row 0 and leaves questionIndex and questionCounter both at 1,
        // before the timer exists.
        showNextQuestion();
        // Submit stays hidden until an option is tapped or fewer than 200 ms remain.
        submitButton.setVisibility(View.INVISIBLE);

        // Moves to the next question and, unless that ended the quiz, restarts the clock.
        // CountDownTimer.start() runs the full 30900 ms given at construction, not the value left
        // in timeLeft.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerGroup.clearCheck();
                questionNumber++;
                TextViewNumberStringSetter.setNumberAndStringText(new StringBuilder("Q"), questionNumber, "/10", questionLabel);
                showNextQuestion();
                // After the last row showNextQuestion has already called finish(), so this check
                // keeps the clock from restarting on a quiz that has ended.
                if (!isFinishing()) {
                    countDownTimer.start();
                }
                // Undoes the disabling done by checkAnswer or by the last ticks of the previous
                // countdown.
                optionOne.setEnabled(true);
                optionTwo.setEnabled(true);
                optionThree.setEnabled(true);
                submitButton.setVisibility(View.INVISIBLE);
                // questionCounter is 10 once the tenth row is shown; the Finish text is set
                // nowhere else, so it stays for any later rows.
                if (questionCounter == 10) {
                    submitButton.setText("Finish");
                    questionLabel.setText("10/10");
                }
                if (questionCounter >= 10) {
                    questionLabel.setText("10/10");
                }
            }
        });

        // Cancelling first freezes timeLeft at the last tick's value, which checkAnswer then
        // scores; the other two options take the same three steps.
        optionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });

        optionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });

        optionThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });

        answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // A 1 ms interval asks for ticks as often as the platform delivers them; timeLeft still
        // holds 30900 here.
        countDownTimer = new CountDownTimer(timeLeft, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick overwrites timeLeft, so after a restart scoring reads the new
                // countdown rather than the zero left by the last answer.
                timeLeft = millisUntilFinished;

                int scaled = ScaleCalculator.computeScaledValue((int) timeLeft, 1, (int) timeLeft, 100, 2);

                String countdown = ((scaled < 600) ? "0" : "") + scaled;

                countdownText.setText(countdown);

                // Example: at 5899 ms the text turns red, at 6000 ms it uses the timer color.
                if (timeLeft < 5900) {
                    countdownText.setTextColor(Color.RED);
                } else countdownText.setTextColor(getResources().getColor(R.color.timer));

                // A new handler and a KuiskatagantiCountdown runnable bound to this activity are
                // made and posted on every tick.
                Handler handler = HandlerFactory.createHandler(timeLeft, 60900, 100);

                Runnable runnable = new KuiskatagantiCountdown(Kuiskataganti.this, handler);
                handler.post(runnable);

                // Whole seconds by integer division: 30900 gives 30, and 999 gives 0, which is
                // shown as 00.
                int seconds = (int) timeLeft / 1000;
                String secondsString = ((seconds < 1) ? "0" : "") + seconds;

                timeScoreText.setText(secondsString);

                // Below 200 ms the options lock and submit appears, so an unanswered question can
                // be skipped; checkAnswer is not called, so it adds no points.
                if (timeLeft < 200) {
                    optionOne.setEnabled(false);
                    optionTwo.setEnabled(false);
                    optionThree.setEnabled(false);
                    // Show submit button
                    if (timeLeft < 200) {
                        submitButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // th time expires
                countDownTimer.cancel();
            }
        }.start();
    }


/**
 * Either shows row questionIndex or, when the table is used up, ends the quiz; the counters
 * advance in both cases.
 */
public void showNextQuestion() {
    answerGroup.clearCheck();
    questionTotal = questionBank.englishWords.length;
    questionCounter++; // Updating the question number each time the question changes
    // This write to questionLabel comes right after the Q label written by the submit handler.
    TextViewNumberStringSetter.setNumberAndStringText(new StringBuilder(""), questionCounter, "/10", questionLabel);
    // With a 10-row table the end is reached on the eleventh call, at the tenth submit tap, when
    // questionIndex is 10.
    if (questionIndex >= questionTotal) {
        final String finalScore = String.valueOf(score);
        final  String highScoreString = String.valueOf(highScore);
        final String correctCountString = String.valueOf(correctCount);
        // Every value is sent as a String, and the activity extra is PilihanGanda.
        Intent intent = new Intent(this, Finalresultsa.class);
        intent.putExtra("skorAkhir", finalScore);
        intent.putExtra("activity", "PilihanGanda");
        intent.putExtra("skorT", highScoreString);
        intent.putExtra("Tcek", correctCountString);
        startActivity(intent);

        // The int score goes back to whichever activity started this one for a result; setResult
        // comes before finish() so it is delivered.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extraScore", score);
        setResult(RESULT_OK, resultIntent);
        finish();

        // Earlier players were released as each new one was made, so only the last is left.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        timeLeft = 0;
        countDownTimer.cancel();
        // Show ad if it's loaded
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    } else {
        // Each option's text comes from its own getter for the same row, and correctAnswer is what
        // checkAnswer compares them with.
        questionText.setText(questionBank.getEnglishWord(questionIndex));
        optionOne.setText(questionBank.getFormOne(questionIndex));
        optionTwo.setText(questionBank.getFormTwo(questionIndex));
        optionThree.setText(questionBank.getFormThree(questionIndex));
        correctAnswer = questionBank.getTamilWord(questionIndex);
    }

    // Runs on both paths, so after the ending call questionIndex is one past questionTotal.
    questionIndex++;
}
    /**
     * Starts a new interstitial load each time the activity becomes visible, once the Mobile Ads
     * SDK reports it is initialized.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                AdRequest   adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(Kuiskataganti.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i("Admob", loadAdError.getMessage());
                                // Null on failure makes the end-of-quiz check skip the ad.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                interstitialAd = ad;
                                Log.i("Admob", "onAdLoaded");
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("Admob", "The ad was dismissed.");
                                    }

                                    // Clearing the field once the ad is shown stops the
                                    // end-of-quiz check from showing the same ad object again.
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        interstitialAd = null;
                                        Log.d("Admob", "The ad was shown.");
                                    }
                                });
                            }
                        });
            }
        });
    }

    public void playCorrectSound() {
        // A new player is created per answer; the one before it is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.good);
        mediaPlayer.start();
    }

    /**
     * Same release-then-create steps as playCorrectSound, with the nc sound.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nc);
        mediaPlayer.start();
    }

    /**
     * Scores whichever option is checked; when none is, nothing changes. Example: a correct pick
     * with 15030 ms left adds 15030 / 30 = 501, one with 29 ms left adds 0.
     */
    public void checkAnswer() {
        if (optionOne.isChecked()) {
            if (optionOne.getText().toString().equals(correctAnswer)) {
                // Long division drops the remainder, and += narrows the long result back to int
                // without a cast.
                score += timeLeft / 30;
                timeLeft = 0;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
                // All three options are disabled, so the pick is counted only once. A wrong pick
                // disables all three too and scores nothing.
                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                optionOne.setEnabled(false);
                playCorrectSound();
                correctCount++;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, checkText);
            } else {
                timeLeft = 0;
                optionThree.setEnabled(false);
                optionTwo.setEnabled(false);
                optionOne.setEnabled(false);
                playWrongSound();
            }
        } else if (optionTwo.isChecked()) {
            // The second and third branches match the first except that scoreText is updated
            // before timeLeft is zeroed, which leaves the points the same since score is already
            // raised.
            if (optionTwo.getText().toString().equals(correctAnswer)) {
                score += timeLeft / 30;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
                timeLeft = 0;
                optionThree.setEnabled(false);
                optionOne.setEnabled(false);
                optionTwo.setEnabled(false);
                playCorrectSound();
                correctCount++;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, checkText);
            } else {
                timeLeft = 0;
                optionOne.setEnabled(false);
                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                playWrongSound();
            }

        } else if (optionThree.isChecked()) {
            if (optionThree.getText().toString().equals(correctAnswer)) {
                score += timeLeft / 30;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
                timeLeft = 0;
                optionOne.setEnabled(false);
                optionTwo.setEnabled(false);
                optionThree.setEnabled(false);
                playCorrectSound();
                correctCount++;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, checkText);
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
