/*
 * Home screen of stacked buttons: a background-music toggle first, then one button per album. Each
 * button's tag holds its album, or null for the toggle. onClick branches on that tag and on
 * MusicService's static status to open album details, pause the music or start the service.
 */
package com.prilania.vtbhelpsleep.ui.mime.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prilania.vtbhelpsleep.R;
import com.prilania.vtbhelpsleep.entitys.HelpSleepEntity;
import com.prilania.vtbhelpsleep.entitys.MusicMyEntity;
import com.prilania.vtbhelpsleep.service.MusicService;
import com.prilania.vtbhelpsleep.ui.mime.helpSleepDetails.HelpSleepDetailsActivity;

import java.util.Arrays;

public class MainActivity extends Activity implements View.OnClickListener {

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        add(null);
        add(new HelpSleepEntity("雨夜", Arrays.asList(new MusicMyEntity("细雨", url(R.raw.rain)),
                new MusicMyEntity("雷雨", url(R.raw.storm))), R.drawable.bg_rain, R.drawable.title_rain));
        add(new HelpSleepEntity("海浪", Arrays.asList(new MusicMyEntity("潮汐", url(R.raw.tide)),
                new MusicMyEntity("浪花", url(R.raw.wave))), R.drawable.bg_sea, R.drawable.title_sea));
        setContentView(list);
    }

    private String url(int raw) {
        return "android.resource://" + getPackageName() + "/" + raw;
    }

    private void add(HelpSleepEntity album) {
        Button button = new Button(this);
        button.setText(album == null ? "背景音乐" : album.getName());
        button.setTag(album);
        button.setOnClickListener(this);
        list.addView(button);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The album travels as a Serializable extra under "details".
            startActivity(new Intent(this, HelpSleepDetailsActivity.class).putExtra("details", (HelpSleepEntity) v.getTag()));
        } else if (MusicService.getCurrent_status() == 0) {
            sendBroadcast(new Intent("MusicService.ACTTION_CONTROL").putExtra("command", 1));
        } else {
            startService(new Intent(this, MusicService.class).putExtra("url", url(R.raw.bgm)));
        }
    }
}
