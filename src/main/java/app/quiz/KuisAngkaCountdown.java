package app.quiz;

import android.os.Handler;

import com.Learn.learntamilthroughquiz.KuisAngka;

/**
 * Counts the quiz timer down by one and cancels the timer once it runs out.
 */
public class KuisAngkaCountdown implements Runnable {
    public final KuisAngka quiz;

    public KuisAngkaCountdown(KuisAngka quiz, Handler handler) {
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
