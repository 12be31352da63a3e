/*
 * Plain data holder that Firestore fills from a "usuario" document and writes back through its
 * getters and setters. Its six fields map to document properties, and the empty constructor lets
 * Firestore's toObject build an instance before filling it.
 */
package com.quarolor.kissesrulete.login;

/**
 * Firestore mapping for a "usuario" document; Publicar_inicio finds the user's one by "id".
 */
public class Usuario {
    private String name;
    private String sexo;
    private String email;
    /**
     * Stored as a String, not a flag.
     */
    private String online;
    private boolean permiso;
    private String id;

    /**
     * Needed by Firestore's toObject, which creates the instance first and fills it afterwards.
     */
    public Usuario() {
    }

    public Usuario(String name, String sexo, String email, String online, boolean permiso, String id) {
        this.name = name;
        this.sexo = sexo;
        this.email = email;
        this.online = online;
        this.permiso = permiso;
        this.id = id;
    }

    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * A document without permiso leaves the Java default, false.
     */
    public boolean getPermiso() {
        return permiso;
    }

    public void setPermiso(boolean permiso) {
        this.permiso = permiso;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
