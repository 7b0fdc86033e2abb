/*
 * Runs a timed multiple-choice quiz screen on its own WordTable, with its best score kept under
 * "sharedPrefs11"/"keyQK" and request code 11. onCreate binds the views, loads a banner and the
 * stored best score, shows row 0 through loadQuestion and starts a 30.9-second countdown. An
 * option tap cancels the countdown, and checkAnswer scores the pick from the time left. Submit
 * calls loadQuestion for the next row and restarts the countdown. When questionIndex reaches the
 * table length, loadQuestion sends the results to Finalresultsa, finishes the screen, and shows
 * the interstitial that onStart loaded, if one is ready.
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
import app.quiz.KuisbirdCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.WordTable;

public class Kuisbird extends AppCompatActivity {
    public TextView scoreText;
    public TextView highScoreText;
    public TextView questionText;
    public TextView countdownText;
    public CountDownTimer countDownTimer;
    /**
     * Starting countdown length in milliseconds. The timer keeps this first value for every
     * restart, and onTick then overwrites the field with the time remaining, which checkAnswer
     * scores from.
     */
    public long timeLeft = 30900;
    public TextView secondsText;
    /**
     * Counted up in loadQuestion from 0, so it stays equal to roundCount. The submit handler reads
     * it to switch the button to Finish.
     */
    public int questionNumber = 0;

    // RadioGroup
    public RadioGroup answerGroup;
    public RadioButton option1Button;
    public RadioButton option2Button;
    public RadioButton option3Button;
    public Button submitButton;
    public TextView correctCountText;

    public MediaPlayer mediaPlayer;

    /**
     * Index of the next WordTable row. It starts at 0 and every loadQuestion call advances it,
     * including the call that ends the quiz.
     */
    public int questionIndex;
    /**
     * Source of the prompt, options and expected answer, all read by row index.
     */
    public WordTable questionBank = new WordTable(8,null);

    public int score;
    /**
     * Best score, loaded from "sharedPrefs11" under "keyQK" and raised only by onActivityResult.
     */
    public int highScore;
    /**
     * Number of correct picks, shown in correctCountText and sent to the results screen as "Tcek".
     */
    public int correctCount=0;
    /**
     * Table row count, refreshed on each loadQuestion call. Reaching it ends the quiz.
     */
    public int questionCount;
    public int roundCount =0;
    public TextView questionNumberText;
    /**
     * Expected option text for the current row, matched by exact string equality in checkAnswer.
     */
    public String correctAnswer;

    /**
     * Non-null only after a successful load in onStart. loadQuestion shows the ad only in that
     * case.
     */
    public InterstitialAd interstitialAd;

    public AdView adView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK result for request code 11 counts, and only a larger "extraScore"
        // replaces the best score. It is saved to the same file and key that onCreate reads. A
        // missing extra reads as 0.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                int newScore = intent.getIntExtra("extraScore", 0);
                if (newScore > highScore) {
                    highScore = newScore;
                    highScoreText.setText("Highscore: " + highScore);
                    SharedPreferences sharedPref = getSharedPreferences("sharedPrefs11", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("keyQK", highScore);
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
        // A non-cancelable dialog forces an explicit Yes or No.
        builder.setCancelable(false);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The timer and sound are stopped before finish so that neither keeps running for
                // this screen.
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
        // This replaces the tvSkorTime view, so only tcscore shows the seconds count.
        secondsText = findViewById(R.id.tcscore);
        questionNumberText = findViewById(R.id.label);
        highScoreText = findViewById(R.id.tvSkor2);
        correctCountText = findViewById(R.id.cek);

        adView = findViewById(R.id.adView);

        // The initialisation callback is empty, and the banner request below does not wait for it.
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
        SharedPreferences sharedPref = getSharedPreferences("sharedPrefs11", MODE_PRIVATE);
        highScore = sharedPref.getInt("keyQK", 0);
        highScoreText.setText("Highscore: " + highScore);
        // Shows row 0 and sets questionNumber to 1 before the countdown exists.
        loadQuestion();
        submitButton.setVisibility(View.INVISIBLE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadQuestion clears the old pick, shows the next row and advances questionNumber
                // before the timer restarts from its full 30900 ms.
                loadQuestion();
                // After loadQuestion ends the quiz, the activity is finishing and the countdown is
                // not restarted.
                if (!isFinishing()) {
                    countDownTimer.start();
                }
                option1Button.setEnabled(true);
                option2Button.setEnabled(true);
                option3Button.setEnabled(true);
                submitButton.setVisibility(View.INVISIBLE);
                // questionNumber is 10 after the ninth submit, when the button becomes "Finish".
                // From then on the label shows "10/10".
                if (questionNumber == 10) {
                    submitButton.setText("Finish");
                }
                if (questionNumber >= 10) {
                    questionNumberText.setText("10/10");
                }
            }
        });

        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first freezes timeLeft at the last tick, so the score matches the
                // moment of the tap.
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


        // With a 1 ms interval, onTick runs as often as the main looper allows.
        countDownTimer = new CountDownTimer(timeLeft, 1) {
            @Override
            public void onTick(long millisUntilFinish) {
                timeLeft = millisUntilFinish;
                int millis = (int) millisUntilFinish;
                int displayValue = ScaleCalculator.computeScaledValue(millis, 1, millis, 100, 2);
                // The shown value comes from ScaleCalculator. Values under 600 get a leading zero.
                String timeLeftFormatted = (displayValue < 600 ? "0" : "") + displayValue;

                countdownText.setText(timeLeftFormatted);
                // Red below 5900 ms and the timer colour otherwise, so each restarted round begins
                // in the normal colour.
                if (timeLeft < 5900) {
                    countdownText.setTextColor(Color.RED);

                } else {
                    countdownText.setTextColor(getResources().getColor((R.color.timer)));
                }


                // A new handler and a new KuisbirdCountdown runnable are created and posted on
                // every tick.
                Handler handler = HandlerFactory.createHandler(timeLeft, 60900, 100);

                handler.post(new KuisbirdCountdown(Kuisbird.this, handler));

                // The cast applies before the division. For example, 9876 ms shows 9, and anything
                // under a second shows "00".
                int seconds = (int) timeLeft / 1000;
                String secondsString = (seconds >= 1 ? "" : "0") + seconds;
                secondsText.setText(secondsString);

                // Under 200 ms the options lock and submit appears, so an unanswered row can be
                // skipped for zero points.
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
        // Clearing the check keeps the previous pick from showing on the new row.
        answerGroup.clearCheck();
        questionCount = questionBank.englishWords.length;
        roundCount++;
        questionNumberText.setText(roundCount + "/10");
        questionNumber++;
        // This overwrites the round label just set. Both counters rise once per call, so the text
        // differs only by the "Q" prefix.
        questionNumberText.setText("Q" + questionNumber +"/10");
        // Ends the quiz once every row has been shown. The counters above have still advanced on
        // this call.
        if (questionIndex >= questionCount) {
            String scoreT = String.valueOf(score);
            String highScoreString = String.valueOf(highScore);
            String tcek = String.valueOf(correctCount);
            // The results screen receives the score, best score and correct count as strings, plus
            // the fixed tag "PilihanGanda".
            Intent intent = new Intent(Kuisbird.this, Finalresultsa.class);
            intent.putExtra("skorAkhir",scoreT);
            intent.putExtra("skorT",highScoreString);
            intent.putExtra("activity", "PilihanGanda");
            intent.putExtra("Tcek",tcek);
            startActivity(intent);
            // The caller gets the score as the int "extraScore" with RESULT_OK.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("extraScore", score);
            setResult(RESULT_OK, returnIntent);
            // finish only schedules the teardown, so the sound cleanup, timer cancel and
            // interstitial below still run.
            Kuisbird.this.finish();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            timeLeft = 0;
            countDownTimer.cancel();
            if (interstitialAd != null) {
                interstitialAd.show(Kuisbird.this);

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
                // A new interstitial is requested on every start, once the SDK reports that
                // initialisation is complete.
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(Kuisbird.this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Set the interstitialAd member variable to the loaded ad
                        interstitialAd = loadedAd;
                        Log.i("Admob", "onAdLoaded");
                        // KuisbirdAdCallback receives the ad's full-screen events.
                        interstitialAd.setFullScreenContentCallback(
                                new KuisbirdAdCallback(Kuisbird.this));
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
     * Each call releases the previous player and replaces mediaPlayer with a new one, so only
     * the latest is left to stop and release at the end.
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
        // If no option is checked, none of the branches runs, so nothing is scored, shown or
        // played.
        if (option1Button.isChecked()) {
            answerText = option1Button.getText().toString();
            // A correct or a wrong pick disables all three buttons, so it is judged only once.
            if (answerText.equals(correctAnswer)) {
                // Points are the remaining milliseconds divided by 30. For example, 12000 ms left
                // adds 400, and a full 30900 ms adds 1030.
                score = (int) (score + (timeLeft / 30));
                // With timeLeft zeroed, a repeat scoring on this row would add nothing. The next
                // tick resets it after submit.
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
            // Options two and three follow the same rules as option one, each comparing its own
            // text.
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
        }
    }


}
