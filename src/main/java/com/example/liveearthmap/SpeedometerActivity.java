/*
 * Shows live speed, top speed, average speed and distance from location fixes. onCreate binds the
 * views and a Stopwatch, and creates a MyLocation reporting to locationChange if permission is
 * already held; otherwise the permission result or the settings result creates it later. The
 * Play/Stop label toggles between playRide and stopRide, which start and stop the stopwatch and
 * location updates together. locationChange updates the screen only while isRunning, which
 * onResume sets and onPause clears. It shares lastLocation and lastSpeed with playRide, which
 * resets both for each ride.
 */
package com.example.liveearthmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.example.liveearthmap.model.Stopwatch;
import com.example.liveearthmap.model.Utils;
import com.example.liveearthmap.other.AnalyticsFirebase;
import com.example.liveearthmap.other.Constants;
import com.example.liveearthmap.other.MyLocation;
import com.example.liveearthmap.other.RemoteKeys;
import com.github.anastr.speedviewlib.AwesomeSpeedometer;
import com.google.android.gms.common.ConnectionResult;

import java.text.SimpleDateFormat;

public class SpeedometerActivity extends BaseActivity implements Stopwatch.StopWatchListener, MyLocation.OnLocationUpdate {

    private TextView totalDistance;
    Location currentLocation;
    private AwesomeSpeedometer pointerSpeedometer;
    private TextView speedTextView, speedTextViewBlur, maxSpeed, averageSpeed;

    static SimpleDateFormat current = new SimpleDateFormat("hh:mm:ss aa");
    static SimpleDateFormat aveTime = new SimpleDateFormat("hh:mm:ss");
    /**
     * isPlaying follows the button label; isRunning is true only between onResume and onPause, so
     * fixes that arrive while the screen is in the background change nothing.
     */
    boolean isPlaying, isRunning;
    private Context context;
    MyLocation myLocation;

    /**
     * Starts at -1 so that the first non-zero speed of a ride, even 1 km/h, is greater and becomes
     * the shown maximum.
     */
    int lastSpeed = -1;
    /**
     * Set on the first fix of each ride and not advanced. Distance is therefore straight-line from
     * that fix, not path length.
     */
    Location lastLocation = null;

    private View root;
    private TextView titleText;
    private ImageView toolbarImage;
    Stopwatch stopwatch;
    View adlayout;
    FrameLayout admobNativeView;

    private TextView textView;
    private ImageView compass;

    @Override
    public void onBackPressed() {
        // Closes the activity through finish() without calling super; the toolbar arrow below also
        // routes here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedometer);
        AnalyticsFirebase.INSTANCE.logEvents("15", "Speedometer", "Speedometer Landed");
        context = this;
        admobNativeView = findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.admobNativeView);
        adlayout = findViewById(R.id.adlayout);
        titleText = findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.titleText);
        toolbarImage = findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.toolbarImage);
        compass = findViewById(R.id.compass);

        titleText.setText("Speedometer");

        root = findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.root);

        titleText.setTextColor(Color.WHITE);
        toolbarImage.setColorFilter(Color.WHITE);
        toolbarImage.setImageResource(R.drawable.ic_back);
        toolbarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        stopwatch = new Stopwatch(this);
        // Only creates MyLocation, or asks for permission; within this class, updates start only
        // from playRide or the settings result.
        getLocation();
        speedTextViewBlur = findViewById(R.id.speedTextViewBlur);
        speedTextView = findViewById(R.id.speedTextView);
        maxSpeed = findViewById(R.id.maxSpeed);
        averageSpeed = findViewById(R.id.averageSpeed);
        pointerSpeedometer = findViewById(R.id.pointerSpeedometer);
        totalDistance = findViewById(R.id.totalDistance);
        textView = findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.play);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If myLocation is still null, playRide does nothing, but the label still switches
                // to "Stop" and isPlaying becomes true.
                if (isPlaying) {
                    stopRide();
                    isPlaying = false;
                    textView.setText("Play");
                } else {
                    playRide();
                    isPlaying = true;
                    textView.setText("Stop");
                }
            }
        });

        compass.setVisibility(View.VISIBLE);
        compass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SpeedometerActivity.this, CompassActivity.class));
            }
        });

        openAd(RemoteKeys.INSTANCE.getLem_speedometer_inter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }

    private void playRide() {
        if (myLocation != null) {
            myLocation.start();
            // restart comes before start so each ride is timed from zero, and the average speed in
            // locationChange depends on that elapsed time.
            stopwatch.restart();
            stopwatch.start();


            // Clearing lastLocation makes the ride's next fix its new origin, and -1 resets the
            // top speed for the new ride.
            lastLocation = null;
            lastSpeed = -1;
        }

    }

    private void stopRide() {
        stopwatch.stop();
        if (myLocation != null)
            myLocation.stop();

        // Moves the needle to 0 over 1000 ms; the speed, max, average and distance texts keep
        // their last values.
        pointerSpeedometer.speedTo(0, 1000);
    }

    @Override
    public void onTick(String time) {

    }

    private void getLocation() {
        if (Utils.checkLocationPermission(context)) {
            myLocation = new MyLocation(context, this,this);
        } else {
            // With permission not yet granted, myLocation stays null until the permission result
            // below, or the REQUEST_CHECK_SETTINGS result, creates it.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once granted, the MyLocation is built here and starts with the next Play.
        if (Utils.checkLocationPermission(context)) {
            myLocation = new MyLocation(context, this, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this path both creates MyLocation and starts it at once; the permission path waits
        // for Play.
        if (requestCode == Constants.INSTANCE.getREQUEST_CHECK_SETTINGS()) {
            if (Utils.checkLocationPermission(context)) {
                myLocation = new MyLocation(context,this, this);
                myLocation.start();
            }
        }
    }


    @Override
    public void locationChange(Location location) {
        // currentLocation is stored even when the fix is then ignored because the screen isn't
        // running.
        currentLocation = location;
        if (location == null || !isRunning)
            return;

        if (lastLocation == null) {
            lastLocation = location;
        }

        // getSpeed is in m/s, and multiplying by 3.6 gives km/h, truncated: 4.2 m/s becomes 15.12
        // and shows 15, while anything below about 0.28 m/s becomes 0.
        int speed1 = (int) (location.getSpeed() * 3.6);


        // A zero reading shows 0 and returns early, leaving max, average and distance unchanged.
        if (speed1 == 0) {
            pointerSpeedometer.speedTo(0);
            speedTextView.setText("0");
            speedTextViewBlur.setText("00");
            return;
        } else {
            pointerSpeedometer.speedTo(speed1);

            speedTextView.setText(speed1 + "");
            // The blurred text is padded with a leading zero below 100: 5 shows "05", 45 shows
            // "045", and 120 shows "120".
            if (speed1 >= 100)
                speedTextViewBlur.setText(speed1 + "");
            else
                speedTextViewBlur.setText("0" + speed1);

            if (speed1 > lastSpeed) {
                lastSpeed = speed1;
                maxSpeed.setText(lastSpeed + "Km/h");
            }

            // A straight-line distance in metres between the ride's first fix and this one.
            float distance = lastLocation.distanceTo(location);

            // Any exception while reading the stopwatch or computing is swallowed, and the
            // previous average stays on screen.
            try {
                // Total elapsed seconds: 0 h, 5 min and 0 s give 300.
                long carTime = stopwatch.getElapsedTimeHour() * 3600 + stopwatch.getElapsedTimeMin() * 60 + stopwatch.getElapsedTimeSecs();

                // Kilometres per hour: 1500 m over 300 s is 1.5 / 0.0833, which gives 18. Within
                // the first second no time has passed, and the average keeps its text.
                if (carTime > 0) {
                    int av_speed = (int) ((distance / 1000) / (carTime / (float) 3600));
                    averageSpeed.setText(av_speed + "Km/h");
                }
            } catch (Exception e) {
            }

            // Up to 1000 m shows metres with two decimals, such as 850.00; above that, 1534 m
            // becomes 1.53 km. String.format uses the default locale, so the decimal separator may
            // be a comma.
            if (distance <= 1000) {
                totalDistance.setText(String.format("%.2f", distance) + " " + getString(R.string.m));
            } else {
                distance = (float) (distance / 1000.0);
                totalDistance.setText(String.format("%.2f", distance) + " " + getString(R.string.km));
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates when the activity is destroyed, whether or not a ride is playing.
        if (myLocation != null)
            myLocation.stop();
    }

    @Override
    public void connectionSuspended(int i) {

    }

    @Override
    public void connectionFailed(ConnectionResult connectionResult) {

    }
}
