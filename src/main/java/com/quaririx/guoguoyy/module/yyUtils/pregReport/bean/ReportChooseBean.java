/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

public class ReportChooseBean {
}
