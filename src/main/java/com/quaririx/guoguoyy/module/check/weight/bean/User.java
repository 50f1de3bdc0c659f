package com.quaririx.guoguoyy.module.check.weight.bean;

/**
 * Type of the scale user field in WGstartActvity. Nothing reads or writes it there.
 */
public class User {
}
