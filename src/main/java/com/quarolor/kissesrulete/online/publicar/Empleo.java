package com.quarolor.kissesrulete.online.publicar;

/**
 * Firestore mapping for an "empleo" document: the user's name, their uid in id_user, and in
 * id_ruleta the roulette they play.
 */
public class Empleo {
    /**
     * Stored keys come from the getters: getId_user stores "id_user", which AccountsTest queries.
     */
    private String nombre;
    private String id_user;
    private String id_ruleta;

    /**
     * Firestore's toObject() needs a public no-argument constructor.
     */
    public Empleo() {
    }

    /**
     * All three are Strings, so the compiler will not catch swapped arguments.
     */
    public Empleo(String nombre, String id_user, String id_ruleta) {
        this.nombre = nombre;
        this.id_user = id_user;
        this.id_ruleta = id_ruleta;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getId_ruleta() {
        return id_ruleta;
    }

    public void setId_ruleta(String id_ruleta) {
        this.id_ruleta = id_ruleta;
    }
}
