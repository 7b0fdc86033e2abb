/*
 * Runs a timed multiple-choice quiz screen, labelled out of ten, in which each round shows a
 * prompt from a WordTable row and three candidate answers against a 30.9-second countdown.
 * onCreate binds the views, loads a banner ad and the stored best score, shows the first row
 * through loadQuestion and starts the timer. Tapping an option cancels the timer, and checkAnswer
 * scores the pick from the time left. The submit button then loads the next row and restarts the
 * timer. Once questionIndex passes the table length, loadQuestion sends the results to
 * Finalresultsa, finishes, and shows the interstitial that onStart loaded, if any.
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
import app.quiz.KuisbhnpokokCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.WordTable;

public class Kuisbhnpokok extends AppCompatActivity {
    public TextView scoreText;
    public TextView highScoreText;
    public TextView questionText;
    public TextView countdownText;
    public CountDownTimer countDownTimer;
    /**
     * Starting countdown length in milliseconds. The CountDownTimer keeps this first value, so
     * every restart runs 30900 ms again, while onTick overwrites the field with the time remaining
     * and checkAnswer scores from it.
     */
    public long timeLeft = 30900;
    public TextView secondsText;
    /**
     * Incremented on each submit, starting from 1. The "Q" label it writes is replaced straight
     * away by loadQuestion's roundCount text.
     */
    public int questionNumber = 1;
    /**
     * Number of correct picks, shown in correctCountText and sent to the results screen as "Tcek".
     */
    public int correctCount =0;

    // RadioGroup
    public RadioGroup answerGroup;
    public RadioButton option1Button;
    public RadioButton option2Button;
    public RadioButton option3Button;
    public Button submitButton;
    public TextView correctCountText;
    public MediaPlayer mediaPlayer;

    /**
     * Index of the next WordTable row to show. It starts at 0 and every loadQuestion call advances
     * it, including the call that ends the quiz.
     */
    public int questionIndex;
    /**
     * Source of the prompt, the three options and the expected answer, all read by the same row
     * index.
     */
    public WordTable questionBank = new WordTable(7);

    /**
     * Running total of time-based points, returned to the caller as the int extra "extraScore".
     */
    public int score;
    /**
     * Best score, read from the "sharedPrefs14" preferences under "keyQN". Only onActivityResult
     * raises it.
     */
    public int highScore;
    /**
     * Row count of the word table, refreshed on each loadQuestion call. Reaching it ends the quiz.
     */
    public int questionCount;
    /**
     * Number of loadQuestion calls: 1 after onCreate and 10 after nine submits. It drives the
     * round label and the Finish text.
     */
    public int roundCount=0;

    public TextView questionNumberText;


    /**
     * Expected option text for the current row, compared by exact string equality in checkAnswer.
     */
    public String correctAnswer;

    /**
     * Set by a successful load in onStart and cleared by a failed one. loadQuestion shows the ad
     * only when this is non-null.
     */
    public InterstitialAd interstitialAd;


    public AdView adView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK result for request code 14 counts, and only a larger "extraScore"
        // replaces the best score. It is written to the same preferences file and key that
        // onCreate reads, so it survives a restart. A missing extra reads as 0.
        if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                int newScore = intent.getIntExtra("extraScore", 0);
                if (newScore > highScore) {
                    highScore = newScore;
                    highScoreText.setText("Highscore: " + highScore);
                    SharedPreferences sharedPref = getSharedPreferences("sharedPrefs14", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("keyQN", highScore);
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
        // Because the dialog is not cancelable, tapping outside it or pressing Back cannot dismiss
        // it, so the player must choose Yes or No.
        builder.setCancelable(false);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling the timer and releasing the player before finish stops further ticks
                // and sound from this screen.
                countDownTimer.cancel();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                finish();
            }
        };
        builder.setPositiveButton("Yes", dialogClickListener);
        DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.setNegativeButton("No", dialogClickListener2);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frtv9);
        scoreText = findViewById(R.id.tvSkor);
        secondsText = findViewById(R.id.tvSkorTime);
        questionText = findViewById(R.id.tvSoal);

        answerGroup = findViewById(R.id.rgPilihanJawaban);
        option1Button = findViewById(R.id.rbPilihanJawaban1);
        option2Button = findViewById(R.id.rbPilihanJawaban2);
        option3Button = findViewById(R.id.rbPilihanJawaban3);

        submitButton = findViewById(R.id.btnSubmit);
        countdownText = findViewById(R.id.countdown_text);
        // This reassignment replaces the tvSkorTime view, so only the tcscore view shows the
        // seconds count.
        secondsText = findViewById(R.id.tcscore);
        questionNumberText = findViewById(R.id.label);
        highScoreText = findViewById(R.id.tvSkor2);
        adView = findViewById(R.id.adView);
        correctCountText = findViewById(R.id.cek);

        // The initialisation callback is empty, and the banner request below is sent without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        scoreText.setText("" + score);
        secondsText.setText("0");
        SharedPreferences sharedPref = getSharedPreferences("sharedPrefs14", MODE_PRIVATE);
        highScore = sharedPref.getInt("keyQN", 0);
        highScoreText.setText("Highscore: " + highScore);

        // Shows row 0 and sets the label to "1/10" before the countdown is created.
        loadQuestion();
        // Submit stays hidden until an option is picked or the time is almost gone.
        submitButton.setVisibility(View.INVISIBLE);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerGroup.clearCheck();
                questionNumber++;
                questionNumberText.setText("Q" + questionNumber + "/10");
                loadQuestion();

                // The countdown restarts from its full 30900 ms for the new row. The isFinishing
                // check keeps it from starting after loadQuestion has ended the quiz and called
                // finish.
                if (!isFinishing()) {
                    countDownTimer.start();
                }

                option1Button.setEnabled(true);
                option2Button.setEnabled(true);
                option3Button.setEnabled(true);
                submitButton.setVisibility(View.INVISIBLE);

                // roundCount reaches 10 when the tenth row is shown, after nine submits, so the
                // button reads Finish for the last question. The label is pinned to "10/10" from
                // then on.
                if (roundCount == 10) {
                    submitButton.setText("Finish");
                    questionNumberText.setText("10/10");
                }
                if (roundCount >= 10) {
                    questionNumberText.setText("10/10");
                }
            }
        });

        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling before scoring freezes timeLeft at the last tick, so the score
                // reflects the moment of the tap.
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);

            }
        });
        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                checkAnswer();
                submitButton.setVisibility(View.VISIBLE);
            }
        });

        option3Button.setOnClickListener(new View.OnClickListener() {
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

        // With a 1 ms interval, onTick runs as often as the main looper allows, and each tick
        // refreshes timeLeft and the timer views.
        countDownTimer = new CountDownTimer(timeLeft, 1) {
            @Override
            public void onTick(long millisUntilFinish) {
                timeLeft = millisUntilFinish;
                int millis = (int) millisUntilFinish;
                int displayValue = ScaleCalculator.computeScaledValue(millis, 1, millis, 100, 2);
                // The displayed value comes from ScaleCalculator. Values under 600 get a leading
                // zero.
                String timeLeftFormatted = (displayValue < 600 ? "0" : "") + displayValue;

                countdownText.setText(timeLeftFormatted);
                // The text turns red below 5900 ms and is set back to the timer colour otherwise,
                // so a restarted round starts in the normal colour.
                if (timeLeft < 5900) {
                    countdownText.setTextColor(Color.RED);

                } else {
                    countdownText.setTextColor(getResources().getColor((R.color.timer)));
                }

                // A new handler and a new KuisbhnpokokCountdown runnable are created and posted on
                // every tick, with the time left, 60900 and 100 passed to HandlerFactory.
                Handler handler = HandlerFactory.createHandler(timeLeft, 60900, 100);

                handler.post(new KuisbhnpokokCountdown(Kuisbhnpokok.this, handler));

                // The cast applies to timeLeft before the division. For example, 15432 ms gives
                // 15, and anything under a second gives 0, which is shown as "00".
                int seconds = (int) timeLeft / 1000;
                String secondsString = (seconds >= 1 ? "" : "0") + seconds;
                secondsText.setText(secondsString);

                // Below 200 ms the options lock and submit appears, so a player who never answers
                // can still move on, scoring nothing for that row.
                if (timeLeft < 200) {
                    option1Button.setEnabled(false);
                    option2Button.setEnabled(false);
                    option3Button.setEnabled(false);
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

    public void loadQuestion() {
        // Clearing the check first keeps the previous pick from showing against the new row.
        answerGroup.clearCheck();
        questionCount = questionBank.englishWords.length;
        // roundCount advances even on the call that ends the quiz.
        roundCount++;
        questionNumberText.setText(roundCount + "/10");
        if (questionIndex >= questionCount) {
            String scoreT = String.valueOf(score);
            String highScoreString = String.valueOf(highScore);
            String skortCek = String.valueOf(correctCount);
            // The results screen gets the score, best score and correct count as strings under
            // "skorAkhir", "skorT" and "Tcek", plus the fixed tag "PilihanGanda".
            Intent intent = new Intent(Kuisbhnpokok.this, Finalresultsa.class);
            intent.putExtra("skorAkhir",scoreT);
            intent.putExtra("activity", "PilihanGanda");
            intent.putExtra("skorT",highScoreString);
            intent.putExtra("Tcek",skortCek);
            startActivity(intent);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("extraScore", score);
            setResult(RESULT_OK, returnIntent);
            // finish only schedules the teardown, so the cleanup and the interstitial below still
            // run in this call.
            Kuisbhnpokok.this.finish();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            timeLeft = 0;
            // Cancelling stops any running countdown, and the submit handler's isFinishing check
            // keeps it from starting again.
            countDownTimer.cancel();
            if (interstitialAd != null) {
                interstitialAd.show(Kuisbhnpokok.this);
            }

        } else {
            // The prompt, the three options and the expected answer all come from the same row.
            questionText.setText(questionBank.getEnglishWord(questionIndex));
            option1Button.setText(questionBank.getFormOne(questionIndex));
            option2Button.setText(questionBank.getFormTwo(questionIndex));
            option3Button.setText(questionBank.getFormThree(questionIndex));
            correctAnswer = questionBank.getTamilWord(questionIndex);
        }
        // Advanced after use, so the next call reads the following row.
        questionIndex++;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set up the InterstitialAd
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // A fresh interstitial is requested each time the screen starts, once the SDK
                // reports that initialisation is complete.
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(Kuisbhnpokok.this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Set the interstitialAd member variable to the loaded ad
                        interstitialAd = loadedAd;
                        Log.i("Admob", "onAdLoaded");
                        // KuisbhnpokokAdCallback receives the ad's full-screen events.
                        interstitialAd.setFullScreenContentCallback(
                                new KuisbhnpokokAdCallback(Kuisbhnpokok.this));
                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Admob", loadAdError.getMessage());
                        // Clearing the field makes loadQuestion skip the ad.
                        interstitialAd = null;
                    }
                });

            }
        });


    }

    /**
     * Each call releases the previous player and replaces mediaPlayer, so only the last one is
     * left to stop and release when the quiz ends.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.good);
        mediaPlayer.start();


    }

    /**
     * Follows the same release-then-replace pattern as playCorrectSound, with the nc sound.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nc);
        mediaPlayer.start();
    }



    public void checkAnswer() {
        // A correct answer earns points from the remaining time
        final String answerText;
        if (option1Button.isChecked()) {
            answerText = option1Button.getText().toString();
            // A correct or a wrong pick disables all three buttons, so it is judged only once.
            if (answerText.equals(correctAnswer)) {
                // Points are the remaining milliseconds divided by 30. For example, 15000 ms left
                // adds 500, and a full 30900 ms adds 1030.
                score = (int) (score + (timeLeft / 30));
                // With timeLeft at zero, any further scoring on this row would add nothing. The
                // next tick overwrites the field after submit restarts the timer.
                timeLeft = 0;
                scoreText.setText("" + score);
                option2Button.setEnabled(false);
                option3Button.setEnabled(false);
                option1Button.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText(""+correctCount);

            } else {

                // A wrong pick adds no points but ends the round the same way: time zeroed,
                // options locked, sound played.
                timeLeft = 0;
                option2Button.setEnabled(false);
                option3Button.setEnabled(false);
                option1Button.setEnabled(false);
                playWrongSound();

            }

        } else if (option2Button.isChecked()) {
            // Options two and three follow the same rules as option one. Only the button whose
            // text is compared differs.
            answerText = option2Button.getText().toString();
            if (answerText.equals(correctAnswer)) {
                score = (int) (score + (timeLeft / 30));
                scoreText.setText("" + score);
                timeLeft = 0;
                option3Button.setEnabled(false);
                option1Button.setEnabled(false);
                option2Button.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText(""+correctCount);

            } else {

                timeLeft = 0;
                option1Button.setEnabled(false);
                option2Button.setEnabled(false);
                option3Button.setEnabled(false);
                playWrongSound();

            }


        } else if (option3Button.isChecked()) {
            answerText = option3Button.getText().toString();
            if (answerText.equals(correctAnswer)) {
                score = (int) (score + (timeLeft / 30));
                scoreText.setText("" + score);
                timeLeft = 0;
                option1Button.setEnabled(false);
                option2Button.setEnabled(false);
                option3Button.setEnabled(false);
                playCorrectSound();
                correctCount++;
                correctCountText.setText(""+correctCount);

            } else {
                timeLeft = 0;
                option2Button.setEnabled(false);
                option1Button.setEnabled(false);
                option3Button.setEnabled(false);
                playWrongSound();
            }

        } else {

            // Reached when no option is checked. Nothing is scored, and the timer, already
            // cancelled by the caller, stays stopped.
            Toast.makeText(this, "Please, select your answer!", Toast.LENGTH_SHORT).show();
        }
    }


}
