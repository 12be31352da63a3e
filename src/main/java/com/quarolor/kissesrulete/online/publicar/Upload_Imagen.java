/*
 * Plain data object for an image post: a message, an image URL, a date held as text, and the
 * poster's name and id. It has a no-argument constructor for Firestore mapping and a getter and
 * setter for each value.
 */
package com.quarolor.kissesrulete.online.publicar;

public class Upload_Imagen {




    private String user_mensaje;

    private String Date;
    private String mImageUrl;
    private String user_name;
    private String id_user;

    public Upload_Imagen() {
        //empty constructor needed

    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Upload_Imagen(String mensaje, String imageUrl, String date, String user_name,String id_user) {


        // Whitespace-only messages become ""; all others are stored exactly as given, without
        // trimming.
        if (mensaje.trim().equals("")) {
            mensaje = "";
        }
        user_mensaje=mensaje;

        this.mImageUrl = imageUrl;
        this.Date=date;
        this.user_name=user_name;
        this.id_user=id_user;



    }
    public String getMensaje() {
        return user_mensaje;
    }

    public void setMensaje(String mensaje) {
        this.user_mensaje = mensaje;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String  getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }




}
