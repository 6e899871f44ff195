/*
 * Pairs a function label with an int icon value through plain getters and setters; it holds no
 * logic and checks nothing.
 */
package com.belvotix.jinong.ui.mine.entity;

public class MineFunctionBean {

    private String function;
    private int functionIcon;


    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public int getFunctionIcon() {
        return functionIcon;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }


}
