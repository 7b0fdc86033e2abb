package app.quiz;

import android.os.Handler;

import com.Learn.learntamilthroughquiz.KuisAng;

/**
 * Counts the quiz timer down by one and cancels the timer once it runs out.
 */
public class KuisAngCountdown implements Runnable {
    public final KuisAng quiz;

    public KuisAngCountdown(KuisAng quiz, Handler handler) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        // Below 1 the count is pinned at 0 and the timer cancelled, so it never stays negative.
        quiz.timeLeft -= 1;
        if (quiz.timeLeft < 1) {
            quiz.timeLeft = 0;
            quiz.countDownTimer.cancel();
        }
    }
}
