/*
 * Declares a class with no fields or methods.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

public class HomeNewsBean {
}
