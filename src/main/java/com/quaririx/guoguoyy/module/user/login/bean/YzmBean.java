/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.quaririx.guoguoyy.module.user.login.bean;

public class YzmBean {
}
