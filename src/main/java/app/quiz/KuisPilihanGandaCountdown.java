/*
 * Each run takes one from the quiz's remainingMillis and, once it drops below one, clamps it to
 * zero and cancels the quiz's countDownTimer.
 */
package app.quiz;

import android.os.Handler;

import com.Learn.learntamilthroughquiz.KuisPilihanGanda;

public class KuisPilihanGandaCountdown implements Runnable {
    public final KuisPilihanGanda quiz;

    public KuisPilihanGandaCountdown(final KuisPilihanGanda quiz, Handler handler) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        quiz.remainingMillis -= 1;
        // A run after zero goes to -1, clamps back to 0 and cancels again.
        if (quiz.remainingMillis < 1) {
            quiz.remainingMillis = 0;
            quiz.countDownTimer.cancel();
        }
    }
}
