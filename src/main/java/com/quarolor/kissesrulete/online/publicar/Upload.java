/*
 * Plain data object for a "retos" document. It holds the wheel name (kept as the message), the
 * owner's name and id, ten challenge texts, the wheel id, a like count held as a string, and a
 * public or private state. Firestore builds it through the no-argument constructor and the setters
 * and writes it through the getters, so stored keys follow the getter names.
 */
package com.quarolor.kissesrulete.online.publicar;

public class Upload {
    // Mensaje
    private String user_mensaje;
    private String user_name;
    private String id_user;
    private String R1;
    private String R2;
    private String R3;


    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    private String R4;
    private String R5;
    private String R6;
    private String R7;
    private String R8;
    private String R9;
    private String R10;
    /**
     * Publicar_inicio sets this to the owner's id on every path that writes a document.
     */
    private String id_ruleta;
    /**
     * Kept as text; new documents start with "0".
     */
    private String likes;
    /**
     * Holds "publica" or "privada" from the spinner, or "" for placeholders.
     */
    private String estado;


    /**
     * Needed by Firestore's toObject, which then fills in the values through the setters.
     */
    public Upload() {
        //empty constructor needed

    }



    /**
     * Parameters in order: message, owner name, owner id, challenges 1 to 10, wheel id, state,
     * likes.
     */
    public Upload(String mensaje, String user_name,String id_user,
                  String r1, String r2, String r3, String r4,
                  String r5, String r6, String r7, String r8,
                  String r9, String r10, String id_ruleta,String estado,String likes) {


        // A message of only whitespace, such as "   ", is stored as "". Any other message is kept
        // untrimmed, so " Fiesta " stays " Fiesta ".
        if (mensaje.trim().equals("")) {
            mensaje = "";
        }

        this.user_mensaje=mensaje;

        this.user_name=user_name;
        this.id_user=id_user;

        R1=r1;
        R2=r2 ;
        R3=r3;
        R4=r4;
        R5=r5 ;
        R6=r6;
        R7=r7 ;
        R8=r8;
        R9=r9 ;
        R10=r10;

        this.id_ruleta=id_ruleta;
        this.estado=estado;

        this.likes=likes;



    }
    /**
     * Firestore maps this getter and setter pair to the "mensaje" property, not to the field name
     * user_mensaje.
     */
    public String getMensaje() {
        return user_mensaje;
    }

    public void setMensaje(String mensaje) {
        this.user_mensaje = mensaje;
    }
    public String  getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }


    public String getR1() {
        return R1;
    }

    public void setR1(String r1) {
        R1 = r1;
    }

    public String getR2() {
        return R2;
    }

    public void setR2(String r2) {
        R2 = r2;
    }

    public String getR3() {
        return R3;
    }

    public void setR3(String r3) {
        R3 = r3;
    }

    public String getR4() {
        return R4;
    }

    public void setR4(String r4) {
        R4 = r4;
    }

    public String getR5() {
        return R5;
    }

    public void setR5(String r5) {
        R5 = r5;
    }

    public String getR6() {
        return R6;
    }

    public void setR6(String r6) {
        R6 = r6;
    }

    public String getR7() {
        return R7;
    }

    public void setR7(String r7) {
        R7 = r7;
    }

    public String getR8() {
        return R8;
    }

    public void setR8(String r8) {
        R8 = r8;
    }

    public String getR9() {
        return R9;
    }

    public void setR9(String r9) {
        R9 = r9;
    }

    public String getR10() {
        return R10;
    }

    public void setR10(String r10) {
        R10 = r10;
    }


    public String  getId_ruleta() {
        return id_ruleta;
    }

    public void setId_ruleta(String id_ruleta) {
        this.id_ruleta = id_ruleta;
    }

    public String  getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }


    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }


}
