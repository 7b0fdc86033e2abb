package app.quiz;

import android.os.Handler;

import com.Learn.learntamilthroughquiz.KuisDatecon;

/**
 * Counts the quiz timer down by one and cancels the timer once it runs out.
 */
public class KuisDateconCountdown implements Runnable {
    public final KuisDatecon quiz;

    public KuisDateconCountdown(KuisDatecon quiz, Handler handler) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        // Below 1, remainingMillis is pinned at 0 and the timer cancelled, so it never stays
        // negative.
        quiz.remainingMillis -= 1;
        if (quiz.remainingMillis < 1) {
            quiz.remainingMillis = 0;
            quiz.countDownTimer.cancel();
        }
    }
}
