/*
 * Runs a timed quiz where each question shows an English word from a WordTable and three Tamil
 * candidates, and the player must pick the match within about 31 seconds. Flow goes from onCreate,
 * which shows the first item and starts the CountDownTimer, to an option tap, which cancels the
 * timer and runs checkAnswer. A submit tap then calls showNextQuestion and restarts the timer. The
 * timer ticks, checkAnswer and showNextQuestion share score, correctCount and remainingMillis.
 * After the last item the totals go to Finalresultsa, a loaded interstitial is shown and the
 * activity finishes, and the high score is kept in SharedPreferences.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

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
import app.quiz.KuisvegCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.TextViewNumberSetter;
import app.quiz.TextViewNumberStringSetter;
import app.quiz.WordTable;

public class Kuisveg extends AppCompatActivity {

    public TextView scoreText, questionText, countdownText, secondsText, questionNumberText, correctCountText ;
    public TextView highScoreText;
    /**
     * Points earned so far; it is shown in scoreText and sent out both to Finalresultsa and as the
     * activity result.
     */
    public int score;

    /**
     * Assigned once in onCreate; each start() after that reruns the full 30900 ms, since the
     * duration was fixed at construction.
     */
    public CountDownTimer countDownTimer;
    /**
     * Re-read from questionBank.englishWords on every showNextQuestion call.
     */
    public int questionCount;
    /**
     * Position of the next item to load; raised after every showNextQuestion call, including the
     * final one.
     */
    public int questionIndex;
    /**
     * Tamil word of the current item, compared by equals with the text of the checked option.
     */
    public String correctAnswer;

    /**
     * Time left on the current question, overwritten by each tick. Its starting value sets the
     * timer's duration, and checkAnswer and the end of the quiz set it to 0.
     */
    public long remainingMillis = 30900;

    public Button submitButton;
    public RadioGroup answerGroup;
    public RadioButton option1, option2, option3;

    public int correctCount = 0;
    /**
     * Counts showNextQuestion calls rather than answers, so it reads 1 while the first question is
     * on screen.
     */
    public int answeredCount = 0;

    /**
     * Best score from SharedPreferences, changed only by onActivityResult.
     */
    public int highScore;

    /**
     * Provides the English word, three options and correct Tamil word for each questionIndex.
     */
    public WordTable questionBank = new WordTable(12, null);

    public InterstitialAd interstitialAd;
    /**
     * At most one player is held, because each play method releases the old one before creating a
     * new one.
     */
    public MediaPlayer mediaPlayer;

    public AdView adView;

    /**
     * Reacts only to request code 12 with RESULT_OK. An extraScore greater than highScore replaces
     * it, updates the label and is saved to sharedPrefs12 under keyQL, where onCreate reads it.
     * Equal or smaller scores are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                int newScore = data.getIntExtra("extraScore", 0);
                if (newScore > highScore) {
                    highScore = newScore;
                    TextViewNumberSetter.setNumberText(new StringBuilder("Highscore: "), highScore, highScoreText);
                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs12", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQL", highScore);
                    // apply() saves in the background without blocking the UI thread.
                    editor.apply();
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog instead of leaving at once. It cannot be dismissed by tapping
     * outside, so only Yes exits.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Kuisveg.this);
        dialogBuilder.setTitle(R.string.app_name);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setMessage("Do you want to exit?");
        dialogBuilder.setCancelable(false);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling the timer before finish keeps later ticks from updating a closing
                // screen, and any held player is freed.
                countDownTimer.cancel();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                finish();
            }
        };
        dialogBuilder.setPositiveButton("Yes", onClickListener);
        DialogInterface.OnClickListener onClickListener1 = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No only closes the dialog while the timer keeps counting.
                dialog.cancel();
            }
        };
        dialogBuilder.setNegativeButton("No", onClickListener1);
        dialogBuilder.create().show();
    }


    /**
     * Binds views, loads the banner, shows the saved high score and loads the first question. The
     * timer is created last, and submit stays hidden until an option is tapped or time nearly runs
     * out.
     */
    @SuppressLint("SetTextI18n")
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
        secondsText = findViewById(R.id.tcscore);
        questionNumberText = findViewById(R.id.label);
        highScoreText = findViewById(R.id.tvSkor2);
        correctCountText = findViewById(R.id.cek);
        adView = findViewById(R.id.adView);

        //google_admod
        MobileAds.initialize(Kuisveg.this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText); // Setting initial score to 0
        secondsText.setText("0"); // Setting initial seconds to 0

        // The same file and key onActivityResult writes; the value defaults to 0 before any save.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs12", MODE_PRIVATE);
        highScore = sharedPreferences.getInt("keyQL", 0);
        highScoreText.setText("Highscore: " + highScore);

        // This runs before countDownTimer is assigned, so it depends on the bank having at least
        // one item. It leaves answeredCount and questionIndex at 1.
        showNextQuestion();
        submitButton.setVisibility(View.INVISIBLE);

        // Clears the selection, shows the next item, restarts the timer from 30900 ms and
        // re-enables the options locked by checkAnswer or a timeout.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                answerGroup.clearCheck();

                showNextQuestion();
                // If showNextQuestion ended the quiz, the activity is finishing and the timer must
                // not restart.
                if (!isFinishing()) {
                    countDownTimer.start();
                }
                option1.setEnabled(true);
                option2.setEnabled(true);
                option3.setEnabled(true);
                submitButton.setVisibility(View.INVISIBLE);

                // answeredCount reaches 10 when the tenth item is loaded, so that question's
                // button is labelled Finish.
                if (answeredCount == 10) {
                    submitButton.setText("Finish");
                    questionNumberText.setText("10/10");
                }

                // Keeps the label at 10/10 once answeredCount exceeds 10, such as 11 after an
                // eleventh showNextQuestion call.
                if (answeredCount >= 10){
                    questionNumberText.setText("10/10");
                }

            }
        });
        // By the time this click listener runs the radio button is already checked, so checkAnswer
        // finds it. The timer is cancelled first so remainingMillis keeps the last tick's value
        // for scoring.
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });
        // Identical to the option1 handler.
        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });

        answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        // A 1 ms interval means onTick runs as fast as the main thread allows, not once per
        // second.
        countDownTimer = new CountDownTimer(remainingMillis, 1) {
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForColors"})
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // ScaleCalculator maps the remaining milliseconds to the number shown in
                // countdownText, and anything under 600 is prefixed with a zero.
                int scaled = ScaleCalculator.computeScaledValue((int) millisUntilFinished, 1, (int) millisUntilFinished, 100, 2);
                String countdownValue = (scaled < 600 ? "0" : "") + scaled;
                countdownText.setText(countdownValue);

                // Under 5900 ms the countdown is red. The else branch puts the timer colour back
                // after a restart.
                if (remainingMillis < 5900) {
                    countdownText.setTextColor(Color.RED);
                } else {
                    countdownText.setTextColor(getResources().getColor(R.color.timer));
                }
                // A new Handler from HandlerFactory is made on every tick, and a KuisvegCountdown
                // holding this activity is posted to it.
                Handler handler = HandlerFactory.createHandler(remainingMillis,60900,100);
                KuisvegCountdown countdown = new KuisvegCountdown(Kuisveg.this, handler);
                handler.post(countdown);

                // remainingMillis is cast before dividing, so 30900 becomes 30 and 999 becomes 0,
                // and 0 is displayed as "00".
                int seconds = (int) remainingMillis / 1000;
                String secondsString = (seconds < 1 ? "0" : "") + seconds;
                secondsText.setText(secondsString);

                // Below 200 ms the question times out. The options lock and submit appears without
                // checkAnswer running, so that question adds no points.
                if (remainingMillis < 200) {
                    option1.setEnabled(false);
                    option2.setEnabled(false);
                    option3.setEnabled(false);
                    if (remainingMillis < 200) {

                        submitButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            public void onFinish() {
                countDownTimer.cancel();
            }
        }.start();
    }

    /**
     * Loads the item at questionIndex, or ends the quiz once questionIndex equals the bank length.
     * answeredCount and the label update first on every call, and for a bank of n items the end
     * branch runs on call n+1.
     */
    @SuppressLint("SetTextI18n")
    public void showNextQuestion() {
        answerGroup.clearCheck();
        questionCount = questionBank.englishWords.length;

        answeredCount++;
        TextViewNumberStringSetter.setNumberAndStringText(new StringBuilder(""), answeredCount, "/10", questionNumberText);

        if (questionIndex >= questionCount) {

            String scoreValue = String.valueOf(score);
            String highScoreValue = String.valueOf(highScore);
            String correct = String.valueOf(correctCount);
            // Finalresultsa gets all values as Strings. The activity result below carries the
            // score as an int under extraScore, which onActivityResult reads.
            Intent intent = new Intent(this, Finalresultsa.class);
            intent.putExtra("skorAkhir", scoreValue); //skor akhir
            intent.putExtra("activity", "PilihanGanda");
            // This is the high score saved before this run, not one raised by the current score.
            intent.putExtra("skorT", highScoreValue); //skor tertinggi
            intent.putExtra("Tcek", correct); //true
            startActivity(intent);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extraScore", score);
            setResult(RESULT_OK, resultIntent);
            // finish() only schedules the close, so the lines after it still run.
            finish();
            // No sound has been played if every question timed out
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            remainingMillis = 0;
            countDownTimer.cancel();

            // Shown only if the load started in onStart has succeeded; otherwise the quiz ends
            // without an ad.
            if (interstitialAd != null) {
                interstitialAd.show(Kuisveg.this);
            }
        } else {
            // The word, options and correctAnswer all come from one index, so they match.
            String word = questionBank.getEnglishWord(questionIndex);
            questionText.setText(word);
            option1.setText(questionBank.getFormOne(questionIndex));
            option2.setText(questionBank.getFormTwo(questionIndex));
            option3.setText(questionBank.getFormThree(questionIndex));
            correctAnswer = questionBank.getTamilWord(questionIndex);

        }
        // Raised in both branches, so after the end branch questionIndex is past the bank length.
        questionIndex++;
    }

    /**
     * Called each time the activity becomes visible, so every time a new interstitial load is
     * requested once MobileAds has initialized. The field holds the loaded ad, or null after a
     * failure.
     */
    @Override
    public void onStart() {
        super.onStart();

        MobileAds.initialize(
                Kuisveg.this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Init Google Ad Mob
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(
                                Kuisveg.this,
                                "ca-app-pub-0000000000000000/0000000000",
                                adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Handle the error.
                                        Log.i("Admob", loadAdError.getMessage());
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                        // The parameter shadows the field, so the field is
                                        // assigned through Kuisveg.this.
                                        Kuisveg.this.interstitialAd = interstitialAd;
                                        Log.i("Admob", "onAdLoaded");

                                        // The callback gets the activity, whose interstitialAd it clears when shown.
                                        Kuisveg.this.interstitialAd.setFullScreenContentCallback(new KuisvegAdCallback(Kuisveg.this));

                                    }
                                });
                    }
                });
    }

    /**
     * Releases the previous player and creates one for the good sound. The newest player stays in
     * mediaPlayer until the quiz ends or the back dialog frees it.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.good);
        mediaPlayer.start();
    }

    /**
     * Same steps as playCorrectSound, using the nc sound.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nc);
        mediaPlayer.start();
    }

    /**
     * Checks options in order 1, 2, 3 and scores the first one checked. A match adds
     * remainingMillis / 30 with integer division, so 9000 ms left gives 300, and raises
     * correctCount, while a miss adds nothing. Both cases lock all three options, zero
     * remainingMillis and play the matching sound.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void checkAnswer() {
        if (option1.isChecked()) {
            String answer = option1.getText().toString();
            if (answer.equals(correctAnswer)) {
                // Because the timer stopped before this call, a right answer just after a 30900 ms
                // restart can earn at most 1030.
                score += remainingMillis / 30;
                remainingMillis = 0;

                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);
                option2.setEnabled(false);
                option3.setEnabled(false);
                option1.setEnabled(false);
                playCorrectSound();

                // Tracked apart from score and sent to Finalresultsa as Tcek.
                correctCount++;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, correctCountText);

            } else {
                // A miss still zeroes the clock and locks every option, the same as a hit.
                remainingMillis = 0;
                option3.setEnabled(false);
                option2.setEnabled(false);
                option1.setEnabled(false);
                playWrongSound();
            }
        } else if (option2.isChecked()) {
            String answer = option2.getText().toString();
            if (answer.equals(correctAnswer)) {
                score += remainingMillis / 30;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);

                remainingMillis = 0;
                option3.setEnabled(false);
                option1.setEnabled(false);
                option2.setEnabled(false);
                playCorrectSound();

                correctCount++;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, correctCountText);

            } else {
                remainingMillis = 0;
                option2.setEnabled(false);
                option1.setEnabled(false);
                option3.setEnabled(false);
                playWrongSound();
            }

        } else if (option3.isChecked()) {
            String answer = option3.getText().toString();
            if (answer.equals(correctAnswer)) {
                score += remainingMillis / 30;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), score, scoreText);

                remainingMillis = 0;
                option1.setEnabled(false);
                option2.setEnabled(false);
                option3.setEnabled(false);
                playCorrectSound();

                correctCount++;
                TextViewNumberSetter.setNumberText(new StringBuilder(""), correctCount, correctCountText);

            } else {
                remainingMillis = 0;
                option3.setEnabled(false);
                option1.setEnabled(false);
                option2.setEnabled(false);
                playWrongSound();
            }

        } else {
            // With nothing checked, score, options and timer are left untouched and only a short
            // toast appears.
            Toast.makeText(this, "Silahkan pilih jawaban dulu!",Toast.LENGTH_SHORT).show();
        }
    }

}
