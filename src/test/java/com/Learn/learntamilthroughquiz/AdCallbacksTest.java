/*
 * One Robolectric test builds every screen that has its own ad listener: the home screen, eight
 * quizzes and four result screens. After setup, each must hold an interstitial ad in its public
 * interstitialAd field, and showing that ad must leave the field null. The field is read by
 * reflection, so each screen class must declare it public under that exact name.
 */
package com.Learn.learntamilthroughquiz;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    @Test
    public void eachScreensCallbackClearsItsInterstitialWhenShown() throws Exception {
        // Called before any screen is built, as in every test class here.
        TestSupport.tellSoundLengths();
        Class<?>[] quizzes = {KuisPilihanGanda.class, KuisDatecon.class, Kuisbird.class, Kuisbhnpokok.class,
                Kuisanimal.class, Kuisanima.class, Kuisraga.class, Kuisveg.class};
        Class<?>[] results = {Finalresultsa.class, Finalresults.class, Finalresulte.class, Finalresultnext.class};
        List<Activity> screens = new ArrayList<>();
        screens.add(MainActivityTest.launch());
        for (Class<?> quiz : quizzes) {
            screens.add(Robolectric.buildActivity(quiz.asSubclass(Activity.class)).setup().get());
        }
        for (Class<?> screen : results) {
            // Result screens are opened through ResultsScreensTest's helper.
            screens.add(ResultsScreensTest.open(screen));
        }
        for (Activity screen : screens) {
            Field field = screen.getClass().getField("interstitialAd");
            InterstitialAd loadedInOnStart = (InterstitialAd) field.get(screen);
            assertNotNull(screen.getClass().getSimpleName(), loadedInOnStart);
            loadedInOnStart.show(screen);
            // Expects the listener to have run by the time show returns.
            assertNull(screen.getClass().getSimpleName(), field.get(screen));
        }
    }
}
