/*
 * Gson-mapped data object holding the six keys of InterviewMessage plus five more: v_assistents,
 * t_resum, t_acords, i_durada and data_demanada. It does not extend InterviewMessage, so the
 * shared keys are declared twice, and a change to one class's mapping does not reach the other.
 * The getters and setters only read and write the fields.
 */
package org.jalnorel.Jalnorel.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterviewMessageDetail implements Serializable {

    /**
     * These are the same key strings used in InterviewMessage; keep both classes aligned when the
     * JSON changes.
     */
    @SerializedName("id_entrevista_collectiva")
    private String id_entrevista_collectiva;
    @SerializedName("data_entrevista")
    private String data_entrevista;
    @SerializedName("hora_entrevista")
    private String hora_entrevista;
    /**
     * Stored as raw text; this class does no parsing or validation.
     */
    @SerializedName("v_assistents")
    private String v_assistents;
    @SerializedName("t_resum")
    private String t_resum;
    @SerializedName("t_acords")
    private String t_acords;
    /**
     * Kept as a String. Gson's string adapter also accepts a JSON number here, so a value like 30
     * arrives as "30" and must be parsed before any arithmetic.
     */
    @SerializedName("i_durada")
    private String i_durada;
    @SerializedName("data_demanada")
    private String data_demanada;
    @SerializedName("tutor_o_carrec")
    private String tutor_o_carrec;
    /**
     * Parsed as a nested InterviewMessageEstado; for Java serialization that type must also be
     * Serializable, or NotSerializableException is thrown.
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

    public String getV_assistents() {
        return v_assistents;
    }

    public void setV_assistents(String v_assistents) {
        this.v_assistents = v_assistents;
    }

    public String getT_resum() {
        return t_resum;
    }

    public void setT_resum(String t_resum) {
        this.t_resum = t_resum;
    }

    public String getT_acords() {
        return t_acords;
    }

    public void setT_acords(String t_acords) {
        this.t_acords = t_acords;
    }

    public String getI_durada() {
        return i_durada;
    }

    public void setI_durada(String i_durada) {
        this.i_durada = i_durada;
    }

    public String getData_demanada() {
        return data_demanada;
    }

    public void setData_demanada(String data_demanada) {
        this.data_demanada = data_demanada;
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
