package com.quaririx.guoguoyy.module.check.weight.bean;

/**
 * Request body that saves one weight reading.
 */
public class SaveWGBean {
    private String weight;

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
