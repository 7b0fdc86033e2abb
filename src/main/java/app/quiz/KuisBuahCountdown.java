package app.quiz;

import android.os.Handler;

import com.Learn.learntamilthroughquiz.KuisBuah;

/**
 * Counts the quiz timer down by one and cancels the timer once it runs out.
 */
public class KuisBuahCountdown implements Runnable {
    public final KuisBuah quiz;

    public KuisBuahCountdown(KuisBuah quiz, Handler handler) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        // Below 1 the count is pinned at 0 and countDownTimer cancelled, so it never stays
        // negative.
        quiz.timeLeft -= 1;
        if (quiz.timeLeft < 1) {
            quiz.timeLeft = 0;
            quiz.countDownTimer.cancel();
        }
    }
}
