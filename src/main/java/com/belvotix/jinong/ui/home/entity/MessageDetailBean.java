/*
 * Maps a response of which only the success flag is read.
 */
package com.belvotix.jinong.ui.home.entity;

public class MessageDetailBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
