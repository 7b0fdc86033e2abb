/*
 * Each run lowers the quiz's remainingMillis by one and, on falling below one, sets it to zero and
 * cancels countDownTimer.
 */
package app.quiz;

import android.os.Handler;

import com.Learn.learntamilthroughquiz.Kuisveg;

public class KuisvegCountdown implements Runnable {
    public final Kuisveg quiz;

    public KuisvegCountdown(final Kuisveg quiz, Handler handler) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        quiz.remainingMillis -= 1;
        // Later runs repeat the clamp to zero and call cancel again.
        if (quiz.remainingMillis < 1) {
            quiz.remainingMillis = 0;
            quiz.countDownTimer.cancel();
        }
    }
}
