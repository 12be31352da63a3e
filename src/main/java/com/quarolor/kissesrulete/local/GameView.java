/*
 * Draws a roulette wheel game on a SurfaceView from a background thread and turns touch drags into
 * spins. Each touch-down spends one coin, and each release starts a countdown. When the countdown
 * ends, the wheel's final angle is passed to the Levels classes, which return a result code; the
 * next frames show that code's animated GIF or a text line, and report it through GameCallback.
 * When coins run out, a network check decides whether the next level's wheel is loaded.
 * setGameCallback must be called before resume(), because each frame calls the callback without a
 * null check; pause() stops the drawing thread started by resume().
 */
package com.quarolor.kissesrulete.local;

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

import com.quarolor.kissesrulete.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class  GameView extends SurfaceView implements Runnable {
    /**
     * Degrees added to rotation on every frame while running is true. The draw loop has no frame
     * timing, so the real spin speed depends on how fast frames are drawn.
     */
    int velociadad_rueda =  16;
    private SurfaceHolder holder;
    private Bitmap bmp;
    private Bitmap background;
    public GameCallback mGameCallback;
    Context mContext;
    ArrayList<Integer> cocina;
    String mText = "solo yo";
    private long moviestart;
    /**
     * Current wheel angle in whole degrees, kept in 0..359. When it reaches 360 it jumps to 0
     * rather than wrapping: 352 + 16 = 368 becomes 0, not 8. seleccionBeso reads this value when a
     * spin ends.
     */
    int rotation = 0;
    private Bitmap Coins_Img;
    /**
     * When true, the draw loop plays the GIF chosen by tipoBeso in the middle of the screen.
     * Levels 1-3 turn it on; level 4 turns it off.
     */
    boolean gifpaint = false;
    /**
     * Set when level 4 starts, so results are shown as one of texto_1..texto_10 instead of a GIF.
     */
    boolean segundos_Texto = false;
    /**
     * While true, each frame advances rotation by velociadad_rueda. reiniciarGiro sets it, and
     * paraGiro and the countdown's onFinish clear it.
     */
    boolean running = false;
    /**
     * Set on each level change. Once set, a finished spin no longer turns gifpaint on by itself;
     * the level's own setting decides.
     */
    boolean prenda = false;
    /**
     * Current level, 1 to 4. Reaching 5 wraps to 0, and the next frame with zero coins moves it
     * back to 1.
     */
    int Nivel = 1;
    boolean guardar_objeto = false;
    boolean reiniciar_estado = false;
    private Movie nariz;

    private Movie primer;
    private Movie ojos;
    private Movie frente;
    private Movie cabeza;
    private Movie cuello;
    private Movie nuca;
    private Movie megilla;
    private Movie chicle;
    private Movie frances;
    private Movie mano;
    private Movie tortuga;
    private Movie dominante;
    private Movie broche;
    private Movie cargado;
    private Movie lengua;
    private Movie volado;
    private Movie abrazo;
    private Movie mordida;
    private Movie ombligo;
    private Movie oreja;
    private Movie pared;
    private Movie esquimal;
    private Movie vendado;
    private  Movie foto;
    float px, py;
    float x, y;
    float tmpTiempo;
    /**
     * Coins left in this level. Each ACTION_DOWN spends one, and the value never drops below zero.
     * At zero the draw loop tries to advance the level.
     */
    int Coins = 6;
    Matrix matrix;
    /**
     * Angle between the drag start point and the current finger position, measured around the
     * canvas centre. It is updated on ACTION_MOVE and added to _persistentRotation on release.
     */
    float _activeRotation = 0;
    float _persistentRotation = 0;
    int _canvasCenterX, _canvasCenterY;
    /**
     * Touch-down point. Drag angles are measured against it.
     */
    float _refX, _refY;
    String second;
    /**
     * Result code from the last spin, as returned by the Levels classes. "0" is the default, so if
     * gifpaint is on before any spin, the first GIF case is drawn.
     */
    String tipoBeso = "0";
    /**
     * One-shot flag. When set, the next frame renders mText and sends it through the callback,
     * then clears the flag.
     */
    boolean descripcion = false;
    /**
     * These initializers can call getResources() because Java runs field initializers after
     * super(context) returns.
     */
    String ojos_txt = getResources().getString(R.string.ojos_txt);
    String nariz_txt = getResources().getString(R.string.nariz_txt);
    String ombligo_txt = getResources().getString(R.string.ombligo_txt);
    String primer_txt = getResources().getString(R.string.primer_txt);
    String frente_txt = getResources().getString(R.string.frente_txt);
    String cuello_txt = getResources().getString(R.string.cuello_txt);
    String mano_txt = getResources().getString(R.string.mano_txt);
    String megilla_txt = getResources().getString(R.string.megilla_txt);
    String pared_txt = getResources().getString(R.string.pared_txt);
    String cabeza_txt = getResources().getString(R.string.cabeza_txt);
    String ataque_txt = getResources().getString(R.string.ataque_txt);
    String lengua_txt = getResources().getString(R.string.lengua_txt);
    String dominante_txt = getResources().getString(R.string.dominante_txt);
    String broche_txt = getResources().getString(R.string.broche_txt);
    String palpitante_txt = getResources().getString(R.string.palpitante_txt);
    String nuca_txt = getResources().getString(R.string.nuca_txt);
    String chicle_txt = getResources().getString(R.string.chicle_txt);
    String frances_txt = getResources().getString(R.string.frances_txt);
    String escurridizo_txt = getResources().getString(R.string.escurridizo_txt);
    String cargado_txt = getResources().getString(R.string.cargado_txt);
    String foto_txt = getResources().getString(R.string.foto_txt);
    String abrazo_txt = getResources().getString(R.string.abrazo_txt);
    String volado_txt = getResources().getString(R.string.volado_txt);
    String mordida_txt = getResources().getString(R.string.mordida_txt);
    String trompita_txt = getResources().getString(R.string.trompita_txt);
    String pico_txt = getResources().getString(R.string.pico_txt);
    String tortuga_txt = getResources().getString(R.string.tortuga_txt);
    String esquimal_txt = getResources().getString(R.string.esquimal_txt);
    String vendado_txt = getResources().getString(R.string.vendado_txt);
    String oreja_txt = getResources().getString(R.string.oreja_txt);
    String sapo_txt = getResources().getString(R.string.sapo_txt);
    String texto_1 = getResources().getString(R.string.texto_1);
    String texto_2 = getResources().getString(R.string.texto_2);
    String texto_3 = getResources().getString(R.string.texto_3);
    String texto_4 = getResources().getString(R.string.texto_4);
    String texto_5 = getResources().getString(R.string.texto_5);
    String texto_6 = getResources().getString(R.string.texto_6);
    String texto_7 = getResources().getString(R.string.texto_7);
    String texto_8 = getResources().getString(R.string.texto_8);
    String texto_9 = getResources().getString(R.string.texto_9);
    String texto_10 = getResources().getString(R.string.texto_10);
    private Movie sapo;
    Canvas canvasTmp;
    MediaPlayer mp;
    MediaPlayer win;

    Paint paint = new Paint();
    long startTime,timeInMilliseconds = 0L;
    Handler customHandler = new Handler();
    private Movie flecha_top;

    private Movie flecha_der;
    private Bitmap flecha;

    /**
     * Measures time since startTiempo as seconds within the current minute, then reposts itself
     * every second until stopTiempo removes it from customHandler.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            int sec = Integer.parseInt(getDateFromMillis(timeInMilliseconds));
            customHandler.postDelayed(this, 1000);
        }

    };
    public GameView(Context context) {
        super(context);
        mContext = context;
        // surfaceHolder is the holder that run() draws into. Its field is declared further down,
        // next to the thread state.
        surfaceHolder = getHolder();

        cocina = new ArrayList<>();
        flecha_top = Movie.decodeStream(getResources().openRawResource(R.raw.flecha_top));
        flecha_der = Movie.decodeStream(getResources().openRawResource(R.raw.flecha_der));
        abrazo = Movie.decodeStream(getResources().openRawResource(R.raw.abrazo));
        broche = Movie.decodeStream(getResources().openRawResource(R.raw.broche));
        cabeza = Movie.decodeStream(getResources().openRawResource(R.raw.cabeza));
        cargado = Movie.decodeStream(getResources().openRawResource(R.raw.cargado));
        chicle = Movie.decodeStream(getResources().openRawResource(R.raw.chicle));
        cuello = Movie.decodeStream(getResources().openRawResource(R.raw.cuello));
        dominante = Movie.decodeStream(getResources().openRawResource(R.raw.dominante));
        esquimal = Movie.decodeStream(getResources().openRawResource(R.raw.esquimal));
        foto = Movie.decodeStream(getResources().openRawResource(R.raw.foto));
        frances = Movie.decodeStream(getResources().openRawResource(R.raw.frances));
        frente = Movie.decodeStream(getResources().openRawResource(R.raw.frente));
        lengua = Movie.decodeStream(getResources().openRawResource(R.raw.lengua));
        mano = Movie.decodeStream(getResources().openRawResource(R.raw.mano));
        megilla = Movie.decodeStream(getResources().openRawResource(R.raw.megilla));
        mordida = Movie.decodeStream(getResources().openRawResource(R.raw.mordida));
        nariz = Movie.decodeStream(getResources().openRawResource(R.raw.nariz));
        nuca = Movie.decodeStream(getResources().openRawResource(R.raw.nuca));
        ojos = Movie.decodeStream(getResources().openRawResource(R.raw.ojos));
        ombligo = Movie.decodeStream(getResources().openRawResource(R.raw.ombligo));
        oreja = Movie.decodeStream(getResources().openRawResource(R.raw.oreja));
        pared = Movie.decodeStream(getResources().openRawResource(R.raw.pared));
        primer = Movie.decodeStream(getResources().openRawResource(R.raw.primer));
        tortuga = Movie.decodeStream(getResources().openRawResource(R.raw.tortuga));
        vendado = Movie.decodeStream(getResources().openRawResource(R.raw.vendado));
        volado = Movie.decodeStream(getResources().openRawResource(R.raw.volado));
        sapo = Movie.decodeStream(getResources().openRawResource(R.raw.sapo));
        // chasqueo de la rueda
        mp = MediaPlayer.create(context, R.raw.rulet);
        win = MediaPlayer.create(context, R.raw.win);
        // background rueda
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.rueda);
        // coins
        Coins_Img = BitmapFactory.decodeResource(getResources(), R.mipmap.coins);
        // background juego
        background = BitmapFactory.decodeResource(getResources(), R.drawable.background);
        holder = getHolder();
        matrix = new Matrix();
        // Touches go to onTouch(MotionEvent). Returning true claims the whole gesture, so MOVE and
        // UP events keep arriving.
        setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent m) {
                return GameView.this.onTouch(m);
            }
        });
        // The surface callbacks are empty. Drawing depends only on the thread started by resume(),
        // which waits until the surface is valid.
        holder.addCallback(new SurfaceHolder.Callback() {

            public void surfaceCreated(SurfaceHolder holder) {}
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
            public void surfaceDestroyed(SurfaceHolder holder) {}

        });
        // iniciar juego nivel 1
        if (Nivel ==  1){
            Levels.level1 nivel1 = new Levels.level1("");
            cocina = nivel1.getCocina();
        }
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        // Replaces the wheel bitmap loaded above with the level's first image. It is scaled to a
        // square as wide as the screen, so the wheel fills the width.
        bmp = BitmapFactory.decodeResource(getResources(), cocina.get(0));
        bmp = Bitmap.createScaledBitmap(bmp, w, w, false);

    }

    /**
     * Draws one frame and also runs the game logic, in this order: advance the rotation, draw
     * background, wheel, arrows and coins, handle level change at zero coins, show any pending
     * description, then draw the result GIF. Text set in the GIF step is drawn on the following
     * frame.
     */
    protected void customOnDraw(Canvas canvas) {

        Matrix matrix = new Matrix();
        if(running)
            rotation = rotation + velociadad_rueda;
        if(rotation >= 360)
            rotation = 0;
        float cw = canvas.getWidth() / 2;
        float ch = canvas.getHeight() / 2;
        _canvasCenterX = (int) cw;
        _canvasCenterY = (int) ch;
        // Calcular el centro de la pantalla de un gif
        px = canvas.getWidth()/2 - 100;
        py = canvas.getHeight()/2 - 100;
        // Escala el background ala resolucion del dispositivo
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        // The background is rescaled to the display size every frame, from the already scaled
        // bitmap.
        background = Bitmap.createScaledBitmap(background, w, h, false);

        canvas.drawBitmap(background, matrix, null);
        // Moves the wheel's centre to the origin, rotates, then moves it to the canvas centre.
        // Rotating before the first translation would swing the wheel around its top-left corner
        // and off centre.
        matrix.postTranslate(-bmp.getWidth() / 2, -bmp.getHeight() / 2);
        matrix.postRotate(rotation);
        matrix.postTranslate(cw, ch);
        // mostrar la rueda
        canvas.drawBitmap(bmp, matrix, null);
        long now = SystemClock.uptimeMillis();
        // The arrow GIFs share moviestart with the result GIFs. Until a result GIF sets it,
        // moviestart is 0 and the phase comes from uptime alone. The modulo makes each animation
        // loop.
        int relTime = (int)((now - moviestart) % flecha_der.duration());
        flecha_der.setTime(relTime);
        flecha_der.draw(canvas, canvas.getWidth() - 200, ch);
        now = SystemClock.uptimeMillis();
        relTime = (int)((now - moviestart) % flecha_top.duration());
        flecha_top.setTime(relTime);
        // Top arrow position from display size. For 1080x1920 it is x = 960 - 540 - 42 = 378 and y
        // = 270.
        flecha_top.draw(canvas, (h / 2) - (w / 2) - 42, (w / 4));
        // Mostrar coins
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(60);
        canvas.drawText(Coins+"", cw+70, 110, paint);
        canvas.drawBitmap(Coins_Img, cw + 57,0, null);
        // Sends the coin count to the callback on every frame. A null mGameCallback would fail
        // here.
        mGameCallback.mostrar_coins(Coins);
       //nivel completado
        if(Coins ==  0 ) {
            if(isConnected()) {
                // Advances the level before the switch, so the case numbers are the new level.
                Nivel++;
                guardar_objeto = false;
                prenda = true;
                // paramos todo
                paraGiro();
                stopTiempo();
                switch (Nivel){
                    // After level 4: Nivel goes to 5 and is set to 0, and Coins stays 0. On the
                    // next frame Nivel becomes 1 and the first level is reloaded with 6 coins.
                    // Between those frames the wheel is rebuilt from level 4's list.
                    case 5:
                        Nivel = 0;
                        Coins = 0;
                        break;
                    case 4:
                        Levels.level4 nivel4 = new Levels.level4("");
                        cocina = nivel4.getCocina();
                        gifpaint = false;
                        descripcion = true;
                        segundos_Texto = true;
                        // Sets running, so the new level's wheel starts turning without a touch.
                        reiniciarGiro();
                        startTienpo();
                        Coins = 6;
                        break;
                    case 3:
                        Levels.level3 nivel3 = new Levels.level3("");
                        cocina = nivel3.getCocina();
                        gifpaint = true;
                        descripcion = true;
                        reiniciarGiro();
                        startTienpo();
                        Coins = 6;
                        break;
                    case 2:
                        // carga las listas de imagenes del nivel
                        Levels.level2 nivel2 = new Levels.level2("");
                        cocina = nivel2.getCocina();
                        gifpaint = true;
                        descripcion = true;
                        reiniciarGiro();
                        startTienpo();
                        Coins = 6;
                        break;
                    case 1:
                        Levels.level1 nivel1 = new Levels.level1("");
                        cocina = nivel1.getCocina();
                        gifpaint = true;
                        descripcion = true;
                        reiniciarGiro();
                        startTienpo();
                        Coins = 6;
                        break;
                }
            }else{
                paint.setColor(Color.WHITE);
                paint.setTextSize(60);
                // Offline message drawn at the top left, on this frame only.
                canvas.drawText(" necesita Conexion a internet", 10, 60, paint);
                mGameCallback.onDescripcion(mText);
                paraGiro();
                descripcion = false;
                gifpaint = false;
                // A stopped MediaPlayer must be prepared again before start() works. Without this,
                // a later win.start() would not play.
                win.stop();
                try {
                    win.prepare();
                } catch (IOException e) {
                    Log.v("ERROR", e.getMessage());
                }
            }
            // cargar la rueda cambiada
            w = getResources().getDisplayMetrics().widthPixels;
            h = getResources().getDisplayMetrics().heightPixels;
            bmp = BitmapFactory.decodeResource(getResources(), cocina.get(0));
            bmp = Bitmap.createScaledBitmap(bmp, w, w, false);
        }

        // Renders mText onto the canvas, sends it through the callback with event 5, then clears
        // the flag. Text is only pushed when a step has set descripcion.
        if(descripcion){
            drawTextOnCanvas(canvas, mText);
            canvasTmp = canvas;
            drawTextOnCanvas();
            mGameCallback.mostrar_descripcion(descripcion);
            descripcion = false;
        }

        // Level 4 text mode. Codes "1" to "10" select texto_1..texto_10 and queue them for
        // display. Any other code leaves mText and descripcion unchanged.
        if(segundos_Texto){
            switch (tipoBeso){
                case "1":
                    setText(texto_1);
                    descripcion = true;
                    break;
                case "2":
                    setText(texto_2);
                    descripcion = true;
                    break;
                case "3":
                    setText(texto_3);
                    descripcion = true;
                    break;
                case "4":
                    setText(texto_4);
                    descripcion = true;
                    break;
                case "5":
                    setText(texto_5);
                    descripcion = true;
                    break;
                case "6":
                    setText(texto_6);
                    descripcion = true;
                    break;
                case "7":
                    setText(texto_7);
                    descripcion = true;
                    break;
                case "8":
                    setText(texto_8);
                    descripcion = true;
                    break;
                case "9":
                    setText(texto_9);
                    descripcion = true;
                    break;
                case "10":
                    setText(texto_10);
                    descripcion = true;
                    break;
            }
        }
        // Plays the GIF for the current result code and queues its description. Because
        // descripcion is set again on every frame while gifpaint is on, the callback gets the
        // description once per frame. Codes without a case, such as "7" or "11", draw nothing and
        // keep the previous text.
        if(gifpaint){
            final long now1 = SystemClock.uptimeMillis();
            Paint paint1 = new Paint();
            paint1.setAntiAlias(true);

            // The first GIF frame fixes the shared time origin. Every animation then plays from a
            // phase measured from that moment.
            if (moviestart == 0) { // first time
                moviestart = now1;
            }
            switch (tipoBeso){
                case "0":
                    int relTime1 = (int)((now1 - moviestart) % ojos.duration());
                    ojos.setTime(relTime1);
                    ojos.draw(canvas, px, py);
                    setText(ojos_txt);
                    descripcion = true;
                    break;
                case "1":
                    relTime1 = (int)((now1 - moviestart) % nariz.duration());
                    nariz.setTime(relTime1);
                    nariz.draw(canvas, px, py);
                    setText(nariz_txt);
                    descripcion = true;
                    break;
                case "2":
                    relTime1 = (int)((now1 - moviestart) % ombligo.duration());
                    ombligo.setTime(relTime1);
                    ombligo.draw(canvas, px, py);
                    setText(ombligo_txt);
                    descripcion = true;
                    break;
                case "3":
                    relTime1 = (int)((now1 - moviestart) % primer.duration());
                    primer.setTime(relTime1);
                    primer.draw(canvas, px, py);
                    setText(primer_txt);
                    descripcion = true;
                    break;
                case "4":
                    relTime1 = (int)((now1 - moviestart) % frente.duration());
                    frente.setTime(relTime1);
                    frente.draw(canvas, px, py);
                    setText(frente_txt);
                    descripcion = true;
                    break;
                case "5":
                    relTime1 = (int)((now1 - moviestart) % cuello.duration());
                    cuello.setTime(relTime1);
                    cuello.draw(canvas, px, py);
                    setText(cuello_txt);
                    descripcion = true;
                    break;
                case "6":
                    relTime1 = (int)((now1 - moviestart) % mano.duration());
                    mano.setTime(relTime1);
                    mano.draw(canvas, px, py);
                    setText(mano_txt);
                    descripcion = true;
                    break;
                case "8":
                    relTime1 = (int)((now1 - moviestart) % megilla.duration());
                    megilla.setTime(relTime1);
                    megilla.draw(canvas, px, py);
                    setText(megilla_txt);
                    descripcion = true;
                    break;
                case "9":
                    relTime1 = (int)((now1 - moviestart) % pared.duration());
                    pared.setTime(relTime1);
                    pared.draw(canvas, px, py);
                    setText(pared_txt);
                    descripcion = true;
                    break;
                case "10":
                    relTime1 = (int)((now1 - moviestart) % cabeza.duration());
                    cabeza.setTime(relTime1);
                    cabeza.draw(canvas, px, py);
                    setText(cabeza_txt);
                    descripcion = true;
                    break;
                case "12":
                    relTime1 = (int)((now1 - moviestart) % lengua.duration());
                    lengua.setTime(relTime1);
                    lengua.draw(canvas, px, py);
                    setText(lengua_txt);
                    descripcion = true;
                    break;
                case "13":
                    relTime1 = (int)((now1 - moviestart) % dominante.duration());
                    dominante.setTime(relTime1);
                    dominante.draw(canvas, px, py);
                    setText(dominante_txt);
                    descripcion = true;
                    break;
                case "14":
                    relTime1 = (int)((now1 - moviestart) % broche.duration());
                    broche.setTime(relTime1);
                    broche.draw(canvas, px, py);
                    setText(broche_txt);
                    descripcion = true;
                    break;
                case "16":
                    relTime1 = (int)((now1 - moviestart) % nuca.duration());
                    nuca.setTime(relTime1);
                    nuca.draw(canvas, px, py);
                    setText(nuca_txt);
                    descripcion = true;
                    break;
                case "18":
                    relTime1 = (int)((now1 - moviestart) % chicle.duration());
                    chicle.setTime(relTime1);
                    chicle.draw(canvas, px, py);
                    setText(chicle_txt);
                    descripcion = true;
                    break;
                case "19":
                    relTime1 = (int)((now1 - moviestart) % frances.duration());
                    frances.setTime(relTime1);
                    frances.draw(canvas, px, py);
                    setText(frances_txt);
                    descripcion = true;
                    break;
                case "21":
                    relTime1 = (int)((now1 - moviestart) % cargado.duration());
                    cargado.setTime(relTime1);
                    cargado.draw(canvas, px, py);
                    setText(cargado_txt);
                    descripcion = true;
                    break;
                case "22":
                    relTime1 = (int)((now1 - moviestart) % foto.duration());
                    foto.setTime(relTime1);
                    foto.draw(canvas, px, py);
                    setText(foto_txt);
                    descripcion = true;
                    break;
                case "23":
                    relTime1 = (int)((now1 - moviestart) % abrazo.duration());
                    abrazo.setTime(relTime1);
                    abrazo.draw(canvas, px, py);
                    setText(abrazo_txt);
                    descripcion = true;
                    break;
                case "25":
                    relTime1 = (int)((now1 - moviestart) % volado.duration());
                    volado.setTime(relTime1);
                    volado.draw(canvas, px, py);
                    setText(volado_txt);
                    descripcion = true;
                    break;
                case "27":
                    relTime1 = (int)((now1 - moviestart) % mordida.duration());
                    mordida.setTime(relTime1);
                    mordida.draw(canvas, px, py);
                    setText(mordida_txt);
                    descripcion = true;
                    break;
                case "29":
                    relTime1 = (int)((now1 - moviestart) % oreja.duration());
                    oreja.setTime(relTime1);
                    oreja.draw(canvas, px, py);
                    setText(oreja_txt);
                    descripcion = true;
                    break;
                case "31":
                    relTime1 = (int)((now1 - moviestart) % tortuga.duration());
                    tortuga.setTime(relTime1);
                    tortuga.draw(canvas, px, py);
                    setText(tortuga_txt);
                    descripcion = true;
                    break;
                case "32":
                    relTime1 = (int)((now1 - moviestart) % esquimal.duration());
                    esquimal.setTime(relTime1);
                    esquimal.draw(canvas, px, py);
                    setText(esquimal_txt);
                    descripcion = true;
                    break;
                case "33":
                    relTime1 = (int)((now1 - moviestart) % vendado.duration());
                    vendado.setTime(relTime1);
                    vendado.draw(canvas, px, py);
                    setText(vendado_txt);
                    descripcion = true;
                    break;
                case "35":
                    relTime1 = (int)((now1 - moviestart) % sapo.duration());
                    sapo.setTime(relTime1);
                    sapo.draw(canvas, px, py);
                    setText(sapo_txt);
                    descripcion = true;
                    break;
            }
        }
    }

    /**
     * Handles the wheel drag. Touch-down records the start point and spends a coin. Move measures
     * the angle swept around the canvas centre. Release adds that angle to the total, starts the
     * wheel, and picks a spin length from the total.
     */
    public boolean onTouch(MotionEvent event) {
        x =  event.getX();
        y =  event.getY();
        int action = event.getAction();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                _refX = event.getX(); // Start points
                _refY = event.getY();
                if(Coins > 0)
                    Coins--;
                break;
            case MotionEvent.ACTION_MOVE:
                float fgX =  event.getX() - _canvasCenterX; // Calculate inclination of finger
                // Canvas y grows downward, so it is flipped to get ordinary math angles from
                // ComputeAngle.
                float fgY = _canvasCenterY - event.getY(); // remember y in a canvas is reversed
                // A finger exactly on either axis through the centre is ignored, and
                // _activeRotation keeps its last value.
                if(fgX == 0 || fgY == 0)
                    return true;
                double c = ComputeAngle(fgX, fgY); // first angle compute
                float conRotate =  _refX - _canvasCenterX;
                float conY =  _canvasCenterY - _refY;
                double a =  ComputeAngle(conRotate, conY);
                // Start angle minus finger angle. For a drag from right of centre (0°) to above it
                // (90°), this gives 0 - 90 = -90.
                _activeRotation = (float) (a - c); // temp rotation angle
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Adds the drag to the total and brings it into 0..360. For example, -90 becomes
                // 270. A value of exactly 360 is left as is.
                _persistentRotation += _activeRotation; // concretize
                while(_persistentRotation > 360) _persistentRotation -= 360; // normalize value
                while(_persistentRotation < 0) _persistentRotation += 360; // normalize value
                // iniciar giro de la rueda
                reiniciarGiro();
                mp.start();
                // segun la velocidad
                if(_persistentRotation>20){
                    tiempo(10f);
                }else{
                    tiempo(_persistentRotation / 2);
                }
                // Cleared so the next release does not add this drag again.
                _activeRotation = 0;
                break;
        }
        return true;
    }

    /**
     * Converts a vector to degrees with atan2, shifted into 0..360. For example, (-1, 0) gives 180
     * and (0, -1) gives -90, which becomes 270.
     */
    double ComputeAngle(float x, float y)
    {
        double angle = Math.atan2(y, x) * (180 / Math.PI);
        if(angle < 0)
        {
            angle += 360;
        }
        return angle;
    }

    /**
     * Starts a countdown of t seconds, rounded to whole seconds, at the end of which the spin
     * stops and the result is chosen. CountDownTimer calls back on the thread that created it.
     * Here that is the touch thread, while the drawing thread reads the same fields.
     */
    public void tiempo(float t){

        // Rounds to whole seconds before converting to milliseconds: 7.5 → 8 → 8000 ms.
        t = Math.round(t) * 1000;
        new CountDownTimer(Math.round(t), 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
// preguntar si hubo victoria
                running = false;
                mp.pause();
                _persistentRotation = 0;
                win.start();
                // Before any level change, a finished spin turns on the result GIF. After one,
                // prenda keeps it as the level set it.
                if (!prenda) {
                    gifpaint = true;
                }
                // Uses the angle where the wheel stopped. Since running is now false, that angle
                // no longer changes.
                seleccionBeso(rotation);
            }
        }.start();


    }// fin de tiempo

    /**
     * Asks the current level's Levels class to map the wheel angle to a result code, and stores it
     * in tipoBeso. When Nivel is 0, no case matches and the previous code stays.
     */
    public void seleccionBeso(float grados) {

        switch (Nivel){
            case 1:
                Levels.level1 nivel1 = new Levels.level1(second);
                nivel1.setTipoBeso(grados);
                tipoBeso = nivel1.getTipoBeso();
                break;
            case 2:
                Levels.level2 nivel2 = new Levels.level2(second);
                nivel2.setTipoBeso(grados);
                tipoBeso = nivel2.getTipoBeso();
                break;
            case 3:
                Levels.level3 nivel3 = new Levels.level3(second);
                nivel3.setTipoBeso(grados);
                tipoBeso = nivel3.getTipoBeso();
                break;
            case 4:
                Levels.level4 nivel4 = new Levels.level4(second);
                nivel4.setTipoBeso(grados);
                tipoBeso = nivel4.getTipoBeso();
                break;
        }




    }
    /**
     * Fires callback event 5, then passes the current description text to the callback.
     */
    private void drawTextOnCanvas() {

        if (mGameCallback != null) {
            mGameCallback.onEvent(5);
        }
        mGameCallback.onDescripcion(mText);

    }
    // dibujar el mensaje de las descripciones
    private void drawTextOnCanvas(Canvas canvas, String text) {
        TextView tv = new TextView(mContext);
        tv.setText(mText);
        tv.setTextSize(17);
        tv.setTextColor(Color.WHITE);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setDrawingCacheEnabled(true);
        tv.layout(0, 0, canvas.getHeight() / 4, canvas.getWidth());
        canvas.drawBitmap(tv.getDrawingCache(), 1, 1, paint);
        tv.setDrawingCacheEnabled(false);
    }

    public void setText(String text) {
        this.mText  = text;
    }

    /**
     * Schedules an empty task after mili ms. The caller is not blocked.
     */
    public  void pausa(int mili){

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, mili);

    }
    /**
     * Stops the wheel in place: rotation keeps its angle and only running is cleared. The drag
     * total is reset, so the next release starts from zero.
     */
    public void paraGiro(){
// preguntar si hubo victoria
        running = false;
        mp.pause();
        _persistentRotation = 0;
        win.start();

    }



    /**
     * Lets the draw loop turn the wheel again from its current angle.
     */
    public  void reiniciarGiro(){
        running = true;
        reiniciar_estado = false;
    }

    /**
     * Formats a duration as seconds within the minute. GMT avoids a time-zone offset, so 65000 ms
     * gives "05".
     */
    public static String getDateFromMillis(long d) {
        SimpleDateFormat date = new SimpleDateFormat("ss");
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        return date.format(d);
    }
    /**
     * Resets the elapsed-time origin and starts the once-per-second update loop.
     */
    public void startTienpo(){
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);

    }
    public  void stopTiempo(){

        customHandler.removeCallbacks(updateTimerThread);
    }


    /**
     * True when an active network exists and is connected or connecting. No active network counts
     * as offline.
     */
    public  boolean isConnected(){
        ConnectivityManager cm =
                (ConnectivityManager)mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    public  void  setGameCallback(GameCallback gameCallback){
        this.mGameCallback = gameCallback;
    }

    /**
     * Drawing loop for the game thread. It locks the canvas only while the surface is valid, then
     * draws and posts one frame. There is no sleep, so frames follow each other as fast as the
     * loop allows.
     */
    @Override
    public void run() {

        while (okToRun) {
            if (surfaceHolder.getSurface().isValid()) {

                Canvas canvas = surfaceHolder.lockCanvas();
                customOnDraw(canvas);
                surfaceHolder.unlockCanvasAndPost(canvas);

            }
        }
    }

    SurfaceHolder surfaceHolder;
    Thread gameViewThread = null;
    /**
     * Written by pause() on another thread. volatile makes the loop see the change, so join() can
     * return.
     */
    volatile boolean okToRun = true;

    /**
     * Must follow resume(), because it joins gameViewThread. It clears the flag first so the loop
     * ends, then waits for the thread to finish.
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
     * Starts a new drawing thread on each call. Calls should alternate with pause() so only one
     * thread draws at a time.
     */
    public void resume() {

        okToRun = true;
        gameViewThread = new Thread(this);
        gameViewThread.start();

    }
}// fin de clase game view
