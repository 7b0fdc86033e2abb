/*
 * Serves as the quiz menu screen: fourteen rows each launch a quiz activity for a result and show
 * that quiz's best score and a badge image. onCreate binds the views, reads each best score from
 * its own SharedPreferences file (default 0), then sets the label and badge. When a quiz returns
 * RESULT_OK with an "extraScore" extra, onActivityResult picks the quiz by request code. Only a
 * score above the stored best replaces it, in the field, the label, the badge and the preference
 * file. onStart initialises the Mobile Ads SDK and loads an interstitial into a field, and the
 * options menu offers a share chooser.
 */
package com.Learn.learntamilthroughquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.learntamilthroughquiz.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the interstitial requested in onStart. It is set to the loaded ad on success and to
     * null on failure, so it is non-null only while the latest load succeeded.
     */
    public InterstitialAd interstitialAd;

    /**
     * Score labels, one per quiz, each showing "Highscore: N". Each is written once in onCreate
     * and again whenever its quiz returns a new best. The suffix follows the request code that
     * updates it, except 3a, which belongs to request code 33.
     */
    public TextView highScoreText;
    public TextView highScoreText2;
    public TextView highScoreText3;
    public TextView highScoreText3a;
    public TextView highScoreText5;
    public TextView highScoreText6;
    public TextView highScoreText7;

    /**
     * Labels for request codes 8 to 14, kept in step with their scores in the same way as the
     * labels above.
     */
    public TextView highScoreText8;
    public TextView highScoreText9;
    public TextView highScoreText10;
    public TextView highScoreText11;
    public TextView highScoreText12;
    public TextView highScoreText13;
    public TextView highScoreText14;
    /**
     * Badge images, one per quiz; the updateBadge method with the same suffix chooses the
     * drawable. They must be bound in onCreate before any updateBadge call, because those methods
     * call into them directly.
     */
    public ImageView badgeImage;
    public ImageView badgeImage2;
    public ImageView badgeImage3;
    public ImageView badgeImage3a;
    public ImageView badgeImage5;
    public ImageView badgeImage6;
    public ImageView badgeImage7;

    public ImageView badgeImage8;
    public ImageView badgeImage9;
    public ImageView badgeImage10;
    public ImageView badgeImage11;
    public ImageView badgeImage12;
    public ImageView badgeImage13;
    public ImageView badgeImage14;

    /**
     * Best score for request code 1, persisted under keyHighscore in the sharedPrefs file.
     */
    public int highScore;

    /**
     * Best scores for the other quizzes, each in its own preference file. Qb through Qn follow
     * request codes 2, 3, 33, 5 and then 6 to 14 in letter order, stored under keyQB through
     * keyQN.
     */
    public int highScoreQb;
    public int highScoreQc;
    public int highScoreQd;
    public int highScoreQe;
    public int highScoreQf;
    public int highScoreQg;
    public int highScoreQh;
    public int highScoreQi;
    public int highScoreQj;
    public int highScoreQk;
    public int highScoreQl;
    public int highScoreQm;
    public int highScoreQn;

    /**
     * Tappable rows that start the quizzes; onCreate attaches a listener to each that launches its
     * quiz with a fixed request code.
     */
    public LinearLayout quizPilihanGandaLayout;
    public LinearLayout quizBuahLayout;
    public LinearLayout quizDateLayout;
    public LinearLayout quizDateconLayout;
    public LinearLayout quizAngkaLayout;
    public LinearLayout quizAngLayout;
    public LinearLayout quizRagaLayout;
    public LinearLayout quizRagLayout;
    public LinearLayout quizVegLayout;
    public LinearLayout quizAnimalLayout;
    public LinearLayout quizAnimaLayout;
    public LinearLayout quizBirdLayout;
    public LinearLayout quizBhnpokokLayout;
    public LinearLayout quizKataGantiLayout;

    /**
     * Receives the score from a finished quiz. Each request code selects one quiz's field, label,
     * badge method, preference file and key. The branches are separate ifs, so an unknown code, or
     * a result other than RESULT_OK, changes nothing. A score is kept only when strictly greater
     * than the current best, so a tie or a lower score leaves both the screen and storage as they
     * were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one the first row's listener passes, tied to highScore and the
        // sharedPrefs file.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Reads the score the quiz put under extraScore; a missing extra yields 0, which
                // cannot beat a best that starts at 0 and only rises.
                int score = data.getIntExtra("extraScore", 0);

                // Example: with a stored best of 2500, a returned 4000 passes 4000 > 2500, so the
                // field, label, badge and file all move to 4000; a returned 2500 is skipped.
                if (score > highScore) {
                    highScore = score;

                    highScoreText.setText("Highscore: " + highScore);

                    // The file and key here must match the ones read in onCreate, or the saved
                    // best would not come back on the next launch.
                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyHighscore", highScore);
                    // The badge reads the field assigned above, so it already shows the new best;
                    // calling it before apply has no effect on what is written.
                    updateBadge();
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this process see the new value.
                    editor.apply();
                }


            }
        }

        // Same steps for request code 2, stored as keyQB in sharedPrefs2 and shown in label and
        // badge 2.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQb) {
                    highScoreQb = score;

                    highScoreText2.setText("Highscore: " + highScoreQb);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs2", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQB", highScoreQb);
                    updateBadge2();
                    editor.apply();
                }


            }
        }
        // Request code 3 updates highScoreQc, label 3, badge 3 and keyQC in sharedPrefs3.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQc) {
                    highScoreQc = score;

                    highScoreText3.setText("Highscore: " + highScoreQc);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs3", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQC", highScoreQc);
                    updateBadge3();
                    editor.apply();
                }


            }
        }

        // Code 33 is the one the quizDateconLayout row starts with; it updates highScoreQd, the 3a
        // label and badge, and keyQD in sharedPrefs3a.
        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQd) {
                    highScoreQd = score;

                    highScoreText3a.setText("Highscore: " + highScoreQd);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs3a", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQD", highScoreQd);
                    updateBadge3a();
                    editor.apply();
                }


            }
        }

        // Code 5 updates highScoreQe and keyQE in sharedPrefs5.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQe) {
                    highScoreQe = score;

                    highScoreText5.setText("Highscore: " + highScoreQe);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs5", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQE", highScoreQe);
                    updateBadge5();
                    editor.apply();
                }


            }
        }
        // Code 6 updates highScoreQf and keyQF in sharedPrefs6.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQf) {
                    highScoreQf = score;

                    highScoreText6.setText("Highscore: " + highScoreQf);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs6", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQF", highScoreQf);
                    updateBadge6();
                    editor.apply();
                }


            }
        }
        // Code 7 updates highScoreQg and keyQG in sharedPrefs7.
        if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQg) {
                    highScoreQg = score;

                    highScoreText7.setText("Highscore: " + highScoreQg);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs7", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQG", highScoreQg);
                    updateBadge7();
                    editor.apply();
                }


            }
        }

        // Code 8, from the quizRagLayout row, updates highScoreQh under keyQH.
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQh) {
                    highScoreQh = score;

                    highScoreText8.setText("Highscore: " + highScoreQh);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs8", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQH", highScoreQh);
                    updateBadge8();
                    editor.apply();
                }


            }
        }
        // Code 9, from the quizAnimalLayout row, updates highScoreQi under keyQI.
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQi) {
                    highScoreQi = score;

                    highScoreText9.setText("Highscore: " + highScoreQi);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs9", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQI", highScoreQi);
                    updateBadge9();
                    editor.apply();
                }


            }
        }

        // Code 10, from the quizAnimaLayout row, updates highScoreQj under keyQJ.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQj) {
                    highScoreQj = score;

                    highScoreText10.setText("Highscore: " + highScoreQj);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs10", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQJ", highScoreQj);
                    updateBadge10();
                    editor.apply();
                }


            }
        }
        // Code 11, from the quizBirdLayout row, updates highScoreQk under keyQK.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQk) {
                    highScoreQk = score;

                    highScoreText11.setText("Highscore: " + highScoreQk);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs11", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQK", highScoreQk);
                    updateBadge11();
                    editor.apply();
                }


            }
        }

        // Code 12 is started from the quizVegLayout row, so that quiz's best lands in label 12 and
        // badge 12.
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQl) {
                    highScoreQl = score;

                    highScoreText12.setText("Highscore: " + highScoreQl);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs12", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQL", highScoreQl);
                    updateBadge12();
                    editor.apply();
                }


            }
        }

        // Code 13 is started from the quizKataGantiLayout row and is stored under keyQM.
        if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQm) {
                    highScoreQm = score;

                    highScoreText13.setText("Highscore: " + highScoreQm);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs13", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQM", highScoreQm);
                    updateBadge13();
                    editor.apply();
                }


            }
        }
        // Code 14 is started from the quizBhnpokokLayout row and is stored under keyQN.
        if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                int score = data.getIntExtra("extraScore", 0);

                if (score > highScoreQn) {
                    highScoreQn = score;

                    highScoreText14.setText("Highscore: " + highScoreQn);

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs14", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("keyQN", highScoreQn);
                    updateBadge14();
                    editor.apply();
                }


            }
        }

    }


    /**
     * Builds the menu screen. The order matters: views are looked up first, then each best score
     * is read and its label and badge set. The badge methods and setText call into the view
     * fields, so they would throw if run before the lookups. Click listeners are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RelativeLayout rl = findViewById(R.id.layout);
        // The root layout's background must be an AnimationDrawable in the layout resource, or
        // this cast throws ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) rl.getBackground();
        // Fade durations are in milliseconds: each frame fades in over 2 seconds and out over 4.5
        // seconds as the background animation moves between frames.
        anim.setEnterFadeDuration(2000);
        anim.setExitFadeDuration(4500);
        anim.start();




        // Uses the same "Admob" tag as the ad load callbacks in onStart, so one logcat filter
        // shows both.
        Log.i("Admob", "---MainActivity---");



        // Each id must exist in activity_main; a missing id gives null, and the setOnClickListener
        // call below would then throw.
        quizPilihanGandaLayout = findViewById(R.id.linePilGan);
        quizBuahLayout = findViewById(R.id.lineBuah);
        quizDateLayout = findViewById(R.id.linedate);
        quizDateconLayout = findViewById(R.id.linedatecon);
        quizAngkaLayout = findViewById(R.id.lineangka);
        quizAngLayout = findViewById(R.id.lineang);
        quizRagaLayout = findViewById(R.id.lineraga);
        quizRagLayout = findViewById(R.id.linerag);
        quizVegLayout = findViewById(R.id.lineveg);
        quizAnimalLayout = findViewById(R.id.lineanim);
        quizAnimaLayout = findViewById(R.id.lineani);
        quizBirdLayout = findViewById(R.id.linebird);
        quizBhnpokokLayout = findViewById(R.id.linebhnpokok);
        quizKataGantiLayout = findViewById(R.id.linekataganti);

        // Badge views for all fourteen quizzes; updateBadge calls further down need these fields
        // set.
        badgeImage = findViewById(R.id.irs);
        badgeImage2 = findViewById(R.id.irs2);
        badgeImage3 = findViewById(R.id.irs3);
        badgeImage3a = findViewById(R.id.irs3a);
        badgeImage5 = findViewById(R.id.irs5);
        badgeImage6 = findViewById(R.id.irs6);
        badgeImage7 = findViewById(R.id.irs7);
        badgeImage8 = findViewById(R.id.irs8);
        badgeImage9 = findViewById(R.id.irs9);
        badgeImage10 = findViewById(R.id.irs10);
        badgeImage11 = findViewById(R.id.irs11);
        badgeImage12 = findViewById(R.id.irs12);
        badgeImage13 = findViewById(R.id.irs13);
        badgeImage14 = findViewById(R.id.irs14);




        // Label views; each receives its "Highscore: N" text right after its score is read.
        highScoreText = findViewById(R.id.text_view_highscore);
        highScoreText2 = findViewById(R.id.text_view_highscore2);
        highScoreText3 = findViewById(R.id.text_view_highscore3);
        highScoreText3a = findViewById(R.id.text_view_highscore3a);
        highScoreText5 = findViewById(R.id.text_view_highscore5);
        highScoreText6 = findViewById(R.id.text_view_highscore6);
        highScoreText7 = findViewById(R.id.text_view_highscore7);
        highScoreText8 = findViewById(R.id.text_view_highscore8);
        highScoreText9 = findViewById(R.id.text_view_highscore9);
        highScoreText10 = findViewById(R.id.text_view_highscore10);
        highScoreText11 = findViewById(R.id.text_view_highscore11);
        highScoreText12 = findViewById(R.id.text_view_highscore12);
        highScoreText13 = findViewById(R.id.text_view_highscore13);
        highScoreText14 = findViewById(R.id.text_view_highscore14);

        // Each quiz reads its own file and key and falls back to 0 on first launch.
        // onActivityResult writes with the same names, so a rename must change both places.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        highScore = sharedPreferences.getInt("keyHighscore", 0);
        highScoreText.setText("Highscore: " + highScore);
        // On first launch the best is 0, which is below 1799, so the start badge is shown.
        updateBadge();

        SharedPreferences sharedPreferences2 = getSharedPreferences("sharedPrefs2", MODE_PRIVATE);
        highScoreQb = sharedPreferences2.getInt("keyQB", 0);
        // Some quizzes set the badge before the label and others after; the two calls touch
        // different views, so either order gives the same screen.
        updateBadge2();
        highScoreText2.setText("Highscore: " + highScoreQb);

        SharedPreferences sharedPreferences3 = getSharedPreferences("sharedPrefs3", MODE_PRIVATE);
        highScoreQc = sharedPreferences3.getInt("keyQC", 0);
        updateBadge3();
        highScoreText3.setText("Highscore: " + highScoreQc);

        SharedPreferences sharedPreferences3a = getSharedPreferences("sharedPrefs3a", MODE_PRIVATE);
        // Quiz 3a reads keyQD from its own file sharedPrefs3a rather than from sharedPrefs3.
        highScoreQd = sharedPreferences3a.getInt("keyQD", 0);
        highScoreText3a.setText("Highscore: " + highScoreQd);
        updateBadge3a();

        SharedPreferences sharedPreferences5 = getSharedPreferences("sharedPrefs5", MODE_PRIVATE);
        highScoreQe = sharedPreferences5.getInt("keyQE", 0);
        highScoreText5.setText("Highscore: " + highScoreQe);
        updateBadge5();

        SharedPreferences sharedPreferences6 = getSharedPreferences("sharedPrefs6", MODE_PRIVATE);
        highScoreQf = sharedPreferences6.getInt("keyQF", 0);
        updateBadge6();
        highScoreText6.setText("Highscore: " + highScoreQf);

        SharedPreferences sharedPreferences7 = getSharedPreferences("sharedPrefs7", MODE_PRIVATE);
        highScoreQg = sharedPreferences7.getInt("keyQG", 0);
        updateBadge7();
        highScoreText7.setText("Highscore: " + highScoreQg);

        SharedPreferences sharedPreferences8 = getSharedPreferences("sharedPrefs8", MODE_PRIVATE);
        highScoreQh = sharedPreferences8.getInt("keyQH", 0);
        updateBadge8();
        highScoreText8.setText("Highscore: " + highScoreQh);

        SharedPreferences sharedPreferences9 = getSharedPreferences("sharedPrefs9", MODE_PRIVATE);
        highScoreQi = sharedPreferences9.getInt("keyQI", 0);
        updateBadge9();
        highScoreText9.setText("Highscore: " + highScoreQi);

        SharedPreferences sharedPreferences10 = getSharedPreferences("sharedPrefs10", MODE_PRIVATE);
        highScoreQj = sharedPreferences10.getInt("keyQJ", 0);
        updateBadge10();
        highScoreText10.setText("Highscore: " + highScoreQj);

        SharedPreferences sharedPreferences11 = getSharedPreferences("sharedPrefs11", MODE_PRIVATE);
        highScoreQk = sharedPreferences11.getInt("keyQK", 0);
        updateBadge11();
        highScoreText11.setText("Highscore: " + highScoreQk);

        SharedPreferences sharedPreferences12 = getSharedPreferences("sharedPrefs12", MODE_PRIVATE);
        highScoreQl = sharedPreferences12.getInt("keyQL", 0);
        updateBadge12();
        highScoreText12.setText("Highscore: " + highScoreQl);

        SharedPreferences sharedPreferences13 = getSharedPreferences("sharedPrefs13", MODE_PRIVATE);
        highScoreQm = sharedPreferences13.getInt("keyQM", 0);
        updateBadge13();
        highScoreText13.setText("Highscore: " + highScoreQm);

        SharedPreferences sharedPreferences14 = getSharedPreferences("sharedPrefs14", MODE_PRIVATE);
        highScoreQn = sharedPreferences14.getInt("keyQN", 0);
        updateBadge14();
        highScoreText14.setText("Highscore: " + highScoreQn);

        // Each row starts its quiz with startActivityForResult. The request code passed here is
        // what onActivityResult matches to choose which best score to update, so codes must stay
        // unique and agree with those branches.
        quizPilihanGandaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, KuisPilihanGanda.class);
                startActivityForResult(intent, 1);
            }
        });

        quizBuahLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, KuisBuah.class);
                startActivityForResult(intent, 2);
            }
        });

        quizDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, KuisDate.class);
                startActivityForResult(intent, 3);
            }
        });

        quizDateconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row passes 33, which onActivityResult pairs with highScoreQd and the 3a
                // views.
                Intent intent = new Intent(MainActivity.this, KuisDatecon.class);
                startActivityForResult(intent, 33);
            }
        });

        quizAngkaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, KuisAngka.class);
                startActivityForResult(intent, 5);
            }
        });

        quizAngLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, KuisAng.class);
                startActivityForResult(intent, 6);
            }
        });

        quizRagaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Kuisraga.class);
                startActivityForResult(intent, 7);
            }
        });


        quizRagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows from here on pass codes 8 to 14; their listeners are attached in a
                // different order than the layout fields are declared, but each code still maps to
                // one quiz.
                Intent intent = new Intent(MainActivity.this, Kuisrag.class);
                startActivityForResult(intent, 8);
            }
        });

        quizAnimalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Kuisanimal.class);
                startActivityForResult(intent, 9);
            }
        });

        quizAnimaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Kuisanima.class);
                startActivityForResult(intent, 10);
            }
        });

        quizBirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Kuisbird.class);
                startActivityForResult(intent, 11);
            }
        });

        // The quizVegLayout row passes 12, so its results show in label 12 and badge 12.
        quizVegLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Kuisveg.class);
                startActivityForResult(intent, 12);
            }
        });

        quizKataGantiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Kuiskataganti.class);
                startActivityForResult(intent, 13);
            }
        });

        // The quizBhnpokokLayout row passes 14, the highest code handled in onActivityResult.
        quizBhnpokokLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Kuisbhnpokok.class);
                startActivityForResult(intent, 14);
            }
        });


    }

    /**
     * Maps highScoreQd to a badge image, using the same thresholds as every other updateBadge
     * method. The checks are separate ifs in rising order, so each passed threshold overwrites the
     * image and the last one passed wins. Example: 6000 passes 1800, 3600 and 5400 but not 7200,
     * so it ends on bts; 10000 passes all five and ends on bls; 0 matches only the first check and
     * shows start.
     */
    public final void updateBadge3a() {
        if (highScoreQd < 1799) {
            badgeImage3a.setImageResource(R.drawable.start);
        }

        // The comparisons are strict, so a score of exactly 3600 passes 1800 but not 3600 and
        // stays on bss.
        if (highScoreQd > 1800) {
            badgeImage3a.setImageResource(R.drawable.bss);
        }

        if (highScoreQd > 3600) {
            badgeImage3a.setImageResource(R.drawable.bds);
        }

        if (highScoreQd > 5400) {
            badgeImage3a.setImageResource(R.drawable.bts);
        }

        if (highScoreQd > 7200) {
            badgeImage3a.setImageResource(R.drawable.bes);
        }

        // The top step starts above 9300, a wider gap than the 1800 between the earlier steps.
        if (highScoreQd > 9300) {
            badgeImage3a.setImageResource(R.drawable.bls);
        }
    }

    /**
     * Same ladder for highScoreQe onto badgeImage5; it runs in onCreate and after a new best for
     * request code 5.
     */
    public final void updateBadge5() {
        if (highScoreQe < 1799) {
            badgeImage5.setImageResource(R.drawable.start);
        }

        if (highScoreQe > 1800) {
            badgeImage5.setImageResource(R.drawable.bss);
        }

        if (highScoreQe > 3600) {
            badgeImage5.setImageResource(R.drawable.bds);
        }

        if (highScoreQe > 5400) {
            badgeImage5.setImageResource(R.drawable.bts);
        }

        // Example: a best of exactly 7200 passes 5400 but not 7200, so badge five shows bts.
        if (highScoreQe > 7200) {
            badgeImage5.setImageResource(R.drawable.bes);
        }

        if (highScoreQe > 9300) {
            badgeImage5.setImageResource(R.drawable.bls);
        }
    }

    /**
     * Same ladder for highScoreQf onto badgeImage6, called for request code 6.
     */
    public final void updateBadge6() {
        if (highScoreQf < 1799) {
            badgeImage6.setImageResource(R.drawable.start);
        }

        if (highScoreQf > 1800) {
            badgeImage6.setImageResource(R.drawable.bss);
        }

        if (highScoreQf > 3600) {
            badgeImage6.setImageResource(R.drawable.bds);
        }

        // Example: 5500 passes 1800, 3600 and 5400, so badge six ends on bts.
        if (highScoreQf > 5400) {
            badgeImage6.setImageResource(R.drawable.bts);
        }

        if (highScoreQf > 7200) {
            badgeImage6.setImageResource(R.drawable.bes);
        }

        if (highScoreQf > 9300) {
            badgeImage6.setImageResource(R.drawable.bls);
        }
    }

    /**
     * Same ladder for highScoreQg onto badgeImage7, called for request code 7.
     */
    public final void updateBadge7() {
        if (highScoreQg < 1799) {
            badgeImage7.setImageResource(R.drawable.start);
        }

        if (highScoreQg > 1800) {
            badgeImage7.setImageResource(R.drawable.bss);
        }

        if (highScoreQg > 3600) {
            badgeImage7.setImageResource(R.drawable.bds);
        }

        // Example: 5400 exactly fails this strict check, so badge seven keeps bds.
        if (highScoreQg > 5400) {
            badgeImage7.setImageResource(R.drawable.bts);
        }

        if (highScoreQg > 7200) {
            badgeImage7.setImageResource(R.drawable.bes);
        }

        if (highScoreQg > 9300) {
            badgeImage7.setImageResource(R.drawable.bls);
        }
    }

    /**
     * Same ladder for highScoreQh onto badgeImage8, called for request code 8.
     */
    public final void updateBadge8() {
        if (highScoreQh < 1799) {
            badgeImage8.setImageResource(R.drawable.start);
        }

        if (highScoreQh > 1800) {
            badgeImage8.setImageResource(R.drawable.bss);
        }

        if (highScoreQh > 3600) {
            badgeImage8.setImageResource(R.drawable.bds);
        }

        if (highScoreQh > 5400) {
            badgeImage8.setImageResource(R.drawable.bts);
        }

        // Example: 8000 passes every step up to 7200 and ends on bes.
        if (highScoreQh > 7200) {
            badgeImage8.setImageResource(R.drawable.bes);
        }

        if (highScoreQh > 9300) {
            badgeImage8.setImageResource(R.drawable.bls);
        }
    }

    /**
     * Same ladder for highScoreQi onto badgeImage9, called for request code 9.
     */
    public final void updateBadge9() {
        if (highScoreQi < 1799) {
            badgeImage9.setImageResource(R.drawable.start);
        }

        // Example: 2000 passes only this step and shows bss.
        if (highScoreQi > 1800) {
            badgeImage9.setImageResource(R.drawable.bss);
        }

        if (highScoreQi > 3600) {
            badgeImage9.setImageResource(R.drawable.bds);
        }

        if (highScoreQi > 5400) {
            badgeImage9.setImageResource(R.drawable.bts);
        }

        if (highScoreQi > 7200) {
            badgeImage9.setImageResource(R.drawable.bes);
        }

        if (highScoreQi > 9300) {
            badgeImage9.setImageResource(R.drawable.bls);
        }
    }

    /**
     * Inflates mymenu into the app bar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }

    /**
     * Handles the share item by sending a plain-text message through the system chooser. Every
     * item, shared or not, is then passed to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // ACTION_SEND with type text/plain lets any installed app that accepts text receive
            // the subject and body.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Learn Tamil By Quiz");

            String shareMessage = "Learn Tamil Through Quiz";
            // The store link goes on its own line after the message text.
            shareMessage = shareMessage + "\nhttps://play.google.com/store/apps/details?id=com.learn.learntamilthroughquiz";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // Wrapping the intent in a chooser makes the system show the picker each time rather
            // than reuse a default app.
            startActivity(Intent.createChooser(intent, "Shearing Option"));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every start, so SDK initialisation and a fresh interstitial load repeat each time
     * the screen becomes visible again. The load only begins inside the initialisation callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The loaded ad comes back through the callback, not as a return value, so the
                // field is set some time after onStart returns.
                InterstitialAd.load(MainActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adLoadError) {
                        // Logs the SDK's failure message under the shared "Admob" tag.
                        Log.i("Admob", adLoadError.getMessage());
                        // Clearing the field on failure drops any ad kept from an earlier
                        // successful load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        Log.i("Admob", "onAdLoaded");
                        // Full-screen events for this ad go to MainActivityAdCallback, which
                        // receives this activity.
                        interstitialAd.setFullScreenContentCallback(new MainActivityAdCallback(MainActivity.this));
                    }
                });
            }
        });
    }

    // Picks the badge image for the score range of the quiz
    public final void updateBadge() {
        // Example for the first quiz: a stored 9000 passes every step up to 7200 and ends on bes;
        // 9301 would also pass 9300 and end on bls.
        if (highScore < 1799) {
            badgeImage.setImageResource(R.drawable.start);
        }

        if (highScore > 1800) {
            badgeImage.setImageResource(R.drawable.bss);
        }

        if (highScore > 3600) {
            badgeImage.setImageResource(R.drawable.bds);
        }

        if (highScore > 5400) {
            badgeImage.setImageResource(R.drawable.bts);
        }

        if (highScore > 7200) {
            badgeImage.setImageResource(R.drawable.bes);
        }

        // The last matching check wins, so any score above 9300 ends on bls whatever the earlier
        // checks set.
        if (highScore > 9300) {
            badgeImage.setImageResource(R.drawable.bls);
        }

    }

    /**
     * Same ladder for highScoreQj onto badgeImage10, called for request code 10.
     */
    public final void updateBadge10() {
        if (highScoreQj < 1799) {
            badgeImage10.setImageResource(R.drawable.start);
        }

        if (highScoreQj > 1800) {
            badgeImage10.setImageResource(R.drawable.bss);
        }

        // Example: 4000 passes 1800 and 3600 but not 5400, so badge ten shows bds.
        if (highScoreQj > 3600) {
            badgeImage10.setImageResource(R.drawable.bds);
        }

        if (highScoreQj > 5400) {
            badgeImage10.setImageResource(R.drawable.bts);
        }

        if (highScoreQj > 7200) {
            badgeImage10.setImageResource(R.drawable.bes);
        }

        if (highScoreQj > 9300) {
            badgeImage10.setImageResource(R.drawable.bls);
        }

    }

    /**
     * Same ladder for highScoreQk onto badgeImage11, called for request code 11.
     */
    public final void updateBadge11() {
        if (highScoreQk < 1799) {
            badgeImage11.setImageResource(R.drawable.start);
        }

        if (highScoreQk > 1800) {
            badgeImage11.setImageResource(R.drawable.bss);
        }

        if (highScoreQk > 3600) {
            badgeImage11.setImageResource(R.drawable.bds);
        }

        if (highScoreQk > 5400) {
            badgeImage11.setImageResource(R.drawable.bts);
        }

        // Example: 7300 passes this step but not 9300, so badge eleven ends on bes.
        if (highScoreQk > 7200) {
            badgeImage11.setImageResource(R.drawable.bes);
        }

        if (highScoreQk > 9300) {
            badgeImage11.setImageResource(R.drawable.bls);
        }

    }

    /**
     * Same ladder for highScoreQl onto badgeImage12, reached from the quizVegLayout row through
     * request code 12.
     */
    public final void updateBadge12() {
        if (highScoreQl < 1799) {
            badgeImage12.setImageResource(R.drawable.start);
        }

        if (highScoreQl > 1800) {
            badgeImage12.setImageResource(R.drawable.bss);
        }

        if (highScoreQl > 3600) {
            badgeImage12.setImageResource(R.drawable.bds);
        }

        if (highScoreQl > 5400) {
            badgeImage12.setImageResource(R.drawable.bts);
        }

        if (highScoreQl > 7200) {
            badgeImage12.setImageResource(R.drawable.bes);
        }

        if (highScoreQl > 9300) {
            badgeImage12.setImageResource(R.drawable.bls);
        }

    }

    /**
     * Same ladder for highScoreQm onto badgeImage13, called for request code 13.
     */
    public final void updateBadge13() {
        if (highScoreQm < 1799) {
            badgeImage13.setImageResource(R.drawable.start);
        }

        if (highScoreQm > 1800) {
            badgeImage13.setImageResource(R.drawable.bss);
        }

        if (highScoreQm > 3600) {
            badgeImage13.setImageResource(R.drawable.bds);
        }

        if (highScoreQm > 5400) {
            badgeImage13.setImageResource(R.drawable.bts);
        }

        if (highScoreQm > 7200) {
            badgeImage13.setImageResource(R.drawable.bes);
        }

        if (highScoreQm > 9300) {
            badgeImage13.setImageResource(R.drawable.bls);
        }

    }

    /**
     * Same ladder for highScoreQn onto badgeImage14, called for request code 14.
     */
    public final void updateBadge14() {
        if (highScoreQn < 1799) {
            badgeImage14.setImageResource(R.drawable.start);
        }

        if (highScoreQn > 1800) {
            badgeImage14.setImageResource(R.drawable.bss);
        }

        if (highScoreQn > 3600) {
            badgeImage14.setImageResource(R.drawable.bds);
        }

        if (highScoreQn > 5400) {
            badgeImage14.setImageResource(R.drawable.bts);
        }

        if (highScoreQn > 7200) {
            badgeImage14.setImageResource(R.drawable.bes);
        }

        if (highScoreQn > 9300) {
            badgeImage14.setImageResource(R.drawable.bls);
        }

    }

    /**
     * Same ladder for highScoreQb onto badgeImage2, called for request code 2.
     */
    public final void updateBadge2() {
        if (highScoreQb < 1799) {
            badgeImage2.setImageResource(R.drawable.start);
        }

        if (highScoreQb > 1800) {
            badgeImage2.setImageResource(R.drawable.bss);
        }

        if (highScoreQb > 3600) {
            badgeImage2.setImageResource(R.drawable.bds);
        }

        // Example: 5401 passes 1800, 3600 and 5400 but not 7200, so badge two shows bts.
        if (highScoreQb > 5400) {
            badgeImage2.setImageResource(R.drawable.bts);
        }

        if (highScoreQb > 7200) {
            badgeImage2.setImageResource(R.drawable.bes);
        }

        if (highScoreQb > 9300) {
            badgeImage2.setImageResource(R.drawable.bls);
        }

    }

    /**
     * Same ladder for highScoreQc onto badgeImage3, called for request code 3; the last threshold
     * passed decides the image.
     */
    public final void updateBadge3() {
        if (highScoreQc < 1799) {
            badgeImage3.setImageResource(R.drawable.start);
        }

        if (highScoreQc > 1800) {
            badgeImage3.setImageResource(R.drawable.bss);
        }

        if (highScoreQc > 3600) {
            badgeImage3.setImageResource(R.drawable.bds);
        }

        if (highScoreQc > 5400) {
            badgeImage3.setImageResource(R.drawable.bts);
        }

        if (highScoreQc > 7200) {
            badgeImage3.setImageResource(R.drawable.bes);
        }

        if (highScoreQc > 9300) {
            badgeImage3.setImageResource(R.drawable.bls);
        }

    }
}
