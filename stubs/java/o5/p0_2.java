// Stand-in for the analytics SDK's result holder (not available): a task puts one answer in it,
// h0 waits up to the given milliseconds for it and returns null if none came.
package o5;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class p0_2 {
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile String answer;

    public void put(String answer) {
        this.answer = answer;
        answered.countDown();
    }

    public String h0(long ms) {
        try {
            answered.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer;
    }
}
