package app.quiz;

import android.os.Handler;

import com.Learn.learntamilthroughquiz.KuisBuah;

/**
 * Counts the quiz timer down by one and cancels the timer once it runs out.
 */
public class KuisBuahCountdown implements Runnable {
    public final KuisBuah quizTest;

    public KuisBuahCountdown(KuisBuah quizTest, Handler handler) {
        this.quizTest = quizTest;
    }

    @Override
    public void run() {
        // Below 1 the count is pinned at 0 and countDownTimer cancelled, so it never stays
        // negative.
        quizTest.timeLeft -= 1;
        if (quizTest.timeLeft < 1) {
            quizTest.timeLeft = 0;
            quizTest.countDownTimer.cancel();
        }
    }
}
