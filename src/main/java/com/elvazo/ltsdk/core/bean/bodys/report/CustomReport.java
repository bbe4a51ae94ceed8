/*
 * A mutable holder of fourteen string values whose getters never return null: each getter passes
 * its field through Objects.requireNonNullElse, so an unset or null field reads as an empty
 * string. Setters store what they are given, null included, and the substitution happens only when
 * a value is read. toString reads the raw fields rather than the getters.
 */
package com.elvazo.ltsdk.core.bean.bodys.report;

import java.util.Objects;

public class CustomReport {

    private String id;
    private String osv;
    private String o;
    private String ms;
    private String pn;
    private String t;
    private String m5;
    private String sv;
    /**
     * os is the only field with a starting value, so getOs returns "2" until setOs is called;
     * setOs(null) then makes getOs return an empty string, not "2".
     */
    private String os = "2";
    private String tr;
    private String ts;
    private String mp;
    private String op;
    private String ds;

    public String getDs() {
        return Objects.requireNonNullElse(ds, "");
    }

    public String getId() {
        return Objects.requireNonNullElse(id, "");
    }

    public String getM5() {
        return Objects.requireNonNullElse(m5, "");
    }

    public String getMp() {
        return Objects.requireNonNullElse(mp, "");
    }

    public String getMs() {
        return Objects.requireNonNullElse(ms, "");
    }

    public String getO() {
        return Objects.requireNonNullElse(o, "");
    }

    public String getOp() {
        return Objects.requireNonNullElse(op, "");
    }

    public String getOs() {
        return Objects.requireNonNullElse(os, "");
    }

    public String getOsv() {
        return Objects.requireNonNullElse(osv, "");
    }

    public String getPn() {
        return Objects.requireNonNullElse(pn, "");
    }

    public String getSv() {
        return Objects.requireNonNullElse(sv, "");
    }

    public String getT() {
        return Objects.requireNonNullElse(t, "");
    }

    public String getTr() {
        return Objects.requireNonNullElse(tr, "");
    }

    public String getTs() {
        return Objects.requireNonNullElse(ts, "");
    }

    /**
     * Like every setter here, this stores the argument without checks; passing null clears the
     * field, and the matching getter then returns an empty string.
     */
    public void setDs(String s) {
        this.ds = s;
    }

    public void setId(String s) {
        this.id = s;
    }

    public void setM5(String s) {
        this.m5 = s;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        // Built from the raw fields, so a field that was never set prints as null even though its
        // getter returns an empty string; os is printed second, out of declaration order.
        return "CustomReport{" +
                "id='" + id + '\'' +
                ", os='" + os + '\'' +
                ", osv='" + osv + '\'' +
                ", o='" + o + '\'' +
                ", ms='" + ms + '\'' +
                ", pn='" + pn + '\'' +
                ", t='" + t + '\'' +
                ", m5='" + m5 + '\'' +
                ", sv='" + sv + '\'' +
                ", tr='" + tr + '\'' +
                ", ts='" + ts + '\'' +
                ", mp='" + mp + '\'' +
                ", op='" + op + '\'' +
                ", ds='" + ds + '\'' +
                '}';
    }
}
