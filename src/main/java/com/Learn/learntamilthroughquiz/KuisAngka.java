/*
 * Runs a timed multiple-choice quiz over a WordTable built with the argument 4, showing each word
 * with three candidate answers and scoring a right answer by the time left on a 30900 ms
 * countdown. onCreate binds the views, loads the banner ad and the saved high score, shows the
 * first question and starts the CountDownTimer. An option tap cancels the timer and calls
 * checkAnswer; the submit press calls nextQuestion and restarts the timer. score, timeLeft,
 * correctCount, answeredCount and questionIndex are the state these callbacks share. When the
 * table runs out, nextQuestion opens Finalresultsa with the totals, sets the score as the activity
 * result and shows a loaded interstitial ad.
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
import app.quiz.KuisAngkaCountdown;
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
 * KuisAngka displays a timed multiple-choice quiz.
 */

public class KuisAngka extends AppCompatActivity {

    /**
     * View references set once by findViewById in onCreate; each listener and method below relies
     * on onCreate having run first.
     */
    public TextView scoreText, questionText, questionLabel, countdownText, highScoreText, timeScoreText, correctCountText;
    public RadioGroup answerGroup;
    public RadioButton option1, option2, option3;
    public Button submitButton;
    public AdView mAdView;


    public String correctAnswer;
    public int questionTotal;
    /**
     * Remaining milliseconds for the current question. The timer is constructed while this still
     * holds 30900, so every restart begins at 30900; onTick, checkAnswer and nextQuestion each
     * overwrite it.
     */
    public long timeLeft = 30900L;
    /**
     * questionNumber only feeds the Q-prefixed label. answeredCount rises on each nextQuestion
     * call, so it reads 1 after onCreate and drives the Finish check; correctCount counts right
     * answers.
     */
    public int score, highScore,
            questionNumber = 1, //starts with question 1
            correctCount = 0, answeredCount = 0;


    /**
     * Built with the argument 4; nextQuestion reads its englishWords length and its getters for
     * the prompt, options and answer at questionIndex.
     */
    public WordTable table = new WordTable(4);
    public MediaPlayer mediaPlayer;
    /**
     * Next table row to display; starts at 0 and goes up after every nextQuestion call, the ending
     * one included.
     */
    public int questionIndex;
    public CountDownTimer countDownTimer;


    /**
     * Filled by the load callback in onStart, null before a load finishes or after it fails;
     * nextQuestion shows it only when non-null.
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
        questionLabel = findViewById(R.id.label);

        highScoreText = findViewById(R.id.tvSkor2);
        correctCountText = findViewById(R.id.cek);

        mAdView = findViewById(R.id.adView);

        // The initialization callback does nothing, and the banner request below does not wait for
        // it.
        MobileAds.initialize( this, initializationStatus -> {
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        scoreText.setText("" + score);

        timeScoreText.setText("0");
        // "sharedPrefs5" and "keyQE" must stay identical to the names used when saving in
        // onActivityResult.
        SharedPreferences sharedPref5 = getSharedPreferences("sharedPrefs5", MODE_PRIVATE);
        // Without a saved value this is 0, so any positive score counts as a new best.
        highScore = sharedPref5.getInt("keyQE", 0);


        highScoreText.setText("Highscore: " + highScore);
        // The first question is shown before the timer exists, and submit is hidden until an
        // option is chosen or time runs out.
        nextQuestion();
        submitButton.setVisibility(View.INVISIBLE);

        // Moves to the next question: the check is cleared, nextQuestion fills the views and
        // updates answeredCount, and the timer restarts at its full length. The Q-prefixed label
        // set here is replaced by nextQuestion's answeredCount/10 text.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerGroup.clearCheck();


                questionNumber++;
                questionLabel.setText("Q" + questionNumber + "/10");
                nextQuestion();
                // On the ending press nextQuestion has already called finish(), so the timer is
                // not restarted on a closing screen.
                if (!isFinishing()) {
                    countDownTimer.start();
                }
                // Options were locked after grading or when time ran out, so they are re-enabled
                // for the new question.
                option1.setEnabled(true);
                option2.setEnabled(true);
                option3.setEnabled(true);
                submitButton.setVisibility(View.INVISIBLE);
                // answeredCount is 1 after onCreate and rises once per press, so it equals 10
                // right after the ninth press; the button then reads Finish for the last one.
                if (answeredCount == 10) {
                    submitButton.setText("Finish");
                    questionLabel.setText("10/10");
                }
                // The ending call takes answeredCount to 11, and this keeps the label at 10/10
                // rather than 11/10.
                if (answeredCount >= 10) {
                    questionLabel.setText("10/10");
                }

            }

        });

        // A tap checks the radio button before this listener runs, so checkAnswer finds it
        // selected. Cancelling first freezes timeLeft at the tap so the score uses that value.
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


        // Counts down from timeLeft, 30900 ms here, ticking every 1 ms; the duration is fixed at
        // construction, so each later start() restarts from 30900.
        countDownTimer = new CountDownTimer(timeLeft, 1L) {
            @Override
            public void onTick(long l) {
                // Saved so checkAnswer can score with the time remaining at the tap.
                timeLeft = l;
                int millis = (int) l;
                // The countdown view shows a value ScaleCalculator computes from the remaining
                // milliseconds, with a leading 0 when that value is below 600.
                int scaled = ScaleCalculator.computeScaledValue(millis, 1, millis, 100, 2);
                countdownText.setText((scaled < 600 ? "0" : "") + scaled);
                // The countdown turns red below 5900 ms and otherwise uses the timer colour
                // resource.
                countdownText.setTextColor(timeLeft < 5900L ? Color.RED :
                        getResources().getColor(R.color.timer));
                // On every tick a handler from HandlerFactory, made from timeLeft and the
                // constants 60900 and 100, gets a KuisAngkaCountdown runnable posted.
                Handler handler = HandlerFactory.createHandler(timeLeft, 60900L, 100L);
                handler.post(new KuisAngkaCountdown(KuisAngka.this, handler));

                // Truncated whole seconds: 9700 ms shows 9, and below 1000 ms seconds is 0 and the
                // text is 00.
                int seconds = ((int) timeLeft) / 1000;
                timeScoreText.setText(l >= 1000 ? String.valueOf(seconds) : "0" + seconds);

                // Below 200 ms the options are locked and submit is shown, letting the player
                // continue without answering; nothing is added to the score for that question.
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
     * Runs once from onCreate and once per submit press. It shows the table row at questionIndex,
     * or ends the quiz once questionIndex reaches the table length, which for n words happens on
     * the call after the nth row.
     */
    public void nextQuestion() {

        answerGroup.clearCheck();
        // Re-read each call, so the end test uses the table's current length.
        questionTotal = table.englishWords.length;
        answeredCount += 1; // adding one to current question number
        questionLabel.setText("" + answeredCount + "/10");

        if (questionIndex >= questionTotal) {

            // Finalresultsa gets score, high score and correct count as strings under the keys
            // below; the returned result holds the score as an int under extraScore.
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
            // finish() does not stop this method, so the player, the timer and the ad are still
            // dealt with below.
            finish();

            // No sound has been played if no question was answered
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            // Zeroing timeLeft and cancelling the timer stop later ticks from updating the closing
            // screen.
            timeLeft = 0;
            countDownTimer.cancel();
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);}

        } else {

            // The prompt is the English word and the options are the row's three forms; the Tamil
            // word becomes correctAnswer, matched in checkAnswer by exact, case-sensitive
            // equality.
            questionText.setText(table.getEnglishWord(questionIndex));
            option1.setText(table.getFormOne(questionIndex));
            option2.setText(table.getFormTwo(questionIndex));
            option3.setText(table.getFormThree(questionIndex));
            correctAnswer = table.getTamilWord(questionIndex);

        }
        // Raised on both branches, so after the ending call the index is past the table length.
        questionIndex++;

    }

    @Override
    public void onStart() {
        super.onStart();

        // A new interstitial is requested on every start, with the ad unit string used as given;
        // it arrives in a callback later, so none may be ready when the quiz ends.
        MobileAds.initialize(this, initializationStatus -> {
            // Create the InterstitialAd and set it to mInterstitialAd.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                    adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("Admob", loadAdError.getMessage());
                            // With the field cleared, nextQuestion does not try to show an ad.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            Log.i("Admob", "onAdLoaded");

                            // The full-screen callbacks only log what happens to the ad.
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
     * Handles a result for request code 5. An OK result whose extraScore exceeds highScore updates
     * the label and saves the value under the file and key onCreate reads; a missing extra reads
     * as 0 and cannot replace a positive high score.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                //Capture the score
                int result = data.getIntExtra("extraScore", 0);
                if (result > highScore) {
                    highScore = result;
                    highScoreText.setText("Highscore: " + highScore);
                    SharedPreferences sharedPref = getSharedPreferences("sharedPrefs5", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("keyQE", highScore);
                    // apply() saves in the background; highScore and its label already show the
                    // new value.
                    editor.apply();
                }
            }

        }
    }

    /**
     * The old player is released before a new one is made, so only one is held at a time; it is
     * released again by the next sound, the quiz end or the exit dialog.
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
     * Grades the checked option against correctAnswer. A right answer adds timeLeft / 30,
     * truncated: 12000 ms left adds 400, and the most possible is 30900 / 30 = 1030. Right or
     * wrong, timeLeft becomes 0, all options lock and a sound plays; if none is checked only a
     * toast is shown and nothing else changes.
     */
    public void checkAnswer() {
        if (option1.isChecked()) {
            if (option1.getText().toString().equals(correctAnswer)) {
                // The long quotient is narrowed to int by the compound assignment.
                score += timeLeft / 30;
                timeLeft = 0;
                scoreText.setText("" + score);
                // On a correct answer all three options are disabled, so it is counted only
                // once.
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
        // Exit confirmation that cannot be dismissed by back or outside taps, because
        // setCancelable(false) is set.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        builder.setTitle(R.string.app_name)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("Do you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes cancels the timer and releases the player before finishing,
                                // so neither ticks nor sound continue after the screen closes.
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
                                // No just closes the dialog, leaving the quiz and its timer as
                                // they were.
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
