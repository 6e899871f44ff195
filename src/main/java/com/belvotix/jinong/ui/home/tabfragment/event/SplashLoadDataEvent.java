/*
 * Empty marker event with no fields; the event type itself is the signal.
 */
package com.belvotix.jinong.ui.home.tabfragment.event;

public class SplashLoadDataEvent {
}
