/*
 * Streams a fixed list of 114 remote audio tracks. The screen has a scrolling title list,
 * play/pause, next/previous, five-second skip buttons, a seek bar with a time label, a banner ad
 * and an interstitial ad. onCreate wires every control, fills fullsongpath and starts mythread1,
 * which copies the player's position into the seek bar once a second; each progress change then
 * reaches update, which rewrites the time label. Track changes go through playSong, which reuses
 * the player, or the row-tap handler, which replaces it. Both end in prepareAsync, and
 * startWhenPrepared starts playback. The static mediaPlayer and currentSongIndex are the state
 * that the handlers and the thread share.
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

/**
 * Single activity holding both the player controls and the track list; every listener is an inner
 * class that reads and writes the fields below.
 */
public class MainActivity3 extends AppCompatActivity {
    /**
     * Its progress and max are both in milliseconds of the current track, so one value serves as
     * seek target, label input and thread position.
     */
    private SeekBar seekBar1;		
    private ImageButton Play;
    private ImageButton Next;
    private ImageButton Previous;
    private ImageButton Backward;
    private ImageButton Forward;		
    private TextView Tv_time1;
    /**
     * Last progress value seen by onProgressChanged; onStopTrackingTouch seeks to it, so it holds
     * where the user let go.
     */
    private int fprogress1;
    /**
     * This is static, so it is shared by every instance of this activity. Each onCreate releases
     * it and replaces it with a fresh player.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Set in onDestroy, so that this instance's mythread1 stops.
     */
    private volatile boolean destroyed;
    /**
     * Starts a track once prepareAsync has loaded it. The seek bar max is set to the duration in
     * milliseconds so that progress values can be passed straight to seekTo.
     */
    private MediaPlayer.OnPreparedListener startWhenPrepared = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            // A track that finishes loading after Back has closed the screen is not started.
            if (isFinishing()) {
                return;
            }
            player.start();
            // Set after start so the bar's range matches the new track; until the first track is
            // prepared the bar keeps its layout default.
            seekBar1.setMax(player.getDuration());
            Play.setImageResource(R.drawable.btn_pause);
        }
    };
    /**
     * Loaded by requestNewInterstitial and shown only when isLoaded reports true, from play, next,
     * previous and row taps.
     */
    InterstitialAd mInterstitialAd;
	/**
	 * The three parts are joined in onCreate and compared with the running package name; any
	 * mismatch makes onCreate throw before the views are looked up.
	 */
	String expectedPackagePrefix = "com.devon";
	String expectedPackageMiddle = "lian.qu";
	String expectedPackageSuffix = "ran2017";
    /**
     * The index in fullsongpath of the track last started by Next, Previous or a row tap.
     */
    private int currentSongIndex = 0 ;
    /**
     * Both skip steps are in milliseconds, so 5000 moves playback five seconds each tap.
     */
    private int seekForwardTime = 5000;
    private int seekBackwardTime = 5000;
    /**
     * Filled once in onCreate; its size sets the wrap points of Next and Previous and the
     * adapter's row count.
     */
    ArrayList<Song> fullsongpath = new ArrayList<Song>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main3);

	// Deliberately crash if the app runs under a different package name
	if(!getPackageName().equals(expectedPackagePrefix+expectedPackageMiddle+expectedPackageSuffix)) {String FailByte = null;FailByte.getBytes();}
      seekBar1 = findViewById(R.id.seekBar);
      Play = findViewById(R.id.play);
	  Next = findViewById(R.id.next);
	  Previous = findViewById(R.id.buck);
      Backward = findViewById(R.id.backward);
      Forward = findViewById(R.id.naxtward);
      Tv_time1 = findViewById(R.id.time);
      // A player left over from an earlier instance is released before the field is pointed at the
      // new one, so only one static player exists at a time.
      if (mediaPlayer != null) {
          mediaPlayer.release();
      }
      mediaPlayer = new MediaPlayer();

      // Create the adView 横幅广告
      AdView adView = findViewById(R.id.ads10);
      // The banner gets one request here and is not reloaded elsewhere in this activity.
      AdRequest adRequest = new AdRequest.Builder()
              .setRequestAgent("android_studio:ad_template").build();
      adView.loadAd(adRequest);

      mInterstitialAd = new InterstitialAd(this);
      mInterstitialAd.setAdUnitId(getString(R.string.ads12));

      // Reloading when the ad is closed means the next isLoaded check can succeed again after a
      // shown ad is dismissed.
      mInterstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdClosed() {
              requestNewInterstitial();
          }
      });

      // First interstitial load; until it finishes, isLoaded is false and the show calls below are
      // skipped.
      requestNewInterstitial();

      // OnClickListener
      Play.setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      // Toggles on the player's current state and swaps the icon
                                      // to match; the interstitial is offered only on the start
                                      // branch, never on pause.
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
                              }

      );

      Forward.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              int currentPosition = mediaPlayer.getCurrentPosition();
              // Clamps at the end: at 58000 ms of a 60000 ms track, 63000 exceeds the duration, so
              // it seeks to 60000 instead.
              if (currentPosition + seekForwardTime <= mediaPlayer.getDuration()) {
                  mediaPlayer.seekTo(currentPosition + seekForwardTime);
              } else {
                  mediaPlayer.seekTo(mediaPlayer.getDuration());
              }
          }
      });

      Backward.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              int currentPosition = mediaPlayer.getCurrentPosition();
              // Clamps at zero: at 3000 ms, 3000 minus 5000 is negative, so it seeks to 0.
              if (currentPosition - seekBackwardTime >= 0) {
                  mediaPlayer.seekTo(currentPosition - seekBackwardTime);
              }else{
                  mediaPlayer.seekTo(0);}
          }
      });

      Next.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Wraps past the last track: with 114 tracks, index 113 fails 113 < 113 and goes to
              // index 0; from any lower index it moves up by one.
              if (currentSongIndex < (fullsongpath.size()-1)) {
                  playSong(currentSongIndex + 1);
                  currentSongIndex = currentSongIndex + 1;
              } else {

                  playSong(0);
                  currentSongIndex = 0;
              }if (mInterstitialAd.isLoaded()) {
                  mInterstitialAd.show();
              }
          }
      });

      Previous.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              // Wraps before the first track: index 0 jumps to size minus one, 113 with the list
              // as filled below.
              if (currentSongIndex > 0) {
                  playSong(currentSongIndex - 1);
                  currentSongIndex = currentSongIndex - 1;
              } else {

                  playSong(fullsongpath.size() - 1);
                  currentSongIndex = fullsongpath.size() - 1;
              }if (mInterstitialAd.isLoaded()) {
                  mInterstitialAd.show();
              }
          }
      });

      // Index i holds the file numbered i+1, so list position, currentSongIndex and file number
      // stay aligned. Next and Previous rely on this list being filled in this order.
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/001.mp3","الفاتحة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/002.mp3","البقرة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/003.mp3","آل عمران"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/004.mp3","النساء"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/005.mp3","المائدة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/006.mp3","الأنعام"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/007.mp3","الأعراف"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/008.mp3","الأنفال"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/009.mp3","التوبة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/010.mp3","يونس"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/011.mp3","هود"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/012.mp3","يوسف"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/013.mp3","الرعد"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/014.mp3","إبراهيم"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/015.mp3","الحجر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/016.mp3","النحل"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/017.mp3","الإسراء"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/018.mp3","الكهف"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/019.mp3","مريم"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/020.mp3","طه"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/021.mp3","الأنبياء"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/022.mp3","الحج"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/023.mp3","المؤمنون"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/024.mp3","النّور"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/025.mp3","الفرقان"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/026.mp3","الشعراء"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/027.mp3","النّمل"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/028.mp3","القصص"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/029.mp3","العنكبوت"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/030.mp3","الرّوم"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/031.mp3","لقمان"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/032.mp3","السجدة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/033.mp3","الأحزاب"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/034.mp3","سبأ"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/035.mp3","فاطر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/036.mp3","يس"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/037.mp3","الصافات"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/038.mp3","ص"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/039.mp3","الزمر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/040.mp3","غافر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/041.mp3","فصّلت"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/042.mp3","الشورى"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/043.mp3","الزخرف"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/044.mp3","الدّخان"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/045.mp3","الجاثية"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/046.mp3","الأحقاف"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/047.mp3","محمد"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/048.mp3","الفتح"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/049.mp3","الحجرات"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/050.mp3","ق"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/051.mp3","الذاريات"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/052.mp3","الطور"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/053.mp3","النجم"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/054.mp3","القمر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/055.mp3","الرحمن"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/056.mp3","الواقعة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/057.mp3","الحديد"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/058.mp3","المجادلة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/059.mp3","الحشر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/060.mp3","الممتحنة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/061.mp3","الصف"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/062.mp3","الجمعة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/063.mp3","المنافقون"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/064.mp3","التغابن"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/065.mp3","الطلاق"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/066.mp3","التحريم"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/067.mp3","الملك"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/068.mp3","القلم"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/069.mp3","الحاقة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/070.mp3","المعارج"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/071.mp3","نوح"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/072.mp3","الجن"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/073.mp3","المزّمّل"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/074.mp3","المدّثر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/075.mp3","القيامة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/076.mp3","الإنسان"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/077.mp3","المرسلات"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/078.mp3","النبأ"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/079.mp3","النازعات"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/080.mp3","عبس"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/081.mp3","التكوير"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/082.mp3","الإنفطار"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/083.mp3","المطفّفين"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/084.mp3","الإنشقاق"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/085.mp3","البروج"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/086.mp3","الطارق"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/087.mp3","الأعلى"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/088.mp3","الغاشية"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/089.mp3","الفجر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/090.mp3","البلد"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/091.mp3","الشمس"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/092.mp3","الليل"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/093.mp3","الضحى"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/094.mp3","الشرح"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/095.mp3","التين"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/096.mp3","العلق"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/097.mp3","القدر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/098.mp3","البينة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/099.mp3","الزلزلة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/100.mp3","العاديات"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/101.mp3","القارعة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/102.mp3","التكاثر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/103.mp3","العصر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/104.mp3","الهمزة"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/105.mp3","الفيل"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/106.mp3","قريش"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/107.mp3","الماعون"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/108.mp3","الكوثر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/109.mp3","الكافرون"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/110.mp3","النصر"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/111.mp3","المسد"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/112.mp3","الإخلاص"));		
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/113.mp3","الفلق"));		
      // This is entry 113, the last; adding or removing rows here moves the wrap point used by
      // Next and Previous.
      fullsongpath.add(new Song("http://server11.mp3quran.net/sds/114.mp3","النّاس"));		



      // The adapter reads fullsongpath directly, so the list must be filled before it is set, as
      // done above.
      ListView ls = findViewById(R.id.listView);
      ls.setAdapter(new MyCustomAdapter1());
      ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
              // Plays the tapped row by replacing the player with a new one. currentSongIndex is
              // set to the row, so Next and Previous step on from it.
              currentSongIndex = position;
              try {
                  // The old player is stopped and released before a new one takes the shared
                  // field, which the seek bar thread reads on its next tick.
                  mediaPlayer.stop();
                  mediaPlayer.release();
                  mediaPlayer = new MediaPlayer();
                  mediaPlayer.setDataSource(fullsongpath.get(position).Path);
                  // The listener belongs to a player, so the new player needs it attached again or
                  // prepared tracks would never start.
                  mediaPlayer.setOnPreparedListener(startWhenPrepared);
                  mediaPlayer.prepareAsync();
                  if (mInterstitialAd.isLoaded()) {
                      mInterstitialAd.show();
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }

          }
      });



      // seekbar change event
      seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress ,boolean fromUser){
              // Fires for user drags and for the thread's setProgress calls alike, so the label
              // follows playback each second and follows the thumb while dragging.
              fprogress1 = progress ;
              update(progress);
          }
          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
          }
          @Override
          public void onStopTrackingTouch(SeekBar seekBar){
                // Seeking happens once, when the finger lifts, not on every progress step of a
                // drag.
                mediaPlayer.seekTo(fprogress1);
          }
      }
      );
      // Started once per onCreate; it stops only through the destroyed flag or a null player.
      mythread1 my = new mythread1();
      my.start();
  }
    private void requestNewInterstitial() {
        // Builds a request carrying the given test device string and loads it into the shared
        // interstitial; onCreate and onAdClosed both call this.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


  @Override
  protected void onDestroy() {
      super.onDestroy();
      // Tells this instance's mythread1 to leave its loop; the check runs after each sleep, so it
      // can post one more update up to a second later.
      destroyed = true;
  }

  /**
   * Moves the seek bar to the current playback position roughly once per second, until this
   * activity is destroyed.
   */
  class mythread1 extends Thread{
      public void run(){
          // The condition is checked once per pass, before the sleep, so a change takes effect on
          // the next pass.
          while(mediaPlayer != null && !destroyed){
              try{
                  Thread.sleep(1000);

              }catch(Exception e){

              }
              // setProgress has to run on the UI thread, so the update is posted to the seek bar
              // instead of being called here.
              seekBar1.post(new Runnable(){
                  @Override
                  public void run(){


                      // The field is read when the runnable runs, so after a row tap replaces the
                      // player it reads the new one.
                      seekBar1.setProgress(mediaPlayer.getCurrentPosition());

			

                  }
              });
          }
      }
  }


   /**
    * Formats a millisecond count as m:ss, or h:m:ss once an hour is reached, and writes it to the
    * time label. Seconds get a leading zero and minutes do not.
    */
   public void update(int milliseconds){
	   String finalTimerString = "";

           // Example 3725000 ms: hours 3725000/3600000 = 1; the remainder 125000 gives minutes
           // 125000/60000 = 2 and seconds 5000/1000 = 5, so the label reads 1:2:05.
           int  hours = milliseconds/(1000*60*60);
           int  minutes= (milliseconds%(1000*60*60))/(1000*60);
           int  seconds= ((milliseconds%(1000*60*60))%(1000*60)/1000);
           String secondsString = "";

    // Below one hour the hours part is dropped, so 65000 ms shows as 1:05.
    if (hours > 0) {
        finalTimerString = hours + ":";
    }

    // Only seconds are padded, giving 0:07 for 7000 ms rather than 0:7.
    if (seconds < 10) {
        secondsString = "0" + seconds;
    } else {
        secondsString = "" + seconds;
    }

    finalTimerString = finalTimerString + minutes + ":" + secondsString;
 Tv_time1.setText(finalTimerString);
     

   }


    public void timeControl(View view){
        // Counts down from the progress, which is in milliseconds, in one-second ticks. Each tick
        // passes the remaining milliseconds to update.
        new CountDownTimer(seekBar1.getProgress(), 1000) {

            // The cast is safe in range because the countdown began from an int progress value.
            public void onTick(long millisUntilFinished){
                update((int)millisUntilFinished);
            }
            // Nothing runs at the end, so the label keeps the value from the last tick.
            public void onFinish() {
            }

        }.start();
    }

    /**
     * Loads the track at songIndex without blocking; startWhenPrepared starts it once it is
     * prepared. Errors are only printed, so the player can be left unprepared and the caller's
     * index change still happens.
     */
    public void playSong(int songIndex){
        try
        {
            // reset returns the same player to its idle state so a new data source can be set,
            // unlike the row tap, which builds a new player.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fullsongpath.get(songIndex).Path);
            // Attached again on each call; only this listener starts playback and sets the seek
            // bar max once the track is prepared.
            mediaPlayer.setOnPreparedListener(startWhenPrepared);
            mediaPlayer.prepareAsync();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Supplies one row per entry of fullsongpath, showing only its title; a tapped row's position
     * is used directly as the list index.
     */
    private class MyCustomAdapter1 extends BaseAdapter {
        @Override
        public int getCount() {
            // Rows track the list's size at each call, so the list shows as many rows as
            // fullsongpath holds.
            return fullsongpath.size();
        }

        @Override
        public String getItem(int i) {
            // No row object is returned; the click handler looks up fullsongpath by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // A new row is inflated on each call, and convertView is not reused.
            View myView = getLayoutInflater().inflate(R.layout.row, null);
            Song s = fullsongpath.get(i);
            TextView textView = myView.findViewById(R.id.textView);
            textView.setText(s.Titles);
            return myView;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pauses audio that is playing and closes the screen; onDestroy does not release the
        // static player, so this pause is what silences it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mediaPlayer.isPlaying() && mediaPlayer != null) {
                mediaPlayer.pause();

            }
            // Once finishing, startWhenPrepared skips a track that is still loading, so audio does
            // not start after the screen is gone.
            finish();
        }
        // The super call still runs after finish, so the default Back handling also applies.
        return super.onKeyDown(keyCode, event);
    }

}
