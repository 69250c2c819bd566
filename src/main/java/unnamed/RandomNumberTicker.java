/*
 * Every 100 ms, shows a random number in textView whose digit count grows with the number of
 * ticks. A Timer thread fires TickTask, which posts the work to handler, so the number is built
 * and tickCount changes on handler's thread. stop() clears textView so that updates already posted
 * draw nothing.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

public class RandomNumberTicker {
    public TextView textView;
    public Timer timer;
    public int tickCount = 0; // 回数
    public final Handler handler = new Handler();

    public void start() {
        TickTask tickTask = new TickTask();
        timer = new java.util.Timer();
        timer.schedule(tickTask, 100, 100);
    }

    public void stop() {
        textView = null; // ヌルを入れることで処理をしないようにやめるが、
        timer.cancel();

    }

    public class TickTask extends TimerTask {
        @Override
        public void run() {
            handler.post(
                    new Runnable() {
                        public void run() {
                            // Adds one digit every 10 ticks, capped at 6: ticks 0–9 give 1 digit,
                            // 25 gives 3, and 50 or more gives 6.
                            int digit = tickCount / 10 + 1;
                            if (digit > 6) {
                                digit = 6;
                            }
                            long number = 0;
                            for (int i = 0; i < digit; i++) {
                                Random random = new Random();
                                // The top digit is 1–9, so the number has exactly digit digits;
                                // for example, 3 digits yields 100–999.
                                number += (i == digit - 1 ? random.nextInt(9) + 1 : random.nextInt(10)) * (long) Math.pow(10, i);
                            }
                            TextView view = textView;
                            if (view != null) {
                                view.setText(String.format(ResourcesUtils.getString(view.getContext(), R.string.title_bar_vip), NumberFormat.getNumberInstance().format(number)));
                            }
                            tickCount++;
                        }
                    }
            );
        }
    }
}
