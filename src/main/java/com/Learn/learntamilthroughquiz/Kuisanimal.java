/*
 * Runs one timed quiz screen: each question shows an English word from a WordTable built with
 * argument 6 next to three answers, while a 30.9-second CountDownTimer counts down. Tapping an
 * option cancels the timer and calls checkAnswer, which scores by the remaining time, disables the
 * options and plays a sound. The submit button then calls loadNextQuestion and restarts the timer.
 * When questionIndex passes the table's length, loadNextQuestion starts Finalresultsa with the
 * totals, sets this activity's result and finishes. The best score is kept in shared preferences
 * and updated in onActivityResult.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import app.quiz.HandlerFactory;
import app.quiz.KuisanimalCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.WordTable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.learntamilthroughquiz.R;

public class Kuisanimal extends AppCompatActivity {
    public TextView questionText;
    public TextView scoreText;
    public TextView correctCountText;
    public TextView highScoreText;
    public TextView countdownText;
    public TextView timeText;
    public Button submitButton;
    public TextView questionLabel;
    /**
     * Assigned only in the load callback from onStart. It is null before an ad arrives and set
     * back to null on a failed load; loadNextQuestion shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public RadioGroup answerGroup;
    /**
     * Provides, by index, the English word, three option texts and the matching Tamil word; the
     * length of its englishWords array sets how many questions the quiz has.
     */
    public WordTable questionBank = new WordTable(6);
    public RadioButton option1;
    public RadioButton option2;
    public RadioButton option3;
    /**
     * Tamil word for the question on screen, set by loadNextQuestion; checkAnswer matches the
     * checked option's text against it with an exact, case-sensitive String.equals.
     */
    public String correctAnswer;
    public int questionTotal;
    /**
     * Changed only by the submit handler; its label text is overwritten at once by
     * loadNextQuestion, which writes displayedQuestions instead.
     */
    public int questionNumber = 1;
    /**
     * Row to show next; loadNextQuestion reads it and increments it on every call, even the one
     * that ends the quiz.
     */
    public int questionIndex;
    public int score;
    public int highScore;
    public int correctCount = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Counts calls to loadNextQuestion: 1 after onCreate and 10 while the tenth question is up,
     * which is when the submit handler relabels the button.
     */
    public int displayedQuestions = 0;
    public CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the current question, updated on every tick and set to 0 once an answer
     * is judged; 30900 is also the duration the timer is built with.
     */
    public long timeLeft = 30900;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9 with RESULT_OK is acted on; a missing "extraScore" extra reads as 0,
        // and it is the same key loadNextQuestion writes into this screen's result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                int scoreFinal = data.getIntExtra(
                        "extraScore", 0
                );
                // Update the highScore if the player has a new highScore
                if (scoreFinal > highScore) {
                    highScore = scoreFinal;
                    highScoreText.setText("Highscore: " + highScore);
                    // Save the high score in SharedPreferences
                    SharedPreferences.Editor editor = getSharedPreferences("sharedPrefs9", MODE_PRIVATE).edit();
                    editor.putInt("keyQI", highScore);
                    // apply() commits in the background; onCreate reads this file and key back on
                    // the next launch.
                    editor.apply();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit?");
        // Not cancelable, so the player must press Yes or No; back and outside taps do nothing.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancelling ends further onTick calls before the screen closes; mediaPlayer is
                // still null if no answer has played a sound yet.
                countDownTimer.cancel();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frtv9);
        scoreText = findViewById(R.id.tvSkor);
        timeText = findViewById(R.id.tvSkorTime);
        questionText = findViewById(R.id.tvSoal);
        answerGroup = findViewById(R.id.rgPilihanJawaban);
        option1 = findViewById(R.id.rbPilihanJawaban1);
        option2 = findViewById(R.id.rbPilihanJawaban2);
        option3 = findViewById(R.id.rbPilihanJawaban3);
        submitButton = findViewById(R.id.btnSubmit);
        countdownText = findViewById(R.id.countdown_text);
        timeText = findViewById(R.id.tcscore);
        questionLabel = findViewById(R.id.label);
        highScoreText = findViewById(R.id.tvSkor2);
        adView = findViewById(R.id.adView);
        correctCountText = findViewById(R.id.cek);

        // Initialize the ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus setupStatus) {
            }
        });

        // Load an ad banner into the adView
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Display your the score here
        scoreText.setText("" + score);
        timeText.setText("0");
        // SharedPreferences
        SharedPreferences prefs = getSharedPreferences("sharedPrefs9", MODE_PRIVATE);
        // A first launch finds no saved value and starts the high score at 0.
        highScore = prefs.getInt("keyQI", 0);
        highScoreText.setText("Highscore: " + highScore);

        // Shows question 0 and sets displayedQuestions to 1 while countDownTimer is still
        // unassigned; the question branch never uses the timer.
        loadNextQuestion();
        // Stays hidden until an option is tapped or the timer falls below 200 ms.
        submitButton.setVisibility(View.INVISIBLE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerGroup.clearCheck();
                questionNumber++;
                questionLabel.setText("Q" + questionNumber + "/10");
                // After the final question this call finishes the activity, which the isFinishing
                // check below relies on to skip restarting the timer.
                loadNextQuestion();
                if (!isFinishing()) {
                    // start() reruns the full 30900 ms fixed at construction, not the value left
                    // in timeLeft.
                    countDownTimer.start();
                }
                option1.setEnabled(true);
                option2.setEnabled(true);
                option3.setEnabled(true);
                submitButton.setVisibility(View.INVISIBLE);
                // True while the tenth question is displayed, so the button reads Finish for it;
                // with ten rows in the table, the next press takes the end branch of
                // loadNextQuestion.
                if (displayedQuestions == 10) {
                    submitButton.setText("Finish");
                    questionLabel.setText("10/10");
                }

                if (displayedQuestions >= 10) {
                    questionLabel.setText("10/10");
                }
            }
        });
        // A RadioButton becomes checked before its click listener fires, so checkAnswer finds it
        // checked; cancelling first freezes timeLeft at the last tick for scoring.
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });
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
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        // Built once with the starting 30900 ms and a 1 ms interval, so ticks come as fast as the
        // main looper delivers them; it is started right after it is built.
        countDownTimer = new CountDownTimer(timeLeft, 1) {
            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
                int millis = (int) timeLeft;
                // The ScaleCalculator result is shown in countdownText, with a leading 0 added
                // when it is under 600.
                int scaled = ScaleCalculator.computeScaledValue(millis, 1, millis, 100, 2);
                String prefix = scaled < 600 ? "0" : "";
                countdownText.setText(prefix + scaled);
                // Red below 5900 ms, otherwise the timer colour resource, so the colour resets
                // when the timer runs again.
                if (timeLeft < 5900) {
                    countdownText.setTextColor(Color.RED);
                } else {
                    countdownText.setTextColor(getResources().getColor(R.color.timer));
                }

                // A new Handler from HandlerFactory is created on each tick, and a fresh
                // KuisanimalCountdown bound to this activity is posted to it.
                Handler handler = HandlerFactory.createHandler(timeLeft, 60900, 100);
                handler.post(new KuisanimalCountdown(Kuisanimal.this, handler));
                // Integer division to whole seconds, e.g. 8760 ms gives 8; only values under one
                // second get the pad and show as 00.
                int seconds = ((int) timeLeft / 1000);
                String secondsPrefix = seconds < 1 ? "0" : "";

                timeText.setText(secondsPrefix + seconds);

                // During the final 200 ms the options are disabled and submit is shown, so a
                // question left unanswered can still be passed.
                if (timeLeft < 200) {
                    option1.setEnabled(false);
                    option2.setEnabled(false);
                    option3.setEnabled(false);
                    if (timeLeft < 200) {
                        submitButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            public void onFinish() {
                // Only cancels; disabling the options when time runs out is done in onTick.
                countDownTimer.cancel();
            }
        }.start();

    }

    /**
     * Moves the quiz on by one. It clears the selection, then either loads row questionIndex into
     * the views or, once the index reaches the table length, passes the totals to Finalresultsa
     * and closes this screen.
     */
    public void loadNextQuestion() {
        answerGroup.clearCheck();
        // Recomputed on each call, so the question count tracks the table's englishWords length.
        questionTotal = questionBank.englishWords.length;
        displayedQuestions++;
        questionLabel.setText("" + displayedQuestions + "/10");
        if (questionIndex < questionTotal) {
            questionText.setText(questionBank.getEnglishWord(questionIndex));
            option1.setText(questionBank.getFormOne(questionIndex));
            option2.setText(questionBank.getFormTwo(questionIndex));
            option3.setText(questionBank.getFormThree(questionIndex));
            correctAnswer = questionBank.getTamilWord(questionIndex);
        } else {
            // Finalresultsa gets score, high score and correct count as strings, plus a fixed
            // "activity" tag.
            String scoreFinal = String.valueOf(score);
            String finalHighScore = String.valueOf(highScore);
            String finalCorrectCount = String.valueOf(correctCount);

            Intent intent = new Intent(this, Finalresultsa.class);
            intent.putExtra("skorAkhir", scoreFinal);
            intent.putExtra("skorT", finalHighScore);
            intent.putExtra("activity", "PilihanGanda");
            intent.putExtra("Tcek", finalCorrectCount);
            startActivity(intent);
            // The caller receives the score as an int under "extraScore", which is what
            // onActivityResult reads.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extraScore", score);
            setResult(RESULT_OK, resultIntent);
            // finish() only schedules closing, so the statements below still execute in this call.
            finish();
            // No sound has been played if no answer was ever chosen
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            // Stopping the timer here means no tick updates the finished screen.
            timeLeft = 0;
            countDownTimer.cancel();
            // Only shown when the load begun in onStart has succeeded by now.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
        // Reached on both branches, leaving the index one past the table length after the end
        // branch.
        questionIndex++;
    }

    /**
     * Called when activity is displayed on screen.
     */
    @Override
    public void onStart() {
        // Called on every return to the foreground, so each visit starts a new load whose result
        // or null replaces interstitialAd.
        super.onStart();

        // Initialize the ads SDK, then load an interstitial ad.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus setupStatus) {

                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Load an ad.
                        InterstitialAd.load(
                                Kuisanimal.this,
                                "ca-app-pub-0000000000000000/0000000000",
                                adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Clearing the field on failure keeps loadNextQuestion
                                        // from showing an ad loaded earlier.
                                        Log.i("Admob", loadAdError.getMessage());
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdLoaded(InterstitialAd ad) {
                                        interstitialAd = ad;
                                        Log.i("Admob", "onAdLoaded");
                                        // Define the interstitial ad callback here
                                        interstitialAd.setFullScreenContentCallback(new KuisanimalAdCallback(Kuisanimal.this));

                                    }


                                });
                    }

                });
    }

    /**
     * Each call releases the previous player and creates a new one, kept in mediaPlayer.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.good);
        mediaPlayer.start();
    }

    /**
     * Mirrors playCorrectSound with the nc clip: the old player is released before a new one is
     * created and started.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nc);
        mediaPlayer.start();
    }

    /**
     * Judges the first checked option in the order 1, 2, 3. A correct answer adds timeLeft/30, so
     * 9000 ms left gives 300 points and the full 30900 gives 1030, while a wrong one adds nothing.
     * Every judged branch sets timeLeft to 0 and disables all three options.
     */
    public void checkAnswer() {
        if (option1.isChecked()) {
            if (option1.getText().toString().equals(correctAnswer)) {
                score += timeLeft / 30;
                // Once timeLeft is 0, calling again before the timer restarts would add no further
                // points.
                timeLeft = 0;
                scoreText.setText("" + score);
                // All three options lock, so the right answer is counted only once.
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
                scoreText.setText("" + score);
                timeLeft = 0;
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
        } else if (option3.isChecked()) {
            if (option3.getText().toString().equals(correctAnswer)) {
                score += timeLeft / 30;
                scoreText.setText("" + score);
                timeLeft = 0;
                option1.setEnabled(false);
                option2.setEnabled(false);
                option3.setEnabled(false);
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
        } else {
            // Nothing is scored or disabled when no option is checked, yet the click handler still
            // reveals the submit button afterwards.
            Toast.makeText(this, "Please, select your answer!", Toast.LENGTH_SHORT).show();
        }
    }

}
