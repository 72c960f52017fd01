/*
 * Holds one private boolean flag that starts false and offers no accessors.
 */
package com.wellano.scenario.bean;

public class XxBean {

    private boolean xxShow;

    public XxBean() {

    }
}
