/*
 * Serializable holder of six string properties. An instance is filled either at once through the
 * six-argument constructor or field by field through setters after the empty constructor. Each
 * getter returns its field unchanged.
 */
package com.wellano.scenario.bean;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization handles an instance; adding a field of a
 * non-serializable type would make writing it fail.
 */
public class QpBean implements Serializable {

    private String qpHref;
    private String qpName;
    private String qpDd;
    private String qpAlias;
    /**
     * Stored as text like the other fields, so numeric sorting or arithmetic must parse it first.
     */
    private String qpClickNumber;
    private String difNum;

    public QpBean() {
    }

    /**
     * Arguments follow the field order declared above; since all six are Strings, swapping two of
     * them still compiles.
     */
    public QpBean(String qpHref, String qpName, String qpDd, String qpAlias, String qpClickNumber, String difNum) {
        this.qpHref = qpHref;
        this.qpName = qpName;
        this.qpDd = qpDd;
        this.qpAlias = qpAlias;
        this.qpClickNumber = qpClickNumber;
        this.difNum = difNum;
    }

    public String getQpName() {
        return qpName;
    }

    public void setQpName(String qpName) {
        this.qpName = qpName;
    }

    public String getQpAlias() {
        return qpAlias;
    }

    public void setQpAlias(String qpAlias) {
        this.qpAlias = qpAlias;
    }

    public String getQpClickNumber() {
        return qpClickNumber;
    }

    public void setQpClickNumber(String qpClickNumber) {
        this.qpClickNumber = qpClickNumber;
    }

    public String getQpHref() {
        return qpHref;
    }

    public void setQpHref(String qpHref) {
        this.qpHref = qpHref;
    }

    public String getQpDd() {
        return qpDd;
    }

    public void setQpDd(String qpDd) {
        this.qpDd = qpDd;
    }

    public String getDifNum() {
        return difNum;
    }

    public void setDifNum(String difNum) {
        this.difNum = difNum;
    }
}
