package com.quarolor.kissesrulete;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int move = 2130837535;

        private anim() {
        }
    }

    public static final class color {
        public static final int accent = 2131034137;
        public static final int black = 2131034146;
        public static final int colorAccent = 2131034164;
        public static final int colorPrimary = 2131034165;
        public static final int colorPrimaryDark = 2131034166;
        public static final int divider = 2131034220;
        public static final int ic_launcher_background = 2131034238;
        public static final int icons = 2131034239;
        public static final int primary = 2131034328;
        public static final int primary_dark = 2131034329;
        public static final int primary_light = 2131034332;
        public static final int primary_text = 2131034335;
        public static final int purple_200 = 2131034340;
        public static final int purple_500 = 2131034341;
        public static final int purple_700 = 2131034342;
        public static final int secondary_text = 2131034346;
        public static final int teal_200 = 2131034357;
        public static final int teal_700 = 2131034358;
        public static final int white = 2131034363;

        private color() {
        }
    }

    public static final class drawable {
        public static final int angelito = 2131165269;
        public static final int avion = 2131165272;
        public static final int background = 2131165273;
        public static final int caballo = 2131165282;
        public static final int diablito = 2131165307;
        public static final int gallina = 2131165319;
        public static final int ic_launcher_foreground = 2131165324;
        public static final int like = 2131165329;
        public static final int local = 2131165330;
        public static final int login = 2131165331;
        public static final int luna = 2131165332;
        public static final int modo_privado = 2131165343;
        public static final int oso = 2131165367;
        public static final int play = 2131165368;
        public static final int privado = 2131165369;
        public static final int reciclave = 2131165370;
        public static final int res = 2131165371;
        public static final int rubi = 2131165372;
        public static final int sol = 2131165373;
        public static final int splass = 2131165374;
        public static final int tesoro = 2131165375;
        public static final int vampiro = 2131165380;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ItemSpiner = 2131230725;
        public static final int btn_crea = 2131230827;
        public static final int btn_linea = 2131230829;
        public static final int btn_local = 2131230830;
        public static final int btn_publica = 2131230831;
        public static final int btn_retos = 2131230832;
        public static final int cantidad_likes = 2131230844;
        public static final int card_view = 2131230845;
        public static final int ccntenedor = 2131230847;
        public static final int email = 2131230925;
        public static final int fecha = 2131230939;
        public static final int imageView = 2131230979;
        public static final int imageView2 = 2131230980;
        public static final int image_view_upload = 2131230981;
        public static final int like = 2131231002;
        public static final int llFragmentContainer = 2131231008;
        public static final int login = 2131231009;
        public static final int name = 2131231069;
        public static final int nombre = 2131231083;
        public static final int nombreRuleta = 2131231084;
        public static final int password = 2131231103;
        public static final int r10_edit = 2131231118;
        public static final int r1_edit = 2131231119;
        public static final int r2_edit = 2131231120;
        public static final int r3_edit = 2131231121;
        public static final int r4_edit = 2131231122;
        public static final int r5_edit = 2131231123;
        public static final int r6_edit = 2131231124;
        public static final int r7_edit = 2131231125;
        public static final int r8_edit = 2131231126;
        public static final int r9_edit = 2131231127;
        public static final int radioGroup = 2131231129;
        public static final int radio_ninjas = 2131231130;
        public static final int radio_pirates = 2131231131;
        public static final int recycler_view = 2131231134;
        public static final int register = 2131231135;
        public static final int retry_button = 2131231138;
        public static final int scrollView2 = 2131231156;
        public static final int textView = 2131231238;
        public static final int textView2 = 2131231239;
        public static final int textView23 = 2131231240;
        public static final int textView3 = 2131231241;
        public static final int textView4 = 2131231242;
        public static final int timer = 2131231254;
        public static final int upload = 2131231277;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_anfitrion = 2131427356;
        public static final int activity_config = 2131427357;
        public static final int activity_crea_ruleta = 2131427358;
        public static final int activity_login = 2131427359;
        public static final int activity_main = 2131427360;
        public static final int activity_publica = 2131427361;
        public static final int activity_publicidad = 2131427362;
        public static final int activity_register = 2131427363;
        public static final int activity_seleccion = 2131427364;
        public static final int activity_seleccion_online = 2131427365;
        public static final int activity_splass_screen = 2131427366;
        public static final int fragment_publica_inicio = 2131427385;
        public static final int image_item = 2131427412;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int coins = 2131558400;
        public static final int ic_launcher = 2131558401;
        public static final int ic_launcher_foreground = 2131558402;
        public static final int ic_launcher_round = 2131558403;
        public static final int rueda = 2131558404;
        public static final int rueda2 = 2131558405;
        public static final int rueda3 = 2131558406;
        public static final int rueda4 = 2131558407;
        public static final int rueda5 = 2131558408;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int abrazo = 2131689472;
        public static final int broche = 2131689473;
        public static final int cabeza = 2131689474;
        public static final int cargado = 2131689475;
        public static final int chicle = 2131689476;
        public static final int cuello = 2131689477;
        public static final int dominante = 2131689478;
        public static final int esquimal = 2131689479;
        public static final int flecha_der = 2131689480;
        public static final int flecha_top = 2131689481;
        public static final int foto = 2131689482;
        public static final int frances = 2131689483;
        public static final int frente = 2131689484;
        public static final int inicio = 2131689485;
        public static final int lengua = 2131689486;
        public static final int mano = 2131689487;
        public static final int megilla = 2131689488;
        public static final int mordida = 2131689489;
        public static final int nariz = 2131689490;
        public static final int nuca = 2131689491;
        public static final int ojos = 2131689492;
        public static final int ombligo = 2131689493;
        public static final int oreja = 2131689494;
        public static final int pared = 2131689495;
        public static final int primer = 2131689496;
        public static final int rulet = 2131689497;
        public static final int sapo = 2131689498;
        public static final int tortuga = 2131689499;
        public static final int vendado = 2131689500;
        public static final int volado = 2131689501;
        public static final int win = 2131689502;

        private raw() {
        }
    }

    public static final class string {
        public static final int Nuevo = 2131755008;
        public static final int abrazo_txt = 2131755036;
        public static final int app_name = 2131755038;
        public static final int ataque_txt = 2131755040;
        public static final int broche_txt = 2131755043;
        public static final int cabeza_txt = 2131755044;
        public static final int cargado_txt = 2131755045;
        public static final int chicle_txt = 2131755049;
        public static final int confirmar = 2131755070;
        public static final int crea = 2131755072;
        public static final int cuello_txt = 2131755073;
        public static final int default_web_client_id = 2131755074;
        public static final int dominante_txt = 2131755075;
        public static final int escurridizo_txt = 2131755077;
        public static final int esquimal_txt = 2131755078;
        public static final int foto_txt = 2131755088;
        public static final int frances_txt = 2131755089;
        public static final int frente_txt = 2131755090;
        public static final int gcm_defaultSenderId = 2131755184;
        public static final int google_api_key = 2131755185;
        public static final int google_app_id = 2131755186;
        public static final int google_crash_reporting_api_key = 2131755187;
        public static final int google_storage_bucket = 2131755188;
        public static final int grapa_txt = 2131755189;
        public static final int jugar = 2131755193;
        public static final int lado_txt = 2131755194;
        public static final int lengua_txt = 2131755195;
        public static final int mano_txt = 2131755196;
        public static final int mas = 2131755197;
        public static final int megilla_txt = 2131755218;
        public static final int mordida_txt = 2131755219;
        public static final int nariz_txt = 2131755255;
        public static final int nuca_txt = 2131755258;
        public static final int ojos_txt = 2131755266;
        public static final int ombligo_txt = 2131755267;
        public static final int oreja_txt = 2131755268;
        public static final int palpitante_txt = 2131755269;
        public static final int pared_txt = 2131755270;
        public static final int pico_txt = 2131755276;
        public static final int politica = 2131755277;
        public static final int prenda_txt = 2131755278;
        public static final int primer_txt = 2131755279;
        public static final int privado = 2131755280;
        public static final int project_id = 2131755281;
        public static final int sapo_txt = 2131755289;
        public static final int texto_1 = 2131755292;
        public static final int texto_10 = 2131755293;
        public static final int texto_2 = 2131755294;
        public static final int texto_3 = 2131755295;
        public static final int texto_4 = 2131755296;
        public static final int texto_5 = 2131755297;
        public static final int texto_6 = 2131755298;
        public static final int texto_7 = 2131755299;
        public static final int texto_8 = 2131755300;
        public static final int texto_9 = 2131755301;
        public static final int tortuga_txt = 2131755302;
        public static final int trompita_txt = 2131755303;
        public static final int vendado_txt = 2131755304;
        public static final int volado_txt = 2131755305;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_KissesRulete = 2131821019;

        private style() {
        }
    }
}
