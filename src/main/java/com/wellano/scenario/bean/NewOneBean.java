/*
 * Empty class with no fields, so an instance carries no data.
 */
package com.wellano.scenario.bean;

public class NewOneBean {
}
