/*
 * Streams a fixed list of 114 remote MP3 tracks through one shared MediaPlayer, showing their
 * titles in a list with banner and interstitial ads around them. A row tap replaces the player,
 * while Next and Previous reuse it through playSong. All three load asynchronously and rely on
 * startWhenPrepared to start playback, set the seek bar range and switch the play icon. A
 * background thread copies the player position into the seek bar once a second, and every progress
 * change is shown as a time label by update. currentSongIndex ties the list row, the Next and
 * Previous wrap-around and the entries of fullsongpath together.
 */
package com.torvifen.quran2017;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity5 extends AppCompatActivity {

    private SeekBar seekBar1;
    private ImageButton Play;
    private ImageButton Next;
    private ImageButton Previous;
    private TextView Tv_time1;
    private ImageButton Backward;
    private ImageButton Forward;
    /**
     * Last progress reported by the seek bar, in milliseconds. onStopTrackingTouch seeks to it, so
     * a drag moves playback only when the finger lifts, not at every intermediate position.
     */
    private int fprogress1;

    /**
     * Shown, when an ad has loaded, after Play resumes, after Next or Previous, and after a row
     * tap. The listener set in onCreate loads a replacement each time one is closed.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Static, so the same player is shared with the progress thread and across instances of this
     * screen. The list click and onCreate release it and replace it with a new instance.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Set in onDestroy, so that this instance's mythread1 stops.
     */
    private volatile boolean destroyed;
    /**
     * Starts a track once prepareAsync has loaded it. The seek bar max is the duration in
     * milliseconds, so progress values are positions in milliseconds, which update() and seekTo
     * expect.
     */
    private MediaPlayer.OnPreparedListener startWhenPrepared = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            // A track that finishes loading after Back has closed the screen is not started.
            if (isFinishing()) {
                return;
            }
            player.start();
            seekBar1.setMax(player.getDuration());
            Play.setImageResource(R.drawable.btn_pause);
        }
    };
    /**
     * The three parts are joined in this order in onCreate and compared with the running package
     * name.
     */
    String packagePrefix="com.devon";
    String packageMiddle="lian.qu";
    String packageSuffix="ran2017";
    /**
     * Index into fullsongpath. Next and Previous read and update it, and a row tap sets it.
     */
    private int currentSongIndex = 0;
    /**
     * Step sizes in milliseconds for Forward and Backward, so each press moves playback by 5
     * seconds.
     */
    private int seekForwardTime = 5000;
    private int seekBackwardTime = 5000;

    /**
     * Filled in onCreate before the list adapter is attached. The adapter, Next, Previous and row
     * taps all read it by index, so its order decides what each row and index plays.
     */
    ArrayList<Song> fullsongpath=new ArrayList<Song>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_main5);
        // Deliberately crash when running under a different package name
        if(getPackageName().compareTo(packagePrefix+packageMiddle+packageSuffix)!=0)
        {
            // Dereferencing null throws a NullPointerException here, so onCreate stops before any
            // view, player or listener is set up.
            String aa=null;
            aa.getBytes();
        }

        seekBar1 = findViewById(R.id.seekBar);
        Play = findViewById(R.id.play);
        Next = findViewById(R.id.next);
        Previous = findViewById(R.id.buck);
        Tv_time1 = findViewById(R.id.time);
        Backward = findViewById(R.id.backward);
        Forward = findViewById(R.id.naxtward);

        // The field is static, so a player left by an earlier instance of this screen may still be
        // playing. Releasing it stops that audio and frees it before the field is overwritten.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The new player has no data source until a row tap, Next or Previous gives it one.
        mediaPlayer = new MediaPlayer();


        AdView mAdView = findViewById(R.id.ads10);
        // The banner gets its own request, independent of the interstitial requests made by
        // requestNewInterstitial.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads12));
        // Loading again on close means an ad is usually ready by the next Play, Next, Previous or
        // row tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // The first interstitial load starts here, so isLoaded can be true by the time the user
        // first acts.
        requestNewInterstitial();

        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play toggles the state: a playing track is paused and shows the play icon, while
                // any other state calls start and shows the pause icon. The interstitial is
                // offered only when resuming.
                if (mediaPlayer.isPlaying()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        Play.setImageResource(R.drawable.btn_play);
                    }
                } else {
                    if (mediaPlayer != null) {

                        mediaPlayer.start();
                        Play.setImageResource(R.drawable.btn_pause);

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }


                    }
                }
            }
        });

        Forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamped to the duration. At 118000 ms of a 120000 ms track, 118000 + 5000 =
                // 123000 exceeds 120000, so the seek goes to 120000.
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (currentPosition + seekForwardTime <= mediaPlayer.getDuration()) {
                    mediaPlayer.seekTo(currentPosition + seekForwardTime);
                } else {
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
            }
        });

        Backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamped at zero. At 3000 ms, 3000 - 5000 = -2000 is below 0, so the seek goes to
                // 0.
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (currentPosition - seekBackwardTime >= 0) {
                    mediaPlayer.seekTo(currentPosition - seekBackwardTime);
                } else {
                    mediaPlayer.seekTo(0);
                }
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last index wraps to 0. With the 114 entries below, index 113 goes to 0.
                if(currentSongIndex < (fullsongpath.size() - 1)){
                    // playSong gets the new index before currentSongIndex is updated. Both use the
                    // same value, so the stored index matches the track being loaded.
                    playSong(currentSongIndex + 1);
                    currentSongIndex = currentSongIndex + 1;
                }else{

                    playSong(0);
                    currentSongIndex = 0;
                }
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 wraps to the last entry. With 114 entries, Previous on index 0 loads
                // index 113.
                if(currentSongIndex > 0){
                    playSong(currentSongIndex - 1);
                    currentSongIndex = currentSongIndex - 1;
                }else{
                    playSong(fullsongpath.size() - 1);
                    currentSongIndex = fullsongpath.size() - 1;
                }
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        // Index i holds the file numbered i+1, so list position, currentSongIndex and file number
        // stay aligned.
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/001.mp3", "الفاتحة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/002.mp3", "البقرة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/003.mp3", "آل عمران"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/004.mp3", "النساء"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/005.mp3", "المائدة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/006.mp3", "الأنعام"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/007.mp3", "الأعراف"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/008.mp3", "الأنفال"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/009.mp3", "التوبة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/010.mp3", "يونس"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/011.mp3", "هود"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/012.mp3", "يوسف"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/013.mp3", "الرعد"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/014.mp3", "إبراهيم"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/015.mp3", "الحجر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/016.mp3", "النحل"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/017.mp3", "الإسراء"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/018.mp3", "الكهف"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/019.mp3", "مريم"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/020.mp3", "طه"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/021.mp3", "الأنبياء"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/022.mp3", "الحج"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/023.mp3", "المؤمنون"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/024.mp3", "النّور"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/025.mp3", "الفرقان"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/026.mp3", "الشعراء"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/027.mp3", "النّمل"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/028.mp3", "القصص"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/029.mp3", "العنكبوت"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/030.mp3", "الرّوم"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/031.mp3", "لقمان"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/032.mp3", "السجدة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/033.mp3", "الأحزاب"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/034.mp3", "سبأ"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/035.mp3", "فاطر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/036.mp3", "يس"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/037.mp3", "الصافات"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/038.mp3", "ص"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/039.mp3", "الزمر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/040.mp3", "غافر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/041.mp3", "فصّلت"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/042.mp3", "الشورى"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/043.mp3", "الزخرف"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/044.mp3", "الدّخان"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/045.mp3", "الجاثية"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/046.mp3", "الأحقاف"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/047.mp3", "محمد"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/048.mp3", "الفتح"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/049.mp3", "الحجرات"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/050.mp3", "ق"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/051.mp3", "الذاريات"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/052.mp3", "الطور"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/053.mp3", "النجم"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/054.mp3", "القمر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/055.mp3", "الرحمن"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/056.mp3", "الواقعة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/057.mp3", "الحديد"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/058.mp3", "المجادلة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/059.mp3", "الحشر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/060.mp3", "الممتحنة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/061.mp3", "الصف"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/062.mp3", "الجمعة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/063.mp3", "المنافقون"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/064.mp3", "التغابن"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/065.mp3", "الطلاق"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/066.mp3", "التحريم"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/067.mp3", "الملك"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/068.mp3", "القلم"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/069.mp3", "الحاقة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/070.mp3", "المعارج"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/071.mp3", "نوح"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/072.mp3", "الجن"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/073.mp3", "المزّمّل"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/074.mp3", "المدّثر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/075.mp3", "القيامة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/076.mp3", "الإنسان"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/077.mp3", "المرسلات"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/078.mp3", "النبأ"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/079.mp3", "النازعات"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/080.mp3", "عبس"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/081.mp3", "التكوير"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/082.mp3", "الإنفطار"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/083.mp3", "المطفّفين"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/084.mp3", "الإنشقاق"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/085.mp3", "البروج"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/086.mp3", "الطارق"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/087.mp3", "الأعلى"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/088.mp3", "الغاشية"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/089.mp3", "الفجر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/090.mp3", "البلد"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/091.mp3", "الشمس"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/092.mp3", "الليل"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/093.mp3", "الضحى"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/094.mp3", "الشرح"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/095.mp3", "التين"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/096.mp3", "العلق"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/097.mp3", "القدر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/098.mp3", "البينة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/099.mp3", "الزلزلة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/100.mp3", "العاديات"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/101.mp3", "القارعة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/102.mp3", "التكاثر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/103.mp3", "العصر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/104.mp3", "الهمزة"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/105.mp3", "الفيل"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/106.mp3", "قريش"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/107.mp3", "الماعون"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/108.mp3", "الكوثر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/109.mp3", "الكافرون"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/110.mp3", "النصر"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/111.mp3", "المسد"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/112.mp3", "الإخلاص"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/113.mp3", "الفلق"));
        fullsongpath.add(new Song("http://server8.mp3quran.net/afs/114.mp3", "النّاس"));

        ListView ls=findViewById(R.id.listView);
        // The adapter reads fullsongpath, which is filled just above, so the list shows all 114
        // titles on its first layout.
        ls.setAdapter(new MyCustomAdapter1());
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Next and Previous step on from the tapped row.
                currentSongIndex = position;
                try {
                    // The old player is stopped and released before being replaced, so its audio
                    // does not overlap with the new track. A fresh MediaPlayer is already Idle, so
                    // no reset is needed before setDataSource.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    // Path is the stream address of the tapped entry. position comes from the
                    // adapter, so it is always within the list size.
                    mediaPlayer.setDataSource(fullsongpath.get(position).Path);
                    // prepareAsync() does not block the UI thread. startWhenPrepared starts the
                    // track once the stream is ready.
                    mediaPlayer.setOnPreparedListener(startWhenPrepared);
                    mediaPlayer.prepareAsync();



                    // The ad is offered while the track is still loading, independently of whether
                    // preparation later succeeds.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                }
                catch(Exception e){
                    // Any exception from stop, release, setDataSource or prepareAsync is printed,
                    // and nothing else is done for that tap.
                    e.printStackTrace();
                }

            }
        });

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                // This fires both for user drags and for setProgress calls posted by mythread1, so
                // the time label follows playback as well as the finger.
                fprogress1=progress;
                update(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar){

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar){
                // Seeking only on release avoids a seek for every progress step during the drag.
                mediaPlayer.seekTo(fprogress1);
            }
        });

        // The thread is started only after seekBar1 has been found, because it posts updates to
        // that view.
        mythread1 my=new mythread1();
        my.start();
    }

    /**
     * Builds an interstitial request marked with a test device identifier and starts loading it
     * into mInterstitialAd. It is called once in onCreate and again after each ad is closed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID") //test
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Formats a position in milliseconds as minutes:seconds, with hours in front when there is at
     * least one. Minutes are not zero-padded, but seconds are. For example, 3723000 gives 1 hour,
     * a remainder of 123000 gives 2 minutes, and 3000 gives 3 seconds, for "1:2:03". 65000 gives
     * "1:05".
     */
    public void update(int milliseconds){
        String finalTimerString = "";
        String minutesString;
        String secondsString;

        int hours = milliseconds / (1000*60*60);
        int minutes = (milliseconds % (1000*60*60)) / (1000*60);
        // Seconds are taken from what is left after removing whole hours and whole minutes, then
        // truncated by integer division, so 1999 ms shows as one second.
        int seconds = ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // It writes to a view, so it must run on the UI thread. Both the seek bar listener and
        // CountDownTimer ticks call it there.
        Tv_time1.setText(finalTimerString);
    }

    /**
     * Counts the label down from the seek bar's current progress, one tick per second, without
     * touching the player. With a progress of 0, the timer has nothing to count, and onFinish
     * leaves the label unchanged.
     */
    public void timeControl(View v) {
        // The progress and each tick's remaining time are in milliseconds, as update expects.
        new CountDownTimer(seekBar1.getProgress(), 1000) {

            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                update((int) millisUntilFinished);
            }
        }.start();
    }

    /**
     * Loads the track at songIndex into the existing player, which must already exist from
     * onCreate. Only the three caught exceptions are handled, so an index outside 0 to size - 1
     * would propagate from fullsongpath.get. Next and Previous keep the index in range through
     * their wrap-around.
     */
    public void playSong(int songIndex){
        try {

            // reset returns the player to Idle from any state, which setDataSource requires when a
            // track was already set.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fullsongpath.get(songIndex).Path);
            // startWhenPrepared runs only when loading succeeds. On a caught exception, the icon
            // keeps its previous state.
            mediaPlayer.setOnPreparedListener(startWhenPrepared);
            // Playback does not start here. It starts later in startWhenPrepared, on the main
            // thread, once the stream is ready.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back pauses a playing track before finishing, so audio does not continue after the
            // screen closes. A track still loading is kept from starting by the isFinishing check
            // in startWhenPrepared.
            case KeyEvent.KEYCODE_BACK:
                if (mediaPlayer.isPlaying()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                }
                finish();
        }
        // Every key, Back included, is also passed to the superclass, so its default handling
        // still runs after the pause and finish.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Supplies one row per fullsongpath entry, so list positions equal indexes into fullsongpath.
     * getItemId returns the position itself, and getView inflates a new row layout on each call.
     */
    private class MyCustomAdapter1 extends BaseAdapter
    {
        @Override
        public int getCount() {
            return fullsongpath.size();
        }

        @Override
        public String getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View myView =getLayoutInflater().inflate(R.layout.row, null);

            // The row shows only Titles, and the matching Path is looked up again by position when
            // the row is tapped.
            Song s=fullsongpath.get(position);

            TextView tx=myView.findViewById(R.id.textView);
            tx.setText(s.Titles);

            return myView;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is not released here. The next onCreate releases any player left behind,
        // because the field is static.
        destroyed = true;
    }

    /**
     * Runs off the UI thread and keeps seekBar1 following playback. It stops at the next loop
     * check after destroyed is set, which can be up to one sleep later.
     */
    class mythread1 extends Thread {
        @Override
        public void run() {
            // Polls once a second, until this activity is destroyed.
            while (mediaPlayer!=null && !destroyed) {


                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                // setProgress changes a view, so it is posted to the UI thread through seekBar1
                // instead of being called from this thread.
                seekBar1.post(new Runnable() {
                    @Override
                    public void run() {
                        // The position is in milliseconds, matching the maximum set in
                        // startWhenPrepared, so the thumb sits at the right fraction of the track.
                        // This also triggers onProgressChanged, which refreshes the time label.
                        seekBar1.setProgress(mediaPlayer.getCurrentPosition());
                    }
                });
            }
        }
    }
}
