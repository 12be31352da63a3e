/*
 * Draws and animates an online spin-the-wheel game on a SurfaceView, using a background thread
 * that resume starts and pause joins. Each press spends a coin, and a drag becomes an angle that
 * starts a spin whose length a CountDownTimer controls. When the spin ends, seleccionBeso maps the
 * final rotation to a result code through the current level class. Each frame, customOnDraw
 * advances the wheel and draws the background, arrows and coin count; it reloads the level when
 * coins reach zero and turns the result code into text, either from string resources or from the
 * "retos" document matching the stored player. Text reaches the host through mGameCallback, which
 * must be set before the thread starts.
 */
package com.quarolor.kissesrulete.online;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.local.GameCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class GameView_online extends SurfaceView implements Runnable {
	/**
	 * Degrees the wheel turns on each drawn frame while running is true.
	 */
	int velociadad_rueda=16;
	String mText="solo yo";
	/**
	 * rotation is the wheel angle in whole degrees, used both for drawing and for picking the
	 * result. The canvas centre is recorded each frame so that touch handling can measure angles
	 * around it.
	 */
	int rotation = 0,_canvasCenterX, _canvasCenterY;
	/**
	 * _activeRotation is the angle of the current drag, and _refX/_refY hold where the press
	 * started. _persistentRotation accumulates finished drags, decides the spin length and is
	 * reset to 0 when a spin ends.
	 */
	float _activeRotation = 0, _persistentRotation = 0, _refX, _refY;
	boolean gifpaint=false,segundos_Texto=false;
	public GameCallback mGameCallback;
	/**
	 * Result code set by seleccionBeso and read as a string key, "0" to "10", by the text switches
	 * in customOnDraw.
	 */
	String tipoBeso="0";
	String vartemp=" ";
	boolean running = false,prenda=false;
	boolean descripcion=false;
	/**
	 * Selects which Levels_online class supplies the wheel images and the result mapping; it
	 * starts at 1.
	 */
	int Nivel = 1;
	boolean guardar_objeto = false, reiniciar_estado=false;
	Canvas canvasTmp;
	/**
	 * Presses left before the level resets; each ACTION_DOWN takes one, and reaching 0 triggers
	 * the reset in customOnDraw.
	 */
	int Coins = 6;
	Paint paint = new Paint();
	float x, //X coordinate of touch event
			y, //Y coordinate of touch event
			px,
			py;
	String reto;
	/**
	 * These lookups run during construction after the superclass constructor, so resources are
	 * already available.
	 */
	String texto_1 = getResources().getString(R.string.texto_1);
	String texto_2 = getResources().getString(R.string.texto_2);
	String texto_3 = getResources().getString(R.string.texto_3);
	String texto_4 = getResources().getString(R.string.texto_4);
	String texto_5 = getResources().getString(R.string.texto_5);
	String texto_6 = getResources().getString(R.string.texto_6);
	String texto_7 = getResources().getString(R.string.texto_7);
	String texto_8 = getResources().getString(R.string.texto_8);
	String texto_9 = getResources().getString(R.string.texto_9);
	String second;
	boolean encontrado = false;
	long timeInMilliseconds = 0L;
    long startTime ;
	float tmpTiempo;
	Handler customHandler = new Handler();
	/**
	 * Reschedules itself every second while started, measuring time since startTime; startTienpo
	 * starts the chain and stopTiempo removes it.
	 */
	private Runnable updateTimerThread = new Runnable() {

		public void run() {
			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

			Integer.parseInt(getDateFromMillis(timeInMilliseconds));

			customHandler.postDelayed(this, 1000);
		}

	};

	Thread gameViewThread = null;
	/** HOLDER FOR THE SCREEN OBJECT. */
	SurfaceHolder surfaceHolder;
	/**
	 * Written on the UI thread by pause and resume and read by the drawing loop on its own thread;
	 * volatile makes the loop see the change.
	 */
	volatile boolean okToRun = true;

	Context mContext;
	/**
	 * Drawable resource ids for the current level's wheel; only the first entry is drawn.
	 */
	ArrayList<Integer> cocina;
	private Bitmap bmp,Coins_Img,background;
	private SurfaceHolder holder;
	private Movie flecha_top,flecha_der;
	MediaPlayer mp,win;
	Matrix matrix;
	/**
	 * Start time of the arrow animations; it stays zero until the first frame that draws result
	 * text sets it.
	 */
	private long moviestart;
	/**
	 * The id_ruleta value that selects this player's challenge document in Firestore.
	 */
	String idRuleta;
	public GameView_online(Context context) {
		super(context);
		mContext = context;
		// Reads the saved player through Persistence and keeps its idRuleta for later challenge
		// queries.
		Persistence persistence = new Persistence(this.getContext());
		Player player = new Player();
		persistence.getData(player);
		idRuleta=player.idRuleta;
		surfaceHolder = getHolder();
		cocina=new ArrayList<Integer>();
		flecha_top=Movie.decodeStream(getResources().openRawResource(R.raw.flecha_top));
		flecha_der=Movie.decodeStream(getResources().openRawResource(R.raw.flecha_der));
		mp=MediaPlayer.create(context,R.raw.rulet);
		win=MediaPlayer.create(context,R.raw.win);
		bmp = BitmapFactory.decodeResource(getResources(),R.mipmap.rueda);
		Coins_Img = BitmapFactory.decodeResource(getResources(),R.mipmap.coins);
		background = BitmapFactory.decodeResource(getResources(),R.drawable.background);
		holder = getHolder();
		matrix = new Matrix();

		// Routes every touch to onTouch below, which returns true so the view keeps receiving the
		// gesture.
		this.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return GameView_online.this.onTouch(event);
			}
		});
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

			}


			@Override
			public void surfaceCreated(SurfaceHolder holder) {

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {


			}

		});
		if(Nivel==1){
			cocina=new Levels_online.level1("").getCocina();
		}
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;

		bmp = BitmapFactory.decodeResource(getResources(), cocina.get(0));
		// The wheel is scaled to a square as wide as the screen, so it fits the width whatever the
		// height.
		bmp = Bitmap.createScaledBitmap(bmp, width, width, false);

	}

	/* The game loop */
	@Override
	public void run() {
		// Loop on the game thread: it draws a frame whenever the surface is valid and exits once
		// pause clears okToRun.
		while (okToRun) {
			if (surfaceHolder.getSurface().isValid()) {
				// lockCanvas and unlockCanvasAndPost are paired; the frame only appears once the
				// unlock posts it.
				Canvas canvas = surfaceHolder.lockCanvas();
				customOnDraw(canvas);
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	protected void customOnDraw(Canvas canvas) {

		Matrix matrix = new Matrix();
		if (running) {
			rotation=rotation+velociadad_rueda;
		}
		// At 16 degrees per frame, rotation goes 352 then 368, and 368 is reset straight to 0, so
		// the angle stays below 360 and the overshoot is dropped.
		if (rotation >= 360) {
			rotation = 0;
		}
		float cx = canvas.getWidth() / 2;
		float cy = canvas.getHeight() / 2;
		_canvasCenterX = (int) cx;
		_canvasCenterY = (int) cy;

		px = (canvas.getWidth() / 2) - 100;
		py = (canvas.getHeight() / 2) - 100;

		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		//FONDO
		background = Bitmap.createScaledBitmap(background, width, height, false);
		canvas.drawBitmap(background, matrix, null);
		//ruleta
		matrix.postTranslate(-bmp.getWidth() / 2, -bmp.getHeight() / 2);
		// Together with the translations on either side, this moves the bitmap centre to the
		// origin, rotates it and moves it to the canvas centre, so the wheel turns about its own
		// middle.
		matrix.postRotate(rotation);
		matrix.postTranslate(cx, cy);


		canvas.drawBitmap(bmp, matrix, null);

		/* PINT GIF FLECHA */
		long now = SystemClock.uptimeMillis();
		// Taking elapsed time modulo the GIF duration loops the animation: with a 1000 ms GIF and
		// 2500 ms elapsed, frame time 500 is drawn.
		int relTime = (int)((now - moviestart) % flecha_der.duration());
		flecha_der.setTime(relTime);
		flecha_der.draw(canvas, canvas.getWidth() - 200, cy );

		now = SystemClock.uptimeMillis();
		int relTime2 = (int)((now - moviestart) % flecha_top.duration());
		flecha_top.setTime(relTime2);
		flecha_top.draw(canvas, (height/2)-(width/2) - 42, width/4 );

		/* MARCADOR DE COINS Y ICONO*/
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setTextSize(60.0f);

		canvas.drawText(Coins+" ", cx + 70, 110, paint);
		canvas.drawBitmap(Coins_Img, cx + 57, 0, null);
		// Called every frame without a null check, so setGameCallback must run before the thread
		// starts.
		mGameCallback.mostrar_coins(Coins);

		// Once presses run out, a connected device resets the level. paraGiro and stopTiempo stop
		// the spin and the timer before reiniciarGiro and startTienpo restart them.
		if (Coins==0){
			if(isConnected()){
				guardar_objeto=false;
				prenda=true;
				paraGiro();
				stopTiempo();

				// Levels 1 to 3 refill 6 presses and enable the fetched challenge text. Level 4
				// refills 5, turns the fetched text off and turns on the resource texts through
				// segundos_Texto. Level 5 sets Nivel to 0, which matches no case and refills
				// nothing.
				switch(Nivel){
					case 1:
						cocina=new Levels_online.level1("").getCocina();
						gifpaint=true;
						descripcion=true;

						reiniciarGiro();
						startTienpo();
						Coins=6;
						break;
					case 2:
						cocina=new Levels_online.level2("").getCocina();
						gifpaint=true;
						descripcion=true;
						reiniciarGiro();
						startTienpo();
						Coins=6;
						break;
					case 3:
						cocina=new Levels_online.level3("").getCocina();
						gifpaint=true;
						descripcion=true;
						reiniciarGiro();
						startTienpo();
						Coins=6;
						break;
					case 4:
						cocina=new Levels_online.level4("").getCocina();
						reiniciarGiro();
						startTienpo();
						gifpaint=false;
						descripcion=true;
						segundos_Texto=true;
						Coins=5;
						break;
					case 5:
						Nivel=0;
						break;
				}

			}else{
				// Offline, Coins stays 0, so this message is redrawn and the spin stopped on every
				// frame until a connection returns.
				paint.setColor(Color.WHITE);
				paint.setTextSize(50.0f);
				canvas.drawText( " Conexion a internet",10, 60, paint);
				paraGiro();
				descripcion=false;
				gifpaint=false;
				// A stopped MediaPlayer must be prepared again before start can play it, and
				// paraGiro calls start next time.
				win.stop();
				try {
					win.prepare();
				} catch (IOException e) {
					Log.v("ERROR", e.getMessage());
				}
			}

			int width1 = getResources().getDisplayMetrics().widthPixels;
			int height1 = getResources().getDisplayMetrics().heightPixels;

			// Reloads the wheel from the first image in cocina, which the level switch may have
			// just replaced.
			bmp = BitmapFactory.decodeResource(getResources(), cocina.get(0));
			bmp = Bitmap.createScaledBitmap(bmp, width1, width1, false);

		}
        //DESCRIPCION
        if (descripcion){
            // The description is drawn and reported once per request: the flag is cleared
            // afterwards, and the switches below set it again for the next frame.
            canvasTmp=canvas;
            drawTextOnCanvas(canvas,mText);

            mGameCallback.mostrar_descripcion(descripcion);
            descripcion=false;
        }
        if (segundos_Texto){

				// Maps result codes "1" to "9" to the texto_N string resources; any other code
				// leaves mText unchanged.
				switch(tipoBeso){

					case "1":
						setText(texto_1);
                        descripcion=true;
						break;
					case "2":
						setText(texto_2);
                        descripcion=true;
						break;
					case "3":
						setText(texto_3);
                        descripcion=true;
						break;
					case "4":
						setText(texto_4);
                        descripcion=true;
						break;
					case "5":
						setText(texto_5);
                        descripcion=true;
						break;
					case "6":
						setText(texto_6);
                        descripcion=true;
						break;
					case "7":
						setText(texto_7);
                        descripcion=true;
						break;
					case "8":
						setText(texto_8);
                        descripcion=true;
						break;
					case "9":
						setText(texto_9);
                        descripcion=true;
						break;
				}


		}

		/* DRAW GIF*/
		if(gifpaint){
			// While gifpaint stays set, this block runs every frame and starts a new "retos" query
			// each time.
			now = SystemClock.uptimeMillis();

			Paint p = new Paint();
			p.setAntiAlias(true);
			if (moviestart == 0) {
				// first time
				moviestart = now;
			}

			// The key "r" plus the result code names the field read from the challenge document.
			// setText uses whatever reto holds now, because the query started just above completes
			// later.
			switch(tipoBeso){
				case "0":
					optenet_reto("r0");
					setText(reto);
					descripcion=true;
					break;

				case "1":
					optenet_reto("r1");
					setText(reto);
					descripcion=true;

					break;
				case "2":
					optenet_reto("r2");
					setText(reto);
					descripcion=true;

					break;
				case "3":
					optenet_reto("r3");
					setText(reto);
					descripcion=true;

					break;
				case "4":
					optenet_reto("r4");
					setText(reto);
					descripcion=true;
					break;
				case "5":
					optenet_reto("r5");
					setText(reto);
					descripcion=true;
					break;
				case "6":
					optenet_reto("r6");
					setText(reto);
					descripcion=true;
					break;
				case "7":
					optenet_reto("r7");
					setText(reto);
					descripcion=true;
					break;
				case "8":
					optenet_reto("r8");
					setText(reto);
					descripcion=true;
					break;
				case "9":
					optenet_reto("r9");
					setText(reto);
					descripcion=true;
					break;
				case "10":
					optenet_reto("r10");
					setText(reto);
					descripcion=true;
					break;

			}
		}
	}


	public boolean onTouch(MotionEvent event) {
		x = event.getX();
		y = event.getY();
		int action = event.getAction();
		// getActionMasked drops the pointer index bits, so these cases match for any finger.
		int eventaction = event.getActionMasked();
		switch (eventaction) {
			case MotionEvent.ACTION_DOWN:
				_refX = event.getX();
				_refY = event.getY();
				// Each press spends one coin, and the count never goes below 0.
				if (Coins>0){
					Coins=Coins-1;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// y is inverted so that angles grow counterclockwise, as atan2 expects; a touch
				// 100 px right of and 100 px above the centre gives 45 degrees.
				float dx = event.getX() - _canvasCenterX;
				float dy = _canvasCenterY - event.getY();
				// Touches on either axis through the centre are skipped, including the centre
				// itself.
				if(dx!=0 && dy!=0) {
					double temp = ComputeAngle(dx, dy);
					dx = _refX - _canvasCenterX;
					dy = _canvasCenterY - _refY;
					// The drag angle is the start angle minus the current one: starting at 90 and
					// moving to 45 gives 45.
					_activeRotation = (float) (ComputeAngle(dx, dy) - temp);
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The wraps keep the value between 0 and 360, leaving exactly 360 as is; 400
				// becomes 40 and -30 becomes 330.
				_persistentRotation += _activeRotation;
				while (_persistentRotation > 360)
					_persistentRotation -= 360;
				while (_persistentRotation < 0)
					_persistentRotation += 360;
				_activeRotation = 0;
				// running is set before the timer starts, so the wheel turns until onFinish clears
				// it.
				reiniciarGiro();
				mp.start();
				// Spin length is half the drag angle in seconds, capped at 10: a drag of 16
				// degrees gives 8 seconds, and the cap applies above 20 degrees.
				if (_persistentRotation>20){
					tiempo(10);
				}else{
					tiempo(_persistentRotation/2);
				}

				break;
		}
		return true;
	}


	/**
	 * Returns the angle of (dx, dy) in degrees within [0, 360). atan2 gives -180 to 180 and
	 * negatives get 360 added, so (1, -1) gives 315.
	 */
	double ComputeAngle(float dx, float dy) {
		double angle = (180.0 / Math.PI) * Math.atan2(dy, dx);
		if (angle < 0)
			angle += 360;
		return angle;
	}
	/**
	 * Runs the spin for seg rounded to whole seconds: 8.4 gives 8000 ms, and below 0.5 the timer
	 * is 0 ms and finishes at once.
	 */
	public void tiempo (float seg){
		float milisegundos= ( Math.round(seg))* 1000;
		CountDownTimer mCountDownTimer =new CountDownTimer(Math.round(milisegundos),1000){
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {

				// Ending the spin mirrors paraGiro and then picks the result from the angle where
				// the wheel stopped. While prenda is set, this timer does not turn on gifpaint.
				running = false;
				mp.pause();
				_persistentRotation=0;
				win.start();

				if(!prenda){
					gifpaint=true;
				}
				seleccionBeso(rotation);

			}
		}.start();
	}

	/**
	 * Builds the level object for Nivel with second and lets it map the angle to a result code.
	 * Level 4 uses its prenda mapping, and any other Nivel value leaves tipoBeso unchanged.
	 */
	public void seleccionBeso(float beso){
		switch(Nivel){

			case 1:
				Levels_online.level1 niv1 = new Levels_online.level1(second);
				niv1.setTipoBeso(beso);
				tipoBeso = niv1.getTipoBeso();
				break;
			case 2:
				Levels_online.level2 niv2 = new Levels_online.level2(second);
				niv2.setTipoBeso(beso);
				tipoBeso = niv2.getTipoBeso();
				break;
			case 3:
				Levels_online.level3 niv3 = new Levels_online.level3(second);
				niv3.setTipoBeso(beso);
				tipoBeso = niv3.getTipoBeso();
				break;
			case 4:
				Levels_online.level4 niv4 = new Levels_online.level4(second);
				niv4.setTipo_prenda(beso);
				tipoBeso = niv4.getTipo_prenda();
				break;
		}
	}
    //PINTA EL RETO

	public void setText(String text) {
		mText=text;
	}

	/**
	 * Queries "retos" for documents whose id_ruleta equals idRuleta and, on success, stores the
	 * named field in reto. With several matches the last one read wins, and with none reto keeps
	 * its old value. The assignment happens in the callback, after this method returns.
	 */
	public void optenet_reto(final String opcion ){

		FirebaseFirestore db = FirebaseFirestore.getInstance();
		FirebaseAuth auth = FirebaseAuth.getInstance();
		FirebaseUser currentUser = auth.getCurrentUser();

		db.collection("retos")
				.whereEqualTo("id_ruleta", idRuleta)
				.get()
				.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
					@Override
					public void onComplete(@NonNull Task<QuerySnapshot> task) {
						if (task.isSuccessful()) {
							for (QueryDocumentSnapshot document : task.getResult()) {
								Log.d("ContentValues", document.getId() + " => " + document.getData());
								reto=document.getString(opcion);
							}
						} else {
							Log.w("ContentValues", "Error getting documents.", task.getException());
						}
					}
				});


	}

	public void pausa (int milliseconds){
		Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, milliseconds);
    }

    /**
     * Stops the wheel and its sound, clears the accumulated drag and plays the win sound.
     */
    public void paraGiro(){
        running = false;
        mp.pause();
        _persistentRotation=0;
        win.start();

    }

    /**
     * Sets running so that customOnDraw advances the wheel each frame.
     */
    public void reiniciarGiro(){
        running = true;
        reiniciar_estado=false;
    }
	/**
	 * Formats the millisecond count as the seconds-of-minute field in GMT, so 75000 ms gives "15"
	 * and the value wraps every 60 s.
	 */
	public static String getDateFromMillis(long d) {
		SimpleDateFormat formatter = new SimpleDateFormat("ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		return formatter.format(d);
	}
    /**
     * Posting with no delay runs the first update at once; calling stopTiempo before a restart
     * keeps a single chain.
     */
    public void startTienpo(){
         startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);

    }
    public void stopTiempo(){
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Reports event 5 and mText to the callback. It then renders mText through a TextView drawing
     * cache, laid out a quarter of the canvas height wide and the canvas width tall, and draws it
     * at (1, 1).
     */
    private void drawTextOnCanvas(Canvas canvas, String text) {

		if (mGameCallback != null) {
			mGameCallback.onEvent(5);
		}
		mGameCallback.onDescripcion(mText);


		TextView tv = new TextView(mContext);
		tv.setText(mText);
		tv.setTextSize(17);
		tv.setTextColor(Color.YELLOW);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setDrawingCacheEnabled(true);
		tv.layout(0, 0,  canvas.getHeight()/4, canvas.getWidth());
		canvas.drawBitmap(tv.getDrawingCache(), 1, 1, paint);
		tv.setDrawingCacheEnabled(false);

	}
	/**
	 * Returns true when an active network exists and is connected or connecting.
	 */
	public boolean isConnected()
	{
		ConnectivityManager cm =(ConnectivityManager)mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni=cm.getActiveNetworkInfo();
		if(ni!=null && ni.isConnectedOrConnecting())
		{
			return true;
		}
		else
			return false;
	}


	public void setGameCallback(GameCallback gameCallback) {
		mGameCallback = gameCallback;
	}


	/**
	 * Stops the loop and waits for the thread to leave run, so no frame is drawn after this
	 * returns; it expects resume to have started the thread.
	 */
	public void pause() {
		okToRun = false;
		try {
			gameViewThread.join();
		} catch (InterruptedException e) {
			Log.v("ERROR", e.getMessage());
		}
		gameViewThread = null;

	}

	/**
	 * Starts a new drawing thread each time, so it should follow pause to keep a single thread
	 * drawing.
	 */
	public void resume() {
		okToRun = true;
		gameViewThread = new Thread(this);
		gameViewThread.start();
	}

}
