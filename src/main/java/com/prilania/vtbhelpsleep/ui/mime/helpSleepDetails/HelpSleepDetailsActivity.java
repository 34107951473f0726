/*
 * Shows the tracks of one sleep-aid entry, received in the launching intent, and plays them in
 * place through a MediaPlayerUtil. initView fills the header from the entity and binds its list to
 * a MusicMyAdapter, and bindEvent needs that adapter to exist. Both the play-all button and row
 * taps go through a VTBEventMgr common event before they reach startAll. The adapter's selected
 * index (setSe/getSe) marks the current track, and isAll decides whether finishing a track moves
 * on to the next row. onDestroy stops the player.
 */
package com.prilania.vtbhelpsleep.ui.mime.helpSleepDetails;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.LogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbhelpsleep.R;
import com.prilania.vtbhelpsleep.entitys.HelpSleepEntity;
import com.prilania.vtbhelpsleep.entitys.MusicMyEntity;
import com.prilania.vtbhelpsleep.service.MusicService;
import com.prilania.vtbhelpsleep.ui.adapter.MusicMyAdapter;
import com.prilania.vtbhelpsleep.utils.MediaPlayerUtil;

import java.util.List;

public class HelpSleepDetailsActivity extends WrapperBaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Its selected index is the playing row, and it is set to -1 after a pause, so it is both the
     * list highlight and the playback cursor.
     */
    private MusicMyAdapter adapter;
    private List<MusicMyEntity> adaList;
    private MediaPlayerUtil playerUtil;
    /**
     * Set to true by the play-all button and to false by a row tap. The completion listener reads
     * it to decide whether to move on to the next track.
     */
    private boolean isAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpsleep);
    }

    @Override
    public void initView() {
        HelpSleepEntity entity = (HelpSleepEntity) getIntent().getSerializableExtra("details");

        initToolBar("");
        getTopicTitle().setTextColor(getResources().getColor(R.color.white));
        setToolBarBg(null);
        tvName.setText(entity.getName());
        // The count comes from the list size, so an entry with 5 tracks shows "共5首".
        tvCount.setText("共" + entity.getList().size() + "首");
        ivBg.setImageResource(entity.getBgID());
        ivTitle.setImageResource(entity.getTitleID());
        adaList = entity.getList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new MusicMyAdapter(mContext, adaList, R.layout.item_musicmy);
        recycler.setAdapter(adapter);

        // startAll takes its first-start branch only while playerIsNull() reports true for this
        // instance.
        playerUtil = new MediaPlayerUtil(null);

        VTBEventMgr.getInstance().statEventBanner(this, container);
    }

    @Override
    public void bindEvent() {
        tvPlay.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped row plays on its own, without moving on to the next row.
                isAll = false;

                VTBEventMgr.getInstance().statEventCommon(HelpSleepDetailsActivity.this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        // Playback starts only once the event reports finished, and not directly
                        // from the tap.
                        startAll(position);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_play) {
            isAll = true;

            VTBEventMgr.getInstance().statEventCommon(HelpSleepDetailsActivity.this, new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    // Play-all always starts at row 0 and keeps moving on until the list ends.
                    startAll(0);
                }
            });
        }
    }

    /**
     * First start: prepares and plays the url at position. Later calls toggle or switch tracks.
     * Trace with 3 tracks and play-all: row 0 plays; on completion 0+1<3, so the selection becomes
     * 1 and startAll(1) runs. Position equals the selection and nothing is playing, so next()
     * loads row 1. After row 2, 3<3 fails and playback stops.
     */
    private void startAll(int position) {
        if (playerUtil.playerIsNull()) {
            // Asks MusicService to stop its own playback before this screen starts a track.
            sendBroadcastOnCommand();

            adapter.setSe(position);
            playerUtil.startMusic(adaList.get(position).getMp3_url(), new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Playback starts only after the player reports it is prepared.
                    playerUtil.rePlayMusic();
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (!isAll) return;

                    if (adapter.getSe() + 1 < adaList.size()) {
                        adapter.setSe(adapter.getSe() + 1);
                        startAll(adapter.getSe());
                    }
                }
            });
        } else {
            // Tapping the selected row while it plays pauses it and clears the selection to -1. A
            // later tap on that row then differs from -1 and reloads the track through next().
            if (position == adapter.getSe()) {
                if (playerUtil.isPlaying()) {
                    adapter.setSe(-1);
                    playerUtil.pauseMusic();
                } else {
                    playerUtil.next(adaList.get(position).getMp3_url());
                    adapter.setSe(position);
                }
            } else {
                playerUtil.next(adaList.get(position).getMp3_url());
                adapter.setSe(position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerUtil.stopMusic();
    }

    private void sendBroadcastOnCommand() {
        // Broadcasts only when MusicService reports status 0; any other status returns with no
        // broadcast.
        if (MusicService.getCurrent_status() != 0) return;

        LogUtil.e("-----------------", "暂停播放");
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", 1);
        sendBroadcast(intent);
    }
}
