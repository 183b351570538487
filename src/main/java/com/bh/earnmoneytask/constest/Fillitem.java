/*
 * Defines a class with one public no-argument method returning void.
 */
package com.bh.earnmoneytask.constest;

public class Fillitem {
    public void fetchdocument() {
    }
}
