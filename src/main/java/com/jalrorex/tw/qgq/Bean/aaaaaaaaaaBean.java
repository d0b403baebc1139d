/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.jalrorex.tw.qgq.Bean;

public class aaaaaaaaaaBean {
}
