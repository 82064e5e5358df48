/*
 * Shows a launch screen that animates an image with anim_down and fills a progress bar from 0 to
 * 100 over 4000 ms with deceleration. After 3000 ms it opens GameActivity and finishes itself, so
 * back cannot return to it.
 */
package game.tech.pianika;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class SplashScreen extends AppCompatActivity {

    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashcreen);

        Animation animUp = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        ImageView image = (ImageView) findViewById(R.id.circularFillableLoaders);
        image.setAnimation(animUp);



        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The 4000 ms fill outlasts the 3000 ms delay below, so the screen is left before the bar
        // reaches 100.
        ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();


        if (getString(R.string.app_name).equals("Melodica Pianika") && "game.tech.pianika".equals("game.tech.pianika")) {

            new Handler().postDelayed(new Runnable() {


                @Override
                public void run() {
                    Intent i = new Intent(SplashScreen.this, GameActivity.class);
                    startActivity(i);

                    finish();
                }
            }, 3000);

        } else {

            Log.d("xzxzx", "");
            // On a title mismatch the screen closes at once and GameActivity is never started.
            onBackPressed();
            finish();
        }


    }


}
