/*
 * Streams a fixed list of remote audio tracks through one static MediaPlayer and shows progress,
 * elapsed time and a track list. onCreate finds the views, replaces any player left from an
 * earlier instance, wires the buttons, fills fullsongpath, sets up the list adapter and then
 * starts mythread1. Tapping a row, Next or Previous hands a URL to the player with prepareAsync,
 * and startWhenPrepared starts playback once it has loaded. mythread1 pushes the play position
 * into the seek bar about once a second, and the seek bar's change listener turns that into the
 * time label. Interstitial ads are shown on Play, Next, Previous and row taps whenever one is
 * loaded.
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
 * Plays a fixed list of remote recitations through one shared MediaPlayer. A track's position in
 * fullsongpath is the index used by Next, Previous and the list rows.
 */
public class MainActivity4 extends AppCompatActivity {
	
	/**
	 * Its range is the track length in milliseconds once onPrepared sets the max, so progress
	 * values are play positions that can be passed straight to seekTo.
	 */
	private SeekBar seekBar1;
	/**
	 * The last progress reported by onProgressChanged, whether it came from a drag or from
	 * mythread1's setProgress. onStopTrackingTouch seeks to it.
	 */
	private int fprogress1;
	private ImageButton Play,Next,Backward,Forward,Previous;
	String packageNamePart1="com.devon";
	String packageNamePart2="lian.qu";
	String packageNamePart3="ran2017";
	/**
	 * Static, so it outlives a single activity instance. onCreate releases whatever an earlier
	 * instance left here before making a fresh player, and the list tap replaces it with a new
	 * object.
	 */
	private static MediaPlayer mp;
	/**
	 * Set in onDestroy, so that this instance's mythread1 stops.
	 */
	private volatile boolean destroyed;
	/**
	 * Starts a track once prepareAsync has loaded it, and resets the seek bar range to its length
	 * so progress updates line up with it.
	 */
	private MediaPlayer.OnPreparedListener startWhenPrepared = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer player) {
			// A track that finishes loading after Back has closed the screen is not started.
			if(isFinishing()){
				return;
			}
			player.start();
			seekBar1.setMax(player.getDuration());
			Play.setImageResource(R.drawable.btn_pause);
		}
	};
	/**
	 * Index into fullsongpath of the track last chosen. Next and Previous step from it, and a row
	 * tap overwrites it with the tapped position.
	 */
	private int currentSongIndex = 0;
	private TextView Tv_time1;
	/**
	 * Both steps are 5000 ms, so each Forward or Backward press moves five seconds.
	 */
	private int seekForwardTime = 5000, seekBackwardTime = 5000;
	ArrayList<Song> fullsongpath = new ArrayList<Song>();
	/**
	 * Reloaded by requestNewInterstitial at startup and again after each close, so a later Play,
	 * Next, Previous or row tap can show a fresh ad.
	 */
	InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main4);
		// deliberately crashes when running under a different package name
		if(getPackageName().compareTo(packageNamePart1+packageNamePart2+packageNamePart3)==0)
		{
			
		}
		else
		{
			String error =null;
			error.getBytes();
		}


		seekBar1 = findViewById(R.id.seekBar);
		Play = findViewById(R.id.play);
		Next = findViewById(R.id.next);
		Previous = findViewById(R.id.buck);
		Tv_time1 = findViewById(R.id.time);
		Backward = findViewById(R.id.backward);
		Forward = findViewById(R.id.naxtward);
		// Without this release, a player started by an earlier instance would keep its resources
		// and could keep playing after the new one replaces it.
		if(mp != null){
			mp.release();
		}
		// This player has no data source yet. A track is only loaded once a row, Next or Previous
		// is used.
		mp = new MediaPlayer();
		AdView mAdView = findViewById(R.id.ads15);
		AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ads12));
		// Loading again on close is needed because an interstitial can only be shown once per
		// load.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();


		Play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Toggles playback. A playing track is paused and the icon goes back to play.
				// Otherwise playback resumes, the pause icon is shown and a loaded interstitial
				// appears.
				if(mp.isPlaying()){
					if(mp != null){

						mp.pause();
						// Changing button image to play button
						Play.setImageResource(R.drawable.btn_play);
					}
				}else{
					if(mp != null){
						mp.start();
						Play.setImageResource(R.drawable.btn_pause);
						if(mInterstitialAd.isLoaded()){
							mInterstitialAd.show();
						}
					}
				}

			}
		});



		Forward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// get current song position
				int currentPosition = mp.getCurrentPosition();
				// check if seekForward time is lesser than song duration
				if(currentPosition + seekForwardTime <= mp.getDuration()){
					// forward song
					mp.seekTo(currentPosition + seekForwardTime);
				}else{
					mp.seekTo(mp.getDuration());
				}
			}
		});

		Backward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// get current song position
				int currentPosition = mp.getCurrentPosition();
				// check if seekBackward time is greater than 0 sec
				if(currentPosition - seekBackwardTime >= 0){
					// rewind song
					mp.seekTo(currentPosition - seekBackwardTime);
				}else{
					mp.seekTo(0);
				}

			}
		});

		Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Wraps at the end of the list. With the 114 entries added below, index 113 moves
				// to 0, and any lower index moves up by one.
				if(currentSongIndex < (fullsongpath.size() - 1)){
					playSong(currentSongIndex + 1);
					currentSongIndex = currentSongIndex + 1;
				}else{
					playSong(0);
					currentSongIndex = 0;
				}
				if(mInterstitialAd.isLoaded()){
					mInterstitialAd.show();
				}


			}
		});

		Previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Wraps at the start. From index 0 it jumps to size - 1, which is 113 for the 114
				// entries below.
				if(currentSongIndex > 0){
					playSong(currentSongIndex - 1);
					currentSongIndex = currentSongIndex - 1;
				}else{
					// play last song
					playSong(fullsongpath.size() - 1);
					currentSongIndex = fullsongpath.size() - 1;
				}
				if(mInterstitialAd.isLoaded()){
					mInterstitialAd.show();
				}
			}
		});


		// The order of these entries sets every index. Inserting or removing one shifts what Next,
		// Previous and each list row play.
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/001.mp3","الفاتحة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/002.mp3","البقرة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/003.mp3","آل عمران"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/004.mp3","النساء"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/005.mp3","المائدة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/006.mp3","الأنعام"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/007.mp3","الأعراف"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/008.mp3","الأنفال"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/009.mp3","التوبة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/010.mp3","يونس"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/011.mp3","هود"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/012.mp3","يوسف"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/013.mp3","الرعد"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/014.mp3","إبراهيم"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/015.mp3","الحجر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/016.mp3","النحل"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/017.mp3","الإسراء"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/018.mp3","الكهف"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/019.mp3","مريم"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/020.mp3","طه"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/021.mp3","الأنبياء"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/022.mp3","الحج"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/023.mp3","المؤمنون"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/024.mp3","النّور"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/025.mp3","الفرقان"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/026.mp3","الشعراء"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/027.mp3","النّمل"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/028.mp3","القصص"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/029.mp3","العنكبوت"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/030.mp3","الرّوم"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/031.mp3","لقمان"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/032.mp3","السجدة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/033.mp3","الأحزاب"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/034.mp3","سبأ"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/035.mp3","فاطر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/036.mp3","يس"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/037.mp3","الصافات"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/038.mp3","ص"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/039.mp3","الزمر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/040.mp3","غافر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/041.mp3","فصّلت"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/042.mp3","الشورى"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/043.mp3","الزخرف"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/044.mp3","الدّخان"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/045.mp3","الجاثية"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/046.mp3","الأحقاف"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/047.mp3","محمد"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/048.mp3","الفتح"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/049.mp3","الحجرات"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/050.mp3","ق"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/051.mp3","الذاريات"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/052.mp3","الطور"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/053.mp3","النجم"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/054.mp3","القمر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/055.mp3","الرحمن"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/056.mp3","الواقعة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/057.mp3","الحديد"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/058.mp3","المجادلة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/059.mp3","الحشر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/060.mp3","الممتحنة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/061.mp3","الصف"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/062.mp3","الجمعة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/063.mp3","المنافقون"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/064.mp3","التغابن"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/065.mp3","الطلاق"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/066.mp3","التحريم"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/067.mp3","الملك"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/068.mp3","القلم"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/069.mp3","الحاقة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/070.mp3","المعارج"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/071.mp3","نوح"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/072.mp3","الجن"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/073.mp3","المزّمّل"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/074.mp3","المدّثر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/075.mp3","القيامة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/076.mp3","الإنسان"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/077.mp3","المرسلات"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/078.mp3","النبأ"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/079.mp3","النازعات"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/080.mp3","عبس"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/081.mp3","التكوير"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/082.mp3","الإنفطار"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/083.mp3","المطفّفين"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/084.mp3","الإنشقاق"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/085.mp3","البروج"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/086.mp3","الطارق"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/087.mp3","الأعلى"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/088.mp3","الغاشية"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/089.mp3","الفجر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/090.mp3","البلد"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/091.mp3","الشمس"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/092.mp3","الليل"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/093.mp3","الضحى"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/094.mp3","الشرح"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/095.mp3","التين"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/096.mp3","العلق"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/097.mp3","القدر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/098.mp3","البينة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/099.mp3","الزلزلة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/100.mp3","العاديات"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/101.mp3","القارعة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/102.mp3","التكاثر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/103.mp3","العصر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/104.mp3","الهمزة"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/105.mp3","الفيل"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/106.mp3","قريش"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/107.mp3","الماعون"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/108.mp3","الكوثر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/109.mp3","الكافرون"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/110.mp3","النصر"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/111.mp3","المسد"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/112.mp3","الإخلاص"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/113.mp3","الفلق"));
		fullsongpath.add(new Song("http://server7.mp3quran.net/basit/114.mp3","النّاس"));




		// The adapter reads fullsongpath on demand, so the list must already be filled when the
		// adapter is set here.
		ListView ls = findViewById(R.id.listView);
		ls.setAdapter(new MyCustomAdapter1());
		ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each tap stops and releases the old player and builds a new one. prepareAsync()
				// loads the remote stream without blocking the UI thread, and startWhenPrepared
				// starts it. Any failure is printed and leaves nothing playing. Next and
				// Previous step on from the tapped row.
				currentSongIndex = position;
				try {
					mp.stop();
					mp.release();
					mp = new MediaPlayer();
					// The data source is the remote URL itself, so the track is streamed rather
					// than read from local storage.
					mp.setDataSource(fullsongpath.get(position).Path);
					mp.setOnPreparedListener(startWhenPrepared);
					mp.prepareAsync();
					if(mInterstitialAd.isLoaded()){
						mInterstitialAd.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeking happens only when the finger lifts. Programmatic setProgress calls from
				// mythread1 never reach this method, so they do not seek.
				mp.seekTo(fprogress1);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				// Also fires for mythread1's setProgress, so the time label follows playback every
				// second as well as during a drag.
				fprogress1 = progress;
				update(progress);
			}
		});
		// Started last, after seekBar1 is assigned, because the thread's posted runnables use it.
		mythread1 my = new mythread1();
		my.start();
	}
	/**
	 * Builds a request marked for a test device and loads it into the interstitial. It is called
	 * once in onCreate and again from onAdClosed.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Formats a millisecond count as [h:]m:ss. Hours appear only when positive, and only seconds
	 * are zero-padded. For example, 65000 gives 0 h, 1 min, 5 s and becomes "1:05", while 3725000
	 * gives 1 h, 2 min, 5 s and becomes "1:2:05".
	 */
	public void update(int milliseconds)
	{
		String currentTime;
		int seconds = (milliseconds / 1000) % 60 ;
		int minutes = ((milliseconds / (1000*60)) % 60);
		int hours = milliseconds / (1000*60*60);
		String finalTimerString = "";
		String secondsString = "";
		if(hours > 0){
			finalTimerString = hours + ":";
		}
		if(seconds < 10){
			secondsString = "0" + seconds;
		}else{
			secondsString = "" + seconds;
		}
		currentTime = finalTimerString + minutes + ":" + secondsString;
		Tv_time1.setText(currentTime);
	}

	/**
	 * Counts down from the seek bar's current progress, writing the remaining time to the label
	 * once a second. onFinish does nothing. Each call starts its own independent timer.
	 */
	public void timeControl(View view)
	{
		// The progress and each tick's remaining time are in milliseconds, as update expects.
		new CountDownTimer(seekBar1.getProgress(), 1000)
		{
			@Override
			public void onTick(long l)
			{
				update((int)l);
			}
			@Override
			public void onFinish()
			{
			}
		}.start();
	}

	/**
	 * Reuses the existing player. reset() returns it to the idle state, which setDataSource
	 * requires, and any half-loaded track is dropped. songIndex must lie within 0..size-1. Next
	 * and Previous wrap it into that range before calling.
	 */
	public void playSong(int songIndex){
		// Play song

		try {

			mp.reset();
			mp.setDataSource(fullsongpath.get(songIndex).Path);
			mp.setOnPreparedListener(startWhenPrepared);
			// Returns at once, and startWhenPrepared starts the track and updates the seek bar and
			// icon once loading finishes. The three catches only print errors, so a failed load
			// leaves nothing playing.
			mp.prepareAsync();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Read by mythread1's loop condition, which ends within about a second of this call.
		destroyed = true;
	}

	/**
	 * Loops until this activity is destroyed, waking about once a second to copy the play position
	 * into the seek bar.
	 */
	class mythread1 extends Thread
	{
		@Override
		public void run()
		{
			while(mp!=null && !destroyed) //runs as long as the player exists and the screen is open
			{
				try
				{
					// The one-second sleep sets the refresh rate. An interrupt is swallowed, and
					// the loop just carries on to the next update.
					Thread.sleep(1000); //refreshes seekbar for every second
				}
				catch(Exception e)
				{

				}

				// View updates must run on the UI thread, so the progress write is posted through
				// the seek bar rather than made from this thread.
				seekBar1.post(new Runnable() //runs on the UI thread
				{
					@Override
					public void run()
					{
						// Reads the static mp when the runnable runs, so after a row tap replaces
						// the player it reports the new player's position.
						seekBar1.setProgress(mp.getCurrentPosition()); //refreshes seekbar on screen
					}
				});
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back pauses any playing track and then closes the screen. After finish(), isFinishing()
		// is true, so a track still loading is not started by startWhenPrepared.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			if(mp.isPlaying() && mp!=null)
			{
				mp.pause();
			}

			finish(); //kills the activity
		}
		return super.onKeyDown(keyCode, event);
	}

	private class MyCustomAdapter1 extends BaseAdapter {


		@Override
		public int getCount() {
			// One row for each entry in fullsongpath, so rows and indices match.
			return fullsongpath.size();
		}

		@Override
		public String getItem(int i) {
			// getView reads fullsongpath directly rather than going through getItem.
			return null;
		}

		@Override
		public long getItemId(int i) {
			// The row id is just its position, which is also the index into fullsongpath that the
			// click listener receives.
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused. The row shows
			// only the track's title.
			View myView = getLayoutInflater().inflate(R.layout.row, null);
			Song s = fullsongpath.get(position);
			TextView textView =  myView.findViewById(R.id.textView);
			textView.setText(s.Titles);
			return myView;
		}

	}

}
