/*
 * Runs the same timed quiz with three choices per question, using its own WordTable and storing
 * the best score under "keyHighscore" in the "sharedPrefs" preferences file. After onCreate shows
 * the first entry and starts the CountDownTimer, a tap on a choice cancels the clock and lets
 * checkAnswer turn the remaining milliseconds into points. Submit then calls nextQuestion and
 * restarts the timer. All handlers share the score, counters, timer value and sound player fields.
 * When questionIndex runs past the table, nextQuestion passes the totals to Finalresultsa, returns
 * the score as a result, finishes, and shows an interstitial if one has loaded.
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
import app.quiz.KuisPilihanGandaCountdown;
import app.quiz.ScaleCalculator;
import app.quiz.WordTable;

/**
 * Its fields are public, so the countdown runnable and the ad callback built with this activity
 * can reach them without accessors.
 */
public class KuisPilihanGanda extends AppCompatActivity {
    public TextView countdownText;
    public TextView scoreText;
    public TextView highScoreText;
    public TextView questionText;
    public TextView secondsText;
    public TextView questionCounterText;
    public TextView correctCountText;
    /**
     * Always used together with "sharedPrefs", both for the read in onCreate and for the write in
     * onActivityResult.
     */
    private static final String KEY_SCORE = "keyHighscore";
    private static final String TAG ="Admob" ;

    public RadioGroup choiceGroup;
    public RadioButton choice1;
    public RadioButton choice2;
    public RadioButton choice3;
    public Button btnSubmit;
    public CountDownTimer countDownTimer;
    public MediaPlayer mediaPlayer;
    public String correctAnswer;
    /**
     * Serves as the timer's duration when the timer is built, and is then overwritten on each
     * tick. checkAnswer reads it for points and zeroes it. Calling start() again restarts the
     * timer from 30900 ms no matter what this field holds.
     */
    public long remainingMillis=30900;
    /**
     * Counts only correct answers; it is shown in the cek view and sent to Finalresultsa as
     * "Tcek".
     */
    public int correctCount=0;

    public int score;
    /**
     * questionCount is refreshed from englishWords.length on each nextQuestion. questionIndex is
     * the 0-based entry to load next, and questionNumber is the 1-based value shown in the
     * counter.
     */
    public int questionCount;
    public int questionIndex;
    public int highScore;
    public int questionNumber=0;
    /**
     * Gives nextQuestion the prompt, the three choice texts and the expected answer for each
     * index, and its englishWords length marks the end of the quiz.
     */
    public WordTable questions = new WordTable(13, null);
    public AdView adView;
    /**
     * Set only by the load callback in onStart and cleared when loading fails; nextQuestion shows
     * it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new best score is taken only from request code 1 with RESULT_OK. For example, with 500
        // stored, a returned 480 is ignored, while 520 is displayed and saved.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                int newScore = data.getIntExtra("extraScore", 0);
                if (newScore > highScore) {
                    highScore = newScore;
                    highScoreText.setText("Highscore: " + highScore);

                    SharedPreferences prefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(KEY_SCORE, highScore);
                    // apply() updates memory at once and writes to disk in the background, so the
                    // next onCreate reads the updated best score.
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
        // Back presses and taps outside the dialog are ignored; only Yes or No closes it, and the
        // clock keeps running until then.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling before finishing stops further ticks from touching views, and the
                // sound player is freed.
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
        highScoreText = findViewById(R.id.tvSkor2);
        questionCounterText = findViewById(R.id.label);
        correctCountText = findViewById(R.id.cek);

        adView = findViewById(R.id.adView);

        // Initialization has an empty callback, and the banner load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        scoreText.setText("" + score);
        secondsText.setText("0");
        // A first run finds nothing stored and shows 0.
        SharedPreferences prefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        highScore = prefs.getInt(KEY_SCORE, 0);
        highScoreText.setText("Highscore: " + highScore);

        // Called before countDownTimer is built: it sets questionNumber to 1, shows entry 0 and
        // advances questionIndex to 1. Submit is hidden until an answer or a timeout.
        nextQuestion();
        btnSubmit.setVisibility(View.INVISIBLE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceGroup.clearCheck();
                nextQuestion();

                // If nextQuestion has just ended the quiz and called finish(), the timer is not
                // restarted.
                if (!isFinishing()) {
                    countDownTimer.start();
                }
                choice1.setEnabled(true);
                choice2.setEnabled(true);
                choice3.setEnabled(true);
                btnSubmit.setVisibility(View.INVISIBLE);
                // questionNumber is 1 after onCreate and goes up once per submit, so the ninth
                // submit makes it 10 and relabels the button "Finish".
                if (questionNumber == 10) {
                    btnSubmit.setText("Finish");
                    questionCounterText.setText("10/10");
                }

                // Keeps the label at "10/10" on later calls instead of showing a higher count.
                if (questionNumber >= 10)
                { questionCounterText.setText("10/10");

                }


            }
        });

        choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Freezing the clock before checkAnswer fixes the remainingMillis value that is
                // scored.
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
        // The timer uses a 1 ms tick interval, and calling start() in the same expression begins
        // the countdown during onCreate.
        countDownTimer = new CountDownTimer(remainingMillis,1) {
            @Override
            public void onTick(long millisUntilFinished) {

                remainingMillis = millisUntilFinished;
                // The same computeScaledValue call is evaluated up to three times; a value below
                // 600 gets a leading "0".
                String countdown = ScaleCalculator.computeScaledValue((int) millisUntilFinished, 1, (int) millisUntilFinished, 100,2) < 600 ? "0"+ScaleCalculator.computeScaledValue((int) millisUntilFinished, 1, (int) millisUntilFinished, 100,2) : String.valueOf(ScaleCalculator.computeScaledValue((int) millisUntilFinished, 1, (int) millisUntilFinished, 100,2));
                countdownText.setText(countdown);
                // The text turns red once less than 5900 ms remain.
                countdownText.setTextColor(remainingMillis < 5900 ? Color.RED : getResources().getColor(R.color.timer));

                // Each tick creates a fresh Handler and posts a KuisPilihanGandaCountdown built
                // with this activity and that handler.
                Handler handler = HandlerFactory.createHandler(remainingMillis, 60900, 100);

                handler.post(new KuisPilihanGandaCountdown(KuisPilihanGanda.this, handler));


                // The int cast happens before the division: 9400 ms shows "9", while anything
                // under 1000 ms shows "00" because 0 gets a "0" prefix.
                String secondsString = ((int) remainingMillis/1000 < 1 ? "0"+(int) remainingMillis/1000 : String.valueOf((int) remainingMillis/1000));
                secondsText.setText(secondsString);
                // When time runs out, the choices lock and submit appears without calling
                // checkAnswer, so the question scores nothing.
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
     * Loads the word at questionIndex, or finishes once questionIndex has passed every entry in
     * questions.englishWords. Both counters advance on every call, the last one included.
     */
    public void nextQuestion() {
        choiceGroup.clearCheck();
        questionCount = questions.englishWords.length;
        questionNumber++;
        // The total of 10 is fixed text, while the end depends on englishWords.length; with 10
        // words, the call that ends the quiz is number 11.
        String counter = questionNumber +"/10";
        questionCounterText.setText(counter);

        // Once questionIndex reaches the table length, this branch runs instead of an out-of-range
        // read.
        if (questionIndex >= questionCount) {

            String skorA = String.valueOf(score);
            String highScor = String.valueOf(highScore);
            String correctCountString = String.valueOf(correctCount);
            // Score, best score and correct count are sent as strings under "skorAkhir", "skorT"
            // and "Tcek".
            Intent intenthasil = new Intent(KuisPilihanGanda.this, Finalresultsa.class);
            intenthasil.putExtra("skorAkhir", skorA);
            intenthasil.putExtra("activity", "PilihanGanda");
            intenthasil.putExtra("skorT", highScor);
            intenthasil.putExtra("Tcek", correctCountString);
            startActivity(intenthasil);

            Intent intent = new Intent();
            // This matches the "extraScore" key read in onActivityResult.
            intent.putExtra("extraScore", score);
            setResult(RESULT_OK, intent);

            finish();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            remainingMillis =0;
            // No ticks continue after the quiz has ended.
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
            // checkAnswer tests the checked choice's text against this value with String.equals,
            // so case and spacing must match exactly.
            correctAnswer = questions.getTamilWord(questionIndex);
        }
        // Runs on both paths, which leaves questionIndex one past the last entry after the ending
        // call.
        questionIndex++;
    }

    @Override
    public void onStart() {
        super.onStart();
        // An interstitial is requested again on each onStart, not just once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(KuisPilihanGanda.this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The callback parameter hides the field, so the activity
                                // qualifier is needed to assign it.
                                KuisPilihanGanda.this.interstitialAd = interstitialAd;
                                Log.i(TAG, "onAdLoaded");

                                KuisPilihanGanda.this.interstitialAd.setFullScreenContentCallback(new KuisPilihanGandaAdCallback(KuisPilihanGanda.this));
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i(TAG, loadAdError.getMessage());
                                // With the field null, nextQuestion skips the ad when the quiz
                                // ends.
                                interstitialAd = null;
                            }
                        });
            }
        });
    }

    /**
     * Every call releases the previous MediaPlayer and overwrites the field; nextQuestion stops
     * and releases the latest one.
     */
    public void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.good);
        mediaPlayer.start();
    }
    /**
     * Mirrors playCorrectSound with the nc sound; any earlier player is freed before the new one
     * is created.
     */
    public void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nc);
        mediaPlayer.start();
    }

    /**
     * Checks the three choices in order for the checked one and compares its text with
     * correctAnswer. A match earns remainingMillis/30 points and raises correctCount; any other
     * text plays the wrong sound and earns nothing. With nothing checked, no state changes.
     */
    public void checkAnswer() {
        if (choice1.isChecked()) {
            if (choice1.getText().toString().equals(correctAnswer)) {
                // Example: 21000 ms left adds 700 points, and 20990 ms adds 699 because long
                // division truncates.
                score = (int) (score + (remainingMillis/30));
                // The timer is already cancelled, so the 0 holds until the restarted timer's first
                // tick replaces it.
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
            } else {
                // A wrong answer also throws away the remaining time, and the score stays
                // unchanged.
                remainingMillis = 0;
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

            } else {
                remainingMillis = 0;
                choice1.setEnabled(false);
                choice2.setEnabled(false);
                choice3.setEnabled(false);
                playWrongSound();
            }
        }


    }
}
