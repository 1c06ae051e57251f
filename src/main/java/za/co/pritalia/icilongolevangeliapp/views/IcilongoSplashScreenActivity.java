package za.co.pritalia.icilongolevangeliapp.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import za.co.pritalia.icilongolevangeliapp.R;

public class IcilongoSplashScreenActivity extends AppCompatActivity {

    private static final String TAG = "IcilongoSplashScreenActivity";
    //Duration of wait
    private static int SPLASH_TIMEOUT = 4000;  //  4 Seconds
    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icilongo_splash_screen);

        // The 4000 ms wait runs off the UI thread so the splash stays drawn. finish() removes the
        // splash, so Back from the contents screen does not return to it. onDestroy interrupts the
        // wait, so a splash that was left or rotated away starts no contents screen.
        splashThread  = new Thread(){
            @Override
            public void run(){
                try {
                    sleep(SPLASH_TIMEOUT);
                    Intent contentsIntent =  new Intent(getApplicationContext(),IcilongoHymnsContentsActivity.class);
                    startActivity(contentsIntent);
                    finish();
                }catch (InterruptedException ie){
                    ie.printStackTrace();
                }
            }
        };
        splashThread.start();

    }

    @Override
    protected void onDestroy() {
        splashThread.interrupt();
        super.onDestroy();
    }
}
