/*
 * Store-links screen: onCreate binds seven buttons and gives each a listener holding this
 * activity. Five of those listeners, for DroidMaster, Measurement, BatterySaver, Hardware and
 * Processor, pass a fixed package name to openStorePage, so the store address format is built only
 * there.
 */
package com.evrerex.hibernatemyapps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainFragmentAbout extends Activity {
    private Button firstAppButton, secondAppButton, droidMasterButton, batterySaverButton,measurementButton, processorButton, hardwareButton;
    private ImageView logoImage;
    private TextView titleText;
    int clickCount = 0;

    /**
     * Tries the market scheme first; when no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same id opens as a web page instead. For p set to
     * "com.evrerex.measurement" both URIs end in "details?id=com.evrerex.measurement".
     */
    final void openStorePage(String p)
    {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + p)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id="
                            + p)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about);
        firstAppButton = (Button) findViewById(R.id.button2);
        secondAppButton = (Button) findViewById(R.id.button3);
        measurementButton = (Button) findViewById(R.id.button8);
        droidMasterButton = (Button) findViewById(R.id.button5);
        batterySaverButton = (Button) findViewById(R.id.button6);
        processorButton = (Button) findViewById(R.id.button7);
        titleText = (TextView) findViewById(R.id.textView7);
        logoImage = (ImageView) findViewById(R.id.imm);
        hardwareButton = (Button) findViewById(R.id.button4);
        // Each listener keeps a final reference to this activity, so its clicks call openStorePage
        // on it.
        firstAppButton.setOnClickListener(new FirstAppClickListener(this));

        secondAppButton.setOnClickListener(new SecondAppClickListener(this));

        droidMasterButton.setOnClickListener(new DroidMasterClickListener(this));

        measurementButton.setOnClickListener(new MeasurementClickListener(this));

        batterySaverButton.setOnClickListener(new BatterySaverClickListener(this));

        hardwareButton.setOnClickListener(new HardwareClickListener(this));

        processorButton.setOnClickListener(new ProcessorClickListener(this));
    }

}
