/*
 * Shows a splash screen with a per-second countdown in the timer view. When the countdown ends, it
 * switches the layout to a second look and starts MainActivity. The countdown is cancelled in
 * onStop and started again in onRestart from remainingSeconds, the count shared between the timer
 * callbacks and onRestart.
 */
package mirito.biblia_sagrada.masculina;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

public class SplashActivity extends AppCompatActivity
{

    TextView welcomeText;
    TextView titleText;
    ProgressBar loadingBar;
    ImageView logoImage;

    ConstraintLayout rootLayout;

    private CountDownTimer countDownTimer;

    private void startCountdown(long seconds) {
        TextView timerTextView = findViewById(R.id.timer);
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so a partly elapsed second still shows: 9,400 ms left gives 9 + 1 =
                // 10.
                remainingSeconds = (millisUntilFinished / 1000) + 1;
                timerTextView.setText(String.valueOf(remainingSeconds));
            }

            @Override
            public void onFinish() {

                // Zero marks the countdown as done, so onRestart will not start another one.
                remainingSeconds = 0;

                if(getApplication() instanceof MyApplication) {


                } else {
                    Log.e("SplashActivity", "Failed to cast application to MyApplication.");
                }

                // Runs once the full count has elapsed, well after onCreate has looked up the
                // views that showSplashLayout touches.
                openMainActivity();
            }
        }.start();
    }
    /**
     * The last whole-second count shown, which onRestart uses as the length of the resumed
     * countdown.
     */
    private long remainingSeconds;
    /**
     * Hides the title and loading bar, shows the welcome text and logo, and swaps the logo image
     * and background colour.
     */
    public void showSplashLayout() {
        titleText.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        welcomeText.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.VISIBLE);

        logoImage.setImageResource(R.drawable.ic_icon_second_splash);
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));


    }

    public void openMainActivity() {
        showSplashLayout();

        // Ir para o MAIN
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // SplashActivity is not finished here, so it stays behind MainActivity in this second
        // layout.
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Autorizando tela cheia
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        //10s para o splash
        startCountdown(10);

        welcomeText = findViewById(R.id.splash_activity_welcome);
        titleText = findViewById(R.id.splash_activity_title);
        loadingBar = findViewById(R.id.splash_activity_loading);
        logoImage = findViewById(R.id.splash_activity_image);

        rootLayout = findViewById(R.id.main_splash);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paused while the splash is out of sight, and dropped when it is rotated away.
        countDownTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen before the main screen opened: the seconds left run on.
        if (remainingSeconds > 0) {
            // Resumes with the count last shown: stopped while showing 7, it restarts as a new
            // 7-second countdown.
            startCountdown(remainingSeconds);
        }
    }


}
