/*
 * Gson-mapped data object for one interview entry: each @SerializedName binds a JSON key to the
 * field of the same name, and the getters and setters only read and write those fields. Every
 * value is kept as a string except estat_entrevista, which Gson parses as a nested
 * InterviewMessageEstado object.
 */
package org.jalnorel.Jalnorel.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterviewMessage implements Serializable {

    /**
     * Gson matches on the annotation value, so the expected JSON key changes only when this string
     * changes, not when the field is renamed.
     */
    @SerializedName("id_entrevista_collectiva")
    private String id_entrevista_collectiva;
    @SerializedName("data_entrevista")
    private String data_entrevista;
    @SerializedName("hora_entrevista")
    private String hora_entrevista;
    @SerializedName("tutor_o_carrec")
    private String tutor_o_carrec;
    /**
     * Java serialization of this class also needs InterviewMessageEstado to be Serializable, or
     * writing it throws NotSerializableException.
     */
    @SerializedName("estat_entrevista")
    private InterviewMessageEstado estat_entrevista;
    @SerializedName("pedida_por")
    private String pedida_por;

    public String getId_entrevista_collectiva() {
        return id_entrevista_collectiva;
    }

    public void setId_entrevista_collectiva(String id_entrevista_collectiva) {
        this.id_entrevista_collectiva = id_entrevista_collectiva;
    }

    public String getData_entrevista() {
        return data_entrevista;
    }

    public void setData_entrevista(String data_entrevista) {
        this.data_entrevista = data_entrevista;
    }

    public String getHora_entrevista() {
        return hora_entrevista;
    }

    public void setHora_entrevista(String hora_entrevista) {
        this.hora_entrevista = hora_entrevista;
    }

    public String getTutor_o_carrec() {
        return tutor_o_carrec;
    }

    public void setTutor_o_carrec(String tutor_o_carrec) {
        this.tutor_o_carrec = tutor_o_carrec;
    }

    public InterviewMessageEstado getEstat_entrevista() {
        return estat_entrevista;
    }

    public void setEstat_entrevista(InterviewMessageEstado estat_entrevista) {
        this.estat_entrevista = estat_entrevista;
    }

    public String getPedida_por() {
        return pedida_por;
    }

    public void setPedida_por(String pedida_por) {
        this.pedida_por = pedida_por;
    }
}
